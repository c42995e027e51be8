/*
 * Shows the results of a file search and acts on them, either one entry at a time through a popup
 * menu or in batches through a slide-out toolbar panel. loadFiles turns the scanner's file list
 * into one map per entry in `items`, in the same positions as fileScanner.files, and the batch
 * actions pick entries by each map's check value. Clipboard, share and shelf actions run directly.
 * Deleting and zipping go through runInBackground and onResult, the ReaderCallback side of the
 * activity. The static helpers take the activity as their first argument and read or change its
 * fields, so onCreate must have set up listView, groupListView and items before any of them runs.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.adapter.ExpandableAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.feedback.FileHelper;
import com.fenneLin.feedback.FileList;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.IntStack;
import com.fenneLin.util.PathParser;
import com.fenneLin.util.ReaderCallback;
import com.fenneLin.util.TaskRunner;
import com.fenneLin.reader.BookFileReader;
import com.fenneLin.util.ZipUtils;
import com.fenneLin.views.ExpandableListViewExt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * The activity handles clicks itself, for the title buttons and the popup menu rows, and it is
 * also the callback for the TaskRunner it starts in onActivityResult.
 */
public class FileSearchResult extends BaseActivity implements View.OnClickListener,
		ReaderCallback {
	/**
	 * Created in onCreate as a short toast centered on the screen.
	 */
	Toast toast;

	/**
	 * Holds one map per result, in the same order as fileScanner.files. Code that finds a checked
	 * map at position i takes the File at position i from the scanner, so the two lists must stay
	 * paired. The list is created by the first loadFiles call and after that is only cleared and
	 * refilled.
	 */
	List items = null;
	/**
	 * Replaced from FileList.foundFiles when loadFiles gets false, and kept but sorted again when
	 * it gets true.
	 */
	FileList fileScanner;
	/**
	 * Toolbar panel. Its adapter holds the group and child maps built in onCreate, and
	 * updateItemState edits those maps in place.
	 */
	ExpandableListViewExt groupListView;
	/**
	 * Result list. Its adapter is created once in onCreate around `items`.
	 */
	ListView listView;
	/**
	 * The latest per-entry popup menu. onClick dismisses it before running the chosen action, so
	 * showItemMenu must have run first.
	 */
	AlertDialog menuDialog;

	/**
	 * Each item's check value follows this flag. R.drawable.uncheckbox means unchecked and R.drawable.checkedbox means
	 * checked while editing, and toggleEditMode resets it to 0 on leaving edit mode.
	 */
	boolean editMode = false;
	/** Set while a delete or zip task runs, so the panel starts no other. */
	boolean isTaskRunning = false;
	/**
	 * Index 0 to 3 among the sort children of toolbar group 1. It is passed to fileScanner.sort,
	 * and onCreate uses it to mark the matching child.
	 */
	int sortMode = 0;
	/**
	 * Passed to fileScanner.sort as its third argument. Option 4 of group 1 flips it, and that
	 * child's label follows it.
	 */
	boolean showAll = true;
	/**
	 * Position of the entry whose popup menu is open. Every menu action in onClick reads items and
	 * fileScanner at this position.
	 */
	int selectedIndex;
	/**
	 * Both title buttons close the activity when onClick receives them. refreshData themes both,
	 * so they must be looked up before refreshData runs.
	 */
	private Button leftButton,rightButton;
	/**
	 * Content area that onKeyDown slides sideways by 104dp when the toolbar panel opens or closes.
	 */
	LinearLayout slideLayout;

	/**
	 * Accessor for slideLayout, for code that holds only the activity reference.
	 */
	static LinearLayout getSlideLayout(FileSearchResult result) {
		return result.slideLayout;
	}

	/** -1 checks all entries, -2 unchecks all, otherwise toggles the entry at the position. */
	static void toggleItemCheck(FileSearchResult result, int position) {
		// Check-all sets editMode directly. It skips toggleEditMode, so group 0 keeps its label
		// and the per-item reset does not run.
		if (-1 == position) {
			result.editMode = true;
			for (Object item : result.items) {
				((Map) item).put(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")), R.drawable.checkedbox);
			}
		} else if (-2 == position) {
			// Uncheck-all leaves editMode as it is.
			for (Object item : result.items) {
				((Map) item).put(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")), R.drawable.uncheckbox);
			}
		} else {
			Map item = (Map) result.items.get(position);
			// The check value is read as an Integer. An entry holding 0, as every entry does after
			// loadFiles or after leaving edit mode, matches neither branch and stays unchanged.
			int state = ((Integer) item.get(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")))).intValue();
			if (state == R.drawable.uncheckbox) {
				item.put(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")), R.drawable.checkedbox);
			} else if (state == R.drawable.checkedbox) {
				item.put(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")), R.drawable.uncheckbox);
			}
		}
		// The adapter redraws so the new check icons show. It is set only in onCreate, so this
		// needs onCreate to have finished.
		BaseAdapter listAdapter = (BaseAdapter) result.listView.getAdapter();
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * With false it builds a new FileList from FileList.foundFiles; with true it sorts the scanner
	 * already held again. The first call must pass false, or fileScanner is still null.
	 */
	private void loadFiles(boolean useCached) {
		Map item;

		// The list object is created once and then cleared and refilled, so any holder given
		// `items` in onCreate keeps seeing the current entries.
		if (items == null) {
			items = new ArrayList();
		}
		items.clear();

		if (!useCached) {
			fileScanner = new FileList(FileList.foundFiles);
		}
		// Sorting runs before the maps are built, so the maps come out in sorted order, position
		// for position with fileScanner.files.
		fileScanner.sort(sortMode, 0, showAll);

		for (Iterator iterator = fileScanner.files.iterator(); iterator.hasNext();) {
			File file = (File) iterator.next();
			item = new HashMap();

			String name = file.getName();
			if (file.isDirectory()) {
				// Directories get the fixed icon R.drawable.folder. openItem compares against this exact
				// value to decide whether to navigate into a folder.
				item.put(AESUtils.decrypt("cc293d7c84da0b4d2a354f8d581ea669"),
						R.drawable.folder);
				// A directory's location entry holds its own absolute path plus a fixed string,
				// while a file's holds its parent path. openItem, the clipboard helpers and the
				// menu actions join this entry with the name to get a path.
				item.put(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")), file.getAbsolutePath() + AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857")));
				// The boolean flag lets moveChecked and copyChecked treat directories differently
				// without checking the disk again.
				item.put(AESUtils.decrypt("0d0e2f7a1e5788f0ec0b7917f94bce14"), true);
			} else {
				// File icons are an offset from R.drawable.file by FileHelper.getFileType. For example,
				// a type of 3 gives R.drawable.file_d.
				item.put(AESUtils.decrypt("cc293d7c84da0b4d2a354f8d581ea669"),
						R.drawable.file + FileHelper.getFileType(name));
				// Only files get a formatted size entry; directory maps have none.
				item.put(AESUtils.decrypt(AESUtils.decrypt("eba998789f903fb71b960a8b45b1c6ecb8e2c867c423ba4e8763512ddbf8134a3d415c2c470f27a0974d7369984535b395dac62911f82ea1a003574516f4d8a0a3bfc970e25a851cadc24313c6b6c8129a655396601065fd99fed85d8c4573691d638893b81eb4940f5832e5ca5d51a6")), FileHelper.formatFileSize(file
						.length()));
				item.put(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")), PathParser.getParentPath(file
						.getAbsolutePath()));
				item.put(AESUtils.decrypt("0d0e2f7a1e5788f0ec0b7917f94bce14"), false);
			}
			// Every entry gets its name and a check value of 0. Each reload therefore clears all
			// checks, refreshList during edit mode included.
			item.put(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")), name);
			item.put(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")), 0);
			items.add(item);
		}
	}

	/**
	 * Zips the files at the checked positions into dir. It returns false when nothing is checked
	 * or when ZipUtils throws, in which case the exception is printed and not rethrown.
	 * runInBackground calls it for method 1.
	 */
	private boolean exportSelectedFiles(String dir) {
		ArrayList files = null;
		for (int i = 0; i < items.size(); i++) {
			Map item = (Map) items.get(i);
			if (((Integer) item.get(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8"))))
					.intValue() == R.drawable.checkedbox) {
				// The list is created only on the first match, so an empty selection leaves files
				// null and no zip is attempted.
				if (files == null) {
					files = new ArrayList();
				}
				// Checked map i selects file i, which holds only while items and fileScanner.files
				// share positions.
				files.add(fileScanner.files.get(i));
			}
		}

		if (files != null) {
			try {
				ZipUtils.zipFilesTo(files, dir);
				return true;
			} catch (Exception ioe) {
				ioe.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Updates the option panel entries. Group 0 swaps its label by editMode. In group 1, child 4
	 * swaps the show-all label, and any other child becomes the only one carrying the R.drawable.toolbar_child_tail
	 * mark while the rest are set to 0.
	 */
	private void updateItemState(int groupIndex, int childIndex) {
		Map item;
		ExpandableAdapter adapter = (ExpandableAdapter) groupListView
				.getExpandableListAdapter();
		// Group 0's label is chosen from editMode at the time of the call. Callers flip editMode
		// first and then call this, as enterEditMode and refreshGroups do.
		if (groupIndex == 0) {
			item = (Map) adapter.getGroup(groupIndex);
			if (editMode) {
				item.put(AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad"), AESUtils.decrypt("57a9f30cd4ce13f487d7af0c7e7eaace"));
			} else {
				item.put(AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a8cc6dfce4727b849153f8e9214ec56da65dc7b40d8d2283dde34d6d35531bebb91a599779fe12982da8ad7435e6cc7213db3a9b6f5141fad7576d9007230044aabbdcdc1f8bb6a526f1291910b1d1ab5612ebdadc1dbcdafc13e1b2edfa0c2b33d231d44c7e1020dfe2844b78025051"))));
			}
		} else if (groupIndex == 1) {
			if (childIndex == 4) {
				item = (Map) adapter.getChild(groupIndex, childIndex);
				if (showAll) {
					item.put(AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c")), AESUtils.decrypt("b313534d4db2f1138b2edcdab0898c0f"));
				} else {
					item.put(AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c")),
							AESUtils.decrypt(AESUtils.decrypt("d0926035b7628ec898f73b905272d06bdd5c392b86ce7d27a5dae74b87f294fb8de7ba3426d8b0a22bf00fa0bffe7a44")));
				}
			} else {
				// Example: choosing sort child 2 writes the mark into child 2 and 0 into children
				// 0, 1, 3 and 4, so exactly one child of the group carries the mark.
				int size = adapter.getChildrenCount(groupIndex);
				for (int i = 0; i < size; i++) {
					item = (Map) adapter.getChild(groupIndex, i);
					if (i == childIndex)
						item.put(AESUtils.decrypt("e1f6db4867ebe24e93525a68a0b4065357950204776d2c994adc64a0f91b9fd7"), R.drawable.toolbar_child_tail);
					else
						item.put(AESUtils.decrypt("e1f6db4867ebe24e93525a68a0b4065357950204776d2c994adc64a0f91b9fd7"),
								0);
				}
			}
		}
		// The maps belong to the adapter itself, so this notification is what makes the edits
		// appear.
		adapter.notifyDataSetChanged();
	}

	static void switchEditMode(FileSearchResult result) {
		result.toggleEditMode();
	}

	/** Options below 4 choose the sort order, option 4 toggles showing all entries. */
	static void applyViewOption(FileSearchResult result, int option) {
		// Example: option 2 sets sortMode to 2 and keeps showAll, and option 4 flips showAll and
		// keeps sortMode. An option above 4 changes neither, but still reaches updateItemState and
		// refreshList.
		if (option < 4) {
			result.sortMode = option;
		} else if (option == 4) {
			result.showAll = !result.showAll;
		}
		// The panel is updated before the list reloads, and both steps run for every option.
		result.updateItemState(1, option);
		result.refreshList();
	}

	final void refreshList() {
		// Reloads from the cached scanner with the current sortMode and showAll. This also resets
		// every check value to 0, and then the list redraws.
		loadFiles(true);
		BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
		listAdapter.notifyDataSetChanged();
	}

	static void updateEditGroup(FileSearchResult result) {
		// Group 0 ignores the child index, so -1 only fills the parameter.
		result.updateItemState(0, -1);
	}

	static void openItem(FileSearchResult result, int position) {
		// The full path is the stored location plus the name. The stored icon, not a disk check,
		// decides below whether the entry is a folder.
		String path = (String) ((Map) result.items.get(position)).get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")))
				+ (String) ((Map) result.items.get(position)).get(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")));
		Integer icon = (Integer) ((Map) result.items.get(position)).get(AESUtils.decrypt("cc293d7c84da0b4d2a354f8d581ea669"));
		// A folder's path goes to the Fileman instance, and this screen closes.
		if (icon.intValue() == R.drawable.folder) {
			Fileman.getInstance().openPath(path);
			result.finish();
		} else if (TextReader.isSupported(path)) {
			// For one particular extension the book reader opens the file first, and nothing more
			// happens unless open returns 0. Its fileType then picks the text reader for 1, the
			// cartoon reader activity for 2, or a short toast for any other value.
			if (PathParser.getExtension(path).equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("b43873e7a797d40b357d673bc02ce197c47882fb77c7350118d0bb190364f09f7cfdb051bae1ec5e3187558d37b7d935")))) {
				if (BookFileReader.getInstance().open(path) == 0) {
					if (BookFileReader.getInstance().fileType == 1) {
						Bundle bundle = new Bundle();
						bundle.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908"))), path);
						TextReader.open(bundle);
					} else if (BookFileReader.getInstance().fileType == 2) {
						Bundle bundle = new Bundle();
						bundle.putString(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")), path);
						ActivityStack.startActivityFromTop(ReaderOfUmdCartoon.class, bundle);
					} else {
						Toast tip = Toast.makeText(result, AESUtils.decrypt(AESUtils.decrypt("3080ce5ec1dc3d00a93223d429a74e235ff123f28f38e6d29c3a015abff505fd1851e81d0fc7519d242f7d1cc0551a32088fd360d1b799dbf50e724864ec89f2aab5923ec5d709d1b400ed84900d39d0")), Toast.LENGTH_SHORT);
						tip.show();
					}
				}
			} else {
				// Other formats the text reader supports go straight to it, with the path in a
				// bundle.
				Bundle bundle = new Bundle();
				bundle.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908"))), path);
				TextReader.open(bundle);
			}
		} else if (PathParser.getExtension(path).equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("f4ac7f620d267cb54595e7bf451709d310d4d8e7825934fe46068c436b75decc7bca404e9189cea36b8ea714c583be18")))) {
			// This extension asks first. A text dialog with confirm and cancel labels gets a
			// callback built from the activity and the path.
			FileActionCallback callback = new FileActionCallback(result, path);
			String title = result.getString(R.string.app_title);
			String message = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c3d57289b51dc01185c0d4ee65f40b43640241117fa65e81664438e83666adff8ba1fbee7eb3a95c41770fc9e2b15f73c20e30a89ae8daddda404ca4e40edf0ea89f4de1859f587d24c8de6bfcac9c6d9623ce33a282887cc14f9a3cc91cf5ff39ede23fd4e636272bfd450f325c06d7c3d38b740fc2df0c4df2393398dbd23326434b1f4cb6306a5e126938025c46adc623bcd3aa4ee8e1d766dd3379de5a9511e50d2a65719fdf6800a5eb03b8e5a5")))
					+ new PathParser(path).getBaseName()
					+ AESUtils.decrypt(AESUtils.decrypt("09a79c2a94c245e12f8a7ea3d4338d78ca25ea298bdf8ba0decb054640e9fad044b82495a85a94e54cc714580c7b0e2a"));
			CustomDialog dialog = DialogFactory.showTextDialog(result, title, message,
					new String[] { result.getString(R.string.confirm), result.getString(R.string.cancel) },
					callback, null);
			// The dialog can be cancelled, and it closes on a touch outside it.
			dialog.enableCancel();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		} else if (PathParser.getExtension(path).equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("a91bd96be8b7c9afe97e6761440eff25c934ba365a99f7d563a0b9261403b936d5b67ff687257a480bd75eebc0cc8d46")))) {
			// A second extension also asks first, and its callback gets the base name as well as
			// the path.
			String baseName = new PathParser(path).getBaseName();
			FileActionWithNameCallback callback = new FileActionWithNameCallback(result, baseName, path);
			String title = result.getString(R.string.app_title);
			String message = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("140215a6b714bebcdf66bad516e9e8a3786f966f6e381e4a807e2ca8501448fba69753c78882a6e647eb155e554ba6e4419a38c1a3037d0544e33e68fc664d1c594aa4cfc8498aee684a26e061944b51fab9239412f1effd7ae4e18d5975312bfb08ed62a0f26aa6cd70c717fd6eea4e")))
					+ baseName
					+ AESUtils.decrypt("76765e7d469777f756085af813064d24effeb607db6d7476e6ec15c8b3e307ab");
			CustomDialog dialog = DialogFactory.showTextDialog(result, title, message,
					new String[] { result.getString(R.string.confirm), result.getString(R.string.cancel) },
					callback, null);
			dialog.enableCancel();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		} else if (!FileHelper.openFile(path)) {
			Toast tip = Toast.makeText(result, AESUtils.decrypt(AESUtils.decrypt("b624db6033d74d5d0ef78d034b4016c5e57804f82e15bd29c7af72b617c49e7e3a408e44b69cda106586e4a481b9710930a8467181ff16521d4096dfae5d344f24576c7cae35843fa97f2a980938d4c7d85c288569d11452e840c140fa56f13105f912a7fc93499be4e29c9537f8aba5")), Toast.LENGTH_SHORT);
			tip.show();
		}
	}

	final void refreshGroups() {
		// Only in edit mode: turns it off, which sets every check value to 0, then relabels group
		// 0 and expands the panel groups. This mirrors enterEditMode, which collapses them.
		if (editMode) {
			toggleEditMode();
			updateItemState(0, -1);
			groupListView.expandGroups();
		}
	}

	/** Builds and shows the action menu for the entry at the position. */
	static void showItemMenu(FileSearchResult result, int position) {
		// The position is saved so onClick can apply the chosen action to the same entry once the
		// menu closes.
		result.selectedIndex = position;
		List menuItems = new ArrayList();
		// The first row carries four label and id pairs, with ids 0 to 3. Each later row carries
		// one label and one id. The ids are the values onClick's switch handles.
		Map menuItem = new HashMap();
		menuItem.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b8c66db0189b98b88c4eeb54e7b99e40537bc40d22eff9c20e491d6a6ec2bbe04f5621a0c61e5522e70e36628eed68fcabc7669febd3ab687030fbf4368cf0d3f84fc1327da133a50851fbffd1539f1602432e4a87c29a72e3631f85025790c73849d3fc72820c032cc9c289bf821528"))), AESUtils.decrypt(AESUtils.decrypt("27eeb308dd870dee1a67dc8ce28cdc5fa448fe507d1cde8752d463588fc422333b369ea9783d5394ba8ade53b61d228f")));
		menuItem.put(AESUtils.decrypt(AESUtils.decrypt("ae2e5d7d06934adb64228d94ba4c6dd6b3516d127e6216211e9a4325b1aff8b08443f9fa153a7067ca0e27856ec534bf")), 0);
		menuItem.put(AESUtils.decrypt(AESUtils.decrypt("1bc4a3289349419e21b6a6b387dc9159d1b81f44678f16892af10c08429bae78613fd56dc5784aa18472847e6e866039")),
				AESUtils.decrypt(AESUtils.decrypt("7a802b20cae959d8597b0aeb0014b826066a3b7d2ed2d6ac112c9aea579835a325e9499a2d0ec983717f81427ed7c460")));
		menuItem.put(AESUtils.decrypt("5917c74923dd48f163b620fe8ce327b8"), 1);
		menuItem.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1c196bb2d0a63d9a695c29ce2d564867e673864bcb4c4e27dfbbdf70f2c355b03cc61cdfbc0cc919d15a4fb28dea51fdee96d73d513bd0ba0ab9a518a0c4e4206922c6912a39a5bf8bed1f3cf2cba1b839583c0442b0fa7cbdc01f12f0b87cfdea4b67319276e1c01097049afd1e69c8"))), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ace550af1e7f7228dc59f5016db52232800d25bbf22f61cc012cd8ccd642aa99ce9c71f163181c293fc512f3063f16fb236058ba5c5a014c87e0e0e4bdd217995fd8fe6287dec63fe915d673d2fe58a3bbba9d7ab5b3bacbe509828c105da08c3222f830abb86d36a91c796a145f1158"))));
		menuItem.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe35bdf557060330c492af9df3541bbfd52562d3423018111d5bf55462e0bcc1ef1e4dbdc4eff13173192594ba68ca61372636de184efd2ba440c550048e14ffbddf917fdad115edce9180f8e240f459bbdba662412325e4918ce87384c79e7c8215cca198b4b9b65e415da7bac2a6d7"))), 2);
		menuItem.put(AESUtils.decrypt("c9a96d6479b486870d80d9df2e6f3d97"),
				AESUtils.decrypt(AESUtils.decrypt("81990ab5955e5ec2116d91f387a11485b4e2be99f381a05283938edc508956feafaa5bfb144c1e60c1af7ade254574ce")));
		menuItem.put(AESUtils.decrypt("0a00a9f4d9d2da2396d9146d4e7e2e6a"), 3);
		menuItems.add(menuItem);

		// Row with id 4, added for every entry.
		menuItem = new HashMap();
		menuItem.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b8c66db0189b98b88c4eeb54e7b99e40537bc40d22eff9c20e491d6a6ec2bbe04f5621a0c61e5522e70e36628eed68fcabc7669febd3ab687030fbf4368cf0d3f84fc1327da133a50851fbffd1539f1602432e4a87c29a72e3631f85025790c73849d3fc72820c032cc9c289bf821528"))),
				AESUtils.decrypt(AESUtils.decrypt("cd30861423f9a8df199afa579a30a39e274f021896be196719d61edabccf11cd9bebc95f3fae50caade6950d428e9647")));
		menuItem.put(AESUtils.decrypt(AESUtils.decrypt("ae2e5d7d06934adb64228d94ba4c6dd6b3516d127e6216211e9a4325b1aff8b08443f9fa153a7067ca0e27856ec534bf")), 4);
		menuItems.add(menuItem);

		// Row with id 5, added for every entry.
		menuItem = new HashMap();
		menuItem.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b8c66db0189b98b88c4eeb54e7b99e40537bc40d22eff9c20e491d6a6ec2bbe04f5621a0c61e5522e70e36628eed68fcabc7669febd3ab687030fbf4368cf0d3f84fc1327da133a50851fbffd1539f1602432e4a87c29a72e3631f85025790c73849d3fc72820c032cc9c289bf821528"))),
				AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1c175e5607461534251c2da1138f161741af20d0c23378a9fbdf310a9c4fd40180897e383fddf7f86addb5b44cfd7ddd5f25707395dfe3e2700ad6088e2fbd206d48247e7a109acbc618df1875b119e6e97f70b1265ce14a30f43d97e742a80b5094ce46ead548949f7f1440542873be"))));
		menuItem.put(AESUtils.decrypt(AESUtils.decrypt("ae2e5d7d06934adb64228d94ba4c6dd6b3516d127e6216211e9a4325b1aff8b08443f9fa153a7067ca0e27856ec534bf")), 5);
		menuItems.add(menuItem);

		// At most one type-specific row follows, tested in order: image files get id 9,
		// text-reader formats id 6, and two fixed name endings ids 7 and 8. Because the tests are
		// chained, a file that is both an image and readable gets only the image row.
		String fullPath = (String) ((Map) result.items.get(position)).get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")))
				+ (String) ((Map) result.items.get(position)).get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));
		if (PictureBrowser.isImageFile(fullPath)) {
			menuItem = new HashMap();
			menuItem.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b8c66db0189b98b88c4eeb54e7b99e40537bc40d22eff9c20e491d6a6ec2bbe04f5621a0c61e5522e70e36628eed68fcabc7669febd3ab687030fbf4368cf0d3f84fc1327da133a50851fbffd1539f1602432e4a87c29a72e3631f85025790c73849d3fc72820c032cc9c289bf821528"))),
					AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("da4a9b84778b834c8b27eaf048d8b7f2c319e62ab77ce8025b52946bcc84186df1a243a9dff04acbd5fb369dea00ae1d153483cee7bc68cd51e9fca16dfdcbd195bc0d845c7c5d876a836e5c38aaecab0a0dc3e5be77955bab73229ef8164083745dea681c5248840ce5373e2248bce2db26fcb748b21c38343583f61da81607b402d1dfa030137519ea5c2887fa88bb6e73d9594da15ee28ce8cac3a14c378fbdd57c81073de54d3dc5e16c0172723d"))));
			menuItem.put(AESUtils.decrypt(AESUtils.decrypt("ae2e5d7d06934adb64228d94ba4c6dd6b3516d127e6216211e9a4325b1aff8b08443f9fa153a7067ca0e27856ec534bf")), 9);
			menuItems.add(menuItem);
		} else if (TextReader.isSupported(fullPath)) {
			menuItem = new HashMap();
			menuItem.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b8c66db0189b98b88c4eeb54e7b99e40537bc40d22eff9c20e491d6a6ec2bbe04f5621a0c61e5522e70e36628eed68fcabc7669febd3ab687030fbf4368cf0d3f84fc1327da133a50851fbffd1539f1602432e4a87c29a72e3631f85025790c73849d3fc72820c032cc9c289bf821528"))),
					AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f4782956b0b780fa13ef193b69175006fed5b215c56e2f1e4c7a06bec83b8e3b0ab6757e55306c987961311b77f06b32d3c7eb302b387990166093d805bc4bc8fc2bc25396b0ce4ea2dda361e251ffecfbbe28315562c39b2998a55f5c8c8b98a9b0b28caeade68941c3106ff31cad0f"))));
			menuItem.put(AESUtils.decrypt(AESUtils.decrypt("ae2e5d7d06934adb64228d94ba4c6dd6b3516d127e6216211e9a4325b1aff8b08443f9fa153a7067ca0e27856ec534bf")), 6);
			menuItems.add(menuItem);
		} else if (fullPath.toLowerCase().endsWith(AESUtils.decrypt("a576c317d31b91e31ab5bac8cdcc54d8"))) {
			menuItem = new HashMap();
			menuItem.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b8c66db0189b98b88c4eeb54e7b99e40537bc40d22eff9c20e491d6a6ec2bbe04f5621a0c61e5522e70e36628eed68fcabc7669febd3ab687030fbf4368cf0d3f84fc1327da133a50851fbffd1539f1602432e4a87c29a72e3631f85025790c73849d3fc72820c032cc9c289bf821528"))),
					AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ce84b3a9733e14b417b608d026479505fd8f143f22e50e9916493903a5c882e566bf1fb935f22afc0b3a2f9a5859f3b935ede76d98a37926906429d18e972b2db2392660778e093b3294bb604c67930e97b0597198fb5fafd80215d0a1819d6345891d6460a77228c777d064a23a8a9a"))));
			menuItem.put(AESUtils.decrypt(AESUtils.decrypt("ae2e5d7d06934adb64228d94ba4c6dd6b3516d127e6216211e9a4325b1aff8b08443f9fa153a7067ca0e27856ec534bf")), 7);
			menuItems.add(menuItem);
		} else if (fullPath.toLowerCase().endsWith(AESUtils.decrypt("cb6c2290cf14b268fdc4293c4e559b8d"))) {
			menuItem = new HashMap();
			menuItem.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b8c66db0189b98b88c4eeb54e7b99e40537bc40d22eff9c20e491d6a6ec2bbe04f5621a0c61e5522e70e36628eed68fcabc7669febd3ab687030fbf4368cf0d3f84fc1327da133a50851fbffd1539f1602432e4a87c29a72e3631f85025790c73849d3fc72820c032cc9c289bf821528"))),
					AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a4be66205f0181f1185c41d7bde84ae9ff3751a2680194ed633fadd5c8f0c5f8a1969968bdb19445c731fa4cedf06eb68b44eaee9de96497c2540bba5baf0720c82645ef5f2af23227565e6039387938363b11c9fd95c2e8ba9c32335563046d73ee613ade56cd820e8f7d081dccec3a95b3f05ba823e36f49cc375ec9443b16ae1f8f6ba9c72041dd42c35937b69ba68ff44de3515741d12bbbb1fb455700f6621dc85d6633af2a2589197db72e4282"))));
			menuItem.put(AESUtils.decrypt(AESUtils.decrypt("ae2e5d7d06934adb64228d94ba4c6dd6b3516d127e6216211e9a4325b1aff8b08443f9fa153a7067ca0e27856ec534bf")), 8);
			menuItems.add(menuItem);
		}

		// The activity is passed to the holder twice. The rows' views with ids fs_item1 to
		// fs_item4 are the ones onClick handles.
		ResultLinkViewHolder menuHolder = new ResultLinkViewHolder(result, result, menuItems);
		BookListAdapter menuAdapter = new BookListAdapter(menuHolder, R.layout.filesearch_popup_item);
		// The builder gets no click listener; row taps are left to the views the holder builds.
		result.menuDialog = new AlertDialog.Builder(result).setAdapter(menuAdapter, null).create();
		// The theme is set on the dialog's context before it is shown.
		result.menuDialog.getContext().setTheme(R.style.DialogNotDimStyle);
		result.menuDialog.setCanceledOnTouchOutside(true);
		result.menuDialog.getListView().setDivider(result.getResources().getDrawable(R.drawable.filepopuphoriz_divider));
		// The background and window size are applied after show(), once the list view sits in its
		// parent and the window is in use.
		result.menuDialog.show();
		((View) result.menuDialog.getListView().getParent()).setBackgroundResource(R.drawable.popmenu_bg_general);
		WindowManager.LayoutParams attributes = result.menuDialog.getWindow().getAttributes();
		// 300dp wide, converted to pixels for this screen, and centered.
		attributes.width = AppHelper.dpToPx(result, 300.0F);
		attributes.gravity = Gravity.CENTER;
		result.menuDialog.getWindow().setAttributes(attributes);
	}

	/** Switches into edit mode; returns false when already editing. */
	static boolean enterEditMode(FileSearchResult result) {
		// Entering edit mode marks every entry unchecked, relabels group 0 and collapses the panel
		// groups. It returns false and changes nothing when already editing.
		if (!result.editMode) {
			result.toggleEditMode();
			result.updateItemState(0, -1);
			result.groupListView.collapseGroups();
			return true;
		}
		return false;
	}

	/**
	 * Flips editMode and rewrites every item's check value: all unchecked (R.drawable.uncheckbox) on
	 * entering, and 0 on leaving.
	 */
	final void toggleEditMode() {
		// editMode is flipped before the loops, so the branch tests the new state.
		editMode = !editMode;
		if (editMode) {
			for (Object item : items) {
				((Map) item).put(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")), R.drawable.uncheckbox);
			}
		} else {
			for (Object item : items) {
				((Map) item).put(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")), 0);
			}
		}

		BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
		listAdapter.notifyDataSetChanged();
	}

	static boolean hasCheckedItems(FileSearchResult result) {
		// Stops at the first checked entry. It returns false when no value equals
		// R.drawable.checkedbox, an empty list included.
		for (Object entry : result.items) {
			Map item = (Map) entry;
			if (((Integer) item.get(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")))).intValue() == R.drawable.checkedbox) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Puts the checked positions on an IntStack and adds up fileScanner.countEntries for each to
	 * set the task's maximum progress. It then hands the positions to fileScanner.deleteSelected
	 * and returns that count. Example: checked positions 1 and 4 with counts 1 and 12 set the
	 * maximum to 13.
	 */
	private int copySelected() {
		// This local IntStack is also named items and hides the field, so the field is reached as
		// this.items in the loop.
		IntStack items = new IntStack();
		int totalCount = 0;
		for (int i = 0, size = this.items.size(); i < size; i++) {
			Map item = (Map) this.items.get(i);
			if (((Integer) item.get(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8"))))
					.intValue() == R.drawable.checkedbox) {
				items.push(i);
				totalCount += fileScanner.countEntries(i);
			}
		}
		// Set before deleteSelected runs, so the maximum is known while entries are removed.
		TaskRunner.setMaxProgress(totalCount);
		return fileScanner.deleteSelected(items);
	}

	/** Puts the paths of the checked entries on the clipboard with mode 1. */
	static void moveChecked(FileSearchResult result) {
		// Mode 1 is the value that menu action 2 sets for a single entry. copyChecked and action 1
		// use 2.
		Fileman.getInstance().mode = 1;
		// For each checked entry the builder gets its location and name, an extra fixed string for
		// directories, and then a fixed closing string. The text goes to the clipboard even when
		// nothing is checked.
		StringBuilder builder = new StringBuilder();
		for (Object entry : result.items) {
			Map item = (Map) entry;
			if (((Integer) item.get(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")))).intValue() == R.drawable.checkedbox) {
				Boolean directory = (Boolean) item.get(AESUtils.decrypt("0d0e2f7a1e5788f0ec0b7917f94bce14"));
				if (directory) {
					builder.append(item.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"))).toString());
					builder.append(item.get(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))).toString());
					builder.append(AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec")));
				} else {
					builder.append(item.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"))).toString());
					builder.append(item.get(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))).toString());
				}
				builder.append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6700abd003e73cd026342989c0e6167a08b558bfabc8eacd3d03433e465a2908a5c2474de7da3165e0b555ca22de6895cd1b33ae628abcd6e9f07c8d416a9eb7aeb7447bf55eb51c07a632eb5742db86e0e66c9b8c7265736beb34f9dcf1cec92cce96775e422c7dfe2e970b1c08f010"))));
			}
		}
		AppHelper.copyToClipboard(builder.toString());
	}

	static void leaveEditMode(FileSearchResult result) {
		// Leaving edit mode is the same as refreshGroups, including the no-op when not editing.
		result.refreshGroups();
	}

	/** Puts the paths of the checked entries on the clipboard with mode 2. */
	static void copyChecked(FileSearchResult result) {
		// Builds the same text as moveChecked; only the mode value differs.
		Fileman.getInstance().mode = 2;
		StringBuilder builder = new StringBuilder();
		for (Object entry : result.items) {
			Map item = (Map) entry;
			if (((Integer) item.get(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")))).intValue() == R.drawable.checkedbox) {
				Boolean directory = (Boolean) item.get(AESUtils.decrypt("0d0e2f7a1e5788f0ec0b7917f94bce14"));
				if (directory) {
					builder.append(item.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"))).toString());
					builder.append(item.get(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))).toString());
					builder.append(AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec")));
				} else {
					builder.append(item.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"))).toString());
					builder.append(item.get(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))).toString());
				}
				builder.append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6700abd003e73cd026342989c0e6167a08b558bfabc8eacd3d03433e465a2908a5c2474de7da3165e0b555ca22de6895cd1b33ae628abcd6e9f07c8d416a9eb7aeb7447bf55eb51c07a632eb5742db86e0e66c9b8c7265736beb34f9dcf1cec92cce96775e422c7dfe2e970b1c08f010"))));
			}
		}
		AppHelper.copyToClipboard(builder.toString());
	}

	static boolean shareChecked(FileSearchResult result) {
		// collectUris gets the list so far and returns it, starting from null. When nothing is
		// collected the method returns false and shares nothing.
		ArrayList uris = null;
		for (Object entry : result.items) {
			Map item = (Map) entry;
			if (((Integer) item.get(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")))).intValue() == R.drawable.checkedbox) {
				String path = item.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"))).toString()
						+ item.get(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))).toString();
				uris = FileList.collectUris(path, uris);
			}
		}
		boolean shared = uris != null && uris.size() > 0;
		if (shared) {
			FileHelper.shareFiles(result, uris);
		}
		return shared;
	}

	/** Adds the checked readable files to the shelf; -1 when there are none. */
	static int addCheckedToShelf(FileSearchResult result) {
		// Only checked entries whose name the text reader supports are added; folders and other
		// files are skipped without notice. Each File comes from fileScanner at the same position.
		// The result is -1 when none qualify, so addBooks is never called with an empty list.
		Vector books = new Vector();
		for (int i = 0, size = result.items.size(); i < size; i++) {
			Map item = (Map) result.items.get(i);
			if (((Integer) item.get(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")))).intValue() == R.drawable.checkedbox) {
				String name = item.get(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))).toString();
				if (TextReader.isSupported(name)) {
					books.add(result.fileScanner.files.get(i));
				}
			}
		}
		return books.size() > 0 ? BookmarkStore.addBooks(books, new int[0]) : -1;
	}

	static boolean isEditMode(FileSearchResult result) {
		// Lets code holding the activity read the edit state without changing it.
		return result.editMode;
	}

	static ListView getResultList(FileSearchResult result) {
		return result.listView;
	}

	@Override
	public final Object runInBackground(Object... params) {
		// Raised at the start of each task and cleared in onResult.
		isTaskRunning = true;
		Map inParams = (Map) params[0];
		// The method id picks the work: 0 deletes the checked entries, and 1 zips them into the
		// directory held in the input map's location entry.
		int method = ((Integer) inParams.get(AESUtils.decrypt("6d81afc1769cca61350109c35697c8b0"))).intValue();
		Map outParams = new HashMap();
		// The id is copied to the output so onResult can tell which task finished.
		outParams.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ea8c66eda26632df242c7e8278e2b3aba26ed9870805c358888ac4c0d4df4810b211dc915787d052e05273d7a9fbfc7ac2fe1374fbf6ce3ebfd5f5e674d045dc04505ff5c553508ec73a7de681495fe8122b1c63b2ab096b4c7e38182d051dc17ce9a608fb5769b11a29ba59e114d606"))), method);
		if (method == 0) {
			int deletedCount = copySelected();
			outParams.put(AESUtils.decrypt(AESUtils.decrypt("e54e692d3d21400abe6a100bad340af1ece327ab2266efe1ef75e51c078186cbcdf960341e755abd206f69ddae457905")), deletedCount);
		} else if (method == 1) {
			// For method 1 the output map holds only the id, since the export result is not
			// stored.
			exportSelectedFiles((String)inParams.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"))));
		}
		return outParams;
	}

	/**
	 * No progress handling here. copySelected's maximum is the only progress setting made in this
	 * class.
	 */
	@Override
	public final void onProgress(Object... params) {

	}

	/**
	 * 更新任务完成后的UI
	 * 
	 * @param result
	 *            方法的返回结果
	 * @param cancelled
	 *            是否已取消
	 */
	@Override
	public final void onResult(Object result, boolean cancelled) {
		// Cleared for every result; the cancelled flag is not read.
		isTaskRunning = false;
		Map outParams = (Map) result;
		int method = ((Integer) outParams.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ea8c66eda26632df242c7e8278e2b3aba26ed9870805c358888ac4c0d4df4810b211dc915787d052e05273d7a9fbfc7ac2fe1374fbf6ce3ebfd5f5e674d045dc04505ff5c553508ec73a7de681495fe8122b1c63b2ab096b4c7e38182d051dc17ce9a608fb5769b11a29ba59e114d606"))))).intValue();
		if (method == 0) {
			int deletedCount = ((Integer) outParams.get(AESUtils.decrypt(AESUtils.decrypt("e54e692d3d21400abe6a100bad340af1ece327ab2266efe1ef75e51c078186cbcdf960341e755abd206f69ddae457905")))).intValue();
			// The list reloads, and edit mode ends, only when at least one entry was removed. A
			// count of 0 leaves the list and edit mode as they were.
			if (deletedCount > 0) {
				refreshList();
				refreshGroups();
			}
		} else if (method == 1) {
			// After an export the list stays as it is and only edit mode ends.
			refreshGroups();
		}
	}

	@Override
	public final void refreshData() {
		// Applies the theme's drawables and colors to the title bar, the buttons, the window
		// background and the header labels. It reads leftButton and rightButton, so they must be
		// assigned before it is called.
		View layout = findViewById(R.id.title_text_container);
		layout.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0, new boolean[0]));
		TextView title =(TextView)layout.findViewById(R.id.title_tv);
		title.setTextColor(ThemeManager.getInstance().colors[0]);
		leftButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[] { false }));
		leftButton.setTextColor(ThemeManager.getInstance().colors[1]);
		rightButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[] { false }));
		rightButton.setTextColor(ThemeManager.getInstance().colors[1]);
		getWindow().getDecorView().setBackgroundDrawable(
				ThemeManager.getInstance().getDrawable(1));

		TextView keyLabel = (TextView)findViewById(R.id.headtitle);
		keyLabel.setTextColor(ThemeManager.getInstance().colors[2]);
		TextView keyText = (TextView)findViewById(R.id.fileman_dir);
		keyText.setTextColor(ThemeManager.getInstance().colors[2]);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request 100 with RESULT_OK, the directory from FilePathSelect becomes the location
		// entry of a method 1 input map. A TaskRunner with this activity as callback then starts
		// the zip. Other requests and results are ignored.
		switch (requestCode) {
		case 100:
			if (RESULT_OK == resultCode) {
				String dirPath = FilePathSelect.pathOf(data);

				Map inParams = new HashMap();
				inParams.put(AESUtils.decrypt("6d81afc1769cca61350109c35697c8b0"),
						1);
				inParams.put(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")), dirPath);
				new TaskRunner(this, AESUtils.decrypt("4ffe3ce9ece61e2a44b286a2c2889edc"),
						2, this).start(new Object[] { inParams });
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Both title buttons close the screen.
		if(v == leftButton){
			finish();
		}else if(v == rightButton){
			finish();
		}else if (v.getId() == R.id.fs_item1 || v.getId() == R.id.fs_item2
				||v.getId() == R.id.fs_item3 || v.getId() == R.id.fs_item4 ) {
			// Popup rows close the menu first. The Integer tag of the tapped view then picks the
			// action for the entry at selectedIndex.
			menuDialog.dismiss();
			Map item;
			String path;
			Toast tip;
			switch ((Integer) v.getTag()) {
			case 0: {
				FileList fl = fileScanner;
				int index = selectedIndex;
				// The map is removed and the list redrawn only when deleteEntry returns true;
				// otherwise the list is left untouched.
				if (fl.deleteEntry(index)) {
					items.remove(index);
					((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
				}
				break;
			}
			case 1: {
				int i = selectedIndex;
				// Mode 2 here and mode 1 in the next case are the same values copyChecked and
				// moveChecked set for batches.
				Fileman.getInstance().mode = 2;
				fileScanner.copyPath(i);
				break;
			}
			case 2: {
				int i = selectedIndex;
				Fileman.getInstance().mode = 1;
				fileScanner.copyPath(i);
				break;
			}
			case 3: {
				int i = selectedIndex;
				// The rename box starts with the scanner's name for the entry, and the callback is
				// built with the box and the position.
				LayoutInflater factory = LayoutInflater.from(this);
				final View viewContent = factory
						.inflate(R.layout.dialog_single_text, null);
				EditText editbox = (EditText) viewContent
						.findViewById(R.id.edit_entry);
				editbox.setText(fileScanner.getName(i));

				SearchResultRenameCallback callback = new SearchResultRenameCallback(this, editbox, i);
				CustomDialog renameDialog = DialogFactory
						.showViewDialog(
								this,
								0,
								AESUtils.decrypt(AESUtils.decrypt("81990ab5955e5ec2116d91f387a11485b4e2be99f381a05283938edc508956feafaa5bfb144c1e60c1af7ade254574ce")),
								viewContent, new String[] {
										getString(R.string.confirm),
										getString(R.string.cancel) },
								callback);
				renameDialog.enableCancel();
				// The keyboard starts hidden, and the window pans rather than resizes when the
				// keyboard appears.
				renameDialog.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
				renameDialog.setCanceledOnTouchOutside(true);
				renameDialog.show();
				break;
			}
			case 4:
				// Joins location and name into the entry's path, hands it to Fileman and closes
				// this screen.
				item = (Map)items.get(selectedIndex);
				path = (String)item.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")))
						+(String)(item = (Map) items.get(selectedIndex)).get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));
				Fileman.getInstance().openPath(path);
				finish();
				break;
			case 5:
				path = (String)(item = (Map) items.get(selectedIndex)).get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")))
					+(String)(item = (Map) items.get(selectedIndex)).get(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")));
				// collectUris starts from a null list here, so only this entry's URIs are shared.
				ArrayList uris = FileList.collectUris(path, (ArrayList) null);
				FileHelper.shareFiles(this, uris);
				break;
			case 6: {
				path = (String)(item = (Map) items.get(selectedIndex)).get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"))) +
						(String)(item = (Map) items.get(selectedIndex)).get(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")));
				// The file category and the bookshelf's current item id, or 0, go into the new
				// bookmark. A result of Integer.MAX_VALUE makes an open bookshelf drop that id and
				// shows one toast. Any other non-negative result shows a different toast, and a
				// negative one shows nothing.
				int type = FileHelper.getFileCategory(path);
				final int bid = Bookshelf.getInstance().getCurrentItemIdOrZero();
				int ret = BookmarkStore.addBookmark(path,
						type, 0.0, (String)(item = (Map) items.get(selectedIndex)).get(AESUtils.decrypt(AESUtils.decrypt("6c78b3447675e2f97b5e7ea292542c501ed2e63e218610ef2cb82629058d578e78d6768688bf6cbf7bd39e19c017389b"))),
						null, false, false, Integer.valueOf(bid));
				if (ret == Integer.MAX_VALUE) {
					// The shelf is looked up among the running activities. When none is found,
					// only the toast appears.
					Bookshelf shelf = (Bookshelf)ActivityStack.getInstance().findActivity(Bookshelf.class);
					if (shelf != null) {
						shelf.removeItemById(bid);
					}
					tip = Toast.makeText(getApplicationContext(), AESUtils.decrypt(AESUtils.decrypt("a7c67b0a4e6abd3945f5ced70a0d2ce45637aa3e483ba99428bf1a8f6e6193899bbe681ab15857447ba91eb25b725ded")), Toast.LENGTH_SHORT);
					tip.show();
				} else if (ret >= 0) {
					tip = Toast.makeText(getApplicationContext(),
							AESUtils.decrypt("8c2e326129732b107079129303e7f463f8841b1bdf2f429eadd478d63e040cc7"), Toast.LENGTH_SHORT);
					tip.show();
				}
				break;
			}
			case 7:
				item = (Map) items.get(selectedIndex);
				// Either outcome shows a toast and nothing else changes.
				if (BookmarkStore.containsBookmark((String)item.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")))
						+(String)(item = (Map) items.get(selectedIndex)).get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")))))) {
					tip = Toast.makeText(getApplicationContext(),
							AESUtils.decrypt("386c2f6f2b84fa96b7ce40a9c677e93169aade0711362ae66dee8b632e6606d6"), Toast.LENGTH_SHORT);
					tip.show();
				} else {
					tip = Toast.makeText(getApplicationContext(),
							AESUtils.decrypt(AESUtils.decrypt("2a38188d1bbeda1fa71725150ff8a72f517e18469a9f793379dfd98a97e797efd2ee456dfb550f04eba2623abf5c8a0f853b3b8109f780d9996da85a888a25206f2ae0061c0e2dcf2f313afc075aee05")), Toast.LENGTH_SHORT);
					tip.show();
				}
				break;
			case 8: {
				item = (Map) items.get(selectedIndex);
				String entryPath = (String)item.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"))) +
						(String)(item = (Map) items.get(selectedIndex)).get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));
				// The base name and the full path are checked against stored bookmarks, and a
				// toast reports the outcome.
				PathParser pathParser = new PathParser(entryPath);
				if (BookmarkStore.matchesBookmark(pathParser.getBaseName(), entryPath)) {
					tip = Toast.makeText(getApplicationContext(),
							AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("12f477fcc7d8db764b1bbe7832d22626b6c8d45b7cdb2aae3c1e57d867caaf1bb013ae5786cf1a8f011795328689da5fcf41f324435e8a6e34e3a3bab2ddb461cb59409f9df899a654f14ed3b9dcd258f911e707a9b1d595446d9e97e78a80da64a9792ab5a4e659f08c300a0b989bc2906eb62129eda2c8a3ac8fccfbc7b19fc9c179fd58c37a8ce5c9b2646424060cc40b45697ed857fba6b99b1534ee3195f85afd9ee2646436c7c2913344cdd402"))),
							Toast.LENGTH_SHORT);
					tip.show();
				} else {
					tip = Toast.makeText(getApplicationContext(),
							AESUtils.decrypt("447882afe2bd2e1e5973e3e575dee3bab871508da15eb94230aaa3f874bc22d2"), Toast.LENGTH_SHORT);
					tip.show();
				}
				break;
			}
			case 9:
				path = (String) (item = (Map) items.get(selectedIndex)).get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")))
						+ (String) (item = (Map) items.get(selectedIndex)).get(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")));
				// Opens the book by its path, then shows a toast.
				TextReader.openBook(path);
				tip = Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt("a3f2805dd8d68656e88ed9b57e926e2ba4d0caaaffaf581173314d0435bc5cd5cfec480024d6e38ca051c74c98cbdaa6bce90b04023cdfe6008cb7647333bdee7002e09cc0e3ec1625ad2fb5c59fd9cc")), Toast.LENGTH_SHORT);
				tip.show();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar is removed before setContentView, as Android requires for
		// requestWindowFeature.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.filesearchresult);
		
		slideLayout = (LinearLayout) findViewById(R.id.left_content);
		// The toast is built here and centered on the screen.
		toast = Toast.makeText(this,
				AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92"))), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);

		((TextView) findViewById(R.id.title_tv)).setText(AESUtils.decrypt("bc9c5a8bf58d77c0b4100af18ef2f0773aad82abf7bb102cd8133f03fc3a6e4d"));
		((TextView) findViewById(R.id.headtitle)).setText(AESUtils.decrypt(AESUtils.decrypt("f4dcff6a6dd87f6cfcf2c5d093ac5cbf86a842f519f7d5a479481d2f045649effcdcb94d34c7b0068ec5e760a6d97c67270c9d0028b4dab2474b06574cf677196cd760247564d9ad31818e66b310c7d1")));
		TextView keyText = (TextView)findViewById(R.id.fileman_dir);
		keyText.setTextColor(getResources().getColor(R.color.grid_tiptext_color));
		// The header shows FileList.key in the tip text color.
		keyText.setText(FileList.key);
		
		groupListView = (ExpandableListViewExt) findViewById(R.id.exp_list_toolbar);
		// A null indicator hides the default expand arrows of the expandable list.
		groupListView.setGroupIndicator(null);
		groupListView.setBackgroundDrawable(ThemeManager.getInstance()
				.getDrawable(28));
		
		leftButton = (Button) findViewById(R.id.toolbar_left_btn);
		rightButton = (Button) findViewById(R.id.toolbar_right_btn);
		leftButton.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cad62be9fe1d95a0f2a1298683acf984d5aa7055ddfa4d1d4385a1edc5a31b09ae97f201f5b1b41c2c9716da187a75754ebf640da0f6be5a726a9ed51be24f6bf4ae5ef0270f95e03704da314b99b8bddbdc64b86c278d622b02a1e94e326d54b114b7efad64f9eb79ce1afd96107882"))));
		leftButton.setOnClickListener(this);
		
		// Must follow the button lookups above, since refreshData themes both buttons.
		refreshData();

		// Eight toolbar groups are built in order: group 0 with the edit label that
		// updateItemState swaps, group 1 with the sort icon, then six action groups. Group 0 and
		// group 1 also get a tail drawable.
		List groups = new ArrayList();
		Map item = new HashMap();
		item.put(AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad"),
				AESUtils.decrypt(AESUtils.decrypt("8175624a5b809ab23ab9a018f24fc091aab292ecbabdec91bf541fbc08fac353cd7d8db3955678791e293ff65e4a74ec")));
		item.put( AESUtils.decrypt("bee36123ba82c2cac946831c01e51411"),
				R.drawable.general_tool_mark);
		item.put(  AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("581e4ac38892a319b440272fee7c5bf02ef047b50b5dbf711e19a19ad028444587287c8201cc4763371bbd5a3eae851acd9f5301f81e6ae61b4b832ba6042099f537ccbb93fc5c0ff56284644f2e2b9e03dc82135d5843102c96545feba34b506c7e829981f4620e8ae821c3052c1fb5"))),
				R.drawable.toolbar_group_tail);
		groups.add(item);

		item = new HashMap();
		item.put(AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad"), AESUtils.decrypt("d2e2664b24e723a98420a3f7c9345987"));
		item.put(AESUtils.decrypt("bee36123ba82c2cac946831c01e51411"),
				R.drawable.bs_tool_sort);
		item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("581e4ac38892a319b440272fee7c5bf02ef047b50b5dbf711e19a19ad028444587287c8201cc4763371bbd5a3eae851acd9f5301f81e6ae61b4b832ba6042099f537ccbb93fc5c0ff56284644f2e2b9e03dc82135d5843102c96545feba34b506c7e829981f4620e8ae821c3052c1fb5"))),
				R.drawable.toolbar_group_tail);
		item.put( AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("dc230935e3942adcdb1e237951650e98b881eee7ea1df9123a1916e580055a795088ff30f2e38fa547f02c0cc91699bec2b1e36b98cfaffbcf4e97dbd1f0b02ab772699b5b5c211c7a39634976ca39ebfd2d91c26730cc50cf393aeb58a343d744ea61facd105709bd51537ef10c5d2f"))),
				AESUtils.decrypt(AESUtils.decrypt("b51092963910713f9ee4be586b9c133e9dfc5f31444467298061ef0ba13e364cd01613c799264e845116261790910779")));
		groups.add(item);

		item = new HashMap();
		item.put(AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad"),
				AESUtils.decrypt("45ee08e7d56474130c02107171b6b126"));
		item.put( AESUtils.decrypt("bee36123ba82c2cac946831c01e51411"),
				R.drawable.general_tool_copy);
		groups.add(item);

		item = new HashMap();
		item.put( AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad"),
				AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cb4f2eebd28f6c5af82f6d9bae5db433cac12f0629085dbee6389dc554b19b0044c8daec132d9e0d81293e7e70b47fca35f991776ac121e1d87b112b0b5433fb06e001f58d8bd3e17e2ad16fd3cb53d7c410a079c8321228dab0b8f92bd2c3b6a6912d8f9828414245c275649df52192"))));
		item.put(AESUtils.decrypt("bee36123ba82c2cac946831c01e51411"),
				R.drawable.general_tool_cut);
		groups.add(item);

		item = new HashMap();
		item.put(AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad"),
				AESUtils.decrypt(AESUtils.decrypt("27eeb308dd870dee1a67dc8ce28cdc5fa448fe507d1cde8752d463588fc422333b369ea9783d5394ba8ade53b61d228f")));
		item.put( AESUtils.decrypt("bee36123ba82c2cac946831c01e51411"),
				R.drawable.general_tool_delete);
		groups.add(item);

		item = new HashMap();
		item.put(AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad"),
				AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1c175e5607461534251c2da1138f161741af20d0c23378a9fbdf310a9c4fd40180897e383fddf7f86addb5b44cfd7ddd5f25707395dfe3e2700ad6088e2fbd206d48247e7a109acbc618df1875b119e6e97f70b1265ce14a30f43d97e742a80b5094ce46ead548949f7f1440542873be"))));
		item.put( AESUtils.decrypt("bee36123ba82c2cac946831c01e51411"),
				R.drawable.general_tool_btshare);
		groups.add(item);
		
		item = new HashMap();
		item.put(  AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad"),
				AESUtils.decrypt("f0ad915074e92a59ae977f5cde788fbb"));
		item.put(AESUtils.decrypt("bee36123ba82c2cac946831c01e51411"),
				R.drawable.fm_tool_zip);
		groups.add(item);

		item = new HashMap();
		item.put( AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad"),
				AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5466172fa1535815ede5f58aea4749a1220dbd874909b0110ae8582d21e11b9d6737f73d1e127d5fb14dd46f77b1271c76869516987a08c716d7a5bd8e682751e72762fa649cfad0f8e140f28be76022be6323630f5ce0897b76a40e14589d8c24ce11971d18a3dffa5b453d1fa533df"))));
		item.put( AESUtils.decrypt("bee36123ba82c2cac946831c01e51411"),
				R.drawable.addtobookshelf);
		groups.add(item);

		// The children list runs parallel to groups. Group 0 has two children, group 1 has five,
		// and the remaining six groups get null for no children.
		List options = new ArrayList();
		List option0 = new ArrayList();
		Map option = new HashMap();
		option.put(AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c")),
				AESUtils.decrypt(AESUtils.decrypt("3fc3bf8eb6972de6f31ee543c09a8ceca83ed4931498205a991e9a1d66d36ae9d814694aa4169f23d21404811f1ed565")));
		option0.add(option);
		option = new HashMap();
		option.put( AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c")),
				AESUtils.decrypt(AESUtils.decrypt("0e4f2362682d8d1522aa63a84fefc20cf3fbd2ea7481125181a401327261a0b8c46480cce9ffb76af400e9dc47a0d558")));
		option0.add(option);
		
		options.add(option0);
		
		// Children 0 to 3 of group 1 are the sort choices that applyViewOption stores in sortMode,
		// and child 4 is the show-all toggle.
		List option1 = new ArrayList();
		Map option_selectall = new HashMap();
		option_selectall.put(AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c")),
				AESUtils.decrypt(AESUtils.decrypt("3d15eaa98dc48d3be36663c5673bf0a58b96539812da8eb6142fdc03f459eb077226e1a2155520bbf5a2fa23dcb7a146")));
		option1.add(option_selectall);
		
		Map option_groupby = new HashMap();
		option_groupby.put( AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c"))),
				AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("160bd986622b84b91a62db6ee8f6d6c9dcfa352d4c575e03926d97bab4eba84499233f84e2b26bb0126f5536096aac55dd932f6610840a30c41cc32a6c28c59bbf52b993389a7776a02497551566930f884246c04c1db003426e4da9fffb89086081e1249e434ce73893fcc3dc37c33a"))));
		option1.add(option_groupby);
		
		Map option_view = new HashMap();
		option_view.put(AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c")), AESUtils.decrypt("54b5c28654d8688073699224cd6ef76b"));
		option1.add(option_view);
		
		Map option_sort = new HashMap();
		option_sort.put( AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c")), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1f2b00a31578c92751837b6b31ad954df9d19ce58f4a6a08288a50ef83d88b9e4b3fb50387958679fcbeff0ed217e6c93698e54b8e95af5aeab651f65e9e2a726f11d2cd8823c680c1b17c86ab8293551f07837d4469397192d424ce5c93931a146663b66f4ce467e3ac9e894d5e637d"))));
		option1.add(option_sort);

		// mark the current sort order
		((Map) option1.get(sortMode)).put(AESUtils.decrypt("e1f6db4867ebe24e93525a68a0b4065357950204776d2c994adc64a0f91b9fd7"),
				R.drawable.toolbar_child_tail);

		Map option_show = new HashMap();
		// The show-all label is chosen from showAll at build time; updateItemState swaps it later.
		if (showAll) {
			option_show.put(AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c")),
					AESUtils.decrypt(AESUtils.decrypt("d4d5a271bb344282ebd65c077dec6f71e927e736ac6504ee959985cb8428fcbecd52af00f101feef60405160b33cd5de")));
		} else {
			option_show.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c"))),
					AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a3d74a38ecff18788d7872667032e831a83ffadb373d2526a4c654f29213102b2d9bb61cf0e25717516ebb91bc31a0addcda79e28582cac61641f83ff39e9b29b893784e2d2d5557e0793118a1b7fd99b29e7529d75a79574aff4832f04dc0e13cdc458e9cb4397570373b5f66607150"))));
		}
		option1.add(option_show);
		
		options.add(option1);
		
		// One null per action group keeps options the same length as groups, eight entries each.
		options.add(null);
		options.add(null);
		options.add(null);
		options.add(null);
		options.add(null);
		options.add(null);

		// The holder gets both lists, and the expandable adapter wraps it. The action listener is
		// then set on the panel with this activity.
		BookItemHolder itemHolder = new BookItemHolder(this, groups, options);
		ExpandableAdapter groupListAdapter = new ExpandableAdapter(itemHolder);
		groupListView.setAdapter(groupListAdapter);
		groupListView.setActionListener(new ResultActionListener(this));
		
		// The list gets its selector, divider and click listeners only while listView is still
		// null.
		if (listView == null) {
			listView = (ListView) findViewById(R.id.filemanListView);
			listView.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[] { false }));
			listView.setDivider(ThemeManager.getInstance().getDrawable(17));
			listView.setLongClickable(true);
			listView.setOnItemClickListener(new FileSearchResultItemClickListener(
							this));
			listView.setOnItemLongClickListener(new FileSearchResultItemLongClickListener(
							this));
		}
		// The first load builds a new scanner from the search results.
		loadFiles(false);
		BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
		// An existing adapter is only refreshed. Otherwise one is created around `items` with the
		// per-row layout.
		if (listAdapter != null) {
			listAdapter.notifyDataSetChanged();
		} else {
			ResultItemViewHolder resultHolder = new ResultItemViewHolder(this, this, items);
			listAdapter = new BookListAdapter(resultHolder,
					R.layout.filesearch_listview_item);
			listView.setAdapter(listAdapter);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key toggles the toolbar panel, which is the parent of groupListView, and the
		// key is consumed either way.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			final LinearLayout ll = (LinearLayout)groupListView.getParent();
			if (ll.getVisibility() != View.VISIBLE) {
				// Opening relabels the left button and shows the panel. The content slides 104dp
				// over 600ms with a listener attached, while the panel plays the theme's
				// slide-down animation.
				leftButton.setText(AESUtils.decrypt(AESUtils.decrypt("9e2a159268744b0701707f34013f4d2882472afb9c4e06b66f42cd55b6eedd42b4e6a60b02863e3bd81d95145bb71493")));
				ll.setVisibility(View.VISIBLE);
				TranslateAnimation translateAni = new TranslateAnimation(0, AppHelper.dpToPx(FileSearchResult.this, 104), 0, 0);
				translateAni.setDuration(600);
				translateAni.setInterpolator(new DecelerateInterpolator());
				translateAni.setAnimationListener(new ResultLayoutAnimationListener(this));
				slideLayout.startAnimation(translateAni);
				ll.startAnimation(ThemeManager.getInstance().slideDown);
			} else {
				// Closing ends edit mode first, so no checks remain once the panel hides. It then
				// resets the content's left margin to 0 and slides the content back from 104dp
				// over 500ms.
				if (editMode)
					refreshGroups();
				leftButton.setText(AESUtils.decrypt("d6489204870893e919ae35b11a90327d"));
				ll.setVisibility(View.GONE);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)slideLayout.getLayoutParams();
				params.leftMargin = 0;
				TranslateAnimation translateAni = new TranslateAnimation(AppHelper.dpToPx(FileSearchResult.this,104), 0, 0, 0);
				translateAni.setDuration(500);
				translateAni.setInterpolator(new DecelerateInterpolator());
				slideLayout.startAnimation(translateAni);
				ll.startAnimation(ThemeManager.getInstance().slideRight);
			}
				return true;
			}
		// Every other key goes to the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
