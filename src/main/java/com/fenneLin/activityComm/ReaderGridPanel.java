/*
 * Builds a toolbar panel at the bottom centre of the reader's RelativeLayout and fills its grid
 * with five labels. Taps on the grid go to GridItemClickListener. setShown(true) shows the panel
 * and the grid, and lifts the panel when the reader's recorded touch point lies near the bottom
 * edge. setShown(false) restores the default margin and hides the panel, while hide() collapses
 * only the grid. The reader's downY2, lastY and handleOffsetY values should be current before
 * setShown(true) is called.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ReaderGridPanel
{

    public ReaderGridPanel(TextReader textreader, RelativeLayout relativelayout)
    {
        reader = textreader;
        container = relativelayout;
        panel = textreader.getLayoutInflater().inflate(R.layout.general_texttoolbar, null);
        height = textreader.getResources().getDimensionPixelSize(R.dimen.general_toolbar_height);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(textreader.getResources().getDimensionPixelSize(R.dimen.general_toolbar_width), height);
        // Rules 12 and 14 are RelativeLayout.ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL, which pin
        // the panel to the bottom centre.
        layoutparams.addRule(12);
        layoutparams.addRule(14);
        // The 40-pixel default margin is the value setShown(false) restores and the value the
        // setShown(true) threshold subtracts.
        layoutparams.bottomMargin = 40;
        relativelayout.addView(panel, layoutparams);
        gridView = (GridView)panel.findViewById(R.id.tool_grid);
        // The grid starts hidden even though the panel itself has been added to
        // the layout.
        gridView.setVisibility(View.GONE);
        populateGrid();
        gridView.setOnItemClickListener(new GridItemClickListener(this));
    }

	/**
	 * Each label goes into a one-entry map under one decrypted key. SimpleAdapter binds that same
	 * key to itemText, so the key must match in both places.
	 */
	private void populateGrid() {
		String as[] = new String[5];
		as[0] = AESUtils
				.decrypt(AESUtils.decrypt("4c10887510713930c0703637e67db39466619a6b39bfcb978c1f40b33cb6a9351e5c5b6336e24e8fa2d016d2634d3366"));
		as[1] = AESUtils.decrypt(AESUtils.decrypt("019bd13ded51adeafc82e369599e240c0017e83aab1e4a4cd3fdafdd80a7efec415185f31193785fd4c38ca3b8d9d845"));
		as[2] = AESUtils
				.decrypt(AESUtils.decrypt(AESUtils.decrypt("1918817d6eb317a3a352a280fe61cab2cabb705d2b57e5f1863323dfdb7aab193a0403999493752e9bc4ec7af436fb97dd74ca7a59e3a2f93edf4a32070f7a114aee8996e9f84781a8408ceb7715185f3ea953b54e57472a087582d335af1236cd42676723910bf4bb606948c140c4d2")));
		as[3] = AESUtils
				.decrypt(AESUtils.decrypt(AESUtils.decrypt("1c175e5607461534251c2da1138f161741af20d0c23378a9fbdf310a9c4fd40180897e383fddf7f86addb5b44cfd7ddd5f25707395dfe3e2700ad6088e2fbd206d48247e7a109acbc618df1875b119e6e97f70b1265ce14a30f43d97e742a80b5094ce46ead548949f7f1440542873be")));
		as[4] = AESUtils.decrypt("d9170db576882916539d4b8f24c2b75d");
		int i = as.length;
		ArrayList arraylist = new ArrayList();
		for (int j = 0; j < i; j++) {
			HashMap hashmap = new HashMap();
			hashmap.put(AESUtils.decrypt("d4c3540510ef161f2794574d64bba6a7"), as[j]);
			arraylist.add(hashmap);
		}

		SimpleAdapter simpleadapter = new SimpleAdapter(
				reader,
				arraylist,
				R.layout.general_texttoolbar_item,
				new String[] { AESUtils.decrypt("d4c3540510ef161f2794574d64bba6a7") },
				new int[] { R.id.itemText });
		// The column count equals the label count, so all five labels sit in one row.
		gridView.setNumColumns(i);
		gridView.setAdapter(simpleadapter);
	}

    final void hide()
    {
        // Hiding only collapses the grid and leaves the panel container
        // visible.
        panel.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
    }

    final void setShown(boolean flag)
    {
        if(flag)
        {
            panel.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
            // The panel is moved only when the touch point plus the handle offset falls below its
            // default top edge. Example: screen 1920 and height 120 give a limit of 1760, and
            // downY2 1700 plus offset 80 gives 1780, which is past it.
            if(reader.downY2 + reader.handleOffsetY > (float)(reader.getResources().getDisplayMetrics().heightPixels - height - 40))
            {
                android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)panel.getLayoutParams();
                // The gap between the two touch points, minus the panel height. Example: downY2
                // 1700, lastY 1500 and height 120 give 80, so the margin becomes 1920 - 1700 + 40
                // = 260. When the gap is zero or less, the margin is taken from lastY plus
                // handleOffsetY instead.
                int i = (int)(reader.downY2 - reader.lastY - (float)height);
                if(i > 0)
                    layoutparams.bottomMargin = (int)((float)reader.getResources().getDisplayMetrics().heightPixels - reader.downY2 + (float)(i / 2));
                else
                    layoutparams.bottomMargin = (int)((float)reader.getResources().getDisplayMetrics().heightPixels - reader.lastY + reader.handleOffsetY);
                panel.setLayoutParams(layoutparams);
            }
        } else
        {
            android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)panel.getLayoutParams();
            // The default margin is reset so that the next show starts from the base position.
            layoutparams.bottomMargin = 40;
            panel.setLayoutParams(layoutparams);
            panel.setVisibility(View.GONE);
        }
    }

    private RelativeLayout container;
    private GridView gridView;
    private int height;
    private View panel;
    final TextReader reader;
}
