/*
 * Shows the entries of one archive file as a browsable folder list, and extracts either one tapped
 * entry or everything the user picks. onCreate sets archiveMode from the file extension: 0 routes
 * all archive work to ZipUtils and 1 routes it to Decryptor. It then starts a TaskRunner with
 * action 0, which fills allFiles in the background, and onResult calls refreshList to filter
 * allFiles into entries for currentDir. Tapping an entry, or confirming a target folder after the
 * action button, first sets a static file filter on the chosen utility. It then runs action 1,
 * which calls operate, and onResult shows a toast or opens the extracted file.
 */
package com.fenneLin.activityComm;

import android.view.Window;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.feedback.FileHelper;
import com.fenneLin.util.Decryptor;
import com.fenneLin.util.PathParser;
import com.fenneLin.util.ReaderCallback;
import com.fenneLin.util.TaskRunner;
import com.fenneLin.util.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * The activity is its own TaskRunner callback. Every task passes a map whose action key selects
 * the work in runInBackground, and onResult branches on the same key in the returned map.
 */
public class ZipFileView extends BaseActivity implements View.OnClickListener,View.OnTouchListener,ReaderCallback
{
    /**
     * filePath is the archive on disk. Every background action and operate read it, so it must be
     * set in onCreate before the first task starts.
     */
    private String filePath,pendingPath;
    Button closeButton,actionButton;
    /**
     * currentDir is the path prefix of the folder being shown; an empty string means the archive
     * root. Descending into a folder keeps the trailing separator, so the prefix can be matched
     * directly with startsWith.
     */
    String currentDir;
    /**
     * Only 0 and 1 are assigned. Any other extension leaves the Java default of 0, so that archive
     * is handled by ZipUtils.
     */
    int archiveMode;
    private ListView fileListView;
    /**
     * entries holds the rows on screen, and the same list object is handed to the ZipFileItem
     * adapter. refreshList therefore refills it in place rather than replacing it.
     */
    List entries;
    /**
     * allFiles holds every entry in the archive, each one a map. It stays null until the action-0
     * task succeeds, and until then refreshList does nothing.
     */
    private List allFiles;
    private GestureDetector gestureDetector;
    /**
     * Incremented once for each operate call that finishes without an exception.
     */
    private int changeCount;

    /**
     * Both lists start as null, so nothing is listed until the background load completes. The
     * initial folder prefix comes from a fixed constant.
     */
    public ZipFileView() 
    {
        currentDir = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
        pendingPath = null;
        entries = null;
        allFiles = null;
        changeCount = 0;
    }

    /**
     * There are three outcomes. An entry with the folder icon changes currentDir and relists. A
     * text file, or any other file, is extracted alone through action 1. The two extraction
     * branches differ only in the text flag (true or false) and in the key they store the entry
     * path under, and each key is the one its onResult branch reads back.
     */
    void openEntry(int position)
    {
        String path = (String)((Map)entries.get(position)).get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")));
        // a folder entry descends into that directory
        if(((Integer)((Map)entries.get(position)).get(AESUtils.decrypt(AESUtils.decrypt("8b3c622fd1a84b3563ebc4bfaed96735c753250ddfe288ec913dc0d9eca3466d130dbf73856e5c9b2bb989bde9cd1770")))).intValue() == R.drawable.folder)
        {
            // The search starts after the current prefix, so the match is the first separator
            // inside the tapped path. For example, with currentDir "a/" and path "a/b/c", the
            // index is 3 and currentDir becomes "a/b/".
            int separatorIndex = path.indexOf(File.separatorChar, currentDir.length());
            // When no separator follows the prefix, the folder key itself is the new prefix, with
            // a fixed suffix appended.
            if(separatorIndex == -1)
            {
                currentDir = new StringBuilder(String.valueOf(path)).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857")))).toString();
            } else
            {
                currentDir = path.substring(0, separatorIndex + 1);
            }
            updatePathLabel(currentDir);
            refreshList();
        } else
        if(TextReader.isTextFile(path))
        {
            // The filter list holds just this one path, so the later extraction writes only the
            // tapped entry. The filter is static state on the utility class, and the next
            // setFileFilter call replaces it.
            List selected = new ArrayList(1);
            selected.add(path);
            if(archiveMode == 0)
                ZipUtils.setFileFilter(selected);
            else if(archiveMode == 1)
                Decryptor.setFileFilter(selected);
            String outputDir;
            // Files go to a directory on external storage when it is writable. Otherwise they go
            // to an app-private directory obtained through getDir with mode 0 (private), which
            // Android creates if it is missing.
            if(AppEnvironment.getInstance().storageWritable)
            {
                outputDir = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append(AESUtils.decrypt(AESUtils.decrypt("d9cd4b08827b774666c38b66a86a1a0333d12539d009bbb9c7c517379fb7f9070d0f7a74bc78f383a0224f18962300e25b8ca0c11024ab3638a890e78c021ace43f20bdaaf057cb1dda7ed3dc2709aaf"))).toString();
            } else
            {
                MyApplication application = MyApplication.getInstance();
                String dirName = new StringBuilder(String.valueOf(AESUtils.decrypt("5071300c514b9f045cc9a46bb0942e82").substring(1))).append(AESUtils.decrypt("32e9c128ce340125d0f3934699ee7cd3")).toString();
                outputDir = application.getDir(dirName, 0).getAbsolutePath();
            }
            // These are the parameters for action 1: the action, the output folder, a flag set to
            // false, the text flag set to true, and the entry path. runInBackground copies them
            // all into the result so onResult can see them.
            Map runParams = new HashMap();
            runParams.put(AESUtils.decrypt(AESUtils.decrypt("8d4e997bcd8a0fe402577afc754f830048ec4261931912cd92f35bd77650c524422dba0010ef217f28724ad39e9488ea")), Integer.valueOf(1));
            runParams.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f"))), outputDir);
            // false here is what sends onResult down the open-one-entry path. Only the
            // folder-picker flow in onActivityResult stores true under this key.
            runParams.put(AESUtils.decrypt("29421de45e98d7fbd5c9c9abbc0f2b77"), Boolean.valueOf(false));
            runParams.put(AESUtils.decrypt("6f20d2f94183e502d079a9249cf475ff"), Boolean.valueOf(true));
            runParams.put(AESUtils.decrypt(AESUtils.decrypt("8a952f5959fccd6d6e83021b9147bb73e831b2aa771ccf468ad2bd50125e809b1ccf38a2806499a3ac20f7d48dec2b05")), path);
            // The activity serves as both the context and the callback, and the map goes to
            // runInBackground as params[0].
            new TaskRunner(this, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("bf1453fb5d347141f5ba8eb2e9ed77c73dcc284a408dcd21de0a2ba5c1dbea5bf84d7f886936c365f9799a0b3f70b2b876acc9650f55a31afe38f6053cd7430aa003dd4dd0d642423c311ea200bb959ef6f107be140ed1727a7d75905b41386de5fa30df9730c88b9bf2cdc6c6311138"))), 2, this).execute(new Object[] {
                runParams
            });
        } else
        {
            // Non-text entries follow the same steps as the text branch. The text flag is false
            // here, so on success onResult hands the file to FileHelper.openFile instead of
            // TextReader.
            List selected = new ArrayList(1);
            selected.add(path);
            if(archiveMode == 0)
                ZipUtils.setFileFilter(selected);
            else if(archiveMode == 1)
                Decryptor.setFileFilter(selected);
            String outputDir;
            if(AppEnvironment.getInstance().storageWritable)
            {
                outputDir = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append(AESUtils.decrypt(AESUtils.decrypt("d9cd4b08827b774666c38b66a86a1a0333d12539d009bbb9c7c517379fb7f9070d0f7a74bc78f383a0224f18962300e25b8ca0c11024ab3638a890e78c021ace43f20bdaaf057cb1dda7ed3dc2709aaf"))).toString();
            } else
            {
                MyApplication application = MyApplication.getInstance();
                String dirName = new StringBuilder(String.valueOf(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6fe538f8187a277aa53961134628530779055157437c4afd317c6f317bba6eb9eae34fdeb44edaf6872bd7c4d7e393e971b2e320bdb9215c029dcfef69ddb060880601994b09793e0bbc700a01f41b887f2d862532d2b7bc00ac55b072d882c5a14235c4f874ffb8e59bfccadb56f202"))).substring(1))).append(AESUtils.decrypt(AESUtils.decrypt("691dfec7b1d034d59679ee47ac30b4851764a44108b0e48ee5ee4ec4d24a37060ba247c4a1a7a0bad7797397a784fd49"))).toString();
                outputDir = application.getDir(dirName, 0).getAbsolutePath();
            }
            Map runParams = new HashMap();
            runParams.put(AESUtils.decrypt(AESUtils.decrypt("8d4e997bcd8a0fe402577afc754f830048ec4261931912cd92f35bd77650c524422dba0010ef217f28724ad39e9488ea")), Integer.valueOf(1));
            runParams.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f"))), outputDir);
            runParams.put(AESUtils.decrypt("29421de45e98d7fbd5c9c9abbc0f2b77"), Boolean.valueOf(false));
            // false makes onResult take the open-with-FileHelper branch instead of launching
            // TextReader.
            runParams.put(AESUtils.decrypt("6f20d2f94183e502d079a9249cf475ff"), Boolean.valueOf(false));
            // The entry path is stored under the key that onResult passes to PathParser, so only
            // its last segment is used to locate the extracted file.
            runParams.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908"))), path);
            new TaskRunner(this, AESUtils.decrypt(AESUtils.decrypt("cc06bbc9cc96feef065146eae2ca7be6d3e1a5690f236538f20d46a0283311ff0d4894c0a5709d50548f5acba714c48a")), 2, this).execute(new Object[] {
                runParams
            });
        }
    }

    /**
     * PathParser.splitPath supplies the parent prefix as element 0. When it returns null,
     * currentDir falls back to a fixed constant. The label is then updated and the list is rebuilt
     * for the new prefix.
     */
    void goUp()
    {
        String[] parts = PathParser.splitPath(currentDir);
        if(parts != null)
            currentDir = parts[0];
        else
            currentDir = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
        updatePathLabel(currentDir);
        refreshList();
    }

    void showItemMenu(int position)
    {
        // The listener receives the row position, so the chosen menu item can act on that entry.
        // Tapping outside the dialog dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.app_title).setItems(R.array.zipfile_popup_dialog_items, new ChoiceDialogListener(this, position)).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void updatePathLabel(String path)
    {
        TextView pathView = (TextView)findViewById(R.id.zip_current_path);
        // The root is stored as an empty string, so "/" is shown for it instead of a blank label.
        String display = path.length() <= 0 ? "/" : path;
        pathView.setText(display);
    }

    /**
     * Appends every archive key that starts with the prefix, however deeply nested. Selecting a
     * folder this way includes everything beneath it, not just its direct children.
     */
    void collectPaths(List result, String prefix)
    {
        for(Iterator i = allFiles.iterator(); i.hasNext();)
        {
            Map entry = (Map)i.next();
            String key = entry.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"))).toString();
            if(key.startsWith(prefix))
                result.add(key);
        }

    }

    /**
     * A null target extracts next to the archive through unzipToParent or decryptToParent. Any
     * other target extracts into that folder. In both cases the entry count is set as the task's
     * progress maximum before extraction begins. The method returns true only when no exception
     * was thrown, and a failure is printed and reported as false rather than rethrown.
     */
    private boolean operate(String extractTo)
    {
        boolean executed = false;
        try
        {
            if(extractTo == null)
            {
                if(archiveMode == 0)
                {
                    TaskRunner.setMaxProgress(ZipUtils.countEntries(filePath));
                    ZipUtils.unzipToParent(filePath);
                } else
                if(archiveMode == 1)
                {
                    TaskRunner.setMaxProgress(Decryptor.countEntries(filePath));
                    Decryptor.decryptToParent(filePath);
                }
            } else
            if(archiveMode == 0)
            {
                TaskRunner.setMaxProgress(ZipUtils.countEntries(filePath));
                ZipUtils.extractTo(filePath, extractTo);
            } else
            if(archiveMode == 1)
            {
                TaskRunner.setMaxProgress(Decryptor.countEntries(filePath));
                Decryptor.decryptFile(filePath, extractTo);
            }
            changeCount++;
            executed = true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return executed;
    }

    final void refreshList()
    {
        // This guard keeps refreshList from running before the action-0 task has filled allFiles.
        if(allFiles == null)
            return;
        // The view is set up only on the first call. The action button becomes visible, and the
        // list gets its theme, long-click support, touch forwarding to the gesture detector, and
        // its click listeners.
        if(fileListView == null)
        {
            actionButton.setVisibility(android.view.View.VISIBLE);
            actionButton.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("127b2058a6ccb00c3e577b34732a83853c1543aaf5e92ffb25242c38d0bd0e1c82de8e6791436cbabbc94407bfc9f5c5bc1ce55ce222865fbb543dfc09164bb6cdd22600cc16c61e3ab4e2d79e6d3a5921986cde14383620ad0c7e401016ac9dc8e5d93748b4f43386de39737d66a594"))));
            fileListView = (ListView)findViewById(R.id.zip_file_list);
            fileListView.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[1]));
            fileListView.setDivider(ThemeManager.getInstance().getDrawable(17, new boolean[0]));
            fileListView.setLongClickable(true);
            fileListView.setOnTouchListener(this);
            fileListView.setOnItemClickListener(new ZipEntryClickListener(this));
            fileListView.setOnItemLongClickListener(new ItemLongClickListener(this));
        }
        // The list is refilled in place, not swapped, because the adapter keeps a reference to
        // this list object.
        if(entries != null)
        {
            entries.clear();
            entries.addAll(listCurrentDirEntries());
        } else
        {
            entries = listCurrentDirEntries();
        }
        // Away from the root, an Up row with icon_up and the Up string is placed at index 0. This
        // shifts every real entry one position down in the list.
        if(!isAtRootDir())
        {
            Map map = new HashMap();
            map.put(AESUtils.decrypt(AESUtils.decrypt("8b3c622fd1a84b3563ebc4bfaed96735c753250ddfe288ec913dc0d9eca3466d130dbf73856e5c9b2bb989bde9cd1770")), Integer.valueOf(R.drawable.icon_up));
            map.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")), getString(R.string.Up));
            entries.add(0, map);
        }
        // The adapter is created once, wrapping entries. Later calls only notify it that the
        // shared list changed.
        BaseAdapter fileItemAdapter = (BaseAdapter)fileListView.getAdapter();
        if(fileItemAdapter != null)
        {
            fileItemAdapter.notifyDataSetChanged();
        } else
        {
            ZipFileItem zipfileitem = new ZipFileItem(this, this, entries);
            fileListView.setAdapter(new BookListAdapter(zipfileitem, R.layout.file_item));
        }
    }

    /**
     * Keeps keys that start with currentDir and contain no separator past it, which are the direct
     * children. For example, with currentDir "a/", "a/x.txt" is kept while "a/b/c.txt" and "b.txt"
     * are dropped. With an empty currentDir, only top-level keys pass.
     */
    private List listCurrentDirEntries()
    {
        List result = new ArrayList();
        for(Iterator i = allFiles.iterator(); i.hasNext();)
        {
            Map entry = (Map)i.next();
            String key = entry.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"))).toString();
            if(key.startsWith(currentDir) && key.indexOf(File.separator, currentDir.length()) == -1)
                result.add(entry);
        }

        return result;
    }

    final boolean isAtRootDir()
    {
        // The root is represented as an empty prefix, so a length of zero means no Up row is
        // needed.
        return currentDir.length() <= 0;
    }


    /**
     * Receives the map given to execute. Action 0 loads the entry list into allFiles. Action 1
     * runs operate on the output folder from the map, copies every input parameter into the
     * result, and adds operate's boolean under its own key. The result always carries the action
     * so onResult can branch on it.
     */
    @Override
    public final Object runInBackground(Object... params)
    {
        Map callParam = (Map)params[0];
        Integer action = (Integer)callParam.get(AESUtils.decrypt(AESUtils.decrypt("8d4e997bcd8a0fe402577afc754f830048ec4261931912cd92f35bd77650c524422dba0010ef217f28724ad39e9488ea")));
        Map result = new HashMap();
        result.put(AESUtils.decrypt(AESUtils.decrypt("8d4e997bcd8a0fe402577afc754f830048ec4261931912cd92f35bd77650c524422dba0010ef217f28724ad39e9488ea")), action);
        if(action.intValue() == 0)
            try
            {
                if(archiveMode == 0)
                {
                    TaskRunner.setMaxProgress(ZipUtils.countEntries(filePath));
                    // If the archive cannot be read, the exception is printed and allFiles keeps
                    // its previous value. On the first load that value is null, so the list stays
                    // empty.
                    allFiles = ZipUtils.listEntries(new File(filePath));
                } else
                if(archiveMode == 1)
                {
                    TaskRunner.setMaxProgress(Decryptor.countEntries(filePath));
                    allFiles = Decryptor.listEntries(new File(filePath));
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        else
        if(action.intValue() == 1)
        {
            boolean ret = operate((String)callParam.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f")))));
            // The caller's flags, output folder and entry path pass through unchanged for onResult
            // to read.
            result.putAll(callParam);
            result.put(AESUtils.decrypt(AESUtils.decrypt("e54e692d3d21400abe6a100bad340af1ece327ab2266efe1ef75e51c078186cbcdf960341e755abd206f69ddae457905")), Boolean.valueOf(ret));
        }
        return result;
    }

    /**
     * Nothing is done per progress step. The maximum is set through TaskRunner.setMaxProgress in
     * the background methods.
     */
    @Override
    public final void onProgress(Object... results)
    {
    }

    /**
     * Action 0 always relists, even if the task was interrupted. Action 1 results are ignored when
     * the task was interrupted.
     */
    @Override
    public final void onResult(Object result, boolean interrupted)
    {
        Map resultMap = (Map)result;
        Integer action = (Integer)resultMap.get(AESUtils.decrypt(AESUtils.decrypt("8d4e997bcd8a0fe402577afc754f830048ec4261931912cd92f35bd77650c524422dba0010ef217f28724ad39e9488ea")));
        if(action.intValue() == 0)
        {
            refreshList();
        } else
        if(action.intValue() == 1 && !interrupted)
        {
            // The flag is true only for the folder-picker flow; both openEntry branches store
            // false.
            boolean succ = ((Boolean)resultMap.get(AESUtils.decrypt("29421de45e98d7fbd5c9c9abbc0f2b77"))).booleanValue();
            // Despite its name, noImage holds operate's return value, so true means the extraction
            // finished without an exception.
            boolean noImage = ((Boolean)resultMap.get(AESUtils.decrypt(AESUtils.decrypt("e54e692d3d21400abe6a100bad340af1ece327ab2266efe1ef75e51c078186cbcdf960341e755abd206f69ddae457905")))).booleanValue();
            // In the folder-picker flow, the toast shown depends on whether operate succeeded.
            if(succ)
            {
                if(!noImage)
                {
                    Toast.makeText(this, AESUtils.decrypt("bec330ccb4a755cca58ab71af8c9fefc"), Toast.LENGTH_SHORT).show();
                } else
                {
                    Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5172d010167b218a903a00f7f5b434309122032d7f539cd2f2b00183d2005ae8f3a3e685e51a1f9bc5be4920682b1a52a41c7e94c78d605626f05dcb82fd4f3180cc0f99e6a9e99df5b4f1593e3f2eccfebe40f5589b55c31a214788b541c9530689374dbe7ba929016077694ce7f06a"))), Toast.LENGTH_SHORT).show();
                }
            } else
            {
                boolean isTextFile = ((Boolean)resultMap.get(AESUtils.decrypt("6f20d2f94183e502d079a9249cf475ff"))).booleanValue();
                // The text flag is true only when openEntry took its text-file branch.
                if(isTextFile)
                {
                    if(noImage)
                    {
                        String extractedPath = (String)resultMap.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f"))));
                        String entryPath = (String)resultMap.get(AESUtils.decrypt(AESUtils.decrypt("8a952f5959fccd6d6e83021b9147bb73e831b2aa771ccf468ad2bd50125e809b1ccf38a2806499a3ac20f7d48dec2b05")));
                        // The full entry path is kept under the output folder. For example, output
                        // "/x/out" and entry "a/b.txt" give "/x/out/a/b.txt", which is passed to
                        // TextReader in a Bundle.
                        String extractedFilePath = String.valueOf(extractedPath) + File.separator + entryPath;
                        Bundle bundle = new Bundle();
                        bundle.putString(AESUtils.decrypt("1a42c8102f6568790bd849875c3f8b9f"), extractedFilePath);
                        TextReader.launchOrResume(bundle);
                    } else {
                        // The text file failed to extract, so the user gets a toast.
                        Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt("39dbc505e38750ae4b40aaf92b616f4a15c4fd439cbbab060d20ab441c904fca685e34dca29b11a07cdfc2059f38c8ab5e8348e3531f38598ebfd0b7997a60c663f34a10db8142adf61af6b0d865ec1c")), Toast.LENGTH_SHORT).show();
                    }
                } else
                if(noImage)
                {
                    String extractedPath = (String)resultMap.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f"))));
                    // Only the last segment of the entry path is joined to the output folder here.
                    // For example, "a/b.bin" under "/x/out" is looked for at "/x/out/b.bin".
                    PathParser pp = new PathParser((String)resultMap.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908")))));
                    // FileHelper.openFile returns false when it could not open the file, and a
                    // toast is shown in that case.
                    if(!FileHelper.openFile(
                            new StringBuilder(String.valueOf(extractedPath))
                           .append(File.separator).append(pp.getLastSegment()).toString()))
                        Toast.makeText(this,
                                AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                                        "e495b0d2f32244a120a1dd6f543b1b8406c697b540ceaec1666a370e8dcdbc6b6c324b8a86c2ee94b952ea4d7fe41574aa7f1e192cbc6230709e4b16b54fad37c5d144ebbc12c6a1fd4a74e08add1583e5b8649462052e9d7a2e96a17beb31ddbc5a5725b863c14d06c74b82f2effd076387c2a95f6176b61883ff2508090acdf0273b5dbbedae80817b7159e04fe04cfdd5d64c2c9a297059f5d3cf20f49e399b645c4702972c7b052725bf38780f1e2457ceba2be0b322aecb6ab5f16ecfaea35716ac1a426a4fee90656ae1306adc05895b5f889b328f92d89826ef34ba08ec092bbcb878eab4e825a4e96c8d49a0"))), Toast.LENGTH_SHORT).show();
                } else
                {
                    // Extraction of a non-text entry failed.
                    Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                            "2bc5b724d3a3e7a2fdb7aa14d9cd6026ee27773628712baa9bf231d8a0de032d0defe2d88c4b088487031fbe50f8e0b47c761e8de1e95d424f6a3d945bbac11f65e8afed6c2c97421c6a985793d6aab74ed5c3cc2cb63531c562b30494aef694a35ddd99b47b62a22d7c898dbff916c41b6906ad637ef3f0c02d0ce3cc9a1dda23e5e90c6d36d4d54c7cf945fb8d4db41641926832d0152b8c53f9dd6ab012d9eefc50566129bc020a7bfe0bd4fb7456"))), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Reapplies the current theme's drawables and colors to the layout, the title, both buttons,
     * the window background and the path labels. It dereferences closeButton and actionButton, so
     * onCreate calls it only after both buttons are bound.
     */
    @Override
    public final void refreshData()
    {
        View zipLayout = findViewById(R.id.zip_layout);
        zipLayout.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0, new boolean[0]));
        ((TextView)zipLayout.findViewById(R.id.item_1_text)).setTextColor(ThemeManager.getInstance().colors[0]);
        closeButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[] {
            false
        }));
        closeButton.setTextColor(ThemeManager.getInstance().colors[1]);
        actionButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[] {
            false
        }));
        actionButton.setTextColor(ThemeManager.getInstance().colors[1]);
        getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
        ((TextView)findViewById(R.id.zip_current_path_label)).setTextColor(ThemeManager.getInstance().colors[2]);
        ((TextView)findViewById(R.id.zip_current_path)).setTextColor(ThemeManager.getInstance().colors[2]);
    }

    /**
     * Only request 100 is handled, which comes from the action button's folder picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode)
        {
        case 100:
            // -1 is Activity.RESULT_OK, so a cancelled picker starts no extraction.
            if(resultCode != -1)
                break;
            // The file filter set in onClick is still active on the utility, so only the selected
            // paths are extracted into this folder.
            String extractFolder = FilePathSelect.pathOf(data);
            Map runParams = new HashMap();
            runParams.put(AESUtils.decrypt(AESUtils.decrypt("8d4e997bcd8a0fe402577afc754f830048ec4261931912cd92f35bd77650c524422dba0010ef217f28724ad39e9488ea")), Integer.valueOf(1));
            runParams.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f"))), extractFolder);
            // true routes onResult to the folder-picker branch. The text flag and entry path are
            // left out because that branch never reads them.
            runParams.put(AESUtils.decrypt("29421de45e98d7fbd5c9c9abbc0f2b77"), Boolean.valueOf(true));
            new TaskRunner(this, AESUtils.decrypt("a09f2bbd662eb37a9da191b4dcc3fcb1"), 2, this).execute(new Object[] {
                runParams
            });
            break;

        default:
            return;
        }
    }

    @Override
    public void onClick(View view)
    {
        // Collects paths from the rows currently shown, skipping the Up row. An entry whose flag
        // key is TRUE contributes its path plus a fixed suffix and every archive key under that
        // prefix. Any other entry contributes its own path. With at least one path, it sets the
        // filter and opens FilePathSelect with request code 100. An empty folder with no rows does
        // nothing.
        if(view == actionButton)
        {
            List paths = new ArrayList();
            for(Iterator i = entries.iterator(); i.hasNext();)
            {
                Map entry = (Map)i.next();
                if(((Integer)entry.get(AESUtils.decrypt(AESUtils.decrypt("8b3c622fd1a84b3563ebc4bfaed96735c753250ddfe288ec913dc0d9eca3466d130dbf73856e5c9b2bb989bde9cd1770")))).intValue() == R.drawable.icon_up)
                    continue;
                if(Boolean.TRUE.equals(entry.get(AESUtils.decrypt("67429770b37bf56bbb28933f4ce1964a"))))
                {
                    String dirName = (new StringBuilder(String.valueOf(entry.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"))).toString()))).append(AESUtils.decrypt("cc2e11693c4e54bbc0c4f678cf86b568")).toString();
                    paths.add(dirName);
                    collectPaths(paths, dirName);
                    continue;
                }
                String path = entry.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"))).toString();
                paths.add(path);
            }

            if(paths.size() > 0)
            {
                if(archiveMode == 0)
                    ZipUtils.setFileFilter(paths);
                else if(archiveMode == 1)
                    Decryptor.setFileFilter(paths);

                ActivityStack.getInstance();
                ActivityStack.launchActivity(this, FilePathSelect.class, 100, null);
            }
            return;
        }
        // The close button simply ends the activity.
        if(view == closeButton)
        {
            finish();
            return;
        }
    }

    /**
     * The setup order matters. The window feature must be requested before setContentView, and the
     * buttons must be bound before refreshData and before the load finishes, because refreshList
     * touches actionButton. The background load starts last, once everything it reaches through
     * onResult exists.
     */
    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zip_view);
        TextView titleView = (TextView)findViewById(R.id.item_1_text);
        Intent intent = getIntent();
        // When the intent action matches a fixed constant, the archive path comes from the
        // intent's data URI. Otherwise it is read from the extras under the same key that onResult
        // later uses for the entry path.
        if(AESUtils.decrypt(AESUtils.decrypt("30dda7461963b787f48327a0ca97862c024d33f34796a951d75fc0fa74e186fc6b7003fbace2929022dcda10a7a5eb4e7d98e3446943ac1f292ac3793b0ab1e4cd3bf423e38d789adbb56cdb4c3af572"))
                .equals(intent.getAction()))
            filePath = intent.getData().getPath();
        else
            filePath = getIntent().getExtras().getString(AESUtils.decrypt(
                    AESUtils.decrypt(AESUtils.decrypt(
                            "3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908"))));
        StringBuffer title = new StringBuffer();
        // The extension selects the mode and title: one value selects 0 (ZipUtils), another
        // selects 1 (Decryptor). Matching is case-insensitive.
        String ext = PathParser.getExtension(filePath);
        if(ext.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("c125cfed8595b8ffed37185d5a5efe552d0811d06cbd92b36536c5d17569dba8f48b1ddc9538298dd6ab0f06dfe3c0cb"))))
        {
            archiveMode = 0;
            title.append(AESUtils.decrypt(AESUtils.decrypt("0f1fd78dcfd746cbb8e254b045753ad6947e110a17cb682fc8b1ecf446f9ee6ff73563fdfc9b0bfb0d5093dba16ddd56")));
        } else
        if(ext.equalsIgnoreCase(AESUtils.decrypt(
                AESUtils.decrypt(AESUtils.decrypt(
                "98dfc1e3162f77b9633f1b0a5e65118fb9e713d91a235601e458a4008d3969d6897a6d9fba32c25d69b9484222baed9bcafac5a352c5cc8472260f23d0873df68842998035d7e26601dc88a404a9abf619c9c71b5dd439164a71f74955ce434cdb794b8133bef7ebfe68a0fcd956db15")))))
        {
            archiveMode = 1;
            title.append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ae14e1477b9703e5072ab9d176e428daa422bff49ad4fe995dd4e1cbeea9835499363ef05cc379eaef1b4b40d72ff0b42275ca07f95f82aa7e25d46cd68995befed0e9dc4e4a0cb2d4925427421f2ac0b3693b380d89e0c8200a18d0759031d9e21cbb24c33f1b1186307d48afd2dde0"))));
        }
        titleView.setText(title.toString());
        // The label shows the starting prefix before any listing exists.
        updatePathLabel(currentDir);
        closeButton = (Button)findViewById(R.id.archive_close_button);
        closeButton.setOnClickListener(this);
        actionButton = (Button)findViewById(R.id.archive_action_button);
        actionButton.setOnClickListener(this);
        refreshData();
        // Touches on the list are forwarded here from onTouch and interpreted by ZipSwipeListener.
        gestureDetector = new GestureDetector(new ZipSwipeListener(this));
        Map argMap = new HashMap();
        // Action 0 makes runInBackground fill allFiles, and onResult then calls refreshList to
        // build the first screen.
        argMap.put(AESUtils.decrypt(AESUtils.decrypt("8d4e997bcd8a0fe402577afc754f830048ec4261931912cd92f35bd77650c524422dba0010ef217f28724ad39e9488ea")), Integer.valueOf(0));
        new TaskRunner(this, AESUtils.decrypt(AESUtils.decrypt("b3e11da477d1d2eccbb02f6db37b8226e417d6871b869bc5d3805a36a02bb20b4500f12972ffdef7918fbb1582d2d597248f4cc875b8f3350a368a09a839c7757b1740ab5d414723cfa73bef13b306fe707aaa1f0ee81521e837c02f1185532c922e61b31e178fbf1870e277fd39e0bb9c7da55e35c41041ae53dd2778feadabc7a509dcd04517947065ccf1137bcaf976bfcf0fbae3f3fc11b5b1e3a97511107d99847a8a60c7b00428695f11591662")), 2, this).execute(new Object[] {
            argMap
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The first press of the menu key is left unconsumed by returning false, instead of going
        // to the default handling. Repeats and all other keys go to the superclass.
        if(keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0)
            return false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // Returning the detector's result consumes the touch only when ZipSwipeListener handled
        // it, so normal list scrolling and clicks still work.
        return gestureDetector.onTouchEvent(event);
    }

}
