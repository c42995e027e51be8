package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenneLin.R;
import com.fenneLin.feedback.FileList;
import com.fenneLin.util.PathParser;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Lets the background tasks run and their results reach the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static int rowOf(Fileman fileman, String name) {
        List items = fileman.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(((Map) items.get(i)).get(Fileman.KEY_TITLE))) return i;
        }
        throw new AssertionError(name + " is not listed");
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void managesFilesInAFolderAndFindsThem() throws Exception {
        File dir = folder.newFolder("books");
        File note = new File(dir, "note.txt");
        Files.write(note.toPath(), "hello".getBytes());
        Fileman fileman = Robolectric.buildActivity(Fileman.class).setup().get();
        fileman.openPath(dir.getPath());

        EditText edit = new EditText(fileman);
        edit.setText("sub");
        new FilemanInputCallback(fileman, edit, true).onClick((Object) null, 0);
        File sub = new File(dir, "sub");
        assertTrue(sub.isDirectory());
        rowOf(fileman, "sub");

        edit.setText("story.txt");
        new FilemanRenameCallback(fileman, edit, fileman.fileOps.files.indexOf(note)).onClick((Object) null, 0);
        File story = new File(dir, "story.txt");
        assertTrue(story.isFile());
        assertFalse(note.exists());
        rowOf(fileman, "story.txt");

        // Copy from the panel, paste from the options in the other folder.
        fileman.toggleSelection();
        fileman.selectItem(rowOf(fileman, "story.txt"));
        new FilemanActionListener(fileman).onStateChanged(false, 1, 0);
        assertFalse(fileman.isSelectMode());
        fileman.openPath(sub.getPath());
        fileman.reloadFileList(false);
        // The copy lands under the name the program's own path rule gives the source.
        File copy = new File(sub, new PathParser(story.getPath()).getLastSegment());
        waitFor(() -> copy.isFile() && !fileman.isBusy());
        assertEquals("hello", new String(Files.readAllBytes(copy.toPath())));
        assertTrue(story.isFile());

        // Delete the copy from the panel.
        fileman.toggleSelection();
        fileman.selectItem(rowOf(fileman, sub.toPath().relativize(copy.toPath()).getName(0).toString()));
        new FilemanActionListener(fileman).onStateChanged(true, 5, -1);
        waitFor(() -> !copy.exists() && !fileman.isBusy());
        assertTrue(story.isFile());

        fileman.openPath(dir.getPath());
        nextStarted();
        fileman.searchFiles("story", true);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(FileSearchResult.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, FileList.foundFiles.size());
        assertEquals(story, FileList.foundFiles.get(0));
        FileSearchResult result = Robolectric.buildActivity(FileSearchResult.class).setup().get();
        assertEquals(1, result.listView.getAdapter().getCount());
    }

    @Test
    public void aCopiedFolderIsPastedWithEachOfItsFolders() throws Exception {
        File shelf = folder.newFolder("shelf");
        for (String name : new String[] {"a", "b"}) {
            new File(shelf, name).mkdir();
            Files.write(new File(shelf, name + "/" + name + ".txt").toPath(), name.getBytes());
        }
        File target = folder.newFolder("target");
        Fileman fileman = Robolectric.buildActivity(Fileman.class).setup().get();
        fileman.openPath(folder.getRoot().getPath());
        fileman.toggleSelection();
        fileman.selectItem(rowOf(fileman, "shelf"));
        new FilemanActionListener(fileman).onStateChanged(false, 1, 0);
        fileman.openPath(target.getPath());
        fileman.reloadFileList(false);
        waitFor(() -> new File(target, "shelf").isDirectory() && !fileman.isBusy());
        assertTrue(new File(target, "shelf/a/a.txt").isFile());
        assertTrue(new File(target, "shelf/b/b.txt").isFile());
    }

    @Test
    public void pasteWithNothingCopiedAndDeleteWithNothingSelectedChangeNothing() throws Exception {
        File dir = folder.newFolder("empty");
        Fileman fileman = Robolectric.buildActivity(Fileman.class).setup().get();
        fileman.openPath(dir.getPath());
        fileman.mode = 0;
        fileman.reloadFileList(false);
        new FilemanActionListener(fileman).onStateChanged(true, 5, -1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fileman.isBusy());
        assertEquals(1, fileman.getItems().size());
    }

    /** A zip archive as the code recognises it, with one entry in the folder the viewer starts in. */
    private File makeZip() throws Exception {
        String ext = AESUtils.decrypt(AESUtils.decrypt("c125cfed8595b8ffed37185d5a5efe552d0811d06cbd92b36536c5d17569dba8f48b1ddc9538298dd6ab0f06dfe3c0cb"));
        String startDir = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
        File zip = new File(folder.getRoot(), "pack." + ext);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(startDir + "chapter.txt"));
            out.write("text".getBytes());
            out.closeEntry();
        }
        return zip;
    }

    @Test
    public void zipViewListsTheEntriesOfAZip() throws Exception {
        File zip = makeZip();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZipFileView.class);
        intent.putExtra(Fileman.KEY_PATH, zip.getPath());
        ZipFileView view = Robolectric.buildActivity(ZipFileView.class, intent).setup().get();
        ListView list = (ListView) view.findViewById(R.id.zip_file_list);
        waitFor(() -> list.getAdapter() != null);
        // The parent row, then the archive's entry.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(((Map) view.entries.get(1)).values().stream().anyMatch(v -> String.valueOf(v).endsWith("chapter.txt")));
    }

    @Test
    public void aFileHandedInByAnotherAppOpensByItsType() throws Exception {
        File zip = makeZip();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(zip));
        intent.setClass(RuntimeEnvironment.getApplication(), OutFileOpen.class);
        OutFileOpen open = Robolectric.buildActivity(OutFileOpen.class, intent).setup().get();
        nextStarted();
        new OpenFileCallback(open).onClick((Object) null, 1);
        Intent started = nextStarted();
        assertEquals(ZipFileView.class.getName(), started.getComponent().getClassName());
        assertEquals(zip.getPath(), started.getStringExtra(Fileman.KEY_PATH));
    }

    /** A cell of the search results' long-press menu on the first result. */
    private static View menuCell(FileSearchResult result, int row, int id) {
        result.listView.getOnItemLongClickListener().onItemLongClick(result.listView, null, 0, 0);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        return menu.getAdapter().getView(row, null, menu).findViewById(id);
    }

    @Test
    public void searchResultsMenuRenamesSharesAndOpensTheFolder() throws Exception {
        File dir = folder.newFolder("found");
        Files.write(new File(dir, "story.txt").toPath(), "hello".getBytes());
        Fileman fileman = Robolectric.buildActivity(Fileman.class).setup().get();
        fileman.openPath(dir.getPath());
        nextStarted();
        fileman.searchFiles("story", true);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted();
        FileSearchResult result = Robolectric.buildActivity(FileSearchResult.class).setup().get();

        menuCell(result, 0, R.id.fs_item4).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_entry)).setText("tale.txt");
        ((LinearLayout) rename.findViewById(R.id.buttonPanel)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File tale = new File(dir, "tale.txt");
        assertTrue(tale.isFile());

        menuCell(result, 2, R.id.fs_item1).performClick();
        List shared = nextStarted().getParcelableArrayListExtra(AESUtils.decrypt("ad560d6d3078412355f260fc75c3bc4fd30cb7d637d3ccd66e6d5b4e385e282d"));
        assertEquals(Uri.fromFile(tale), shared.get(0));

        menuCell(result, 1, R.id.fs_item1).performClick();
        assertEquals(dir.getPath() + File.separator, fileman.currentPath);
        assertTrue(result.isFinishing());
    }

    /** A picture tapped in the file tab shows under its name, and the strip below turns to the other one. */
    @Test
    public void aPictureFromTheFileTabShowsWithItsSiblings() throws Exception {
        File dir = folder.newFolder("pictures");
        for (String name : new String[] {"a.png", "b.png"}) {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
        }
        Fileman fileman = Robolectric.buildActivity(Fileman.class).setup().get();
        fileman.openPath(dir.getPath());
        int row = rowOf(fileman, "b.png");
        fileman.getListView().performItemClick(null, row, row);
        PictureBrowser browser = Robolectric.buildActivity(PictureBrowser.class, nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView title = (android.widget.TextView) browser.findViewById(R.id.title);
        assertTrue(title.getText().toString().endsWith("b.png"));
        assertTrue(browser.imageSwitcher.getBackground() != null);

        ((android.widget.Gallery) browser.findViewById(R.id.Gallery01)).setSelection(browser.imagePaths.indexOf(new File(dir, "a.png").getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(title.getText().toString().endsWith("a.png"));
    }
}
