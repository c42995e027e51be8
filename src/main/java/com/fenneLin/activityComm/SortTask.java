/*
 * When the dialog's button 0 is clicked, starts a TaskRunner on Fileman with the parameters 2 and
 * 1; any other button is ignored.
 */
package com.fenneLin.activityComm;

import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.util.TaskRunner;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class SortTask extends SimpleDialogClickListener {

    SortTask(Fileman fileman) {
        this.fileman = fileman;
    }


    private final Fileman fileman;



    @Override
    public final void onClick(Object dialog, int which) {
        // Both parameters are fixed here, whereas ModeTask passes 5 together with a mode chosen by
        // its caller.
        if (which == 0) {
            (new TaskRunner(fileman, AESUtils.decrypt(AESUtils.decrypt("4b8971edbb16a53d5605e3385dd17c20a5f0f914fd30026ce21ff6fc7204e581b26c286906748e9f70b5660b25926420")), 2, fileman)).execute(new Integer[] {
                Integer.valueOf(2), Integer.valueOf(1)
            });
        }
    }

}
