/*
 * Shows the download tasks held by DownloadManager in two tabs: tab 0 lists the tasks from
 * getCompletedTasks and tab 1 the tasks from getTasks. The field tabIndex selects the current tab,
 * and every list operation branches on it. refreshList lazily gives each ListView a
 * BookListAdapter over its task list, and later calls only notify that adapter. While the activity
 * is resumed it is DownloadManager's listener, so onState redraws the one visible row of a changed
 * task and onDone refreshes the whole list. Row clicks open option menus, the cover pauses,
 * resumes, restarts or opens a task, and handleItemAction picks a viewer by file existence and
 * name.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookTask;
import com.fenneLin.bookstore.DownloadManager;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.util.PathParser;
import com.fenneLin.views.ViewTab;

import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Serves as its own tab, item-click and download-state listener, so all these callbacks share
 * tabIndex and the two task lists.
 */
public class BsDownloadMgr extends BookstoreCmccBase implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, com.fenneLin.bookstore.StateListener, com.fenneLin.views.TabSelectionListener {
	private ViewTab viewTab;
	/**
	 * Only 0 and 1 have meaning; for any other value refreshList, deleteItem, onItemClick and
	 * onState do nothing.
	 */
	int tabIndex;
	
	/**
	 * Raw list whose elements are cast to BookTask wherever they are read; it is indexed by the
	 * row position reported for the tab 0 list.
	 */
	List cachedItems;
	/**
	 * refreshList dereferences this view without a null check, so it must be set whenever tab 0 is
	 * current.
	 */
	ListView cachedListView;
	
	/**
	 * Same element type and indexing as cachedItems, but for tab 1; onState also searches it by
	 * taskId.
	 */
	List downloadingItems;
	ListView downloadingListView;
	
	/**
	 * Finishes the activity when clicked; its theme colors are set in refreshData, so it must be
	 * found before that runs.
	 */
	private Button cancelButton;
	/**
	 * Opens the confirm dialog whose result goes to DownloadSelectAllCallback.
	 */
	private Button actionButton;

    public BsDownloadMgr() {
        doNothing();
    }

    @Override
    protected void onPause() {
        doNothing();
        super.onPause();
        doNothing();
        // Clearing the listener mirrors the registration in onResume, so onState and onDone
        // callbacks reach this activity only while it is resumed.
        DownloadManager.setListener(null);
    }

    @Override
    protected void onResume() {
        doNothing();
        super.onResume();
        doNothing();
        // Registering here rather than in onCreate means the listener is registered again each
        // time the activity returns to the foreground.
        DownloadManager.setListener(this);
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        doNothing();
        setContentView(R.layout.rank_showmore);
        doNothing();
        this.viewTab = ((ViewTab)this.findViewById(R.id.tabgroup));
        doNothing();
        viewTab.setListener(this);
        doNothing();
        // initViews runs before the lists are loaded because it only touches the title bar and
        // buttons.
        initViews();
        this.cachedItems = DownloadManager.getCompletedTasks();
        this.downloadingItems = DownloadManager.getTasks();
        doNothing();
        // Picks the starting tab: with, say, three running tasks the screen opens on tab 1, and
        // with none on tab 0.
        if (downloadingItems.size() > 0) {
            this.tabIndex = 1;
        } else {
            this.tabIndex = 0;
        }
        final Bundle extras = BsDownloadMgr.this.getIntent().getExtras();
        // Launch extras override the computed tab; if the extras exist but lack the key,
        // Bundle.getInt returns 0, so the screen opens on tab 0 even when tasks are running.
        if (extras != null) {
            doNothing();
            this.tabIndex = extras.getInt(AESUtils.decrypt(AESUtils.decrypt("c37e4e30df0378978a79c3df31af3b28bf90d59c56895c9261d93c03ff2f816c2ec19a37674254ae12c258b17fc0f849")));
        }
        final String[] array = new String[2];
        doNothing();
        array[0] = AESUtils.decrypt("b64c3a8f74a0a77efb1b6b9b5494bccb");
        array[1] = AESUtils.decrypt("637695b6bf7cb2abb236ed036317ba56");
        doNothing();
        // tabIndex must be final by this point because it is passed as the tab selected at bind
        // time.
        this.viewTab.bindAdapter(new DownloadMgrAdapter(this, this, array), tabIndex, 0);
        doNothing();
        // Builds the adapter for the starting tab only; the other tab's list gets its adapter the
        // first time it is selected.
        refreshList();
    }

    /**
     * Gives the current tab's list an adapter the first time and only notifies it after that. The
     * adapter is built once over the list object held at that moment, so tasks must be added or
     * removed in that same list; assigning a new list to cachedItems or downloadingItems later
     * would not reach the existing adapter.
     */
    final void refreshList() {
        if (this.tabIndex == 0) {
            doNothing();
            final com.fenneLin.adapter.BookListAdapter adapter = (com.fenneLin.adapter.BookListAdapter)cachedListView.getAdapter();
            if (adapter != null) {
                doNothing();
                adapter.notifyDataSetChanged();
            }
            else {
                final DownloadItemHolder holder = new DownloadItemHolder(this, this, cachedItems);
                doNothing();
                this.cachedListView.setAdapter(new com.fenneLin.adapter.BookListAdapter(holder, R.layout.buylist));
            }
        }
        else if (this.tabIndex == 1) {
            doNothing();
            final com.fenneLin.adapter.BookListAdapter adapter2 = (com.fenneLin.adapter.BookListAdapter)downloadingListView.getAdapter();
            if (adapter2 != null) {
                doNothing();
                adapter2.notifyDataSetChanged();
            }
            else {
                doNothing();
                final DownloadItemHolder holder2 = new DownloadItemHolder(this, this, downloadingItems);
                doNothing();
                this.downloadingListView.setAdapter(new com.fenneLin.adapter.BookListAdapter(holder2, R.layout.buylist));
            }
        }
    }

    // Finished items are deleted after a confirmation dialog; running tasks are removed at once.
    void deleteItem(final int position) {
        if (this.tabIndex == 0) {
            final View view = LayoutInflater.from(this).inflate(R.layout.bs_manage_alldownload_dialog, null);
            doNothing();
            ((TextView)view.findViewById(R.id.manage_content)).setText(AESUtils.decrypt(AESUtils.decrypt("917bc061e1b7646ecd1fd75fbdaa13989e0dbf40bc19958d7a75c9e428dff0dc5b28fe0963339da3fcb7cbc9b5f5a29334f3459638b6c6e38c386be6c7a0b12c4099b0d384bc86369bb449d4b710fe9aa16814b93a97c81cbf389623a067f0bf55655c982b3a1f08cd4e815bfb9278b2")));
            doNothing();
            final CheckBox checkBox = (CheckBox)view.findViewById(R.id.manage_check);
            doNothing();
            final DownloadCheckCallback callback = new DownloadCheckCallback(this, position, checkBox);
            final CustomDialog customDialog = DialogFactory.showViewDialog(this, 0, this.getString(R.string.downloadmgr), view, new String[] { this.getString(R.string.confirm), this.getString(R.string.cancel) }, callback);
            doNothing();
            customDialog.enableCancel();
            doNothing();
            customDialog.show();
        }
        else if (this.tabIndex == 1) {
            doNothing();
            // position must be a valid index into downloadingItems, otherwise get throws
            // IndexOutOfBoundsException.
            final BookTask task = (BookTask)downloadingItems.get(position);
            doNothing();
            DownloadManager.cancelTask(task);
            doNothing();
            // Notifies the adapter so the list shows the result of the cancel.
            refreshList();
        }
    }

    @Override
    public void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        if (tabIndex == 1) {
            doNothing();
            final BookTask task = (BookTask)downloadingItems.get(position);
            // The state is copied into a local int, so the menu listener acts on the state at
            // click time even if the task changes while the menu is open.
            final int state = task.state;
            doNothing();
            final List<String> list = new ArrayList<String>();
            // Only the first entry depends on the state (0 against any other value); the three
            // entries after it are the same for every task, giving four entries in all.
            if (state == 0) {
                doNothing();
                list.add(AESUtils.decrypt(AESUtils.decrypt("1db8dcea785beed0f7c8afb79fbfc4290419e184b27c829baa8d0ce9abfa75d3bed865bcdcd5cb386e4ed60d418860e0")));
            }
            else {
                doNothing();
                list.add(AESUtils.decrypt(AESUtils.decrypt("4cd7bd75d423779c58b275a39ca9fbd8a47fe53bc5fbfbdca3b31ce6453381de1415c86836ca3a0cdf2fa68d81dde67f")));
            }
            list.add(AESUtils.decrypt(AESUtils.decrypt("27eeb308dd870dee1a67dc8ce28cdc5fa448fe507d1cde8752d463588fc422333b369ea9783d5394ba8ade53b61d228f")));
            list.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("06906a76086d31fc629ecb7e39de096b964bd0d386d5a7e23ea5d5102fc3b1ee293141329ad631df055603acd7140fc7461848cac8ebabfd93527a1a1786a9322b22832e554493d48770c60d0c98fb23f8e69e666298b1150ec42965deed111e68899791f406f7452464c7a4ad60f3fa"))));
            list.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d1769cc5b09e784cc401d158b6c469fbc3bc466a1803efe2e3f141e0cf90e58f879822da19c041290b5d72608e175f5b6c57d8979675d2897caa34dd4e5b31e797c36b57c9b0183b505c58dde1f2a01dca265f6057ce6f45c654a90f9e24ead9417f7a91e8a1e0a99603aee23feee816"))));
            doNothing();
            final String[] array = new String[list.size()];
            doNothing();
            list.toArray(array);
            doNothing();
            // The listener gets the state, the task and the position so it can map the chosen
            // entry back to this task.
            DialogHelper.showList(this, list, new DownloadItemMenuListener(this, state, task, position));
        }
        else if (tabIndex == 0) {
            doNothing();
            final BookTask task = (BookTask)cachedItems.get(position);
            final List<String> list2 = new ArrayList<String>();
            // Tasks of type 1 or 2 get a different first entry from all other types; the menu
            // always has two entries.
            if (task.type == 1 || task.type == 2) {
                doNothing();
                list2.add(AESUtils.decrypt(AESUtils.decrypt("68e7ce2c5871fce06d44079a8bb521e89867ee57aaa345662a02c28fc305161bfb478ef148ee2646feb8cab931dcc247")));
            }
            else {
                doNothing();
                list2.add(AESUtils.decrypt("b94e3a9c11e8cb1225f58399c974dd0e"));
            }
            doNothing();
            list2.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cd25541d8aeee3da09e81dcd2f1f77321780a3df73a5835b0602ef1f0317c119d7ca9fe201bd3ca09b44729bf20d389bb0356a20b2b192d410639a3590d01bf05658c8fda3e23e6318101524788019eb47868663aab0ec0176eec6770c06994c7b408b385e46e10f62c434465d468177"))));
            doNothing();
            doNothing();
            final String[] array = new String[list2.size()];
            doNothing();
            list2.toArray(array);
            doNothing();
            doNothing();
            // Gets the task from cachedItems, not downloadingItems, because this branch runs only
            // on tab 0.
            DialogHelper.showList(this, list2, new DownloadMenuListener(this, task, position));
        }
    }

    @Override
    public boolean onItemLongClick(final AdapterView adapterView, final View view, final int position, final long id) {
        // Returning false reports the long press as not handled.
        return false;
    }

    @Override
    public final void onTabSelected(final int index) {
        // The index is stored before refreshList so the refresh targets the newly selected tab's
        // list and creates its adapter on first visit.
        tabIndex = index;
        refreshList();
    }

    @Override
    public final void refreshData() {
        doNothing();
        final View view = findViewById(R.id.title_bar);
        doNothing();
        doNothing();
        view.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0, new boolean[0]));
        doNothing();
        doNothing();
        ((TextView)view.findViewById(R.id.title_text)).setTextColor(ThemeManager.getInstance().colors[0]);
        doNothing();
        doNothing();
        this.getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1, new boolean[0]));
        doNothing();
        doNothing();
        // Both buttons get the same drawable index and color so they look alike.
        this.cancelButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[] { false }));
        this.cancelButton.setTextColor(ThemeManager.getInstance().colors[1]);
        doNothing();
        doNothing();
        this.actionButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[] { false }));
        doNothing();
        doNothing();
        this.actionButton.setTextColor(ThemeManager.getInstance().colors[1]);
    }

    @Override
    public final void onDone() {
        // A completed task can change the contents of either list, so the whole current list is
        // refreshed instead of one row.
        doNothing();
        doNothing();
        refreshList();
    }

    @Override
    public final void onState(final int taskId) {
        if (tabIndex == 1) {
            for (int i = 0; i < downloadingItems.size(); ++i) {
                final BookTask bookTask = (BookTask)downloadingItems.get(i);
                if (bookTask.taskId == taskId) {
                    doNothing();
                    // Only rows on screen are redrawn: with rows 5 to 12 visible, a task at index
                    // 8 is rebound and one at index 15 is skipped.
                    if (i >= this.downloadingListView.getFirstVisiblePosition()) {
                        doNothing();
                        if (i <= this.downloadingListView.getLastVisiblePosition()) {
                            final DownloadItemHolder downloadItemHolder = (DownloadItemHolder)bookTask.holder;
                            if (downloadItemHolder != null) {
                                doNothing();
                                // The identity check skips a holder that is currently showing a
                                // different task, so one task's progress never overwrites another
                                // row.
                                if (downloadItemHolder.boundItem == bookTask) {
                                    downloadItemHolder.bindItemView(0, bookTask);
                                }
                            }
                        }
                    }
                    // Returns after the first match whether or not the row was redrawn.
                    return;
                }
            }
        }
    }
	
	/**
	 * Sets the title text, wires both buttons to this activity's click handling and applies the
	 * theme; the buttons are looked up before refreshData uses them.
	 */
	protected final void initViews() {
		doNothing();
	    ((TextView)this.findViewById(R.id.title_text)).setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4853114f3b6f9fbdfdcb0707830de8ed5be98890cef1117c864c571df6a79cec1eb4b465b91feca4f2da2b91877eeec4559635be01b204998c55424286f798afa9be35eff18b3c9d5004c5f55875fd733c8e89e31fe313b19f7c873b026c626d81d5fa391e62a6d275aea1cc1fb64a8a"))));
		this.cancelButton = (Button)this.findViewById(R.id.btnBack);
		this.cancelButton.setOnClickListener(this);
		this.actionButton = (Button)this.findViewById(R.id.btnNext);
		// The action button is made visible on this screen.
		this.actionButton.setVisibility(View.VISIBLE);
		this.actionButton.setText(AESUtils.decrypt("95c661756236ff3f960d662fe55ed089"));
		this.actionButton.setOnClickListener(this);
		this.refreshData();
	}

	@Override
	public final boolean handleClick(final View view) {
	    doNothing();doNothing();
		// Buttons are matched by object first; the per-row cover is matched by id because each
		// row has its own instance.
		if (view == this.cancelButton) {
		    doNothing();doNothing();
			this.finish();
		}
		else if (view == this.actionButton) {
            final LayoutInflater from = LayoutInflater.from(this);
            doNothing();
			View view2 = from.inflate(R.layout.bs_manage_alldownload_dialog, null);
			doNothing();
			((TextView)view2.findViewById(R.id.manage_content)).setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d11eb675809588fe2eeb6a15e57fa4c77314437281f120194c8c7e392b7e68406c6ae282c51f7aafb9d29189da2039c8314f38790ac5bdce48bc4af600336f30bd8dd2569687bc3e4a78e63153986dd8b374b1124a852ea5fbfcf2c75cdde1210417639b928e5e72470d210ff57815301578f09095ca4d71ed9448394409ed0c1a159b03cc13ab6d214db8db8e57f01d630f166aafa04f0841493b2070bcc1f482678820ee4591136c9fa0b301fa4c1fd095118effff40be4cce075427984b2388156bbcb2ad32ecefac3edbf8e66a7986bb7f036049c52f9c091765580e7330460bcb1a9b068543946614eddb095bb7"))));
			final CheckBox checkBox = (CheckBox)view2.findViewById(R.id.manage_check);
			doNothing();
			doNothing();
			// The checkbox is handed to the callback so it can read the checked state when the
			// dialog is confirmed.
			final CustomDialog customDialog = DialogFactory.showViewDialog(this, 0, this.getString(R.string.downloadmgr), view2, new String[] { this.getString(R.string.confirm), this.getString(R.string.cancel) }, new DownloadSelectAllCallback(this, checkBox));
			customDialog.enableCancel();
			customDialog.show();
		}
		else if (view.getId() == R.id.cover) {
		    doNothing();
			// The row's cover carries its task as a tag; the holder stored on that task is redrawn
			// after each state change.
			final BookTask task = (BookTask)view.getTag();
			doNothing();
	        doNothing();
			final DownloadItemHolder holder = (DownloadItemHolder) task.holder;
			// The cover acts on the task state: 0 pauses, 1 resumes, 2 restarts and 3 opens the
			// file; for any other state the click does nothing.
			if (task.state == 0) {
				doNothing();
				DownloadManager.pauseTask(task);
				doNothing();
				doNothing();
				// Rebinding straight after the DownloadManager call shows the new state on this
				// row without waiting for an onState callback.
				holder.bindItemView(0, task);
			}
			else if (task.state == 1) {
				doNothing();
				DownloadManager.resumeTask(task);
				doNothing();
				doNothing();
				holder.bindItemView(0, task);
			}
			else if (task.state == 2) {
				doNothing();
				DownloadManager.restartTask(task);
				holder.bindItemView(0, task);
			} else if (task.state == 3) {
			    // State 3 does not rebind the row because handleItemAction either opens the file
			    // or offers to remove the task.
			    handleItemAction(task);
			}
		}
        return true;
	}

    /**
     * Opens a task's file. It first checks that the file exists, then splits by whether TextReader
     * supports the path, and within each branch compares the file name, ignoring case, against
     * fixed names. Every path through it shows a dialog, starts a viewer, shows a toast or, when
     * the reader fails to open, does nothing.
     */
    void handleItemAction(BookTask task) {
        doNothing();
        boolean fileExists = DownloadManager.fileExists(task.path);
        doNothing();
        // A missing file gets a confirm dialog whose callback receives the task, and nothing else
        // runs for it.
        if (!fileExists) {
            doNothing();
            DownloadRemoveCallback callback = new DownloadRemoveCallback(this, task);
            doNothing();
            CustomDialog customDialog = DialogFactory.showTextDialog(this, this.getString(R.string.downloadmgr), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3bc3733cd1b86494338b5db38e749596518491d1f6dc08c0cff0813ceac7f4b3022103f98537e2e8cecbd86b8020d9dc1d8a16bf30830b6267a08723aade725bc064831889fcfdc351a5be9d9cf847908b1c71b9b43eca1007d7146f33779cd0e2752008ae6153f3758deb2f564114eca625c1da7dd1fdf0dd0fcbb03fd1221bff77dea70c86dc83ec9164442cb332e2f63fd7630d4e90e8b6777ade48386f19fea8c8bdc2897200cc241337e42da01786494bdfecec4b8dd99fc3e693be090e3a96cb3d6073def281685ab53497678006745b00a539dbb1b2b8ebf304d93037ba52e5b2c140d116807f2345d6de7bcf4dc1d63c7d5b9cf60060c7baccb99c6d4deea51a12ce58aa10e0cfc53a5503e8d1192df2201d6db2ab218f930c5427a3161a2a3954799a7be3962028f7f387a066c2cfc4eb478b6cd9e993fddf074b72289a1212ad18593a67a0bc54fcc0055e42d3a906adbf83cd76164756e52033161e96f84c77796e4212a6683dd8edd2b8"))), new String[] { this.getString(R.string.confirm) }, callback, null);
            customDialog.enableCancel();
            // The dialog can also be dismissed by touching outside it, in which case the callback
            // is not asked to act.
            customDialog.setCanceledOnTouchOutside(true);
            doNothing();
            customDialog.show();
            return;
        }
        doNothing();doNothing();
        if (com.fenneLin.activityComm.TextReader.isSupported(task.path)) {
            // Within the supported branch, only this file name goes through BookFileReader; any
            // other supported path goes straight to TextReader.
            if (PathParser.getFileName(task.path).equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("b43873e7a797d40b357d673bc02ce197c47882fb77c7350118d0bb190364f09f7cfdb051bae1ec5e3187558d37b7d935")))) {
                doNothing();
                doNothing();
                // fileType is read from the same singleton after open, so it reflects this file; a
                // nonzero return from open leaves the click with no visible result.
                if (com.fenneLin.reader.BookFileReader.getInstance().open(task.path) == 0) {
                    if (com.fenneLin.reader.BookFileReader.getInstance().fileType == 1) {
                        doNothing();
                        Bundle bundle2 = new Bundle();
                        doNothing();
                        bundle2.putString(AESUtils.decrypt("1a42c8102f6568790bd849875c3f8b9f"), task.path);
                        // fileType 1 opens in TextReader and fileType 2 in ReaderOfUmdCartoon; any
                        // other type shows a short toast (duration 0 is Toast.LENGTH_SHORT).
                        com.fenneLin.activityComm.TextReader.launchOrResume(bundle2);
                    }
                    else if (com.fenneLin.reader.BookFileReader.getInstance().fileType == 2) {
                        doNothing();
                        Bundle bundle3 = new Bundle();
                        doNothing();
                        bundle3.putString(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")), task.path);
                        ActivityStack.getInstance();
                        ActivityStack.startActivityFromTop(ReaderOfUmdCartoon.class, bundle3);
                    }
                    else {
                        doNothing();
                        Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("32540e1f71541a02b5a69058d4b573d373056b21218b341d0e9b99d9761b1fe0d53ba3ae5c49b2f94946828890900e8d199d7bf692f3c558ec62b4708d6af963c91e65e40a67ef0804fc154d0ea727dd402567ca69407587df2a0e10c4e8a0d1b0eb8bd26eb512c024afddb98347058e3f5bfa0e51e108021051a8d1e5722f7cbd026a22cfe541661da946118668d92dc73e5dfa39fc4994e39f953767c8a13e8f687f09a8706a43ad33d5fd8ba5c44d"))), 0).show();
                    }
                }
            }
            else {
                doNothing();
                doNothing();
                Bundle bundle = new Bundle();
                doNothing();
                bundle.putString(AESUtils.decrypt(AESUtils.decrypt("8a952f5959fccd6d6e83021b9147bb73e831b2aa771ccf468ad2bd50125e809b1ccf38a2806499a3ac20f7d48dec2b05")), task.path);
                com.fenneLin.activityComm.TextReader.launchOrResume(bundle);
            }
        }
        else if (PathParser.getFileName(task.path).equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("c125cfed8595b8ffed37185d5a5efe552d0811d06cbd92b36536c5d17569dba8f48b1ddc9538298dd6ab0f06dfe3c0cb")))) {
            doNothing();
            Bundle bundle4 = new Bundle();
            doNothing();
            bundle4.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908"))), task.path);
            doNothing();
            // Besides the path, the matched name itself is passed as a second extra, so
            // ZipFileView gets the name that was compared.
            bundle4.putString(AESUtils.decrypt(AESUtils.decrypt("5f53e1e456582d1e6b3294431eafad8f5edfc569186d0eacab3b7bdd708333ba2fa174a72471ded371b4d5c8a4b71bda")), AESUtils.decrypt(AESUtils.decrypt("c125cfed8595b8ffed37185d5a5efe552d0811d06cbd92b36536c5d17569dba8f48b1ddc9538298dd6ab0f06dfe3c0cb")));
            ActivityStack.getInstance();
            ActivityStack.startActivityFromTop(ZipFileView.class, bundle4);
        }
        else if (PathParser.getFileName(task.path).equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("98dfc1e3162f77b9633f1b0a5e65118fb9e713d91a235601e458a4008d3969d6897a6d9fba32c25d69b9484222baed9bcafac5a352c5cc8472260f23d0873df68842998035d7e26601dc88a404a9abf619c9c71b5dd439164a71f74955ce434cdb794b8133bef7ebfe68a0fcd956db15"))))) {
            doNothing();
            Bundle bundle5 = new Bundle();
            doNothing();
            bundle5.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908"))), task.path);
            doNothing();
            // Same as the branch above but with the second fixed name as the passed value.
            bundle5.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e0762161b5412545cff891f41ac640c2187bdd56c35c8ce9e34f9891ea9ebfb5c3eb2c30f6eab6c0dc62e655fc36c8e82890b7c55660c2c04d107d33ac86afa2a6c5317aa4a7cb187b21ee0394eb0de1240fafc14b69495d3a84d0d96a9c5a81d7840581bca60e5f999ba46d75f524a4"))), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("98dfc1e3162f77b9633f1b0a5e65118fb9e713d91a235601e458a4008d3969d6897a6d9fba32c25d69b9484222baed9bcafac5a352c5cc8472260f23d0873df68842998035d7e26601dc88a404a9abf619c9c71b5dd439164a71f74955ce434cdb794b8133bef7ebfe68a0fcd956db15"))));
            ActivityStack.getInstance();
            ActivityStack.startActivityFromTop(ZipFileView.class, bundle5);
        }
        else {
            // Reached by any unsupported file whose name matches neither fixed name.
            Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt("deec653fdcd4b75c9f4cd4d71f6cc2c9df9a25116dced5c1ba13d2f5889929e600e8c360b45651fe3a36b5d22a424db7bf5d56c08182d4c110788fa969af794e2eb56f674ff22fc59cae8c877cc3bc1f")), 0).show();
        }
    }

	public static void doNothing() {
	}
}
