/*
 * Activity that shows four swipeable tabs: tab 0 lists items kept on the device, and tabs 1 to 3
 * list remote resources that can be downloaded and installed. On start it creates the three
 * download folders and one pull-to-refresh list per tab title, then loads the current tab. Tab 0
 * is filled from BookmarkStore; tabs 1 to 3 ask ResourceStore for a page and get the result in
 * onPageLoaded, which flags entries that already exist locally. A download button calls
 * startDownload, which registers a DownloadTask in tasks and runs an HttpRequest. Both onEvent
 * callbacks find that task again by id to update its button, or to install the finished file.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.R;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.http.HttpRequest;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.http.RequestListener;
import com.fenneLin.resstore.ResMeta;
import com.fenneLin.resstore.ResourceListener;
import com.fenneLin.resstore.ResourceStore;
import com.fenneLin.util.Logger;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PageChangeListener;
import com.fenneLin.views.PullToRefreshListView;
import com.fenneLin.views.TextIndicator;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Besides being the screen, the activity is the listener for its own back button, the tab-0 row
 * clicks, HTTP progress and completion, resource page loads, pull-to-refresh and tab-indicator
 * selection, so all of these callbacks share the fields below.
 */
public class ExtraReader extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, RequestListener, ResourceListener,
		BoardLoadListener, PageChangeListener {

	/**
	 * Target folder for type-0 downloads; onCreate builds it from the storage path plus a fixed
	 * suffix and creates it.
	 */
	String downloadDir;
	
	/**
	 * Holds at most one network-error dialog; onPageLoaded dismisses the previous one before
	 * building a new one, and the static helpers below can clear or read it.
	 */
	Dialog errorDialog;
	
	/**
	 * Loading dialog shown only on the first load of a remote tab; onPageLoaded and onCancel
	 * dismiss it and set it back to null so createProgressDialog can show a new one.
	 */
	protected Dialog progressDialog;
	
	private Button backButton;
	
	TextIndicator indicator;

	/**
	 * Target folder for type-3 downloads.
	 */
	private String fileDir;

	/**
	 * Target folder for type-2 downloads.
	 */
	private String imageDir;

	/**
	 * Index of the visible tab; it also selects the list in pageViews for loading and refresh, and
	 * the list findInfo searches in startDownload.
	 */
	int currentPage = 0;
	
	/**
	 * One PullToRefreshListView per tab, in tab order, so index n is the list of tab n; onCreate
	 * adds one view per entry of tabTitles.
	 */
	List pageViews = new ArrayList(4);

	/**
	 * Last count returned by BookmarkStore.loadItems.
	 */
	int itemCount;

	private ViewPager viewPager;

	/**
	 * The list object is MyApplication.pendingList itself, cleared in onCreate; tab 0 shows it,
	 * and markDownloaded matches type-1 results against it.
	 */
	List typeOneItems; // 便签集合

	/**
	 * Filled on the first visit to tab 2; markDownloaded compares remote names with it.
	 */
	private List typeTwoItems; // 模板集合

	/**
	 * Each download started by startDownload is added here; findTask searches it by id.
	 */
	List tasks = new ArrayList(); // 模板下载任务集合

	/**
	 * Filled on the first visit to tab 3; markDownloaded compares remote names with it.
	 */
	private List typeThreeItems; //字体图表集合

	/**
	 * Its length sets the number of tabs and lists that onCreate creates (four), and the same
	 * array feeds the tab indicator.
	 */
	private final String[] tabTitles = { AESUtils.decrypt("e84855d53992c3ba3b44b41da50cef8d"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("16db420d516bca993d228a9d59f85f3623c1ead83c5dd2d0fde62994ac7ef39f25095ec9ab215d60cb08f21bfdc11519363c837146cea2a77adcf9c65e90b2c4b13fda200868cab5ab6a0f0c4e56fc79bd255638f586b47365ad9d10b7c1a238f8d086ce8855e2fe5e73fc42c6c83558"))), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("9aceed5f20001d008b14e68173bba6814da084dd306dfaf06528bb6c646faa39c68be897c1cd72182fc703ed75537f74c2dbdbfbed4da7110ad14d17c148f29ae78fc164045e4f828e475f78911002b91167ab29938829c4feced684ddb07f39eda1b34f38b6a91eb00be66e57d57814"))), AESUtils.decrypt(AESUtils.decrypt("2399848b9d2d2179a50f7dc373282a7050b115269c55f7d6c443f4d82fb4773dfbd0667ac19acafa291d1d234afccbba")) }; 
	// 页签集合

	public ExtraReader() {
	}

	/**
	 * Static accessors that hand selected fields of a given activity instance to code outside the
	 * instance methods.
	 */
	static List getPageViews(ExtraReader reader) {
		return reader.pageViews;
	}

	static String getDownloadDir(ExtraReader reader) {
		return reader.downloadDir;
	}

	/**
	 * Sets the field to null without dismissing the dialog.
	 */
	static void clearErrorDialog(ExtraReader reader) {
		reader.errorDialog = null;
	}

	static Dialog getErrorDialog(ExtraReader reader) {
		return reader.errorDialog;
	}

	/**
	 * Jumps the pager to tab 0.
	 */
	static void showFirstPage(ExtraReader reader) {
		reader.viewPager.setCurrentItem(0);
	}

	/**
	 * Takes the adapter of the list at index type and returns the first item whose label or extra
	 * equals the argument, or null if none does. The list must already have a BookListAdapter,
	 * since holderFactory is read without a null check.
	 */
	private ResMeta.MResInfo findInfo(String labelOrExtra, int type) {
		PullToRefreshListView pull = (PullToRefreshListView) pageViews
				.get(type);
		ItemHolderFactory mBaseListAdapter = ((BookListAdapter) pull.getAdapter()).holderFactory;
		List infos = mBaseListAdapter.items;
		int i = infos.size();
		for (int j = 0; j < i; j++) {
			ResMeta.MResInfo info = (ResMeta.MResInfo) infos
					.get(j);
			// Only label is checked for null, so every item's extra must be non-null for this test
			// to run.
			if ((info.label != null && info.label
					.equals(labelOrExtra))
					|| ((info.extra.equals(labelOrExtra)))) {
				return info;
			}
		}
		return null;
	}

	/**
	 * Starts WebPictureBrowser with the two strings put into a Bundle under fixed keys.
	 */
	void openPictureBrowser(String value, String extra) {
		Intent intent = new Intent(this, WebPictureBrowser.class);
		Bundle bundle = new Bundle();
		bundle.putString(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"), value);
		bundle.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f"))), extra);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/*
	 * 页面查询时，已下载过的模板或图标进行标识
	 */
	private void markDownloaded(List resInfos) {
		// The tab is chosen from the version of the first element only, so the whole list is
		// treated as one resource type. For example, version 2 matches against typeTwoItems and
		// version 7 falls back to typeOneItems.
		if (resInfos != null && resInfos.size() > 0) {
			int resourceType = ((ResMeta.MResInfo) resInfos.get(0)).version;
			int pageType = pageTypeOf(resourceType);
			Iterator it = resInfos.iterator();
			boolean flag;
			while (it.hasNext()) {
				ResMeta.MResInfo resInfo = (ResMeta.MResInfo) it
						.next();
				// For each remote item, its name is compared without case against one value of
				// every local map in the list for its type; a match sets flags to 2.
				String name = resInfo.name;
				if (pageType == 2 && typeTwoItems != null) {
					List localList = typeTwoItems;
					Iterator itemIterator = localList.iterator();
					while (true) {
						if (!itemIterator.hasNext()) {
							flag = false;
							break;
						}
						Map localMap = (Map) itemIterator.next();
						String localUrlString = (String) localMap.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));
						if (name.equalsIgnoreCase(localUrlString)) {
							flag = true;
							break;
						}
					}
				} else if ((pageType == 3) && (typeThreeItems != null)) {
					List localList = typeThreeItems;
					Iterator itemIterator = localList.iterator();
					while (true) {
						if (!itemIterator.hasNext()) {
							flag = false;
							break;
						}
						Map localMap = (Map) itemIterator.next();
						String localUrlString = (String) localMap.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")));
						if (name.equalsIgnoreCase(localUrlString)) {
							flag = true;
							break;
						}
					}
				} else if ((pageType == 1) && (typeOneItems != null)) {
					List localList = typeOneItems;
					Iterator itemIterator = localList.iterator();
					while (true) {
						if (!itemIterator.hasNext()) {
							flag = false;
							break;
						}
						Map localMap = (Map) itemIterator.next();
						localMap.get(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"));
						if (name.equalsIgnoreCase((String) localMap.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")))))) {
							flag = true;
							break;
						}
					}
				} else {
					// No local list has been loaded for this type, so nothing can be marked.
					flag = false;
				}
				if (flag) {
					resInfo.flags = 2;
				}
			}
			pageType = pageTypeOf(resourceType);
			PullToRefreshListView listView = (PullToRefreshListView) pageViews
					.get(pageType);
			BookListAdapter adapter = (BookListAdapter) listView
					.getAdapter();
			// An existing adapter is only notified of the changed flags. The resInfos passed in
			// are shown only when the tab has no adapter yet.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			} else {
				ResultItemHolder itemHolder = new ResultItemHolder(this, this,
						resInfos);
				BookListAdapter borderListAdapter = new BookListAdapter(
						itemHolder, R.layout.resdown_listitem);
				listView.setAdapter(borderListAdapter);
			}
		}
	}

	/**
	 * Fills tab 0. With an adapter already set, the items are reloaded only when the argument is
	 * true; without one, the items are loaded if still empty and a new adapter is created over
	 * typeOneItems.
	 */
	private void refreshPageAdapter(boolean doNtityDataSetChanged) {
		PullToRefreshListView pull = (PullToRefreshListView) pageViews
				.get(0);
		BookListAdapter adapter = (BookListAdapter) pull.getAdapter();
		if (adapter != null) {
			if (doNtityDataSetChanged) {
				itemCount = BookmarkStore.loadItems(typeOneItems);
				adapter.notifyDataSetChanged();
			}
		} else {
			if (typeOneItems.size() <= 0) {
				itemCount = BookmarkStore.loadItems(typeOneItems);
			}
			ExtraItemHolder itemHolder = new ExtraItemHolder(this, this,
					typeOneItems);
			BookListAdapter borderListAdapter = new BookListAdapter(
					itemHolder, R.layout.resmanager_listitem);
			pull.setAdapter(borderListAdapter);
		}
	}

	/**
	 * Maps a resource or download type to its tab index: 2 to 2, 3 to 3, and anything else to 1.
	 * For example, a type-0 download is looked up on tab 1.
	 */
	private static int pageTypeOf(int type) {
		if (type == 2) {//模板
			return 2;
		}
		if (type == 3) {//字体图表
			return 3;
		}
		return 1;   //便签
	}

	/**
	 * Canonical paths resolve ".." and links before the prefix test, and the separator is appended
	 * so a sibling such as base "/s/dl" and target "/s/dl2/x" is not counted as inside. An
	 * IOException counts as outside, so the caller refuses the path.
	 */
	private static boolean isInsideDir(String baseDir, String path) {//判断文件路径是否位于目录内
		try {
			String base = new File(baseDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns 0 for a missing file; startDownload uses this to give the request the size already
	 * on disk.
	 */
	static long fileLength(String path) {//返回文件长度，文件不存在时为0
		File localFile = new File(path);
		if (localFile.exists()) {
			return localFile.length();
		}
		return 0L;
	}

	/**
	 * Scans tasks in order and returns the first one with the id, or null. Ids are hash codes of
	 * resource names, so two names with equal hashes resolve to the earlier task.
	 */
	private DownloadTask findTask(int taskId) {//根据任务id遍历查找任务，返回 DownloadTask
		Iterator iterator = tasks.iterator();
		DownloadTask downLoadTask;
		do {
			if (!iterator.hasNext()) {
				return null;
			}
			downLoadTask = (DownloadTask) iterator.next();
		} while (downLoadTask.id != taskId);
		return downLoadTask;
	}

	/**
	 * Tab 0 is rebuilt only from local data. The other tabs show the progress dialog only while
	 * their list has no adapter, then request their page from ResourceStore.
	 */
	final void loadCurrentPage() {
		if (currentPage == 0) {
			refreshPageAdapter(false);
		} else {
			PullToRefreshListView pull = (PullToRefreshListView) pageViews
					.get(currentPage);
			BookListAdapter adapter = (BookListAdapter) pull.getAdapter();
			if (adapter == null) {
				showProgress();
			}
			if (currentPage == 1) {
				// The local items are loaded first because tab-1 results are matched against
				// typeOneItems in markDownloaded.
				if (typeOneItems.size() <= 0) {
					itemCount = BookmarkStore.loadItems(typeOneItems);
				}
				ResourceStore pageStore = ResourceStore
						.getInstance();
				// Tab 1 requests page 0, while tabs 2 and 3 pass their own index.
				pageStore.loadPage(0, this);// 加载界面
			} else if (currentPage == 2) {
				if (typeTwoItems == null) {
					typeTwoItems = BookmarkStore.loadTemplates();
				}
				ResourceStore pageStore = ResourceStore
						.getInstance();
				pageStore.loadPage(2, this);
			} else if (currentPage == 3) {
				if (typeThreeItems == null) {
					typeThreeItems = BookmarkStore.loadIconFonts();
				}
				ResourceStore pageStore = ResourceStore
						.getInstance();
				pageStore.loadPage(3, this);
			}
		}
	}

	private void createProgressDialog() {

		// 进度条对话框
		if (progressDialog == null) {
			// The null check keeps a second dialog from being created while one is held.
			progressDialog = DialogHelper.showSmallDialog(this, new Object[] { this });
		}
	}

	void launchActionIntent() {
		// Starts an implicit Intent whose action is a decrypted constant.
		startActivity(new Intent(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b93f6f5fcc14b346e7695a21eb9acf2c16cb01198d0effa5cd1918aafb8c535c36ec2310f8dc1458f6b8a4c0dd4dabd0c2ed13151b1b10b3d16452b3419ea1966421ce602bf8cbfb75f1dc81155162889f1bb0a2f92f388f29024ff6a3852d9917f28ddc2c560c78c28ffdde92b9822faa831587c510cb6a7074c4479032e43a2fede0d5a20901b87f3868613766372f6df23907212a7b03fc81768db7775226382f1e89828dbd00c53a5faf750d304e792dc6e70a6624e1ae13e0235c0994517559cae806300752fc7a9d3a48b07dd6d5e6eb96922d5cf1de4cecd00ed8bf6dc109aa0e214fb54039ebae1c71ce2019")))));
	}

	@Override
	public final void onPageChanged(int index, int current) {
		// Moves the pager only when the selected tab differs from the current one.
		if (index != current) {
			viewPager.setCurrentItem(index);
		}
	}

	/**
	 * 下载进度回调，按钮显示下载百分比
	 */
	@Override
	public final void onEvent(int taskId, int offset, int total) {
		// Integer division limits updates to even whole percentages. For example, offset 30 of 200
		// gives 15 and is skipped, while 32 of 200 gives 16 and updates. total must be non-zero.
		if ((offset * 100) / total % 2 != 0) {
			return;
		}

		DownloadTask downloadTask = findTask(taskId);
		if (downloadTask != null) {
			View view = downloadTask.view;
			
			// 按钮的tag与下载地址一致时才更新
			String tag = (String) view
					.getTag(R.id.tag_first);
			// The button is updated only while its tag still equals this task's URL, so a button
			// now showing another row is left alone.
			if (tag.equals(downloadTask.url)) {
				// setScale(2, 4) rounds half up to two decimals. For example, 50 of 300 gives
				// 16.666… and shows as 16.67 plus a suffix.
				BigDecimal b = new BigDecimal((offset * 100.0F) / total);
				b = b.setScale(2, 4);
				((Button) downloadTask.view).setText(String.valueOf(b)
						+ AESUtils.decrypt(AESUtils.decrypt("55d0588856d0d104e093ba4fb9ec50095060ac4675589c5c5494b8f33c2f4396d3c7b35ebdad5a6ef36dd5da7af9b9d7")));// 按钮显示下载百分比


			}
		}
	}

	@Override
	public final void onEvent(int taskId, int statusCode, Object result, Object extra) {
		Logger.log(AESUtils.decrypt("4aab52efe286e9942ecb1a42c2daea4a") + statusCode);
		DownloadTask downloadTask = findTask(taskId);
		boolean installed = false;
		
		// 根据下载任务类别得到页面类型
		int pageType = pageTypeOf(downloadTask.type);
		// Both 200 and 206 count as success, so a resumed partial download is also accepted.
		if (statusCode == 200 || statusCode == 206) {
			String path = downloadTask.path;
			// The data was written to the path plus the same suffix startDownload set as the
			// request tag; renaming moves it to the final path before it is installed.
			File file = new File(downloadTask.path
					+ AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d9d2ec8116dab20303ffbb0fd01880932372dcb73b9c73affc4bc93cf982006b8d45f505beb5f431d4aafc510e8db067bc8f901e974b6c59213f8b4b3b34db0a05007978a4be178dd297b6bf28c8c3d32bb9ac50c453a9e89e282cddaada1e4014bb466d9ef0adff37ef8d328abbc20"))));
			File file2 = new File(path);
			file.renameTo(file2);// 下载完成后，更名字
			if (downloadTask.type == 0) { // 下载的是便签
				if (BookmarkStore.importNote(downloadTask.path)) { 
					Toast.makeText(this, AESUtils.decrypt(AESUtils
							.decrypt("91d71550712d2f393f68d9eee1e49d9e6fe9a31ca20cbfe9e3bd0763e18a192a132b2158f03bfdd6a46461c056f59c3bce73e83aa4670f5bc2a080c56432d466439c689b78c20011fbabfe553f6e3e245b725a3adf70251507fa10cd5dce62bda48b111485f75e46198091beb2baaf30e3ff49374aabb003b02134e8e7f5ed12ee57a2ca8360190fc79472b4c5553b6e")), 1).show();
					// The task's URL is matched against label or extra on the tab pageTypeOf
					// gives, and the matched row is flagged as present.
					ResMeta.MResInfo resInfo = findInfo(
							downloadTask.url, pageType);
					if (resInfo != null) {
						resInfo.flags = 2;
						BookListAdapter da = (BookListAdapter) ((PullToRefreshListView) pageViews
								.get(pageType)).getAdapter();
						da.notifyDataSetChanged();
					}
					// Tab 0 is reloaded so the newly imported item appears in the local list.
					refreshPageAdapter(true);
				}
			} else if (downloadTask.type == 2) {// 下载的是模板
				// Installing the template uses the resource name and the final path.
				installed = BookmarkStore.installTemplate(downloadTask.fileName,
						downloadTask.path);
				if (installed) {
					Toast.makeText(
							this,
							AESUtils.decrypt(AESUtils
									.decrypt("7ad043461407e8969418c40b384c19d3af64807b61524cf4d107b8bb61d9788cda9f75a26cab46ca57e46937982bc38970941a6090460ddbb398b9060f13548c3a250a669bff33bf25f1c83a69bee9a9db13dcfec5b0e7a8fe01120643d0706a1653e9f23c20a9ebae0244df75f8024709636421c43131f5864833dce7fefa014c544985d703036a367c3d5927a907af7fa4d8a0075e2c9badf78c4c1ea4db0e2ce129d9e3be64d1661bda7ed7617cb1")), 0).show();
					ResMeta.MResInfo resInfo = findInfo(
							downloadTask.url, pageType);
					if (resInfo != null) {
						resInfo.flags = 2;
						((BookListAdapter) ((PullToRefreshListView) pageViews
								.get(pageType)).getAdapter())
								.notifyDataSetChanged();
					}
				}
			} else if (downloadTask.type == 3) {// 下载的是字体
				// The task's ownership comes from the resource's state field in startDownload.
				installed = BookmarkStore.installIconFont(
						downloadTask.ownership, false, 0,
						downloadTask.path,
						downloadTask.fileName, new boolean[0]);
				if (installed) {
					Toast.makeText(
							this,
							AESUtils.decrypt("42a8e887975f81a02b891b90f3c3674f46b58ccb9c295d2214aa2940d6576085"),
							0).show();
					ResMeta.MResInfo resInfo = findInfo(
							downloadTask.url, pageType);
					if (resInfo != null) {
						resInfo.flags = 2;
						((BookListAdapter) ((PullToRefreshListView) pageViews
								.get(pageType)).getAdapter())
								.notifyDataSetChanged();
					}
				}
			}

		} 
		
		else {// 下载失败
			((Button) downloadTask.view).setText(AESUtils.decrypt(AESUtils.decrypt("abbb250ae3fe72550385ad8978c6776c2f8baf91ec9ad4e1f762806eae330264d253430955c751e75af87faf56da028f")));
			// On any other status, the button text is reset and a short toast is shown.
			Toast.makeText(
					this,
					AESUtils.decrypt(AESUtils.decrypt(AESUtils
							.decrypt("23823b8edfb7c9017dadcf0653677d0baec6da582e5143a1e41109d6d2089129a4a8665185809d7a1e7e603d936257309068e3bead6c1f8725e17ab7ad875ec3dc73c20632f5eda9c44ba2d8c4532507ee315319d1e87db72d8b5ef5502f94ba48ea9265b3d64cb7b176e2a47fbe2d3f66333551fcc527cc4207061d84cb5af9b17b421997a89dc767e435ab99779fe9de9d5f3d3b90492bfdb387c9fa79327e042509ad5177d9b6ac8fd4172bacf765"))),
					0).show();
		}
	}

	/**
	 * Looks up the resource by URL on the current tab, builds its target path as folder plus name
	 * plus a per-type suffix, and either asks what to do with an existing file or starts a new
	 * download.
	 */
	public final void startDownload(View view, int type, String url, int position) {
		ResMeta.MResInfo resInfo = findInfo(url, currentPage);
		if (resInfo != null) {
			String filePath = null;
			String baseDir = null;
			if (type == 0) {// 下载的是便签或电子书
				baseDir = downloadDir;
				filePath = downloadDir + resInfo.name
						+ AESUtils.decrypt("a576c317d31b91e31ab5bac8cdcc54d8");
			} else if (type == 2) {// 下载的是新模板
				//将要下载到sd卡文件中的文件路径。
				baseDir = imageDir;
				filePath = imageDir
						+ resInfo.name
						+ AESUtils.decrypt(AESUtils.decrypt("a098ff3c33c8aa1e609ba6942c8aa9bb4412916ff9c520f5b7cb943e2f039f4301acbf7da92a448e99e1f480555a79e1"));
			} else if (type == 3) {// 下载的是字体图标
				baseDir = fileDir;
				filePath = fileDir + resInfo.name
						+ AESUtils.decrypt(AESUtils.decrypt("fe1836b6436f5f0893061703b28b9e394c1a3892d022100cf96ed49df5b54b2d65726ccb15cec362690b9f2f374da9ef"));
			}
			// A name that resolves outside its folder, such as one holding "../", makes the method
			// return without any message.
			if (baseDir != null && !isInsideDir(baseDir, filePath)) {
				return;
			}
			// When the target exists, a two-choice dialog is shown and ResourceActionCallback gets
			// everything needed to act on the choice; no download starts here.
			if (new File(filePath).exists()) 
			// 文件已存在时弹出选择对话框
					{ 
				ResourceActionCallback resourceActionCallback = new ResourceActionCallback(
						this, view, type, filePath, resInfo, url, position);
				CustomDialog dialog = DialogFactory.showTextDialog(this,
						getString(R.string.app_title),
						AESUtils.decrypt(AESUtils.decrypt("52c6a7afab343dbe5ead8f5c94bead4420a2bb161df048d8d315ed90fb023e77d270b3f84a7610c1dcf8af96c0d8c9581b587c5f3abb466ad70048224dd754d15a0d76d42d18597903d083f0d6cf8378aa32d69c002a484064cf4008cf9f0b248d518421c1cfc9529282901fc5b8017092ae471765070c79661f73422ab7507566df56a3316daf5d57dce77b8609451bd5aa1a660fb390379acce3891651aab3d6ca29d23f87a55e46f613bc8a7acba98f712acf45663a9cd144a6db4f905c1179af2ad1ea9de7beeaa3c8190b3a016cc4b8ccc256260bcc43841c5ab9e8e3b1bb423ef6fe29dcadce397d4504d68125")),
						new String[] {
								AESUtils.decrypt(AESUtils.decrypt("3e0d273c340e50e902db4b4e3308945eb57b82ad7a3c345d4d47c256a8455ce0dcab3b600ca58e6def769f56152d9a7a")),
								AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("91ff4fd4a352f667df4e9885ffde0b377570981adcf39251270cb887a989bf2701d94aee95edb520db9ce7a0c0e93607ab8cd07257ac6440f03b2c39d7d89468b5cb2ef9771b8aaa5d3642c6a0be8e16afa49187a8857925c32df63ac7224f61149ecef0ed7019b5c025035858c70564"))) },
						resourceActionCallback, null);
				dialog.enableCancel();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
				return;
			}
			((Button) view).setText(AESUtils.decrypt("808a73a12c102343fba69a31089afe05"));
			DownloadTask downloadTask = new DownloadTask(this);// 创建下载任务并执行下载
			downloadTask.view = view;
			downloadTask.type = type;
			downloadTask.path = filePath;
			downloadTask.fileName = resInfo.name;
			// The id is the name's hash code; both onEvent callbacks find the task by it through
			// findTask.
			downloadTask.id = resInfo.name
					.hashCode();
			downloadTask.url = url;
			downloadTask.request = new HttpRequest(downloadTask.id, url,
					this);
			// The request gets the current length of the partial file, or 0 if there is none,
			// along with true.
			downloadTask.request.setStatus(
					(int) fileLength(filePath
							+ AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d9d2ec8116dab20303ffbb0fd01880932372dcb73b9c73affc4bc93cf982006b8d45f505beb5f431d4aafc510e8db067bc8f901e974b6c59213f8b4b3b34db0a05007978a4be178dd297b6bf28c8c3d32bb9ac50c453a9e89e282cddaada1e4014bb466d9ef0adff37ef8d328abbc20")))),
					true);
			// The tag is the partial path that onEvent later renames to filePath.
			downloadTask.request
					.setTag(filePath
							+ AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d9d2ec8116dab20303ffbb0fd01880932372dcb73b9c73affc4bc93cf982006b8d45f505beb5f431d4aafc510e8db067bc8f901e974b6c59213f8b4b3b34db0a05007978a4be178dd297b6bf28c8c3d32bb9ac50c453a9e89e282cddaada1e4014bb466d9ef0adff37ef8d328abbc20"))));
			downloadTask.page = 0;
			downloadTask.ownership = resInfo.state;
			// The task is registered before execute, so callbacks from the request can find it.
			tasks.add(downloadTask);
			HttpRequestManager.getInstance().execute(downloadTask.request);
			ResourceStore.sendRequest(position);
		}
	}

	/*
	 * 下载完网络资源后的处理（批注本，模板，图标）
	 */
	@Override
	public final boolean onPageLoaded(int pageType, int errorCodeOrSaveCode,
			List resList) {
		// Ends the refresh animation on the visible tab's list, even when the result is for
		// another tab.
		PullToRefreshListView view = (PullToRefreshListView) pageViews
				.get(currentPage);
		view.onRefreshComplete();
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		// Integer.MIN_VALUE shows only a toast; any other non-zero code shows the error dialog.
		if (errorCodeOrSaveCode == Integer.MIN_VALUE) {
			Toast.makeText(this,
					AESUtils.decrypt("b2e7455e414e25a42f8216e8d40f8d750b81830af1f848fe859d0551279491f6"),
					0).show();
		} else if (errorCodeOrSaveCode != 0) {
			if (errorDialog != null) {
				// The dismiss listener is detached first, so dismissing the old dialog does not
				// run it.
				errorDialog.setOnDismissListener(null);
				errorDialog.dismiss();
				errorDialog = null;
			}
			errorDialog = new Dialog(this,
					R.style.customdlg_style);
			errorDialog.setCanceledOnTouchOutside(true);
			errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			errorDialog.setContentView(R.layout.dlg_neterr_process);
			errorDialog
					.setOnDismissListener(new ExtraDismissListener(this));
			Window window = errorDialog.getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the dialog is sized to its content
			// and centred.
			layoutParams.width = -2;
			layoutParams.height = -2;
			layoutParams.gravity = 17;
			window.setAttributes(layoutParams);
			errorDialog.findViewById(R.id.btn_cancel)
					.setOnClickListener(new ExtraCloseClickListener(this));
			errorDialog
					.findViewById(R.id.btn_ok)
					.setOnClickListener(new ExtraPositiveClickListener(this,
							pageType));
			TextView textView = (TextView) errorDialog
					.findViewById(R.id.my_confirm_dialog_message);
			String msgString = null;
			// Positive and negative codes each show their own message.
			if (errorCodeOrSaveCode > 0) {
				msgString = AESUtils.decrypt(
						AESUtils.decrypt("9d4beb475d2c0e471a103a0edef4837d5731fbaaa23ca286cd85fbe84c02fb5f3286f1393183ee00473068363de57fddfb5f593d91b3cc13b64b5a91d642feb94b6c5dca6035493177614568ba60c8ae"));
			} else {
				msgString = AESUtils.decrypt(
						AESUtils.decrypt("8f62296091f14ba8e1513d30e5562e6accd361f9279b575b151a2dfa558ded8da3b1ce9b9c0c4621d8f57bf02ff526aba769cbe5f81d984d1a130090cf18eede32a73b29baa4f97089743bf99f9ed8b3a611dc461b0e8dfb35c28c685b238054cfdea6dcd11952ce55ebf75e5949287f20add74346ff3e3b9581d976b76f497c22056102dbd3bed7522d93c988d5935966bb101c63dabd8bb1d6e9592133666c51cf245e44989a3eebefe98897d43530"));
			}
			textView.setText(msgString);
			errorDialog.show();
		}

		// Only a successful load for a page type from 0 to 3 with a non-null list gets its entries
		// flagged.
		if ((errorCodeOrSaveCode == 0) && (pageType >= 0) && (pageType <= 3)) {
			if (resList != null) {//再对下载下来的资源进行标注
				markDownloaded(resList);
			}
		}

		// Always returns true.
		return true;
	}

	@Override
	public final void refreshData() {

		// Applies the current theme's drawables and colours to the container, title, back button,
		// window, every tab list and the indicator. It iterates pageViews, so onCreate calls it
		// only after the lists exist.
		View localView = findViewById(R.id.maincontainer);
		localView.setBackgroundDrawable(ThemeManager.getInstance()
				.getDrawable(0, new boolean[0]));// 设置背景
		((TextView) localView.findViewById(R.id.tvTitle))
				.setTextColor(ThemeManager.getInstance().colors[0]);// 设置标题颜色
		backButton.setBackgroundDrawable(ThemeManager.getInstance()
				.getDrawable(9, new boolean[] { false }));// 设置标题栏中的按钮背景
		backButton.setTextColor(ThemeManager.getInstance().colors[1]);
		getWindow().getDecorView().setBackgroundDrawable(
				ThemeManager.getInstance().getDrawable(1, new boolean[0]));// 设置window的背景

		int size = pageViews.size();
		for (int i = 0; i < size; i++) {
			PullToRefreshListView localListView = (PullToRefreshListView) pageViews
					.get(i);
			localListView.setSelector(ThemeManager.getInstance().getDrawable(
					32, new boolean[] { false }));// 设置列表选择器背景
			localListView.setDivider(
					ThemeManager.getInstance().getDrawable(17, new boolean[0])
							);// 设置分割线
			localListView.invalidateViews();
		}
		indicator.refreshColors();// 刷新tab页签
	}

	protected final void showProgress() {
		createProgressDialog();
	}

	/**
	 * Only tabs 1 to 3 have this refresh listener, and a pull reloads whichever tab is current.
	 */
	@Override
	public final void onRefresh() {
		loadCurrentPage();
	}

	@Override
	public void onCancel(DialogInterface dialog) {

		// Cancelling the dialog also calls release on the shared HttpRequestManager.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		BookstoreManager.getInstance();
		HttpRequestManager.getInstance().release();
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			finish();
		}
		return;
	}

	/**
	 * Order matters here: the folders exist before any download, pageViews is filled before the
	 * pager, refreshData and loadCurrentPage use it, and the theme is applied before the first
	 * load.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.extrareader);

		downloadDir = AppEnvironment.getInstance().storagePath
				+ AESUtils.decrypt("d71a96f392ca9d54ade2b30c3884df7f029105d2beeb725ebf1ba819a3cd360b");
		imageDir = AppEnvironment.getInstance().storagePath
				+ AESUtils.decrypt("d71a96f392ca9d54ade2b30c3884df7f8d41007df8f257c57f5ce688ab1335da");
		
		fileDir = AppEnvironment.getInstance().storagePath
				+ AESUtils.decrypt("d71a96f392ca9d54ade2b30c3884df7f5ce74b6e748e784e40a974f94ab74cfd");
		//创建三个分类文件夹
		new File(downloadDir).mkdirs();
		new File(imageDir).mkdirs();
		new File(fileDir).mkdirs();

		// The list is shared with the application object, so clearing it also empties it for every
		// other holder of MyApplication.pendingList.
		typeOneItems = MyApplication.pendingList;
		typeOneItems.clear();
		((TextView) findViewById(R.id.tvTitle))
				.setText(AESUtils.decrypt(AESUtils
						.decrypt("50ff5d7f91256be9437a87444eacfbab0aeb0e0a7a64c57a59d7da70d58fdf54bc33e0e9ce819a47d757bb198c2e2c53596e7952a9305ae9e75aada5ff64c4fa5c124afe09984abc6b5cf3f442274206eaea2508a86bd3b45abc47d220cc89a34ebeded039803fb9d6096c8e0694a7e9")));
		backButton = (Button) findViewById(R.id.btnLeft);
		backButton.setOnClickListener(this);
		for (int i = 0; i < tabTitles.length; i++) {
			PullToRefreshListView pullRefreshCanSelListView = (PullToRefreshListView) getLayoutInflater()
					.inflate(R.layout.pulllistview, null);
			// Tab 0 gets the row-click menu; the remote tabs get pull-to-refresh instead.
			if (i != 0) {
				pullRefreshCanSelListView.setRefreshListener(this);	
			} else {
				pullRefreshCanSelListView.setOnItemClickListener(this);
			}
			pageViews.add(pullRefreshCanSelListView);
		}
		// The starting tab comes from an intent extra with default 0; it must be between 0 and 3,
		// or pageViews.get fails in loadCurrentPage.
		currentPage = getIntent().getIntExtra(
				AESUtils.decrypt(
				AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")),
					0);
					
		PagerAdapter pageAdapter = new PagerAdapter(
				pageViews);
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		viewPager.setAdapter(pageAdapter);
		viewPager.setCurrentItem(currentPage);
		viewPager.setOnPageChangeListener(new ExtraPageChangeListener(this));
		indicator = (TextIndicator) findViewById(R.id.textselect);
		indicator.setItems(tabTitles, null, currentPage);
		indicator.setOnSelectListener(this);
		refreshData();
		loadCurrentPage();

		// 弹出产品使用说明提示对话框
		DialogHelper.showTipDialog(
				this,
				AESUtils.decrypt(AESUtils.decrypt("7793e2ebb1fa5551ad0b52a5a5ddfa184bbcb0263b326c28454b41217322b64161f9f47aff5de11b22910952ae9beefdbefea862290f04bc838bb6b43e7a263d65e6b6daf61b23172138c0d9ae6a49ebe5d3c7c6610622e351757db43af40b04a75a858a42a0a7ac28b7f4fe0a8e3cbc0a2f0b43a3a84a5fc825f4900994f265204ecb924b2a1212aac1d603f5000bfd828754d6cc9f2b0b4b5d2910341c9ced9ac1f80d8c96f4838d15b82de01ff350f719a38d2495ba9fccafc1a7da8e698124857feb6dd420e9036d21cac0acb2f3e55f583b6a380bc5adfeb33359cb15c4ba0420fe84b166118e8661ab84dc4214b7ebfcc9af2cba5de282de5f3e2de60a0f5222b5d7c909bbe0550c4fbb53e9d824a9a4a4dd37a91989804bd12b2baaa63f38249b3a6e4324b99b80f88b55600eb7d2e5dd8fbad20f7ee2174545b41cb1a8592aae985de6114f60e8b72ed6468443a3985cb0e8e14bb8a6fec23cda4ae5dce7812345198d9f0f555fefed9b293976543383df2625a95aa1463e487f3dbb3e3b27dbb404b274db8de66a4f805d3a83528e30602955c128b0ade14b8d5ed5fbf246af99091530b4af3be0b056bb8e160c702e673fa7577b6a5016d30a364ffea51919b532fa25349c8601f8f3de25eaeb8035808cb79ce2636d779b8b54828c156fb1cc66289f7c49f418e28b091578978d6aab04f9541a2dbeee6ae63b650f7f3a278796f8520549f50fd5e0c82039fc44f49c693040a52438cd5d75daf8ca5bb4f2fff272356c35e2ffc1d64e583ba7d93242965ad9f1216105c5e8626022834d9269f374a0f48a63896bd120158a9cec808c612e9c0b074e3d8a8c830c26a888f0a13d0dc0b33f5924f0676337")),
				AESUtils.decrypt(AESUtils.decrypt("1c9a9f01c3c80432eb1910852f11539c3c4989288acae0a2c76203992b669afbbed4c878b8e9207c789b0962dabc21ea")),
				 new int[0]
			);
	}

	@Override
	protected void onDestroy() {
		// Clears the shared ResourceStore instance when the screen is destroyed.
		ResourceStore.clearInstance();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// Rows on tab 0 open a two-entry list; ExtraItemClickListener receives the clicked row
		// position.
		ArrayList arrayList = new ArrayList(2);
		arrayList.add(AESUtils.decrypt("d011de629098b1b63fc94b8eba7cd3a9"));
		arrayList
				.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cd25541d8aeee3da09e81dcd2f1f77321780a3df73a5835b0602ef1f0317c119d7ca9fe201bd3ca09b44729bf20d389bb0356a20b2b192d410639a3590d01bf05658c8fda3e23e6318101524788019eb47868663aab0ec0176eec6770c06994c7b408b385e46e10f62c434465d468177"))));
		DialogHelper.showList(this, arrayList, new ExtraItemClickListener(
				this, position));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Held back-key repeats are ignored so one press finishes the
		// screen only once.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
			finish();
			return true;
		}
		// Other keys are reported as not handled, and the superclass is not called.
		return false;
	}
}
