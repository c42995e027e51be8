/*
 * Posted 50 ms after a radio change by RadioCheckListener, it applies the newly chosen book's
 * settings to the panel.
 */
package com.fenneLin.activityComm;

final class RadioCheckedRunnable
    implements Runnable
{

    final RadioCheckListener listener;

    RadioCheckedRunnable(RadioCheckListener radiochecklistener)
    {
        listener = radiochecklistener;
    }

    @Override
    public final void run()
    {
        ReadSettingsPanel.applyBookSettings(listener.panel);
    }
}
