/*
 * Turns download-state messages into updates on its DownloadManager. Each message carries the
 * BookTask in obj, the state code in what, and a total count in arg1. For states 0, 1 and 2 it
 * calls each registered ProgressListener, then stores the state, count and current task on the
 * owner. State 1 also sets a paused flag, shows a toast and schedules message 3 after 2000 ms.
 * States 0 and 2 are ignored until message 3 clears the flag and calls
 * DownloadManager.refreshRunning.
 */
package com.fenneLin.bookstore;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenneLin.application.MyApplication;
import com.fenneLin.util.PathParser;

import java.util.Iterator;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class AsyncHandler extends Handler
{

    public final void handleMessage(Message message)
    {
    	// Cases 0 and 1 read fields of this task, so those messages need a non-null BookTask in
    	// obj.
    	BookTask booktask = (BookTask)message.obj;
        switch(message.what)
        {
        default:
        	break;

        case 0: // '\0'
            if(!paused)
            {
            	if(owner.stateListeners != null)
            	{
	                ProgressListener progresslistener;
	                // The update clause calls each listener after the body fetches it, and the
	                // byte counts are cast from long to int.
	                for(Iterator iterator1 = owner.stateListeners.iterator(); iterator1.hasNext(); progresslistener.onProgress(message.what, message.arg1, (int)booktask.downloaded, (int)booktask.total, booktask.path))
	                    progresslistener = (ProgressListener)iterator1.next();
            	}
                owner.state = 0;
                owner.totalCount = message.arg1;
                owner.currentTask = booktask;
            }
            break;

        case 1: // '\001'
            paused = true;
            if(owner.stateListeners != null)
            {
                ProgressListener progresslistener1;
                for(Iterator iterator = owner.stateListeners.iterator(); iterator.hasNext(); progresslistener1.onProgress(message.what, message.arg1, (int)booktask.downloaded, (int)booktask.total, booktask.path))
                    progresslistener1 = (ProgressListener)iterator.next();

            }
            // The toast uses the short duration and shows the file's base name with a decrypted
            // text appended.
            Toast toast = Toast.makeText(MyApplication.getInstance(), (new StringBuilder(String.valueOf((new PathParser(booktask.path)).getBaseName()))).append(AESUtils.decrypt("dd3a8b2e988ad3f6f4dbbbacf8601fe2017472f07d4f1b49d2bfc116085a4aa9")).toString(), 0);
            toast.show();
            owner.state = 1;
            owner.totalCount = message.arg1;
            owner.currentTask = booktask;
            // Removing any pending message 3 first means repeated state-1 messages keep only one
            // timer, restarted at 2000 ms.
            owner.handler.removeMessages(3);
            owner.handler.sendEmptyMessageDelayed(3, 2000L);
            break;

        case 2: // '\002'
            if(!paused)
            {
            	if(owner.stateListeners != null)
            	{
		            ProgressListener progresslistener2;
		            // State 2 reports no task, so listeners get -1 for both byte counts and a null
		            // path.
		            for(Iterator iterator2 = owner.stateListeners.iterator(); iterator2.hasNext(); progresslistener2.onProgress(message.what, message.arg1, -1, -1, null))
		                progresslistener2 = (ProgressListener)iterator2.next();
            	}
	            owner.state = 2;
	            owner.totalCount = message.arg1;
	            owner.currentTask = null;
            }
            break;

        case 3: // '\003'
            paused = false;
            DownloadManager.refreshRunning(owner);
            break;
        }
    }

    private boolean paused;
    final DownloadManager owner;

    AsyncHandler(DownloadManager downloadmanager)
    {
        super();
        owner = downloadmanager;
    }
}
