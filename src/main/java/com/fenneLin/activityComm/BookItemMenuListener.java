/*
 * Handles a tap on one row of a single book's item menu. It first closes the menu dialog kept as
 * the list's tag, then acts on the tapped row. Row 0 builds a delete-confirmation view and passes
 * the answer to ConfirmCallback. Row 1 opens the book's file in Fileman. Row 2 either navigates
 * into the entry or rewrites its read state and redraws the shelf. Row 3 opens a bookstore entry
 * or re-shows the menu, and row 4 opens a shelf link.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.util.PathParser;

import java.io.File;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Holds the state of one book entry as it was when its menu was shown, so each listener acts on
 * one fixed position and path.
 */
final class BookItemMenuListener implements AdapterView.OnItemClickListener {
    final Bookshelf bookshelf;
    /**
     * Menu row labels; only the label at index 3 is read, and it decides whether row 3 opens the
     * bookstore.
     */
    private final String[] names;
    /**
     * The book's attribute map: row 2 writes the read state into it, and row 3 reads a Boolean
     * flag and an Integer id from it, so those keys must hold those types or the casts fail.
     */
    private final Map options;
    private final int position;
    private final String path;
    /**
     * In row 2, type 10 takes the navigation branch, type 0 sets read state 1, and any other type
     * leaves it at 0.
     */
    private final int type;
    /**
     * In row 2, any value other than Integer.MAX_VALUE allows the file at filePath to be deleted
     * when the type is not 0.
     */
    private final int limit;
    private final String filePath;

    BookItemMenuListener(Bookshelf bookshelf, String[] names, Map options, int position, String path, int type, int limit, String filePath) {
        this.bookshelf = bookshelf;
        this.names = names;
        this.options = options;
        this.position = position;
        this.path = path;
        this.type = type;
        this.limit = limit;
        this.filePath = filePath;
    }

    /**
     * Has an empty body, so calls to it change no state.
     */
    public static void noOp() {
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int which, long id) {
        // Starts at 0 so row 2 clears the read state unless type is 0.
        int readState = 0;
        noOp();
        ((Dialog) parent.getTag()).dismiss();
        switch (which) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(this.bookshelf);
                noOp();
                noOp();
                View confirmView = inflater.inflate(R.layout.file_confirm, null);
                noOp();
                noOp();
                TextView infoView = (TextView) confirmView.findViewById(R.id.info);
                noOp();
                noOp();
                PathParser parser = new PathParser(this.path);
                noOp();
                String extension = parser.getSegmentExtension();
                noOp();
                String expected = AESUtils.decrypt("f31dc686273fbb56d1a17493648450db");
                noOp();
                // The wording depends on the path's extension: on a match the full file name sits
                // between two pieces that are each decrypted twice, otherwise the parser's base
                // name is used.
                if (extension.equalsIgnoreCase(expected)) {
                    String headCipher = AESUtils.decrypt("9be8c08d2a0a77ebe662c3ab32bea7d84a4da383127f9a66de615630eb5977252a8d2eb887a2d51060e01f4b03a4f0d7");
                    noOp();
                    String head = AESUtils.decrypt(headCipher);
                    noOp();
                    noOp();
                    StringBuilder message = new StringBuilder(head);
                    noOp();
                    message.append(PathParser.getFileName(this.path));
                    noOp();
                    String tailCipher = AESUtils.decrypt("fa188296ba9d84c0914bd21fa7d22f868ad2819f2cb1770f72a69f561c1ae3fc4c76fd0954473637503b1c4dbd09598f52fc1aa0f9437d757c2928e7021bebcffc070385f949249742985ba24af9b836");
                    noOp();
                    String tail = AESUtils.decrypt(tailCipher);
                    noOp();
                    String text = message.append(tail).toString();
                    noOp();
                    noOp();
                    infoView.setText(text);
                } else {
                    noOp();
                    noOp();
                    String head = AESUtils.decrypt("16fdd770a0cbd5c32419aebb6423af29");
                    noOp();
                    StringBuilder message = new StringBuilder(head);
                    noOp();
                    noOp();
                    message.append(parser.getBaseName());
                    String tail = AESUtils.decrypt("07630751c0ee1752289900b00770359954fca003e142e67fdee89ef1b95fcdda");
                    noOp();
                    message.append(tail);
                    noOp();
                    infoView.setText(message.toString());
                }
                noOp();
                noOp();
                // The checkbox stays readable after this method returns; ConfirmCallback checks it
                // when the delete button is pressed to decide whether the file goes too.
                CheckBox deleteBox = (CheckBox) confirmView.findViewById(R.id.CbDelfile);
                String deleteLabel = AESUtils.decrypt(AESUtils.decrypt("e4dc90f5186130aed1179d0ef4703146f0365e5d8c7c91be350dd02ca84974b0a1293fc7568f3add732a907723033e0817a3a4e4a557075a80acd962785d1a01aedfe885966daf3fdffb5395a4774d58"));
                noOp();
                noOp();
                deleteBox.setText(deleteLabel);
                noOp();
                noOp();
                // Button 0 is delete and button 1 cancel, and ConfirmCallback acts only on index
                // 0.
                ConfirmCallback callback = new ConfirmCallback(this, this.path, deleteBox, this.position);
                noOp();
                String title = this.bookshelf.getString(R.string.tool);
                String[] buttons = new String[2];
                noOp();
                buttons[0] = this.bookshelf.getString(R.string.delbtn);
                buttons[1] = this.bookshelf.getString(R.string.cancel);
                noOp();
                noOp();
                CustomDialog dialog = DialogFactory.showViewDialog(this.bookshelf, 0, title, confirmView, buttons, callback);
                noOp();
                noOp();
                dialog.enableCancel();
                noOp();
                noOp();
                dialog.show();
                break;
            }
            case 1: {
                Fileman fileman = Fileman.getInstance();
                noOp();
                // The file is resolved from the shelf position captured at construction.
                fileman.openFile(Bookshelf.getBookFile(this.bookshelf, this.position));
                break;
            }
            case 2: {
                if (this.type == 10) {
                    noOp();
                    noOp();
                    PathParser parser = new PathParser(this.path);
                    noOp();
                    noOp();
                    // Sets the shelf's current path to the last path segment before navigating by
                    // base name; no read state is written on this path.
                    this.bookshelf.currentPath = parser.getLastSegment();
                    noOp();
                    Bookshelf.navigateTo(this.bookshelf, parser.getBaseName());
                    break;
                }
                if (this.type == 0) {
                    readState = 1;
                } else if (this.limit != Integer.MAX_VALUE) {
                    noOp();
                    noOp();
                    // An empty filePath skips the deletion, and the result of delete() is not
                    // checked, so a failed delete goes unnoticed.
                    if (this.filePath.length() > 0) {
                        noOp();
                        noOp();
                        File file = new File(this.filePath);
                        noOp();
                        if (file.exists()) {
                            noOp();
                            file.delete();
                        }
                    }
                }
                noOp();
                noOp();
                String stateKey = AESUtils.decrypt("075cc2df0392f40164e53f2139b4d5e8");
                noOp();
                noOp();
                // The new state goes both into the in-memory options map and into BookmarkStore,
                // so the redraw below and the stored data agree.
                this.options.put(stateKey, readState);
                noOp();
                BookmarkStore.updateReadState(this.path, readState, (String) null);
                noOp();
                noOp();
                BaseAdapter adapter;
                // In trial mode the adapter comes from the list view, otherwise from the shelf
                // view; either one must be a BaseAdapter for the refresh to work.
                if (Bookshelf.isTrial()) {
                    ListView listView = Bookshelf.getListView(this.bookshelf);
                    noOp();
                    noOp();
                    adapter = (BaseAdapter) listView.getAdapter();
                } else {
                    noOp();
                    noOp();
                    adapter = (BaseAdapter) Bookshelf.getShelfView(this.bookshelf).getAdapter();
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                noOp();
                // which is 3 here, so names needs at least four entries.
                String name = this.names[which];
                String storeEntry = AESUtils.decrypt(AESUtils.decrypt("9c2641b12130133b749f12235eb8c19f628d63a3355a42574478c33462872e8f719d103207f9d5f4ab9fdee1c774e101"));
                noOp();
                if (name.equals(storeEntry)) {
                    noOp();
                    noOp();
                    // When the flag is true, only a notice is shown and nothing opens; a missing
                    // value would throw on unboxing.
                    if ((Boolean) this.options.get(AESUtils.decrypt("5e912dab98dd29584146f466815b6394"))) {
                        noOp();
                        noOp();
                        String noticeCipher = AESUtils.decrypt("cf6b7ea4ab4750a0656c8df0c29fa9f33d4cc026af999756be527840838293ca69a66ff4e47a64236ac0ab77ae501a9360aa07ed99ec51c807ed531d5f8b2af2475226e6167450ad88cf98e5465ec8663f769ef5788d94a2f24070c4ef61ec890178dfcad6a27da084b2de2e39b773f3");
                        noOp();
                        noOp();
                        String notice = AESUtils.decrypt(noticeCipher);
                        noOp();
                        noOp();
                        // Duration 0 equals Toast.LENGTH_SHORT.
                        Toast toast = Toast.makeText(this.bookshelf, notice, 0);
                        noOp();
                        noOp();
                        toast.show();
                        break;
                    }
                    // The bookstore is prepared before the manager opens the id taken from
                    // options.
                    Bookshelf.prepareBookstore(this.bookshelf);
                    noOp();
                    BookstoreManager manager = BookstoreManager.getInstance();
                    noOp();
                    noOp();
                    String idKeyCipher = AESUtils.decrypt("52b811dcf27c7d4ed85a350be1166389ad28ace41c06c306be46de4b7f19df95875db04a5ba5412bfeaf2ac61b265876");
                    noOp();
                    String idKey = AESUtils.decrypt(idKeyCipher);
                    noOp();
                    noOp();
                    // The Integer id is turned into its decimal text, for example 42 becomes "42".
                    String bookId = String.valueOf((Integer) this.options.get(idKey));
                    noOp();
                    manager.open(bookId, this.bookshelf);
                    break;
                }
                noOp();
                noOp();
                noOp();
                noOp();
                // Any other label re-shows the item menu for the same position.
                this.bookshelf.showItemMenu(this.position);
                break;
            }
            case 4: {
                noOp();
                noOp();
                noOp();
                this.bookshelf.openShelfLink(this.path);
                break;
            }
            default:
                break;
        }
    }
}
