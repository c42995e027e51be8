/*
 * Handles a choice from a resource dialog. Choice 0 starts a download, and choice 1 installs or
 * imports a file that is already on disk. For choice 0 it fills a DownloadTask, builds its
 * HttpRequest, adds the task to the reader's task list, hands the request to the shared
 * HttpRequestManager and then passes the slot to ResourceStore. For choice 1 the mode picks one
 * BookmarkStore call; when that call succeeds, a toast is shown, the item's flags become 2 and the
 * current page's list is redrawn. Any other choice, or a mode other than 0, 2 or 3, does nothing.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.http.HttpRequest;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.resstore.ResMeta;
import com.fenneLin.resstore.ResourceStore;
import com.fenneLin.views.PullToRefreshListView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ResourceActionCallback extends SimpleDialogClickListener {
	final ExtraReader reader;
	/**
	 * Cast to Button when a download starts, so for choice 0 it must be a Button; the download
	 * task keeps it too.
	 */
	private final View view;
	/**
	 * Used as the download URL, not as a display name.
	 */
	private final String name;
	private final int slot;
	private final ResMeta.MResInfo info;
	private final int mode;
	private final String path;

	public static void touch() {
	}

	ResourceActionCallback(final ExtraReader reader, final View view, final int mode, final String path, final ResMeta.MResInfo info, final String name, final int slot) {
		super();
		this.reader = reader;
		this.view = view;
		this.mode = mode;
		this.path = path;
		this.info = info;
		this.name = name;
		this.slot = slot;
	}

	@Override
	public final void onClick(final Object o, final int n) {
		if (n == 0) {
			touch();
			((Button)this.view).setText(AESUtils.decrypt(AESUtils.decrypt("7f768d2ffbb077c2cab06df955d2e2347a55c8f03abe21ca19801146056c6dc26b89cfef138cc5295f81cf078e2e5319")));
			touch();
			final DownloadTask mTask = new DownloadTask(this.reader);
			touch();
			mTask.view = this.view;
			mTask.type = this.mode;
			touch();
			mTask.path = this.path;
			touch();
			mTask.fileName = this.info.name;
			touch();
			// The task id is the String hash of the resource name, so two names with the same hash
			// share an id; for example "a" hashes to 97.
			mTask.id = this.info.name.hashCode();
			touch();
			mTask.url = this.name;
			// The request gets the same id and URL as the task, plus the reader.
			mTask.request = new HttpRequest(mTask.id, this.name, this.reader);
			touch();
			// The starting status is the length of a file already at the temporary path the tag names
			// below. The int cast truncates lengths above Integer.MAX_VALUE.
			mTask.request.setStatus((int)ExtraReader.fileLength(String.valueOf(this.path) + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d9d2ec8116dab20303ffbb0fd01880932372dcb73b9c73affc4bc93cf982006b8d45f505beb5f431d4aafc510e8db067bc8f901e974b6c59213f8b4b3b34db0a05007978a4be178dd297b6bf28c8c3d32bb9ac50c453a9e89e282cddaada1e4014bb466d9ef0adff37ef8d328abbc20")))), true);
			touch();
			// String.valueOf turns a null path into the text "null", so the tag and the status
			// lookup both start with that prefix instead of failing.
			mTask.request.setTag(String.valueOf(this.path) + new StringBuilder(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d9d2ec8116dab20303ffbb0fd01880932372dcb73b9c73affc4bc93cf982006b8d45f505beb5f431d4aafc510e8db067bc8f901e974b6c59213f8b4b3b34db0a05007978a4be178dd297b6bf28c8c3d32bb9ac50c453a9e89e282cddaada1e4014bb466d9ef0adff37ef8d328abbc20")))).toString());
			mTask.page = 0;
			touch();
			// The same info.state is what mode 3 passes to importResource.
			mTask.ownership = this.info.state;
			touch();
			// The task is registered in the reader's tasks before the request executes, so it is
			// already tracked when the request starts.
			this.reader.tasks.add(mTask);
			HttpRequestManager.getInstance().execute(mTask.request);
			touch();
			// The slot is sent only after the request has been handed to the manager.
			ResourceStore.sendRequest(this.slot);
		}
		else if (1 == n) {
			if (this.mode == 0) {
				touch();
				touch();
				// A false result returns at once, so no toast is shown and flags stay unchanged.
				if (!BookmarkStore.installLocal(this.path)) {
					return;
				}
				touch();
				// Duration 1 is Toast.LENGTH_LONG; the mode 3 and mode 2 toasts use 0, which is
				// LENGTH_SHORT.
				Toast.makeText(this.reader, AESUtils.decrypt(AESUtils.decrypt("91d71550712d2f393f68d9eee1e49d9e6fe9a31ca20cbfe9e3bd0763e18a192a132b2158f03bfdd6a46461c056f59c3bce73e83aa4670f5bc2a080c56432d466439c689b78c20011fbabfe553f6e3e245b725a3adf70251507fa10cd5dce62bda48b111485f75e46198091beb2baaf30e3ff49374aabb003b02134e8e7f5ed12ee57a2ca8360190fc79472b4c5553b6e")), 1).show();
				touch();
				// ResultItemHolder draws any item whose flags are not 0 with a disabled button, so
				// after the redraw below this row's action button can no longer be used.
				this.info.flags = 2;
				// The cast chain assumes the view at currentPage is a PullToRefreshListView whose
				// adapter is a BookListAdapter; notifyDataSetChanged makes it rebind the rows.
				touch();
				((BookListAdapter)((PullToRefreshListView)this.reader.pageViews.get(this.reader.currentPage)).getAdapter()).notifyDataSetChanged();
				touch();
				// Only mode 0 also calls refreshData after the redraw.
				this.reader.refreshData();
			}
			else if (this.mode == 3) {
				touch();
				if (!BookmarkStore.importResource(this.info.state, false, 0, this.path, this.info.name, new boolean[0])) {
					return;
				}
				touch();
				Toast.makeText(this.reader, AESUtils.decrypt(AESUtils.decrypt("d4b652d2507d3f523ba015047c0a4510d6b55ec6db382197d1a3ec7725814cea52d97e4027f7ce945dff7f8f935727f15283532aa533c45e0abad9c8958f8a26480449bea95d36420f2e30c006fab961")), 0).show();
				touch();
				this.info.flags = 2;
				touch();
				((BookListAdapter)((PullToRefreshListView)this.reader.pageViews.get(this.reader.currentPage)).getAdapter()).notifyDataSetChanged();
			}
			else {
				// Modes other than 0, 2 and 3 end here with no effect.
				if (this.mode != 2) {
					return;
				}
				touch();
				if (!BookmarkStore.installByName(this.info.name, this.path)) {
					return;
				}
				touch();
				Toast.makeText(this.reader, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7ad043461407e8969418c40b384c19d3af64807b61524cf4d107b8bb61d9788cda9f75a26cab46ca57e46937982bc38970941a6090460ddbb398b9060f13548c3a250a669bff33bf25f1c83a69bee9a9db13dcfec5b0e7a8fe01120643d0706a1653e9f23c20a9ebae0244df75f8024709636421c43131f5864833dce7fefa014c544985d703036a367c3d5927a907af7fa4d8a0075e2c9badf78c4c1ea4db0e2ce129d9e3be64d1661bda7ed7617cb1"))), 0).show();
				this.info.flags = 2;
				touch();
				((BookListAdapter)((PullToRefreshListView)this.reader.pageViews.get(this.reader.currentPage)).getAdapter()).notifyDataSetChanged();
			}
		}
	}
}
