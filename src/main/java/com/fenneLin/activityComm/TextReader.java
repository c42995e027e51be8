package com.fenneLin.activityComm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.reader.BookFileReader;
import com.fenneLin.reader.ChapterCache;
import com.fenneLin.reader.ChapterFactory;
import com.fenneLin.reader.ChapterLoader;
import com.fenneLin.reader.PageReader;
import com.fenneLin.reader.TextLayoutParams;
import com.fenneLin.reader.TextLine;
import com.fenneLin.util.PathParser;
import com.fenneLin.views.OnGalleryScrollListener;
import com.fenneLin.views.PageFlipView;

import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * The reading screen. A book is read in chunks (TXT: byte blocks of PageReader, UMD text: blocks
 * of BookFileReader, zipped markup: chapters of ChapterCache); the chunks in memory are joined
 * into the text of the page view, which asks for the next or previous chunk at either end. Each
 * chunk is known by its key (byte offset, block or chapter number), and a place in the book is a
 * key and a character offset inside that chunk.
 */
public class TextReader extends BaseActivity implements OnGalleryScrollListener, View.OnTouchListener {
	static final int FORMAT_TXT = 0, FORMAT_UMD = 1, FORMAT_ZIP = 2;
	/**
	 * Characters in a block of UMD text (32 KB of UTF-16), as BookFileReader's page offsets and
	 * chapter offsets count them; a UMD chunk's key is the character offset its block starts at.
	 */
	static final int UMD_BLOCK = 16384;
	static int instanceCount;
	private static TextReaderHandler launcher;

	public PageFlipView pageView;
	ProgressBar progressBar;
	TextView pageIndicator;
	Handler mHandler;
	Handler timerHandler;
	Toast toast;
	android.app.Dialog dialog;
	RelativeLayout container;
	PageTurner pageTurner;
	int aloudMinutes;
	/** Where the text read aloud ends in the joined text while the page stays (-1: the page follows the reading). */
	int aloudEnd = -1;

	String textPath;
	int format;
	public String currentText = "";
	final List<String> chunks = new ArrayList<String>();
	final List<Integer> keys = new ArrayList<Integer>();
	int savedOffset;
	int umdBlocks;

	int mode, pageTurnMode, minPage, highlightIndex, currentPage, pendingPage, lastLayoutMode;
	int searchOffset, searchState, charOffset;
	/** The book is a store's chapter, saved by a book detail; ChapterLoader brings the others. */
	boolean online;
	String searchText;
	String detectedEncoding;
	float downY2, lastY, handleOffsetY, downX;
	/** The text toolbar over a selection, and 1 while a long press drags a selection, 2 while the toolbar shows it. */
	ReaderGridPanel gridPanel;
	int selection;
	ReaderBottomPanel bottomPanel;
	/** Auto page's speed bar (showAutoPanel). */
	android.widget.LinearLayout autoPanel;
	/** The colour picker's text and background colour, kept by the picker's apply. */
	int[] pickedColors;

	// ---------------------------------------------------------------- opening

	/** Opens the reader on the book a Bundle names; a reader already open is closed first. */
	public static void launchOrResume(Bundle bundle) {
		if (launcher == null)
			launcher = new TextReaderHandler();
		launcher.sendMessage(launcher.obtainMessage(0, bundle));
	}

	public static void open(Bundle bundle) {
		launchOrResume(bundle);
	}

	public static void openBook(String path) {
		Bundle bundle = new Bundle();
		bundle.putString(AESUtils.decrypt("1a42c8102f6568790bd849875c3f8b9f"), path);
		launchOrResume(bundle);
	}

	/** The book path, under whichever of the keys its opener used. */
	static String pathOf(Bundle bundle) {
		String path = bundle.getString(AESUtils.decrypt("1a42c8102f6568790bd849875c3f8b9f"));
		if (path == null)
			path = bundle.getString(AESUtils.decrypt(AESUtils.decrypt("8a952f5959fccd6d6e83021b9147bb73e831b2aa771ccf468ad2bd50125e809b1ccf38a2806499a3ac20f7d48dec2b05")));
		if (path == null)
			path = bundle.getString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908"))));
		return path;
	}

	/** The format by the extension: UMD as the openers (FileSearchResult, BsDownloadMgr) and the contents panel name it, zip as the downloads and the contents panel do. */
	static int formatOf(String path) {
		String ext = PathParser.getExtension(path);
		if (ext.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("b43873e7a797d40b357d673bc02ce197c47882fb77c7350118d0bb190364f09f7cfdb051bae1ec5e3187558d37b7d935")))
				|| ext.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("05d53d4df182ef679057ead2f836384caf34fc6c978aa7a47d329368b55b991a13b34bb37de9fe0266147056e0c5f6f1"))))
			return FORMAT_UMD;
		if (ext.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("c205f3038b13dc12b0243078ecdebf36d2747758752818eeed503bd05162f23389224cbdac54a32ba09b914b5fd2a2ff"))))
			return FORMAT_ZIP;
		return FORMAT_TXT;
	}

	/** Whether the reader opens files of this name: the extensions of BookFileFilter, and UMD and zipped books. */
	/** A UMD book of pictures, which the comic reader opens (BookFileReader's file type 2). */
	static boolean isUmdComic(String path) {
		return BookFileReader.getInstance().open(path) == 0 && BookFileReader.getInstance().fileType == 2;
	}

	public static boolean isSupported(String path) {
		return new BookFileFilter(null).accept(null, path) || formatOf(path) != FORMAT_TXT;
	}

	public static boolean isTextFile(String path) {
		return isSupported(path) && formatOf(path) == FORMAT_TXT;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dealFullScreenStatusBar();
		// The open went through: the launcher counts its tries for the next one from here.
		instanceCount = 0;
		mHandler = new TextReaderHandler(this);
		timerHandler = new TimerHandler(this);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		container = new RelativeLayout(this);
		pageView = new PageFlipView(this, metrics.widthPixels, metrics.heightPixels);
		pageView.setPageListener(this);
		pageView.setOnTouchListener(this);
		pageView.setFontSize(ReaderSettings.fontSize);
		pageView.setLineSpacing(ReaderSettings.lineSpacing);
		// The rest of what the panels set (kept from the last run, ReaderSettings.load).
		pageView.setTopMargin(ReaderSettings.topMargin, false);
		pageView.setBottomMargin(ReaderSettings.bottomMargin, false);
		ReaderSettings.cachedPadding = ReaderSettings.horizontalMargin;
		pageView.setTypefaceFromFile(ReaderSettings.fontPath, false);
		pageView.setBold(ReaderSettings.boldText);
		pageView.setAntiAlias(ReaderSettings.antiAlias);
		pageView.setTextScaleX(ReaderSettings.textScale / 100f, true);
		applyBrightness();
		applyColors();
		container.addView(pageView, new RelativeLayout.LayoutParams(-1, -1));
		progressBar = new ProgressBar(this);
		progressBar.setVisibility(View.GONE);
		RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(-2, -2);
		center.addRule(RelativeLayout.CENTER_IN_PARENT);
		container.addView(progressBar, center);
		pageIndicator = new TextView(this);
		pageIndicator.setVisibility(View.GONE);
		container.addView(pageIndicator, new RelativeLayout.LayoutParams(-2, -2));
		setContentView(container);
		Bundle extras = getIntent().getExtras();
		textPath = extras == null ? null : pathOf(extras);
		if (textPath == null || !openFile()) {
			Toast.makeText(this, AESUtils.decrypt("c1d83702fa8163f8a0e41d1f13d059db116cd4a17b31d58d537fd4d8a50bdb90"), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		currentText = new PathParser(textPath).getBaseName();
		restorePosition();
		timerHandler.sendEmptyMessageDelayed(10, 60000);
		online = extras.getBoolean(AESUtils.decrypt(AESUtils.decrypt("48304a9ab2157ec7a5e798233ff4ac6522bc4dadd4c15f6fe8427b92b8daf52166b7425b07d985cf0e68c3f9317041ae")));
		if (online) {
			// A store's chapter: the chapter loader serves the book's other chapters, by the
			// title (its folder) and the store's load mode (1 or 2, each store under its key).
			ChapterLoader loader = ChapterLoader.getInstance();
			loader.setContext(this);
			loader.setHandler(mHandler);
			loader.setBookId(PathParser.getFileName(textPath));
			loader.setLoadMode(extras.getInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("9a0b10f9cdb9a24a6b0f253dbe4bf00f3fdf7024d0efa76ed493690d41831e23a8fa542ecf871d09dd1d8ff5d3744dac"))), extras.getInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3746e6f8890a47553bf7b38492d5d4ffa9cfc9686482a5e2a7d8002b67017b2148d1c459b4aea02c9672c19ec587ebc2647c3b07dae2eb0229d993225908f090b36faec26067e92e1945b3ca2dea7b8b8362ae02cd334421447eadaf15d197e85a1fe72a840e4ce07da6f21ac4348247"))))));
		}
	}

	/** Opens the book file with the engine of its format; false when it cannot be read. */
	private boolean openFile() {
		format = formatOf(textPath);
		if (format == FORMAT_UMD) {
			BookFileReader umd = BookFileReader.getInstance();
			if (umd.open(textPath) != 0 || umd.fileType != 1)
				return false;
			umdBlocks = Math.max(umd.countPages(), 1);
			return true;
		}
		if (format == FORMAT_ZIP)
			return ChapterCache.getInstance().open(textPath);
		// The engine is kept between books; the contents of the last book go with it.
		PageReader.release();
		return PageReader.getInstance().open(textPath);
	}

	/** Goes to the saved reading position, or to the start of the book. */
	private void restorePosition() {
		TextLayoutParams mark = ChapterFactory.getInstance().createEmptyEntry();
		if (BookmarkStore.loadBookmark(textPath, mark))
			jumpTo(mark.fontSize, mark.lineSpacing);
		else
			jumpTo(0, 0);
	}

	// ---------------------------------------------------------------- chunks

	/** Reads the chunk after (or before) the ones held; null at that end of the book. */
	private String readChunk(boolean forward) {
		String text;
		int key;
		if (format == FORMAT_UMD) {
			// The block is read by its number: after a read backward, BookFileReader's own next
			// block follows the first block held, not the last.
			int block = keys.isEmpty() ? 0 : forward ? keys.get(keys.size() - 1) / UMD_BLOCK + 1 : keys.get(0) / UMD_BLOCK - 1;
			text = block < 0 || block >= umdBlocks ? null : BookFileReader.getInstance().getPage(block + 1, true);
			key = block * UMD_BLOCK;
		} else if (format == FORMAT_ZIP) {
			ChapterCache cache = ChapterCache.getInstance();
			text = cache.readPage(forward);
			key = text == null ? 0 : forward ? cache.currentSlot() : cache.currentPosition();
		} else {
			PageReader txt = PageReader.getInstance();
			text = txt.readText(forward);
			int n = txt.getOffsets().getSize();
			key = text == null ? 0 : txt.getOffsets().getAt(forward ? n - 2 : 0);
		}
		if (text == null)
			return null;
		// PageReader keeps the boundaries of three blocks, and UMD blocks are as many; chapters are all kept.
		if (forward) {
			chunks.add(text);
			keys.add(key);
			if (format != FORMAT_ZIP && chunks.size() > 3) {
				chunks.remove(0);
				keys.remove(0);
			}
		} else {
			chunks.add(0, text);
			keys.add(0, key);
			if (format != FORMAT_ZIP && chunks.size() > 3) {
				chunks.remove(chunks.size() - 1);
				keys.remove(keys.size() - 1);
			}
		}
		return text;
	}

	/** Where the chunk of the given index starts in the joined text. */
	private int chunkStart(int index) {
		int start = 0;
		for (int i = 0; i < index; i++)
			start += chunks.get(i).length();
		return start;
	}

	/** The index of the chunk holding the character at offset of the joined text. */
	private int chunkAt(int offset) {
		int i = 0, end = chunks.isEmpty() ? 0 : chunks.get(0).length();
		while (i < chunks.size() - 1 && end <= offset)
			end += chunks.get(++i).length();
		return i;
	}

	/** The chunks joined, as the page view shows them. */
	private String joinedText() {
		StringBuilder text = new StringBuilder();
		for (String chunk : chunks)
			text.append(chunk);
		return text.toString();
	}

	/** Shows the joined chunks with the page at character offset at the top. */
	private void showText(int offset) {
		// A selection names lines of the old text.
		pageView.clearSelection();
		pageView.setText(joinedText());
		if (pageView.isSurfaceReady())
			pageView.jumpToPending(offset);
		else
			pageView.setPendingOffset(offset);
		savedOffset = offset;
	}

	/** Loads the chunk of the given key and shows the page at charOffset inside it. */
	final void jumpTo(int key, int charOffset) {
		chunks.clear();
		keys.clear();
		String text;
		if (format == FORMAT_UMD) {
			int block = Math.max(key, 0) / UMD_BLOCK;
			charOffset += Math.max(key, 0) % UMD_BLOCK;
			text = BookFileReader.getInstance().getPage(block + 1, true);
			if (text != null) {
				chunks.add(text);
				keys.add(block * UMD_BLOCK);
			}
		} else if (format == FORMAT_ZIP) {
			text = ChapterCache.getInstance().seekPage(key);
			if (text != null) {
				chunks.add(text);
				keys.add(key);
			}
		} else {
			PageReader txt = PageReader.getInstance();
			int[] before = new int[1];
			text = txt.readPage(key, before);
			if (text != null) {
				chunks.add(text);
				keys.add(txt.getOffsets().getAt(0));
				// The block read ends at key: the block that starts there comes next. PageReader may
				// end the block a character or a byte short of key; the next block then starts with
				// what was left out.
				if (before[0] == 1 && readChunk(true) != null) {
					charOffset += chunks.get(0).length();
					String next = chunks.get(1);
					int c = 0;
					try {
						while (c < next.length() && next.substring(0, c).getBytes(txt.getEncoding()).length < key - keys.get(1))
							c++;
					} catch (java.io.UnsupportedEncodingException e) {
					}
					charOffset += c;
				}
			}
		}
		if (chunks.isEmpty() && key != 0) {
			jumpTo(0, 0);
			return;
		}
		showText(charOffset);
		updatePercent();
	}

	/** The key of the chunk holding the top of the page, and the offset in it. */
	final int[] position() {
		TextLine line = pageView.getCurrentLine();
		int offset = line == null ? 0 : line.startIndex;
		int i = chunkAt(offset);
		return chunks.isEmpty() ? new int[]{0, 0} : new int[]{keys.get(i), offset - chunkStart(i)};
	}

	/** How far into the book the top of the page is, in per cent. */
	final double percent() {
		if (chunks.isEmpty())
			return 0;
		int[] pos = position();
		// UMD blocks and chapters count as equal parts of the book, as a jump to a per cent takes them.
		if (format == FORMAT_UMD || format == FORMAT_ZIP) {
			String chunk = chunks.get(keys.indexOf(pos[0]));
			int part = format == FORMAT_UMD ? pos[0] / UMD_BLOCK : pos[0];
			int count = format == FORMAT_UMD ? umdBlocks : Math.max(ChapterCache.getInstance().getChapterCount(), 1);
			return Math.min(100.0, (part + (chunk.length() == 0 ? 0 : pos[1] / (double) chunk.length())) * 100.0 / count);
		}
		// Bytes are counted in proportion inside the block, up to where the next block starts.
		PageReader txt = PageReader.getInstance();
		int i = keys.indexOf(pos[0]);
		int end = i + 1 < keys.size() ? keys.get(i + 1) : txt.getOffsets().peek();
		double inBlock = chunks.get(i).length() == 0 ? 0 : (end - pos[0]) * (double) pos[1] / chunks.get(i).length();
		return Math.max(0, Math.min(100.0, (pos[0] + inBlock) * 100.0 / Math.max(txt.getLength(), 1)));
	}

	private void updatePercent() {
		pageView.setPercent(percent());
	}

	/**
	 * While the page is within two pages of an end of the text, brings in the chunk beyond that end,
	 * keeping the page where it is: a page turned to then lies wholly in the text, and the cut end of
	 * a chunk is not shown.
	 */
	private void fillAround(boolean forward) {
		while (forward ? pageView.isNearLastPage() : pageView.isNearStart())
			if (!bringIn(forward))
				return;
	}

	/**
	 * Brings in the chunk beyond that end of the text, keeping the page where it is (at the start
	 * of the text if its chunk was dropped) and moving the places kept in the text with it; false
	 * at that end of the book.
	 */
	private boolean bringIn(boolean forward) {
		TextLine line = pageView.getCurrentLine();
		int top = line == null ? savedOffset : line.startIndex;
		int firstLength = chunks.isEmpty() ? 0 : chunks.get(0).length();
		int count = chunks.size();
		String text = readChunk(forward);
		if (text == null)
			return false;
		// Places in the text move by a chunk put before the others, or by the first one dropped.
		int moved = !forward ? text.length() : chunks.size() == count ? -firstLength : 0;
		// A fling of the scroll mode goes by the places before the move: it stops here.
		pageView.stopScroller();
		pageView.clearSelection();
		pageView.setText(joinedText());
		pageView.seekToOffset(top + moved);
		savedOffset += moved;
		if (searchOffset >= 0)
			searchOffset += moved;
		if (aloudEnd >= 0)
			aloudEnd += moved;
		return true;
	}

	/**
	 * The page view reached an end of its text (fillAround had brought no chunk in beyond it): brings
	 * in the next chunk and turns on; at an end of the book, the end.
	 */
	public final void setAutoPaging(boolean forward) {
		int length = joinedText().length();
		int firstLength = chunks.isEmpty() ? 0 : chunks.get(0).length();
		int count = chunks.size();
		String text = readChunk(forward);
		if (text == null) {
			// An online chapter asks to go on to the next (or previous) one; ReaderCallback's first
			// button also has ChapterLoader load the chapters after it.
			if (online)
				DialogFactory.showTextDialog(this, null, null, new String[] {getString(R.string.chapter_go_on_loading), getString(R.string.chapter_go_on),
						getString(R.string.cancel)}, new ReaderCallback(this, forward), null).show();
			else if (forward)
				handleEndOfBook(this);
			return;
		}
		// The page turned to starts where the text held ended (less a first chunk dropped), or ends
		// where it began.
		if (forward) {
			showText(length - (chunks.size() == count ? firstLength : 0));
		} else {
			showText(text.length());
			pageView.turnPrevPage(true);
		}
	}

	/** Auto paging could not go on in this text: load the next chunk and carry on. */
	public final void refreshPage() {
		boolean auto = pageView.stopAutoScroll();
		if (!pageView.isOnLastScreen()) {
			if (auto)
				pageView.startAutoScroll();
			return;
		}
		String before = joinedText();
		setAutoPaging(true);
		if (auto && !joinedText().equals(before))
			pageView.startAutoScroll();
		else if (auto)
			showAutoPanel(false);
	}

	/** A page turned (first is MIN_VALUE; visible 1 forward, else back): the text reaches on past it. */
	@Override
	public void onScroll(int first, int visible, int total) {
		if (first == Integer.MIN_VALUE)
			fillAround(visible == 1);
		updatePercent();
	}

	@Override
	public void onScrollFinished() {
		updatePercent();
	}

	public final void onPageChanged() {
		fillAround(true);
		fillAround(false);
		updatePercent();
	}

	/**
	 * Saves the reading position of the book, and its reading record as ReaderOfUmdCartoon keeps
	 * one: the progress on its shelf row (a book on no shelf is put there), and the book as the
	 * last one opened (type 0, the text reader, for Splash). A store's chapter has its own row.
	 */
	final void savePosition() {
		if (textPath == null || chunks.isEmpty())
			return;
		int[] pos = position();
		TextLayoutParams mark = new TextLayoutParams(ChapterFactory.getInstance(), pageView.getPageText(), pos[0], pos[1], percent());
		mark.title = currentText;
		BookmarkStore.saveBookmark(textPath, mark);
		if (online)
			return;
		Bookshelf shelf = (Bookshelf) ActivityStack.getInstance().findActivity(Bookshelf.class);
		int id = shelf == null ? 0 : shelf.getCurrentItemIdOrZero();
		BookmarkStore.updateReadingRecord(textPath, 0, mark.ratio, com.fenneLin.feedback.FileHelper.formatFileSize(new java.io.File(textPath).length()),
				format == FORMAT_UMD ? BookFileReader.getInstance().getCachePath() : null, true, true, new Object[] {id});
		if (shelf != null)
			shelf.removeItemById(id);
	}

	@Override
	protected void onPause() {
		savePosition();
		ReaderSettings.save();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		timerHandler.removeMessages(10);
		if (pageTurner != null)
			pageTurner.destroy();
		super.onDestroy();
	}

	// ---------------------------------------------------------------- turning pages

	final boolean nextPage() {
		return pageView.flipToNext();
	}

	final boolean previousPage() {
		return pageView.turnPrevPage(true);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The read-aloud panel hands its touches here so that they do not reach the page.
		if (view != pageView)
			return true;
		int action = event.getAction();
		// After a long press (message 20) the finger moves the end of the selection; its release shows the text toolbar.
		if (selection == 1 && action == MotionEvent.ACTION_MOVE) {
			pageView.jumpToOffset(pageView.mapTouchToLine(event, true), event.getX());
			lastY = event.getY();
			return true;
		}
		if (selection == 1 && action == MotionEvent.ACTION_UP) {
			selection = 2;
			gridPanel.setShown(true);
			return true;
		}
		// A touch on the page closes the text toolbar or the reading-mode panel.
		if (action == MotionEvent.ACTION_DOWN && (selection == 2 || bottomPanel != null)) {
			closePanels(this);
			return true;
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE && Math.hypot(event.getX() - downX, event.getY() - downY2) > android.view.ViewConfiguration.get(this).getScaledTouchSlop())
			mHandler.removeMessages(20);
		// The menu's tap zone, unless the gesture settings' switch (ReaderGestureSetting) is off.
		if (action == MotionEvent.ACTION_UP && BookmarkStore.getBoolean(AESUtils.decrypt("e8f973eae0c0ef4a1e809cf186c2eec4a736b3b1ba0d6e46a234a852a1707327"), true)
				&& pageView.isTapInCenter((int) event.getX(), (int) event.getY())) {
			showMenu();
			return true;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			downY2 = lastY = event.getY();
			downX = event.getX();
			mHandler.sendMessageDelayed(mHandler.obtainMessage(20, MotionEvent.obtain(event)), android.view.ViewConfiguration.getLongPressTimeout());
		}
		return pageView.handleTouch(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (ReaderSettings.volumeKeyMode == 1 && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				nextPage();
			else
				previousPage();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			showMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (ReaderSettings.volumeKeyMode == 1 && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP))
			return true;
		return super.onKeyUp(keyCode, event);
	}

	// ---------------------------------------------------------------- contents and bookmarks

	/** Opens contents (page 0) or bookmarks (page 1) of this book. */
	final void openContents(int page) {
		int[] pos = position();
		// A TXT book's contents are its chapter titles, found once and kept by PageReader.
		if (format == FORMAT_TXT && PageReader.getInstance().loadMarks(new int[1]) == null)
			PageReader.getInstance().buildIndex(0);
		// UMD contents count characters from the start of the text.
		if (format == FORMAT_UMD)
			pos = new int[]{pos[0] + pos[1], 0};
		Bundle bundle = new Bundle();
		bundle.putString(AESUtils.decrypt("1a42c8102f6568790bd849875c3f8b9f"), textPath);
		bundle.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908"))), textPath);
		bundle.putIntArray(AESUtils.decrypt("d086184bdeddfab453c476b793f47ca5"), new int[]{pos[0], pos[1]});
		if (online) {
			// The online contents list the loader's chapters of this title, the current one chosen.
			bundle.putBoolean(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a4acc858f267ce6ad3abc5419fe2ddb6f19becb3feb30800f9fa81c438f7757be27c6af0bac8fe9de9aa71eff1d7eee84b78a8ed0fa241144100ac18a95b96c17cb5a6aae77b18409d48fefc419ed3e8216f4349cd78489d27ea406aa5d57982148da2f9d02221db77c1f0e874ce6067"))), true);
			bundle.putString(AESUtils.decrypt(AESUtils.decrypt("8aa27478980ca2d125d22a7cf81a174b5213d7a0032c4ab961314e39d3603056971ab0c4b6932e18757d80b0c83e8224")), PathParser.getFileName(textPath));
			bundle.putString(AESUtils.decrypt(AESUtils.decrypt("96272c253e143e87aa738dfaf44a763056cc7478317e14ab9c061b587846701fb948b44ebedf68543062434e26beec3bd10fc21af4d89da7d79871026cacbe97c9e3c3f024e01a0bdc3158b2b66381605742d7de7dbf22e1c23562b2714d0c2dcbb467c24969e7dae4f7109df6d92222")), PathParser.getFileName(textPath));
			bundle.putInt(AESUtils.decrypt("64339cb77b0e4111bdd51d7d88b54706"), highlightIndex);
		}
		GroupBookContent.startPage = page;
		startActivity(new Intent(this, GroupBookContent.class).putExtras(bundle));
	}

	/** 100: a bookmark chosen; 101: a contents entry chosen; 104: an online chapter chosen. */
	@Override
	public void onResultReceived(int action, Bundle bundle) {
		int inChunk = bundle.getInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ef42d6f384033df614eb4db40cb3739bce585b25fa36b0c11e553d2f5be05c1c83f13b077cda282202f6af93786cffc05c1a365f197fc4ff17424a4d638c4fe01016876164f611f61d282dc951a2e4f90f30093b8fec65c57e676dbca47f49e7641d3848dc572fb414b4ec6e343fc06a"))));
		String offsetKey = AESUtils.decrypt("6990069041b5940a761b1599770bfb95");
		if (action == 101 && !bundle.containsKey(offsetKey))
			offsetKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("508e91eeb68c44c296c6db5ebda88ddf22a1f93b23ef01d6cef18846837a8536aac5de7b8dfa039e53b267f0cf572b02a82a50a9498cea4aac6476adf85c50bff61707b97cc7e6d09398b1ccdc8a178fb0ef839f902a59907a66f1d6918bdd81d648a3c1fe717c2f465c0069cb1af2c8")));
		if (action == 100 || action == 101)
			jumpTo(bundle.getInt(offsetKey), inChunk);
		else if (action == 104)
			ChapterLoader.getInstance().downloadChapter(textPath, bundle.getInt(AESUtils.decrypt("1dfb2b208335435e53f4e84c09964445")));
	}

	// ---------------------------------------------------------------- what other screens call

	static Handler getHandler(TextReader reader) {
		return reader.mHandler;
	}

	static Toast createToast(TextReader reader) {
		if (reader.toast == null)
			reader.toast = Toast.makeText(reader, "", Toast.LENGTH_SHORT);
		return reader.toast;
	}


	static AudioManager getAudioManager(TextReader reader) {
		return (AudioManager) reader.getSystemService(Context.AUDIO_SERVICE);
	}


	/** The end of the book: auto paging and reading aloud stop there. */
	static void handleEndOfBook(TextReader reader) {
		if (reader.pageView.stopAutoScroll())
			reader.showAutoPanel(false);
		Toast.makeText(reader, AESUtils.decrypt("e68d8e6125eebd847588f98bb19f041d9d7eb68f2c5e06fc63d608c541f148b2"), Toast.LENGTH_SHORT).show();
	}

	/** Reading aloud is over: its panel closes. */
	static void notifyEnd(TextReader reader) {
		if (reader.pageTurner != null)
			reader.pageTurner.destroy();
		reader.pageTurner = null;
	}

	/** The version of the package of that name when it is installed, else 0. */
	static int resolveIndex(TextReader reader, String packageName) {
		try {
			return reader.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** Shows the day or night background picture of the current style. */
	static void applyBackgroundImage(TextReader reader, boolean night) {
		String path = night ? ReaderSettings.nightBackgroundImage : ReaderSettings.dayBackgroundImage;
		reader.pageView.setBackgroundImage(path == null || path.length() == 0 ? null : BitmapFactory.decodeFile(path));
		reader.pageView.redrawPage();
	}


	public final String getTextPath() {
		return textPath;
	}

	/** Whether a reading position is kept for this book. */
	public final boolean isBookmarked() {
		return BookmarkStore.loadBookmark(textPath, ChapterFactory.getInstance().createEmptyEntry());
	}

	/** Goes to a kept position (LoadTask): key and offset in the chunk. */
	public final void textSizeChanged(int key, int inChunk, boolean... flags) {
		jumpTo(key, inChunk);
	}

	/** The title of the book and its progress, for the notification. */
	public final String[] getPageInfo() {
		return new String[]{currentText, pageView.getPercentText()};
	}

	/**
	 * Turns a page for reading aloud and gives its text; null at the end of the book. With read
	 * aloud's follow box unticked (followMode 1) the page stays, and a page's worth of the text
	 * after the one read is given.
	 */
	public final String readPageText(boolean forward, int page) {
		if (ReaderSettings.followMode == 1 && forward)
			return readAhead();
		aloudEnd = -1;
		if (!(forward ? nextPage() : previousPage()))
			return null;
		return pageView.getPageText();
	}

	private String readAhead() {
		TextLine last = pageView.getLastVisibleLine();
		if (aloudEnd < 0)
			aloudEnd = last.startIndex + last.charCount;
		int length = pageView.getPageText().length();
		// The text beyond comes in under the page, which stays, while less than a page's worth of
		// it is held.
		while (aloudEnd + length >= joinedText().length())
			if (!bringIn(true))
				break;
		String text = joinedText();
		if (aloudEnd >= text.length())
			return null;
		// A piece ends with a paragraph, as a page ends with a line: a sentence cut in two is not
		// read whole. It takes the paragraphs a page's worth of text holds, or the one it is in.
		int end = aloudEnd + length;
		int cut = text.lastIndexOf('\n', end - 1);
		if (cut <= aloudEnd)
			cut = text.indexOf('\n', end);
		String next = text.substring(aloudEnd, cut < 0 ? text.length() : cut + 1);
		aloudEnd += next.length();
		return next;
	}

	/** Marks the sentence being read aloud (start and end on the page), or clears the mark; text read past the page is not marked. */
	public final void updateScrollPosition(boolean show, int start, int end) {
		pageView.clearSelection();
		if (show && aloudEnd < 0)
			pageView.selectByOffsets(start, end);
		pageView.redrawPage();
	}


	/** Every minute: the clock in the footer. */
	final void onTimer() {
		pageView.refreshTime();
		// Reading aloud with a limit stops once it has spoken for that many minutes.
		if (pageTurner != null && pageTurner.isSpeaking() && ReaderSettings.limitEnabled && ReaderSettings.limitValue != 0
				&& ++aloudMinutes >= ReaderSettings.limitValue)
			notifyEnd(this);
	}

	final void handleMediaKey(int keyCode, boolean held) {
		if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS)
			previousPage();
		else
			nextPage();
	}

	/** 10000: the headset was pulled out, reading aloud stops. */
	final void handleKeyEvent(int code, boolean down) {
		if (code == 10000)
			notifyEnd(this);
	}
	// ---------------------------------------------------------------- the handler's jobs

	final void applyColors() {
		pageView.setPageBackgroundColor(ReaderSettings.nightMode ? ReaderSettings.nightBackgroundColor : ReaderSettings.dayBackgroundColor);
		pageView.setTextColor(ReaderSettings.nightMode ? ReaderSettings.nightTextColor : ReaderSettings.dayTextColor);
		if (ReaderSettings.nightMode ? ReaderSettings.nightImageBackground : ReaderSettings.dayImageBackground)
			applyBackgroundImage(this, ReaderSettings.nightMode);
		else
			pageView.setBackgroundImage(null);
	}

	/** The window's brightness: the system's with auto brightness, else the day or night level (as the brightness dialog's check box sets it). */
	final void applyBrightness() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.screenBrightness = ReaderSettings.autoBrightness ? -1f : (ReaderSettings.nightMode ? ReaderSettings.nightBrightness : ReaderSettings.dayBrightness) / 100f;
		getWindow().setAttributes(attrs);
	}

	/** Drops the marks of a search. */
	/** Clears the page's selection and search marks; the search's state stays (message 1 reads it after). */
	final void resetPageState() {
		pageView.clearSelection();
	}

	final void prepareLayout() {
		pageView.stopAutoScroll();
	}

	/** Goes to a search hit: chunk key and offset in it; searchOffset is its place in the text. */
	final void loadChapter(int key, int inChunk, boolean... flags) {
		jumpTo(key, inChunk);
		searchOffset = savedOffset;
	}

	/** The first load, once the window is measured: the kept reading position. */
	final void loadChunk(boolean... flags) {
		restorePosition();
	}

	/** The first hit of a search: the search bar (UpDownNaviBar) comes up to step through the hits. */
	final void updateTitle() {
		pageView.invalidateFooter();
		pageView.redrawPage();
		startActivity(new Intent(this, UpDownNaviBar.class));
	}

	final void requestRefresh() {
		pageView.redrawPage();
	}

	/** Lays the page out again; the top offset, or Integer.MIN_VALUE when there is no page. */
	final int computeLayout(boolean keep) {
		TextLine line = pageView.getCurrentLine();
		if (line == null)
			return Integer.MIN_VALUE;
		pageView.reflowLayout();
		if (keep)
			pageView.jumpToPending(line.startIndex);
		return line.startIndex;
	}

	final void resetBookmarks() {
		savePosition();
	}

	final void prepareSeek() {
		pageView.stopAutoScroll();
	}

	/** A long press on the page: a selection starts at the pressed character; the finger then moves its end. */
	final void onSeekTouch(MotionEvent event) {
		if (gridPanel == null)
			gridPanel = new ReaderGridPanel(this, container);
		selection = 1;
		int line = pageView.mapTouchToLine(event, false);
		pageView.locateCharAt(line, event.getX());
		pageView.jumpToOffset(line, event.getX());
		downY2 = lastY = event.getY();
	}

	/** An online chapter saved as a text file (ChapterLoader): it is read as a TXT book. */
	final void loadBook(String path, int... marks) {
		textPath = path;
		if (openFile())
			jumpTo(0, 0);
	}

	/** The order of an online chapter: its first button buys it, the check box's choice kept. */
	final void openWithOptions(String title, String info, String key, boolean options) {
		CheckBox remember = new CheckBox(this);
		remember.setText(info);
		DialogFactory.showViewDialog(this, 0, title, remember, new String[] {getString(R.string.confirm), getString(R.string.cancel)},
				new CheckBoxCallback(this, remember, key, options)).show();
	}

	/** An online chapter that is not paid for: its first button opens the charge page. */
	final void openSimple(String title, String info, String url) {
		DialogFactory.showTextDialog(this, title, info, new String[] {getString(R.string.confirm), getString(R.string.cancel)},
				new ChargeCallback(this, url), null).show();
	}

	// ---------------------------------------------------------------- position and search

	/** Jumps to a fraction (0..1) of the book. */
	final void onScrollingTextViewSizeChanged(double fraction) {
		fraction = Math.max(0, Math.min(1, fraction));
		if (format == FORMAT_UMD) {
			int block = Math.min((int) (fraction * umdBlocks), umdBlocks - 1);
			jumpTo(block * UMD_BLOCK, 0);
			showPart(block * UMD_BLOCK, fraction * umdBlocks - block);
		} else if (format == FORMAT_ZIP) {
			double[] inChapter = {fraction};
			int chapter = Math.max(ChapterCache.getInstance().locateProgress(inChapter), 0);
			jumpTo(chapter, 0);
			showPart(chapter, inChapter[0]);
		} else {
			jumpTo((int) (fraction * PageReader.getInstance().getLength()), 0);
		}
	}

	/** Shows the page at that part (0..1) of the chunk jumpTo has just read (by its key), without reading it again. */
	private void showPart(int key, double part) {
		int i = keys.indexOf(key);
		if (i < 0)
			return;
		showText(chunkStart(i) + (int) (part * chunks.get(i).length()));
		updatePercent();
	}

	/** Shows the progress (NEGATIVE_INFINITY: the present one), laying the page out first if asked. */
	final void changePageViewStyle(double percent, boolean relayout) {
		if (relayout)
			computeLayout(true);
		pageView.updatePercent(Double.isInfinite(percent) ? percent() : percent);
	}

	/** Finds searchText after the top of the page (or from the start) and goes there. */
	final void startSearch(boolean fromStart) {
		if (fromStart)
			jumpTo(0, 0);
		TextLine line = pageView.getCurrentLine();
		searchOffset = fromStart || line == null ? -1 : line.startIndex;
		if (!searchNext(true))
			searchState = 0;
	}

	// ---------------------------------------------------------------- menu and dialogs

	/** The reader's menu: contents, bookmarks, progress, search, full screen, auto page, night, read aloud, exit. */
	final void showMenu() {
		android.widget.GridView grid = new android.widget.GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.reader_menu)));
		grid.setOnItemClickListener(new ReaderMenuItemListener(this));
		// The reading settings panel (ReadSettingsPanel) sits under the menu; closing the menu takes it away.
		RelativeLayout box = new RelativeLayout(this);
		new ReadSettingsPanel(this, this, box);
		RelativeLayout.LayoutParams above = new RelativeLayout.LayoutParams(-1, -2);
		if (box.getChildCount() > 0) {
			box.getChildAt(0).setId(View.generateViewId());
			above.addRule(RelativeLayout.ABOVE, box.getChildAt(0).getId());
		}
		// Above the menu, the row the reading screen's title bar held: brightness, the reading-mode panel, the font shadow.
		android.widget.LinearLayout top = new android.widget.LinearLayout(this);
		top.setOrientation(android.widget.LinearLayout.VERTICAL);
		android.widget.LinearLayout bar = new android.widget.LinearLayout(this);
		int[] ids = { R.id.brightness_btn, R.id.btn_readmode, R.id.btn_font_shadow };
		int[] names = { R.string.reader_brightness, R.string.reader_mode_panel, R.string.reader_font_shadow };
		View.OnClickListener[] actions = { v -> showBrightness(), v -> { closeMenu(); bottomPanel = new ReaderBottomPanel(this, this, container); },
				v -> { closeMenu(); startActivity(new Intent(this, FontShadowSettingTab.class)); } };
		for (int i = 0; i < ids.length; i++) {
			android.widget.Button button = new android.widget.Button(this);
			button.setId(ids[i]);
			button.setText(names[i]);
			button.setOnClickListener(actions[i]);
			bar.addView(button);
		}
		top.addView(bar);
		top.addView(grid);
		box.addView(top, above);
		showDialog(box);
	}

	/** The brightness dialog: the system's brightness, or a level of 1..100 set by the bar, its - and + and the volume keys. */
	final void showBrightness() {
		View view = getLayoutInflater().inflate(R.layout.dialog_adjustlight, null);
		android.widget.SeekBar bar = (android.widget.SeekBar) view.findViewById(R.id.seekbar_entry);
		TextView label = (TextView) view.findViewById(R.id.text_entry);
		android.widget.ImageView down = (android.widget.ImageView) view.findViewById(R.id.seekbar_prev);
		android.widget.ImageView up = (android.widget.ImageView) view.findViewById(R.id.seekbar_next);
		bar.setMax(100);
		bar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this, new StringBuilder(label.getText()), label));
		bar.setProgress(ReaderSettings.nightMode ? ReaderSettings.nightBrightness : ReaderSettings.dayBrightness);
		down.setOnClickListener(new ProgressDecreaseClickListener(this, bar));
		up.setOnClickListener(new ProgressIncreaseClickListener(this, bar));
		android.widget.CheckBox auto = (android.widget.CheckBox) view.findViewById(R.id.auto_chkbtn);
		auto.setOnCheckedChangeListener(new CheckedChangeListener(this, bar, down, up));
		auto.setChecked(ReaderSettings.autoBrightness);
		showDialog(view);
		dialog.setOnKeyListener(new VolumeKeySeekListener(this, bar));
	}

	/**
	 * What a screen over the reader sends back (BaseActivity hands a code to the activity under its
	 * sender): the colour picker's 20 apply, 21 cancel, 22 background picture; the search bar's
	 * 30 up, 31 down, 32 closed, 33 close; the text toolbar's cells 41 and on.
	 */
	@Override
	public void dispatchToPreviousActivity(int code) {
		switch (code) {
		case 20:
			if (ReaderSettings.nightMode) {
				ReaderSettings.nightTextColor = pickedColors[0];
				ReaderSettings.nightBackgroundColor = pickedColors[1];
			} else {
				ReaderSettings.dayTextColor = pickedColors[0];
				ReaderSettings.dayBackgroundColor = pickedColors[1];
			}
			break;
		case 21:
			applyColors();
			pageView.redrawPage();
			break;
		case 22:
			applyBackgroundImage(this, ReaderSettings.nightMode);
			break;
		case 30:
		case 31:
			searchNext(code == 31);
			break;
		case 32:
			searchState = 0;
			resetPageState();
			pageView.redrawPage();
			break;
		case 33:
			ActivityStack.getInstance().findActivity(UpDownNaviBar.class).finish();
			break;
		case 44:
			// The cell whose label the file list's share row carries: the selected text goes to another app.
			startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, pageView.getSelectedText()), null));
			break;
		}
	}

	/** The search bar's up and down (and a new search, forward): the hit before or after the one shown, reading on in the book as needed; false when there is none. */
	final boolean searchNext(boolean forward) {
		// The chunks read on take the place of the ones under the page: with no hit, the page's are
		// read again, and the place searched from keeps its distance from the top of the page.
		TextLine line = pageView.getCurrentLine();
		int[] pos = position();
		int fromTop = searchOffset - (line == null ? 0 : line.startIndex);
		boolean read = false;
		int from = searchOffset + (forward ? 1 : -1);
		while (true) {
			String text = joinedText();
			int hit = forward ? text.indexOf(searchText, from) : text.lastIndexOf(searchText, from);
			if (hit >= 0) {
				int i = chunkAt(hit);
				mHandler.obtainMessage(1, keys.get(i), hit - chunkStart(i)).sendToTarget();
				return true;
			}
			int count = chunks.size();
			int firstLength = chunks.isEmpty() ? 0 : chunks.get(0).length();
			String added = readChunk(forward);
			if (added == null)
				break;
			read = true;
			// Forward, the text searched is not searched again (a hit may still start in its last
			// characters); when the first chunk was dropped the places move back by its length.
			if (forward)
				from = Math.max(from, text.length() - searchText.length() + 1) - (chunks.size() == count ? firstLength : 0);
			else
				from += added.length();
		}
		Toast.makeText(this, AESUtils.decrypt("c1d83702fa8163f8a0e41d1f13d059db116cd4a17b31d58d537fd4d8a50bdb90"), Toast.LENGTH_SHORT).show();
		if (read) {
			jumpTo(pos[0], pos[1]);
			searchOffset = savedOffset + fromTop;
		}
		return false;
	}

	final void showDialog(View content) {
		closeMenu();
		dialog = new android.app.Dialog(this);
		dialog.setContentView(content);
		dialog.setOnDismissListener(new DismissListener(this));
		dialog.show();
	}

	final void closeMenu() {
		if (dialog != null)
			dialog.dismiss();
		dialog = null;
	}


	static void showContents(TextReader reader) {
		reader.openContents(0);
	}

	/** The bookmarks item: a bookmark at this page, or the list of them. */
	static void showBookmarkMenu(TextReader reader) {
		new android.app.AlertDialog.Builder(reader).setItems(R.array.bookmark_popup_dialog_items, (d, which) -> {
			if (which == 0)
				reader.addBookmark();
			else
				reader.openContents(1);
		}).show();
	}

	/** Keeps the top of the page as a bookmark: its place, its first line and the progress. */
	final void addBookmark() {
		int[] pos = position();
		String text = pageView.getPageText();
		int end = text.indexOf('\n');
		String line = (end < 0 ? text : text.substring(0, end)).trim();
		BookmarkStore.insertBookmark(textPath, pos[0], pos[1], text, line.length() > 40 ? line.substring(0, 40) : line, currentText + "  " + pageView.getPercentText());
	}

	/** The progress dialog: a bar of 0..100.00 %, a field for a number, steps of 10 and a way back. */
	static void showProgressDialog(TextReader reader) {
		android.widget.LinearLayout box = new android.widget.LinearLayout(reader);
		box.setOrientation(android.widget.LinearLayout.VERTICAL);
		android.widget.SeekBar bar = new android.widget.SeekBar(reader);
		bar.setMax(10000);
		bar.setProgress((int) (reader.percent() * 100));
		android.widget.EditText field = new android.widget.EditText(reader);
		field.setText(new java.math.BigDecimal(reader.percent()).setScale(2, 4).toString());
		bar.setOnSeekBarChangeListener(new ProgressSeekBarListener(reader, field));
		android.widget.Button go = new android.widget.Button(reader);
		go.setText("%");
		go.setOnClickListener(new ValueEditClickListener(reader, field, bar));
		android.widget.Button up = new android.widget.Button(reader);
		up.setText("+");
		up.setOnClickListener(new ProgressStepUpClickListener(reader, bar));
		android.widget.Button down = new android.widget.Button(reader);
		down.setText("-");
		down.setOnClickListener(new ProgressStepDownClickListener(reader, bar));
		android.widget.Button back = new android.widget.Button(reader);
		back.setText("<");
		back.setOnClickListener(new ResetLayoutClickListener(reader, reader.getLayoutParams(), bar));
		box.addView(bar);
		box.addView(field);
		field.setOnEditorActionListener(new EditorActionListener(reader, field, bar));
		for (View button : new View[]{down, go, up, back})
			box.addView(button);
		reader.showDialog(box);
	}

	/** The search dialog: a word, and whether to search from the start (R.id.radio1) or from here. */
	static void showSearchDialog(TextReader reader) {
		android.widget.EditText input = new android.widget.EditText(reader);
		android.widget.RadioGroup group = new android.widget.RadioGroup(reader);
		android.widget.RadioButton fromStart = new android.widget.RadioButton(reader);
		fromStart.setId(R.id.radio1);
		android.widget.RadioButton fromHere = new android.widget.RadioButton(reader);
		group.addView(fromStart);
		group.addView(fromHere);
		group.check(fromHere.getId());
		android.widget.LinearLayout box = new android.widget.LinearLayout(reader);
		box.setOrientation(android.widget.LinearLayout.VERTICAL);
		box.addView(input);
		box.addView(group);
		SearchDialogListener listener = new SearchDialogListener(reader, input, group);
		new android.app.AlertDialog.Builder(reader).setView(box)
				.setPositiveButton(android.R.string.search_go, (d, which) -> listener.onClick(d, 0))
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	/** Full screen on or off. */
	static void toggleFullScreen(TextReader reader) {
		ReaderSettings.fullScreen = !ReaderSettings.fullScreen;
		reader.dealFullScreenStatusBar();
	}

	/**
	 * Starts paging by itself in the mode picked from a list (ReaderSettings.autoScrollMode: 0 the
	 * next page uncovered from the top, 1 scrolling, 2 a page after a count of seconds), with its
	 * speed bar; or stops it.
	 */
	static void toggleAutoPage(TextReader reader) {
		if (reader.pageView.stopAutoScroll()) {
			reader.showAutoPanel(false);
			return;
		}
		new android.app.AlertDialog.Builder(reader).setItems(R.array.auto_page_modes, (d, which) -> {
			ReaderSettings.autoScrollMode = which;
			reader.showAutoPanel(true);
			reader.pageView.startAutoScroll();
		}).show();
	}

	/** Auto page's speed bar at the foot of the page: - and + (CountToastClickListener, LevelUpClickListener) around the speed (pageIndicator). */
	final void showAutoPanel(boolean show) {
		if (autoPanel == null) {
			autoPanel = new android.widget.LinearLayout(this);
			android.widget.Button down = new android.widget.Button(this);
			down.setText("-");
			down.setOnClickListener(new CountToastClickListener(this));
			android.widget.Button up = new android.widget.Button(this);
			up.setText("+");
			up.setOnClickListener(new LevelUpClickListener(this));
			container.removeView(pageIndicator);
			pageIndicator.setVisibility(View.VISIBLE);
			autoPanel.addView(down);
			autoPanel.addView(pageIndicator);
			autoPanel.addView(up);
			RelativeLayout.LayoutParams foot = new RelativeLayout.LayoutParams(-2, -2);
			foot.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			foot.addRule(RelativeLayout.CENTER_HORIZONTAL);
			container.addView(autoPanel, foot);
		}
		pageIndicator.setText("" + PageFlipView.getAutoScrollDelay());
		autoPanel.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/** Day and night. */
	static void toggleNightMode(TextReader reader) {
		reader.onStateChanged(14, 0);
	}

	/** Reading aloud, with the engine chosen before, or first a choice of engine. */
	static void readAloud(TextReader reader) {
		if (ReaderSettings.ttsMode != 0) {
			readAloudWith(reader, ReaderSettings.ttsMode);
			return;
		}
		View view = reader.getLayoutInflater().inflate(R.layout.dialog_ttsselect, null);
		com.fenneLin.dialog.CustomDialog dialog = com.fenneLin.dialog.DialogFactory.showViewDialog(reader, 0, reader.getString(R.string.tts_select_title), view, null, null);
		view.findViewById(R.id.tts_app_snda).setOnClickListener(new DialogCloseListener(reader, dialog));
		view.findViewById(R.id.tts_app_standard).setOnClickListener(new DialogActionListener(reader, dialog));
		dialog.show();
	}


	/** Reading aloud with the engine of that mode, kept for the next time (1: the service, 2: the local engine). */
	static void readAloudWith(TextReader reader, int mode) {
		ReaderSettings.ttsMode = mode;
		if (reader.pageTurner != null)
			reader.pageTurner.destroy();
		reader.aloudMinutes = 0;
		reader.aloudEnd = -1;
		reader.pageTurner = new PageTurner(reader, reader.container, reader.pageView.getPageText(), mode);
	}

	/** Page turning (0) or scrolling (1) chosen in the mode dialog. */
	static void applyReadingMode(TextReader reader, int scroll) {
		reader.computeLayout(true);
	}

	/** Closes the menu, the text toolbar with its selection, and the reading-mode panel. */
	static void closePanels(TextReader reader) {
		reader.closeMenu();
		if (reader.selection != 0) {
			reader.selection = 0;
			reader.gridPanel.setShown(false);
			reader.pageView.clearSelectionEnd();
		}
		if (reader.bottomPanel != null)
			reader.bottomPanel.detach();
		reader.bottomPanel = null;
	}

	static android.app.Dialog getDialog(TextReader reader) {
		return reader.dialog;
	}

	/** Leaves the book, keeping the position first when asked. */
	static void closeBook(TextReader reader, boolean keep) {
		if (keep)
			reader.savePosition();
		reader.finish();
	}


	/** Switches between the detected character set and the one the encoding button offers. */
	static void toggleEncoding(TextReader reader) {
		PageReader txt = PageReader.getInstance();
		String other = AESUtils.decrypt("547e8a71ddce0fcf16415187e24bf3b0");
		if (reader.detectedEncoding == null)
			reader.detectedEncoding = txt.getEncoding();
		txt.setEncoding(txt.getEncoding().equalsIgnoreCase(other) ? reader.detectedEncoding : other);
		int[] pos = reader.position();
		reader.jumpTo(pos[0], pos[1]);
	}

	/**
	 * The bottom panel's option of reading mode 0, the settings popup's row in that mode (code 9):
	 * the page animation, which the page view reads in that mode only.
	 */
	static void applyPageAnimation(int theme) {
		ReaderSettings.dayTheme = ReaderSettings.fontSizeOption = ReaderSettings.pageAnimation = theme;
	}

	/** The option of the other reading modes (code 10): the flip style, which the page view reads in those modes. */
	final void applySetting(int theme) {
		ReaderSettings.nightTheme = ReaderSettings.fontSizeLevel = ReaderSettings.flipStyle = theme;
	}

	/** Font shadow: 104 dx, 105 dy, 106 radius. */
	final void applySetting(int type, int value) {
		if (type == 104)
			ReaderSettings.shadowDx = value;
		else if (type == 105)
			ReaderSettings.shadowDy = value;
		else if (type == 106)
			ReaderSettings.shadowRadius = value;
		pageView.setShadow(true, ReaderSettings.shadowColor);
		pageView.redrawPage();
	}

	final void setShadowColor(int color) {
		ReaderSettings.shadowColor = color;
		pageView.setShadow(true, color);
		pageView.redrawPage();
	}

	/** Layout values: 0 font size, 1 line spacing, 2/102/103 side/top/bottom margin, 3 letter spacing, 5 text scale. */
	final void adjustSetting(int type, int value) {
		// The popup's - and + buttons send MIN_VALUE and MAX_VALUE: one step down or up from the value now.
		if (value == Integer.MIN_VALUE || value == Integer.MAX_VALUE) {
			int[] now = { ReaderSettings.fontSize, ReaderSettings.lineSpacing, ReaderSettings.horizontalMargin, ReaderSettings.letterSpacing, 0, ReaderSettings.textScale };
			value = (type == 102 ? ReaderSettings.topMargin : type == 103 ? ReaderSettings.bottomMargin : now[type]) + (value == Integer.MAX_VALUE ? 1 : -1);
		}
		switch (type) {
		case 0:
			pageView.setFontSize(ReaderSettings.fontSize = value);
			break;
		case 1:
			pageView.setLineSpacing(ReaderSettings.lineSpacing = value);
			break;
		case 2:
			// The side margin is the padding PageLayout lays each line out in from either side.
			ReaderSettings.cachedPadding = ReaderSettings.horizontalMargin = value;
			break;
		case 102:
			pageView.setTopMargin(ReaderSettings.topMargin = value, false);
			break;
		case 103:
			pageView.setBottomMargin(ReaderSettings.bottomMargin = value, false);
			break;
		case 3:
			ReaderSettings.letterSpacing = value;
			break;
		case 5:
			pageView.setTextScaleX((ReaderSettings.textScale = value) / 100f, true);
			break;
		}
		computeLayout(true);
	}

	/** A row of the settings popups was tapped: the setting of that code steps on. */
	@Override
	public void onStateChanged(int code, int value) {
		switch (code) {
		case 4:
			ReaderSettings.rollType = ReaderSettings.rollType % 3 + 1;
			break;
		case 6:
			ReaderSettings.isVertical = !ReaderSettings.isVertical;
			break;
		case 7:
			ReaderSettings.indentFirstLine = !ReaderSettings.indentFirstLine;
			break;
		case 8:
			ReaderSettings.completeEditUp = !ReaderSettings.completeEditUp;
			break;
		case 9:
			applyPageAnimation((ReaderSettings.fontSizeOption + 1) % 4);
			break;
		case 10:
			applySetting((ReaderSettings.fontSizeLevel + 1) % 5);
			break;
		case 11:
			// The popup's mode row and the bottom panel's reading mode are one setting (their mode 1 has one label).
			setColorMode(ReaderSettings.colorSchemeMode == 0 ? 1 : 0);
			break;
		case 12:
			pageView.setLineSpacing(ReaderSettings.lineSpacing = ReaderSettings.lineSpacing == 1 ? 8 : 1);
			break;
		case 13:
			ReaderSettings.volumeKeyMode = 1 - ReaderSettings.volumeKeyMode;
			break;
		case 14:
			ReaderSettings.nightMode = !ReaderSettings.nightMode;
			applyColors();
			applyBrightness();
			break;
		case 15:
			ReaderSettings.pageTurnMode = (ReaderSettings.pageTurnMode + 1) % 4;
			break;
		case 16:
			ReaderSettings.autoBrightness = !ReaderSettings.autoBrightness;
			applyBrightness();
			break;
		case 17:
			ReaderSettings.licenseEnabled = !ReaderSettings.licenseEnabled;
			break;
		case 18:
			ReaderSettings.autoSave = !ReaderSettings.autoSave;
			break;
		}
		computeLayout(true);
	}

	/** The settings panel's button: the settings popup (ReaderSettingTab). */
	static void openExtraSettings(TextReader reader) {
		reader.startActivity(new Intent(reader, ReaderSettingTab.class));
	}

	/** The colour-scheme editor on the current colours: text, background, flag (ColorPicker reads them in that order); the picker's colours are kept there. */
	static void openCustomTheme(TextReader reader) {
		Intent intent = new Intent(reader, ColorPicker.class);
		intent.putExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")), reader.pickedColors = new int[] {
				ReaderSettings.nightMode ? ReaderSettings.nightTextColor : ReaderSettings.dayTextColor,
				ReaderSettings.nightMode ? ReaderSettings.nightBackgroundColor : ReaderSettings.dayBackgroundColor, 0 });
		reader.startActivity(intent);
	}

	/**
	 * The bottom panel's pickers: reading mode, next-page action, chapter-select mode. The reading
	 * mode is the page view's readMode: 0 turns pages, 1 scrolls, 2 turns by taps only (so mode 2
	 * drops the panel's tap option 5, where no tap turns).
	 */
	final void setColorMode(int mode) {
		ReaderSettings.mode = ReaderSettings.colorSchemeMode = ReaderSettings.readMode = mode;
		pageView.redrawPage();
	}

	/** The bottom panel's page-turn choice (1-based) is the tap mode the page view turns by. */
	final void setNextPageAction(int action) {
		ReaderSettings.tapMode = action;
	}

	final void setChapterSelectMode(int mode) {
		ReaderSettings.chapterSelectMode = mode;
	}

	/** The bottom panel's four toggles, in its row order. */
	final void toggleFlag() {
		ReaderSettings.extraFirstChecked = !ReaderSettings.extraFirstChecked;
	}

	final void toggleIndgather() {
		ReaderSettings.extraSecondChecked = !ReaderSettings.extraSecondChecked;
	}

	final void toggleReadForward() {
		ReaderSettings.extraThirdChecked = !ReaderSettings.extraThirdChecked;
	}

	final void togglePhotoMode() {
		ReaderSettings.extraFourthChecked = !ReaderSettings.extraFourthChecked;
	}

	/** The colour picker's live colour: text (true) or background. */
	final void setProgress(boolean text, int color) {
		pickedColors[text ? 0 : 1] = color;
		if (text)
			pageView.setTextColor(color);
		else
			pageView.setPageBackgroundColor(color);
		pageView.redrawPage();
	}

	/** A colour scheme: text and background colour, or a background picture. */
	final void setBackgroundImage(boolean image, int textColor, int background, String path) {
		pageView.setTextColor(textColor);
		if (image)
			pageView.setBackgroundImage(BitmapFactory.decodeFile(path));
		else
			pageView.setPageBackgroundColor(background);
		pageView.redrawPage();
	}

	/**
	 * The contents' reading tips: the kept contents were dropped, and a TXT book's chapter titles
	 * are found again with title pattern 0 or 1 (PageReader.buildIndex).
	 */
	final void setPageIndex(int index) {
		if (format == FORMAT_TXT)
			PageReader.getInstance().buildIndex(index);
	}

	final void resumeReading() {
		pageView.resumeAutoScroll();
	}

	final void onDialogDismissed() {
		pageView.redrawPage();
	}

	/** The position to return to from the progress dialog. */
	final TextLayoutParams getLayoutParams(Object... unused) {
		int[] pos = position();
		return new TextLayoutParams(ChapterFactory.getInstance(), null, pos[0], pos[1], percent());
	}

	final void setTextMargins(int key, int inChunk) {
		jumpTo(key, inChunk);
	}

	/** Opens another book of the same folder. */
	final void confirmFileOpen(String path, int... marks) {
		savePosition();
		String old = textPath;
		textPath = path;
		if (openFile()) {
			currentText = new PathParser(path).getBaseName();
			restorePosition();
		} else {
			textPath = old;
			if (openFile())
				restorePosition();
		}
	}

	final boolean toggleTxtAndPdfViewStyle(boolean forward) {
		setColorMode(ReaderSettings.readMode == 1 ? 0 : 1);
		return true;
	}

	final int calcIdxForSwitch(boolean forward) {
		return computeLayout(true);
	}

	final void dealFullScreenStatusBar() {
		getWindow().setFlags(ReaderSettings.fullScreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	final void startBookLoad() {
		restorePosition();
	}
}
