/*
 * When the dialog's button 0 is clicked, starts a TaskRunner on Fileman with two integer
 * parameters, a fixed 5 and the mode given at construction; any other button does nothing.
 */
package com.fenneLin.activityComm;

import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.util.TaskRunner;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ModeTask extends SimpleDialogClickListener {

    ModeTask(Fileman fileman, int mode) {
        this.fileman = fileman;
        this.mode = mode;
    }


    private final Fileman fileman;
    private final int mode;



    @Override
    public final void onClick(Object dialog, int which) {
        if (which == 0) {
            // Index 0 is always 5 and index 1 is the stored mode, so a ModeTask built with mode 3
            // executes with {5, 3}.
            Integer params[] = new Integer[2];
            params[0] = Integer.valueOf(5);
            params[1] = Integer.valueOf(mode);
            (new TaskRunner(fileman, AESUtils.decrypt(AESUtils.decrypt("985e75c56d3c08cdf29077ed68c1486d0abbaf9aa0ebd0e1c4135ca0646b4cf7e95b3d2f2b26531c15fb1cc4c4ed628d")), 2, fileman)).execute(params);
        }
    }

}
