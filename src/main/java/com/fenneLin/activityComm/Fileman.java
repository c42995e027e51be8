package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.ExpandableAdapter;
import com.fenneLin.animation.Rotate3DAnimation;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.dialog.OnDialogClickListener;
import com.fenneLin.feedback.FileHelper;
import com.fenneLin.feedback.FileList;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.IntStack;
import com.fenneLin.util.PathParser;
import com.fenneLin.util.ReaderCallback;
import com.fenneLin.util.TaskRunner;
import com.fenneLin.views.ExpandableListViewExt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * File manager tab: lists a folder through FileList (fileOps) in a list or a grid, with row 0 as
 * the parent entry below the root, a select mode, an action panel (select, copy/cut, sort, view,
 * clear, delete, move into a new folder), an options dialog (paste, new entry, search, folder
 * marks) and a menu for each entry. Long work runs on TaskRunner with codes 0 delete, 1 move into a
 * new folder, {2,asc} sort, 3 paste, 4 search, {5,hidden} show hidden files, 6 restore a backup.
 */
public class Fileman extends BaseActivity implements View.OnClickListener, ReaderCallback
{
	private static Fileman instance;
	private static boolean listView = true;

	// Row keys, as BookListAdapter reads them.
	static final String KEY_PREVIEW = AESUtils.decrypt(AESUtils.decrypt("fdbbb67690b5963e69d91e6d3ebe126eba777250261170927052d0d74a9d8850324d2f390fb965bcc30444233f8dc979"));
	static final String KEY_DEFAULT_ICON = AESUtils.decrypt("0d0e2f7a1e5788f0ec0b7917f94bce14");
	static final String KEY_FILE = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")));
	static final String KEY_ICON = AESUtils.decrypt("cc293d7c84da0b4d2a354f8d581ea669");
	static final String KEY_CHECK = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2b5f00eb92bb84b98895e53a642be770aaee1e90f02d7f2bd3ce936dc894b1f9270a1d68a71da91d44ed2335010fcc262ad6becb80ed09d1b0e2a83b91cd9ea0b67887f8d583cd6b7282a62f499f1a04c967c15e80ddfe137fb72523db5a115aa46d70c0dc54f0049728fef96d1ad808")));
	static final String KEY_TITLE = AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b");
	static final String KEY_INFO = AESUtils.decrypt(AESUtils.decrypt("6c78b3447675e2f97b5e7ea292542c501ed2e63e218610ef2cb82629058d578e78d6768688bf6cbf7bd39e19c017389b"));
	// Menu row keys, as FileMenuAdapter reads them.
	private static final String MENU_NAME = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b8c66db0189b98b88c4eeb54e7b99e40537bc40d22eff9c20e491d6a6ec2bbe04f5621a0c61e5522e70e36628eed68fcabc7669febd3ab687030fbf4368cf0d3f84fc1327da133a50851fbffd1539f1602432e4a87c29a72e3631f85025790c73849d3fc72820c032cc9c289bf821528")));
	private static final String MENU_NAME_TAG = AESUtils.decrypt(AESUtils.decrypt("ae2e5d7d06934adb64228d94ba4c6dd6b3516d127e6216211e9a4325b1aff8b08443f9fa153a7067ca0e27856ec534bf"));
	private static final String MENU_SIZE = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("18424263e0b3557bd36e2c1822d85781dbd02f0852f037a72e9e3f6b2207e92362e73ec355cbb210c5d8a736f62b8404f04ae8a4eb05d5712e9abce4129d1627e25ce69c14889da1f7fd779953796feb3d0515ca1166e74107e2c519274ae9bc68b7490a4a7d49f5207fd36f395f9c98")));
	private static final String MENU_SIZE_TAG = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("89bca8c0e2b1c7d9d0b7b4fc9f4439ab134f4d51779c1514aa9f95436e5e88cd041a6a1ebda0b6794c2d89b36f216bc27c7da8eee4f7dee4fe09f47a2447fdeba2babd0053a231818e7d665a4983f34646d318e60fb610cf5890c90067afd02ce56ab326b7243cbdbb756ddfe3094d30")));
	private static final String MENU_DATE = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1c196bb2d0a63d9a695c29ce2d564867e673864bcb4c4e27dfbbdf70f2c355b03cc61cdfbc0cc919d15a4fb28dea51fdee96d73d513bd0ba0ab9a518a0c4e4206922c6912a39a5bf8bed1f3cf2cba1b839583c0442b0fa7cbdc01f12f0b87cfdea4b67319276e1c01097049afd1e69c8")));
	private static final String MENU_DATE_TAG = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe35bdf557060330c492af9df3541bbfd52562d3423018111d5bf55462e0bcc1ef1e4dbdc4eff13173192594ba68ca61372636de184efd2ba440c550048e14ffbddf917fdad115edce9180f8e240f459bbdba662412325e4918ce87384c79e7c8215cca198b4b9b65e415da7bac2a6d7")));
	// Panel keys, as BookItemHolder reads them.
	private static final String GROUP_TITLE = AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad");
	private static final String GROUP_ICON = AESUtils.decrypt("bee36123ba82c2cac946831c01e51411");
	private static final String CHILD_TITLE = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c")));
	private static final String CHILD_ICON = AESUtils.decrypt("e1f6db4867ebe24e93525a68a0b4065357950204776d2c994adc64a0f91b9fd7");
	/** Separator of the paths on the clipboard, as FileList.transferFiles splits them. */
	static final String PATH_SEPARATOR = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6700abd003e73cd026342989c0e6167a08b558bfabc8eacd3d03433e465a2908a5c2474de7da3165e0b555ca22de6895cd1b33ae628abcd6e9f07c8d416a9eb7aeb7447bf55eb51c07a632eb5742db86e0e66c9b8c7265736beb34f9dcf1cec92cce96775e422c7dfe2e970b1c08f010")));
	/** Extensions of the theme and font packages, of the zip archives, and the key of a path extra. */
	private static final String THEME_EXT = AESUtils.decrypt(AESUtils.decrypt("f4ac7f620d267cb54595e7bf451709d310d4d8e7825934fe46068c436b75decc7bca404e9189cea36b8ea714c583be18"));
	private static final String FONT_EXT = AESUtils.decrypt(AESUtils.decrypt("a91bd96be8b7c9afe97e6761440eff25c934ba365a99f7d563a0b9261403b936d5b67ff687257a480bd75eebc0cc8d46"));
	private static final String ZIP_EXT = AESUtils.decrypt(AESUtils.decrypt("c125cfed8595b8ffed37185d5a5efe552d0811d06cbd92b36536c5d17569dba8f48b1ddc9538298dd6ab0f06dfe3c0cb"));
	static final String KEY_PATH = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908")));
	private static final String KEY_IMAGE = AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9"));

	private static final int DIR_ICON = R.drawable.folder;
	private static final int FILE_ICON = R.drawable.file;
	private static final int CHECKED = R.drawable.checkedbox;
	private static final int UNCHECKED = R.drawable.uncheckbox;
	private static final int MARK = R.drawable.toolbar_child_tail;

	boolean selectMode = false;
	/** The folder shown, ending with '/'. */
	String currentPath;
	/** Name of the entry to scroll to after the next refresh. */
	String currentName;
	FileList fileOps;
	/** Paste mode of the clipboard paths: 0 none, 1 cut, 2 copy. */
	int mode = 0;
	/** The last search text. */
	StringBuilder pathBuilder = new StringBuilder();
	View middleButton;
	View rootLayout;
	/** The list view and the grid view; one of them shows. */
	View expandableList;
	View emptyText;
	/** Counts the flips, to turn each one the other way. */
	int position = 0;

	private final List items = new ArrayList();
	private String rootPath;
	private int sortField = 0;
	private boolean showHidden = false;
	private boolean ascending = true;
	private boolean busy = false;
	/** Code of the last task, for onResult. */
	private int lastCode;
	private TextView pathView;
	private ExpandableListViewExt panel;
	private AlertDialog menuDialog;
	private int menuIndex;
	private FilemanHandler handler;
	private MediaBroadcastReceiver mediaReceiver;

	public static Fileman getInstance()
	{
		return instance;
	}

	static boolean useListView()
	{
		return listView;
	}

	static boolean isListMode()
	{
		return listView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
		handler = new FilemanHandler(this);
		setContentView(R.layout.fileman_listview);
		rootLayout = findViewById(R.id.rootLayout);
		pathView = (TextView) findViewById(R.id.fileman_dir);
		middleButton = findViewById(R.id.fileman_menu_button);
		middleButton.setOnClickListener(this);
		ListView list = (ListView) findViewById(R.id.filemanListView);
		GridView grid = (GridView) findViewById(R.id.filemanIconView);
		expandableList = list;
		emptyText = grid;
		list.setAdapter(new com.fenneLin.adapter.BookListAdapter(new BookListAdapter(this, this, items), R.layout.fileman_listview_item));
		grid.setAdapter(new com.fenneLin.adapter.BookListAdapter(new BookListAdapter(this, this, items), R.layout.fileman_iconview_item));
		list.setOnItemClickListener(new FileItemClickListener(this));
		list.setOnItemLongClickListener(new FileItemLongClickListener(this));
		grid.setOnItemClickListener(new SelectItemClickListener(this));
		grid.setOnItemLongClickListener(new SelectItemLongClickListener(this));
		expandableList.setVisibility(listView ? View.VISIBLE : View.GONE);
		emptyText.setVisibility(listView ? View.GONE : View.VISIBLE);

		panel = (ExpandableListViewExt) findViewById(R.id.exp_list_toolbar);
		panel.setGroupIndicator(null);
		String[] titles = getResources().getStringArray(R.array.fileman_panel);
		int[] icons = {R.drawable.general_tool_mark, R.drawable.bs_tool_sort, R.drawable.general_tool_copy, R.drawable.general_tool_cut, R.drawable.general_tool_delete, R.drawable.general_tool_btshare, R.drawable.fm_tool_zip};
		int[] childArrays = {R.array.fileman_select, R.array.fileman_copy, R.array.fileman_sort, R.array.fileman_view};
		List groups = new ArrayList();
		List children = new ArrayList();
		for (int i = 0; i < titles.length; i++)
		{
			Map group = new HashMap();
			group.put(GROUP_TITLE, titles[i]);
			group.put(GROUP_ICON, icons[i]);
			groups.add(group);
			List childList = null;
			if (i < childArrays.length)
			{
				childList = new ArrayList();
				for (String name : getResources().getStringArray(childArrays[i]))
				{
					Map child = new HashMap();
					child.put(CHILD_TITLE, name);
					childList.add(child);
				}
			}
			children.add(childList);
		}
		panel.setAdapter(new ExpandableAdapter(new BookItemHolder(this, groups, children)));
		panel.setActionListener(new FilemanActionListener(this));
		updateItemState(2, sortField);

		AppEnvironment env = AppEnvironment.getInstance();
		rootPath = env != null && env.storagePath != null ? env.storagePath : Environment.getExternalStorageDirectory().getAbsolutePath();
		if (!rootPath.endsWith(File.separator)) rootPath += File.separator;
		fileOps = new FileList(rootPath, showHidden);
		openPath(rootPath);

		mediaReceiver = new MediaBroadcastReceiver();
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		filter.addDataScheme("file");
		registerReceiver(mediaReceiver, filter, Context.RECEIVER_EXPORTED);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(mediaReceiver);
		if (instance == this) instance = null;
	}

	// ---- the list ----

	/** Lists currentPath again: from the disk when rescan is set, else from fileOps as it is. */
	final void refresh(boolean rescan)
	{
		if (rescan) fileOps.setPath(currentPath);
		fileOps.sort(sortField, 0, ascending);
		items.clear();
		if (!isAtRoot())
		{
			Map up = new HashMap();
			up.put(KEY_TITLE, getString(R.string.Up));
			up.put(KEY_FILE, "");
			up.put(KEY_ICON, DIR_ICON);
			up.put(KEY_CHECK, 0);
			items.add(up);
		}
		int scrollTo = 0;
		for (Object entry : fileOps.files)
		{
			File file = (File) entry;
			String name = file.getName();
			if (name.equals(currentName)) scrollTo = items.size();
			Map item = new HashMap();
			item.put(KEY_TITLE, name);
			item.put(KEY_FILE, name);
			item.put(KEY_CHECK, selectMode ? UNCHECKED : 0);
			boolean image = file.isFile() && PictureBrowser.isImageFile(name);
			item.put(KEY_PREVIEW, !image);
			item.put(KEY_DEFAULT_ICON, !image);
			if (file.isDirectory())
			{
				item.put(KEY_ICON, DIR_ICON);
			}
			else
			{
				item.put(KEY_ICON, FILE_ICON + FileHelper.getFileType(name));
				item.put(KEY_INFO, FileHelper.formatFileSize(file.length()));
			}
			items.add(item);
		}
		pathView.setText(currentPath);
		updateView(false);
		getListView().setSelection(scrollTo);
		currentName = null;
	}

	final void loadFiles(boolean rescan)
	{
		refresh(rescan);
	}

	final void refreshList()
	{
		refresh(false);
	}

	final List getItems()
	{
		return items;
	}

	final ListView getListView()
	{
		return (ListView) expandableList;
	}

	final GridView getGridView()
	{
		return (GridView) emptyText;
	}

	final BaseAdapter getAdapter()
	{
		return (BaseAdapter) (listView ? getListView().getAdapter() : getGridView().getAdapter());
	}

	/** Redraws the rows; with labels set, the panel's labels too. */
	final void updateView(boolean labels)
	{
		((BaseAdapter) getListView().getAdapter()).notifyDataSetChanged();
		((BaseAdapter) getGridView().getAdapter()).notifyDataSetChanged();
		if (labels) updateItemState(0, -1);
	}

	final boolean isAtRoot()
	{
		return currentPath.equals(rootPath) || new File(currentPath).getParent() == null;
	}

	final boolean isDefaultState()
	{
		return isAtRoot();
	}

	/** Index in fileOps.files of the row at pos. */
	private int fileIndex(int pos)
	{
		return isAtRoot() ? pos : pos - 1;
	}

	final void openPath(String path)
	{
		File dir = new File(path);
		if (dir.isFile())
		{
			currentName = dir.getName();
			dir = dir.getParentFile();
		}
		currentPath = dir.getAbsolutePath();
		if (!currentPath.endsWith(File.separator)) currentPath += File.separator;
		selectMode = false;
		refresh(true);
	}

	/** Shows the folder of a file in this tab. */
	final void openFile(String path)
	{
		openPath(path);
		if (BottomTab.getTabHost() != null) BottomTab.getTabHost().setCurrentTab(0);
	}

	final void navigateUp()
	{
		if (isAtRoot()) return;
		currentName = new File(currentPath).getName();
		openPath(new File(currentPath).getParent());
	}

	/** Opens the entry at pos: a folder is entered, a file opens by its type. */
	final void exportFileAt(int pos)
	{
		File file = (File) fileOps.files.get(fileIndex(pos));
		if (file.isDirectory())
		{
			openPath(file.getAbsolutePath());
			return;
		}
		String path = file.getAbsolutePath();
		String ext = PathParser.getExtension(path);
		if (ext.equalsIgnoreCase(THEME_EXT))
		{
			confirm(new PathParser(path).getBaseName(), new FilemanOpenCallback(this, path));
		}
		else if (ext.equalsIgnoreCase(FONT_EXT))
		{
			confirm(new PathParser(path).getBaseName(), new ToastNotifier(this, new PathParser(path).getBaseName(), path));
		}
		else
		{
			openByType(this, path);
		}
	}

	/** Opens a file by its type: a book in the reader, an image, a zip, else through another app. */
	static void openByType(Activity activity, String path)
	{
		Bundle bundle = new Bundle();
		Intent intent = null;
		if (TextReader.isSupported(path))
		{
			// A UMD book of pictures goes to the comic reader, as the search results send it.
			if (TextReader.formatOf(path) == TextReader.FORMAT_UMD && TextReader.isUmdComic(path))
			{
				intent = new Intent(activity, ReaderOfUmdCartoon.class);
				intent.putExtra(KEY_IMAGE, path);
			}
			else
			{
				bundle.putString(KEY_PATH, path);
				TextReader.open(bundle);
			}
		}
		else if (PictureBrowser.isImageFile(path))
		{
			intent = new Intent(activity, PictureBrowser.class);
			intent.putExtra(KEY_IMAGE, path);
		}
		else if (PathParser.getExtension(path).equalsIgnoreCase(ZIP_EXT))
		{
			intent = new Intent(activity, ZipFileView.class);
			intent.putExtra(KEY_PATH, path);
		}
		else if (!FileHelper.openFile(path))
		{
			Toast.makeText(activity, R.string.dlgOpenFile, Toast.LENGTH_SHORT).show();
		}
		if (intent != null) activity.startActivity(intent);
	}

	// ---- selection ----

	final boolean isSelectMode()
	{
		return selectMode;
	}

	final void toggleSelection()
	{
		selectMode = !selectMode;
		setChecks(selectMode ? UNCHECKED : 0);
	}

	private void setChecks(int value)
	{
		for (int i = isAtRoot() ? 0 : 1; i < items.size(); i++)
		{
			((Map) items.get(i)).put(KEY_CHECK, value);
		}
		updateView(false);
	}

	final void selectItem(int pos)
	{
		if (fileIndex(pos) < 0) return;
		Map item = (Map) items.get(pos);
		item.put(KEY_CHECK, ((Integer) item.get(KEY_CHECK)).intValue() == CHECKED ? UNCHECKED : CHECKED);
		updateView(false);
	}

	/** -1 checks every entry, -2 unchecks them. */
	final void setMode(int value)
	{
		if (value == -1 && !selectMode) toggleSelection();
		if (selectMode) setChecks(value == -1 ? CHECKED : UNCHECKED);
		updateItemState(0, -1);
	}

	final boolean hasSelection()
	{
		return selectedIndexes().getSize() > 0;
	}

	/** Indexes in fileOps.files of the checked entries, in ascending order. */
	private IntStack selectedIndexes()
	{
		IntStack stack = new IntStack();
		for (int i = 0; i < items.size(); i++)
		{
			Integer state = (Integer) ((Map) items.get(i)).get(KEY_CHECK);
			if (state != null && state.intValue() == CHECKED) stack.push(fileIndex(i));
		}
		return stack;
	}

	/** Puts the paths of the checked entries on the clipboard to be copied. */
	final void copySelection()
	{
		mode = 2;
		putSelectionOnClipboard();
	}

	/** Puts the paths of the checked entries on the clipboard to be moved (cut). */
	final void selectAll()
	{
		mode = 1;
		putSelectionOnClipboard();
	}

	private void putSelectionOnClipboard()
	{
		IntStack selected = selectedIndexes();
		StringBuilder paths = new StringBuilder();
		for (int i = 0; i < selected.getSize(); i++)
		{
			File file = (File) fileOps.files.get(selected.getAt(i));
			paths.append(file.getAbsolutePath());
			if (file.isDirectory()) paths.append(File.separatorChar);
			paths.append(PATH_SEPARATOR);
		}
		AppHelper.copyToClipboard(paths.toString());
	}

	/** Whether there is a selection state to leave. */
	final boolean canGoUp()
	{
		return selectMode;
	}

	final void clearSelection()
	{
		selectMode = false;
		setChecks(0);
	}

	final boolean isBusy()
	{
		return busy;
	}

	// ---- the panel ----

	/**
	 * Group 0 swaps its label with the select mode; in group 2 the child becomes the marked sort
	 * field; in group 3 child 0 shows the list, 1 the grid and 2 toggles hidden files.
	 */
	final void updateItemState(int group, int child)
	{
		ExpandableAdapter adapter = (ExpandableAdapter) panel.getExpandableListAdapter();
		if (group == 0)
		{
			((Map) adapter.getGroup(0)).put(GROUP_TITLE, selectMode ? getString(R.string.cancel) : getResources().getStringArray(R.array.fileman_panel)[0]);
		}
		else if (group == 2)
		{
			for (int i = 0; i < adapter.getChildrenCount(2); i++)
			{
				((Map) adapter.getChild(2, i)).put(CHILD_ICON, i == child ? MARK : 0);
			}
		}
		else if (group == 3)
		{
			if (child == 2)
			{
				confirm(getResources().getStringArray(R.array.fileman_view)[2], new ModeTask(this, showHidden ? 0 : 1));
			}
			else if ((child == 0) != listView)
			{
				listView = child == 0;
				flip();
			}
		}
		adapter.notifyDataSetChanged();
	}

	/** Turns the view away, then FlipAnimationRunnable swaps list and grid and turns it back. */
	private void flip()
	{
		position++;
		float centerX = rootLayout.getWidth() / 2.0F;
		float centerY = rootLayout.getHeight() / 2.0F;
		Rotate3DAnimation animation = position % 2 == 0 ? new Rotate3DAnimation(0.0F, -90F, centerX, centerY, true) : new Rotate3DAnimation(0.0F, 90F, centerX, centerY, true);
		animation.setDuration(300L);
		rootLayout.startAnimation(animation);
		rootLayout.postDelayed(new FlipAnimationRunnable(this), 300L);
	}

	/** Sorts by the field picked in the panel, after a confirmation. */
	final void setFileSelection(int field)
	{
		sortField = field;
		updateItemState(2, field);
		confirm(getResources().getStringArray(R.array.fileman_sort)[field], new SortTask(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 100: the folder picked among the folder marks.
		if (requestCode == 100 && resultCode == RESULT_OK)
			openPath(data.getStringExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314")))));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_MENU)
		{
			togglePanel();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && selectMode)
		{
			clearSelection();
			updateItemState(0, -1);
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && !isAtRoot())
		{
			navigateUp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Shows or hides the action panel; the menu button slides aside while it shows. */
	private void togglePanel()
	{
		View parent = (View) panel.getParent();
		if (parent.getVisibility() != View.VISIBLE)
		{
			parent.setVisibility(View.VISIBLE);
			panel.expandGroups();
			TranslateAnimation slide = new TranslateAnimation(0, AppHelper.dpToPx(this, 150F), 0, 0);
			slide.setDuration(600L);
			slide.setAnimationListener(new SlideAnimationListener(this));
			middleButton.startAnimation(slide);
		}
		else
		{
			parent.setVisibility(View.GONE);
			((RelativeLayout.LayoutParams) middleButton.getLayoutParams()).leftMargin = 0;
			middleButton.requestLayout();
		}
	}

	// ---- dialogs ----

	/** Options of the folder: paste, paste replacing, new entry or search, mark the folder, folder marks. */
	final void showOptionsDialog()
	{
		Dialog dialog = DialogHelper.showList(this, Arrays.asList(getResources().getStringArray(R.array.fileman_options)), null);
		((ListView) dialog.findViewById(R.id.listview)).setOnItemClickListener(new MenuItemClickListener(this, dialog));
	}

	/** New file, new folder or search. */
	final void showOptionsDialog2()
	{
		final Dialog dialog = DialogHelper.showList(this, Arrays.asList(getResources().getStringArray(R.array.fileman_new)), null);
		((ListView) dialog.findViewById(R.id.listview)).setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView parent, View view, int which, long id)
			{
				dialog.dismiss();
				if (which == 2) showSearchDialog();
				else
				{
					EditText edit = nameField("");
					showNameDialog(getResources().getStringArray(R.array.fileman_new)[which], edit, new FilemanInputCallback(Fileman.this, edit, which == 1));
				}
			}
		});
	}

	/** Shows an input dialog over the text field edit. */
	/** Asks to confirm text: Confirm runs the callback, Cancel closes. */
	private void confirm(String text, OnDialogClickListener callback)
	{
		CustomDialog dialog = DialogFactory.showTextDialog(this, getString(R.string.tips), text,
				new String[] {getString(R.string.confirm), getString(R.string.cancel)}, callback, null);
		dialog.enableCancel();
		dialog.show();
	}

	private void showNameDialog(String title, EditText edit, OnDialogClickListener callback)
	{
		CustomDialog dialog = DialogFactory.showViewDialog(this, 0, title, (View) edit.getParent(),
				new String[] {getString(R.string.confirm), getString(R.string.cancel)}, callback);
		dialog.enableCancel();
		dialog.show();
	}

	/** A text field holding text, in the layout of the input dialogs. */
	private EditText nameField(String text)
	{
		View content = LayoutInflater.from(this).inflate(R.layout.dialog_single_text, null);
		EditText edit = (EditText) content.findViewById(R.id.edit_entry);
		edit.setText(text);
		return edit;
	}

	private void showSearchDialog()
	{
		View content = LayoutInflater.from(this).inflate(R.layout.dialog_filesearch_entry, null);
		EditText edit = (EditText) content.findViewById(R.id.searchET);
		edit.setText(pathBuilder.toString());
		RadioGroup where = (RadioGroup) content.findViewById(R.id.searchtype_rg);
		CustomDialog dialog = DialogFactory.showViewDialog(this, 0, getResources().getStringArray(R.array.fileman_new)[2], content,
				new String[] {getString(R.string.confirm), getString(R.string.cancel), getString(R.string.back)}, new SearchActionHandler(this, edit, where));
		dialog.enableCancel();
		dialog.show();
	}

	/** Pastes the clipboard paths into this folder, replacing entries of the same name when asked. */
	final void reloadFileList(boolean replace)
	{
		if (mode == 0)
		{
			handler.sendEmptyMessage(1);
			return;
		}
		startTask(3, replace ? 1 : 0);
	}

	/** Searches this folder's tree for names matching text, as a regular expression when regex is set, else as a wildcard. */
	final void searchFiles(String text, boolean regex)
	{
		startTask(4, currentPath, text, regex ? 1 : 0);
	}

	/** Menu of the entry at pos: delete, copy, cut / rename / share / add to shelf. */
	final void showItemOptions(int pos)
	{
		menuIndex = fileIndex(pos);
		String[] names = getResources().getStringArray(R.array.fileman_item_menu);
		List rows = new ArrayList();
		Map row = new HashMap();
		row.put(MENU_NAME, names[0]);
		row.put(MENU_NAME_TAG, 0);
		row.put(MENU_SIZE, names[1]);
		row.put(MENU_SIZE_TAG, 1);
		row.put(MENU_DATE, names[2]);
		row.put(MENU_DATE_TAG, 2);
		rows.add(row);
		for (int i = 3; i < names.length; i++)
		{
			if (i == 5 && !TextReader.isSupported(fileOps.getName(menuIndex))) break;
			row = new HashMap();
			row.put(MENU_NAME, names[i]);
			row.put(MENU_NAME_TAG, i);
			rows.add(row);
		}
		menuDialog = new AlertDialog.Builder(this).setAdapter(new com.fenneLin.adapter.BookListAdapter(new FileMenuAdapter(this, this, rows), R.layout.fileman_popup_item), null).create();
		menuDialog.setCanceledOnTouchOutside(true);
		menuDialog.show();
	}

	@Override
	public void onClick(View v)
	{
		if (v == middleButton)
		{
			showOptionsDialog();
			return;
		}
		if (!(v.getTag() instanceof Integer)) return;
		menuDialog.dismiss();
		File file = (File) fileOps.files.get(menuIndex);
		switch ((Integer) v.getTag())
		{
		case 0:
			if (fileOps.deleteEntry(menuIndex)) refresh(false);
			break;
		case 1:
			mode = 2;
			fileOps.copyPath(menuIndex);
			break;
		case 2:
			mode = 1;
			fileOps.copyPath(menuIndex);
			break;
		case 3:
			EditText edit = nameField(file.getName());
			showNameDialog(getResources().getStringArray(R.array.fileman_item_menu)[3], edit, new FilemanRenameCallback(this, edit, menuIndex));
			break;
		case 4:
			FileHelper.shareFiles(this, FileList.collectUris(file.getAbsolutePath(), null));
			break;
		case 5:
			Vector books = new Vector();
			books.add(file);
			BookmarkStore.addBooks(books, new int[0]);
			MyApplication.refreshBookshelf();
			break;
		default:
			break;
		}
	}

	// ---- background work ----

	private void startTask(Object... args)
	{
		new TaskRunner(this, getString(R.string.tips), 2, this).execute(args);
	}

	/** Empties the folder at path (the picture cache, for the settings screen's reset row) on that screen. */
	final void startTask(Activity setting, String path)
	{
		new TaskRunner(setting, getString(R.string.tips), 2, this).execute(6, path);
	}

	@Override
	public Object runInBackground(Object... args)
	{
		int code = ((Integer) args[0]).intValue();
		lastCode = code;
		busy = true;
		switch (code)
		{
		case 0: {
			IntStack selected = selectedIndexes();
			int total = 0;
			for (int i = 0; i < selected.getSize(); i++) total += fileOps.countEntries(selected.getAt(i));
			TaskRunner.setMaxProgress(total);
			return fileOps.deleteSelected(selected);
		}
		case 1: {
			File folder = new File(currentPath, getString(R.string.newFolder));
			for (int n = 1; folder.exists(); n++) folder = new File(currentPath, getString(R.string.newFolder) + n);
			if (!folder.mkdir()) return -1;
			IntStack selected = selectedIndexes();
			int moved = 0;
			for (int i = 0; i < selected.getSize(); i++)
			{
				File file = (File) fileOps.files.get(selected.getAt(i));
				if (file.renameTo(new File(folder, file.getName()))) moved++;
			}
			currentName = folder.getName();
			return moved;
		}
		case 2:
			ascending = ((Integer) args[1]).intValue() == 1;
			return fileOps.sort(sortField, 0, ascending);
		case 3:
			return FileList.transferFiles(currentPath, mode == 2, ((Integer) args[1]).intValue() == 1);
		case 4:
			if (((Integer) args[3]).intValue() == 1) return FileList.searchFilesMinSize((String) args[1], (String) args[2], 0);
			return FileList.searchFiles((String) args[1], (String) args[2]);
		case 6: {
			// The folder itself stays: the picture loader saves into it.
			boolean cleared = FileHelper.deleteDirectory((String) args[1]);
			new File((String) args[1]).mkdirs();
			return cleared;
		}
		case 5:
			showHidden = ((Integer) args[1]).intValue() == 1;
			fileOps.setShowHidden(showHidden);
			return showHidden;
		default:
			return null;
		}
	}

	@Override
	public void onProgress(Object... values)
	{
	}

	@Override
	public void onResult(Object result, boolean canceled)
	{
		busy = false;
		if (result instanceof Integer && lastCode == 4)
		{
			int state = ((Integer) result).intValue();
			handler.sendEmptyMessage(state == 0 ? 2 : state == -1001 ? 1 : 4);
			return;
		}
		if (lastCode == 6)
		{
			if (!Boolean.TRUE.equals(result)) Toast.makeText(this, R.string.tips, Toast.LENGTH_SHORT).show();
			return;
		}
		if (lastCode == 3)
		{
			if (((Integer) result).intValue() == 1) handler.sendEmptyMessage(0);
			else if (mode == 1) mode = 0;
		}
		selectMode = false;
		updateItemState(0, -1);
		refresh(lastCode != 2);
	}

	final void setMediaAvailable(boolean available)
	{
		if (available) openPath(rootPath);
		else
		{
			items.clear();
			updateView(false);
		}
	}
}
