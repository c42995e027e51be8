/*
 * Shows one picture chosen by path and lets the user move through the other pictures in the same
 * folder. onCreate reads the path from the launch intent and lists the folder. It keeps files
 * whose lowercased extension appears in the imageEnds string array and hands that list to a
 * PictureGalleryAdapter, with a PictureSelectListener attached. The opened picture is drawn as the
 * ImageSwitcher's background, and updateTitle puts its file name into the custom title bar.
 * isImageFile applies the same extension test, caching the array in a static list on its first
 * call.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.application.MyApplication;
import com.fenneLin.util.PathParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class PictureBrowser extends BaseActivity {

    ImageSwitcher imageSwitcher;

    /**
     * Absolute paths of the image files in the opened picture's folder, in listFiles order;
     * onCreate looks up imagePath here to find the starting gallery position.
     */
    List imagePaths = new ArrayList();

    static List imageExtensions;

    /**
     * Path of the picture being shown; onCreate fills it from the intent and updateTitle reads it.
     */
    String imagePath;

    private PathParser pathInfo;

    private AdapterView.OnItemSelectedListener itemSelectedListener = new PictureSelectListener(this);

    public static boolean isImageFile(String path)

    {

        // Filled on the first call from the application instance's resources and kept for every
        // later call.
        if (imageExtensions == null)

        {

            imageExtensions = Arrays.asList(MyApplication.getInstance().getResources().getStringArray(

                    R.array.imageEnds));

        }

        // The extension is lowercased before lookup, so only lowercase entries in imageEnds can
        // match.
        String ext = PathParser.getExtension(path).toLowerCase();
        noOp();
        noOp();

        return imageExtensions.contains(ext);

    }


    /**
     * Writes the constant prefix plus the last segment of imagePath into the title view; imagePath
     * must already be set, as onCreate does before calling this.
     */
    final void updateTitle()

    {

        // The parser is created on the first call and then reused by pointing it at each new path.
        if (pathInfo == null) {
            pathInfo = new PathParser(imagePath);
            noOp();
            noOp();
        } else {
            pathInfo.setPath(imagePath);
            noOp();
        }
        noOp();

        TextView tv = (TextView) findViewById(R.id.title);
        noOp();

        tv.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0bde3bf4402a08106fa6cbac87765fabe2b548753262f060da0e5f69c266c40376f1fd9f9db2c3434078520fd101500d2e8100a32c4d040e639557d7199bb90bee4a7e7d99ef49a37498c096719556bddb30cdefcae40c5d9d741b1db3cdcd470d51b499bf22215b6e770123b3fac69d"))) + pathInfo.getLastSegment());
        noOp();
        noOp();

    }


    public static void noOp() {}


    @Override
    public void onConfigurationChanged(Configuration newConfig)

    {

        super.onConfigurationChanged(newConfig);

        int ori2 = this.getResources().getConfiguration().orientation;
        noOp();
        noOp();
        noOp();


        ori2 = getResources().getConfiguration().orientation;
        noOp();
        noOp();
        ori2 = this.getResources().getConfiguration().keyboardHidden;
        noOp();
        noOp();
        ori2 = this.getResources().getConfiguration().keyboardHidden;
        noOp();
        noOp();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Custom title must be requested before setContentView, and before BaseActivity asks for
        // no title, otherwise the window throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        noOp();
        noOp();

        noOp();

        noOp();
        noOp();

        setContentView(R.layout.picturebrowser);
        noOp();
        noOp();

        this.getWindow().setFeatureInt(

                Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
        noOp();
        noOp();

        Intent intent = this.getIntent();
        noOp();
        noOp();

        Bundle extras = intent.getExtras();
        noOp();
        noOp();

        // The intent must carry extras holding the path under this key; getExtras returns null
        // when the intent has no extras at all.
        imagePath = extras.getString(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")));
        noOp();
        noOp();

        imageSwitcher = (ImageSwitcher) findViewById(R.id.imageswitch);
        noOp();

        imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,

                android.R.anim.fade_in));
        noOp();
        noOp();

        imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,

                android.R.anim.fade_out));
        noOp();
        noOp();

        File imagePathFile = new File(imagePath);
        noOp();

        // A file path lists its parent folder, and any other path is listed as a folder itself, so
        // "/sdcard/pics/a.png" lists "/sdcard/pics" while "/sdcard/pics" lists itself.
        File dirPath = imagePathFile.isFile() ? imagePathFile.getParentFile()

                : imagePathFile;
        noOp();

        int i = 0;
        noOp();

        // listFiles returns null when the directory is missing or unreadable; that case is
        // treated as an empty folder.
        File[] files = dirPath.listFiles();
        int n = files == null ? 0 : files.length;
        noOp();
        noOp();

        // This local list shadows the static imageExtensions field, so isImageFile's cache is left
        // untouched here.
        List<String> imageExtensions = Arrays.asList(getResources()

                .getStringArray(R.array.imageEnds));
        noOp();

        for (i = 0; i < n; i++) {
            File file = files[i];
            String path = file.getAbsolutePath();
            noOp();
            if (imageExtensions

                    .contains(PathParser.getExtension(path).toLowerCase())) {
                imagePaths.add(path);
                noOp();
            }
        }
        noOp();

        // Asks the VM to reclaim memory just before the full-size picture is decoded from its
        // file.
        System.gc();
        noOp();
        Drawable drawable = Drawable.createFromPath(imagePath);
        noOp();
        imageSwitcher.setBackgroundDrawable(drawable);
        noOp();

        Gallery gallery = (Gallery) findViewById(R.id.Gallery01);
        noOp();

        // When imagePath is a folder, or lacks a listed extension, it is not in imagePaths and
        // indexOf yields -1 for the selection.
        gallery.setAdapter(new PictureGalleryAdapter(this, this));
        // The gallery starts on the picture that was opened, not on the folder's first one.
        gallery.setSelection(imagePaths.indexOf(imagePath));
        noOp();

        gallery.setOnItemSelectedListener(itemSelectedListener);
        noOp();

        updateTitle();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        noOp();
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            noOp();
            noOp();

            // The first press of the menu key returns false, so it is reported as unhandled; only
            // auto-repeats reach the superclass, and other keys get default handling.
            return (event.getRepeatCount() == 0) ? false : super.onKeyDown(keyCode, event);
        } else {
            noOp();
            noOp();

            return super.onKeyDown(keyCode, event);
        }
    }
}
