package com.fenneLin.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenneLin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The program's dialogs: a button or a row reaches the listener the caller gave. */
@RunWith(RobolectricTestRunner.class)
public class DialogFactoryTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final int[] clicked = { -1 };

    @Test
    public void textDialogButtonReachesItsListenerAndCloses() {
        CustomDialog dialog = DialogFactory.showTextDialog(activity, "title", "message", new String[] { "yes", "no" },
                new SimpleDialogClickListener() {
                    @Override
                    public void onClick(Object data, int which) {
                        clicked[0] = which;
                    }
                }, null);
        dialog.enableCancel();
        dialog.show();
        LinearLayout buttons = (LinearLayout) dialog.findViewById(R.id.buttonPanel);
        assertEquals(2, buttons.getChildCount());
        buttons.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void choiceRowsReachTheListenerAndKeepOneRowChosen() {
        boolean[] chosen = { true, false, false };
        CustomDialog dialog = DialogFactory.showChoiceDialog(activity, 401, "title", new String[] { "a", "b", "c" },
                chosen, new OnDialogClickListener() {
                    public void onClick(CustomDialog d, int which) {
                        clicked[0] = which;
                    }

                    public void onClick(Object entry, int which) {
                    }
                });
        dialog.show();
        ListView list = (ListView) dialog.findViewById(R.id.listView);
        list.performItemClick(null, 2, 2);
        assertEquals(2, clicked[0]);
        assertFalse(chosen[0]);
        assertTrue(chosen[2]);
    }
}
