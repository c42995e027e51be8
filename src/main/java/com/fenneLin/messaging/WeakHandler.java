package com.fenneLin.messaging;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Holds its SearchWorker only weakly, so a pending message does not keep the thread object alive;
 * once it is collected, messages are dropped.
 */
final class WeakHandler extends Handler
{
	boolean enabled;
	private WeakReference target;
	
	public final void dispatchMessage(Message msg)
    {
        super.dispatchMessage(msg);
    }
	
	public WeakHandler(boolean flag, SearchWorker objthread)
    {
        super();
        enabled = flag;
        target = new WeakReference(objthread);
    }

    public final void handleMessage(Message message)
    {
        // Null means the SearchWorker was collected; the message is then silently ignored.
        SearchWorker objthread = (SearchWorker)target.get();
        if(objthread != null)
            switch(message.what)
            {
            // message code that stops the looper
            case -53616: 
            	objthread.quitLooper();
                break;

            default: 
            	objthread.handleMessage(message);
                break;
            }
    }

    public final boolean sendMessageAtTime(Message message, long l)
    {
        return super.sendMessageAtTime(message, l);
    }
}
