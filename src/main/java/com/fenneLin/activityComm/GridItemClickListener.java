/*
 * Turns a tap on the reader's tool grid into code 41 plus the tapped position, sends it to the
 * reader, then closes the reader's panels.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    GridItemClickListener(ReaderGridPanel readergridpanel)
    {
        panel = readergridpanel;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int j, long l)
    {
        // Position 0 sends 41 and position 4 sends 45.
        panel.reader.dispatchToPreviousActivity(41 + j);
        TextReader.closePanels(panel.reader);
    }

    final ReaderGridPanel panel;
}
