/*
 * Base class for the app's screens that ties each activity into ActivityStack. onCreate sets the
 * window's title and fullscreen state, then pushes the activity. onDestroy removes it, which may
 * end the process if it was the last one. onPause and onResume make two library calls, and resume
 * also asks MyApplication to turn its foreground service off. Subclasses override the empty hooks,
 * and MyApplication calls refreshData on specific screens it finds in the stack.
 */
package com.fenneLin.activityManager;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.mobstat.b_2;
import com.fenneLin.application.MyApplication;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.config.Preferences;
import com.fenneLin.http.HttpRequestManager;

public class BaseActivity extends Activity  implements DialogInterface.OnCancelListener
{
    /**
     * Static, so the guard holds across all instances, not only the current one.
     */
    private static boolean isDispatching = false;
    /**
     * Subclasses can clear this to skip the first of the two library calls in onPause and
     * onResume; the second call runs regardless.
     */
    protected boolean statEnabled = true;

    // Forwards the request to the activity below this one; the flag keeps the forwarded call from going further down.
    public void dispatchToPreviousActivity(int request)
    {
        if (isDispatching == true)
        {
            return;
        }
        
        ActivityStack.getInstance();
        Activity prevActivity = ActivityStack.getPreviousActivity();
        if (prevActivity == null)
        {
            return;
        }
        
        if ((isDispatching == false) && (prevActivity instanceof BaseActivity))
        {
            isDispatching = true;
            ((BaseActivity)prevActivity).dispatchToPreviousActivity(request);
            isDispatching = false;
        }
    }
    
    public void onResultReceived(int action, Bundle bundle)
    {

    }

    public void refreshData()
    {
        
    }
    
    public void onStateChanged(int new_state, int prev_state)
    {
        
    }

    /**
     * A cached rectangle reused across touch events so no Rect is allocated per event.
     * resetDrawingRect drops it, and the next check allocates a fresh one.
     */
    private Rect drawingRect;
    public void resetDrawingRect()
    {
        drawingRect = null;
    }
    /**
     * Tests the event coordinates against the decor view's drawing rect and gives false when there
     * is no decor view. For example, a 720x1280 window and a touch at (800, 100) yields false.
     */
    protected final boolean isTouchInside(MotionEvent event)
    {
        boolean res = false;
        View decorView = getWindow().getDecorView();
        if (decorView != null)
        {
            if (drawingRect == null)
            {
                drawingRect = new Rect();
            }
            decorView.getDrawingRect(drawingRect);
            res = drawingRect.contains((int)event.getX(), (int)event.getY());
        }
        return res;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // A dialog that uses this activity as its cancel listener aborts all bookstore work and
        // releases the HTTP manager when the user cancels.
        BookstoreManager.cancelAll();
        HttpRequestManager.getInstance().release();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A screen that asked for its own title bar first (PictureBrowser) keeps it.
        if (!getWindow().hasFeature(Window.FEATURE_CUSTOM_TITLE))
            requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Preferences.vibrate picks fullscreen: true ORs FLAG_FULLSCREEN in and false masks it
        // out. The attributes are then set back on the window so the change applies.
        if (Preferences.vibrate)
        {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        else
        {
            params.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setAttributes(params);

        ActivityStack.getInstance();
        // Pushed after window setup. The matching removal is in onDestroy, and this activity stays
        // on top until another BaseActivity is created.
        ActivityStack.pushActivity(this);
        resetDrawingRect();
    }
   
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        
        ActivityStack.getInstance();
        // Runs after super.onDestroy. If this was the last stacked activity, the call shuts the
        // app down through System.exit and does not return.
        ActivityStack.removeActivity(this);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();   
        if(statEnabled)
            com.umeng.a.a_2.a(this);
        b_2.b(this);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        if(statEnabled)
            com.umeng.a.a_2.b(this);
        b_2.a(this);
        // Every resume requests the foreground service off; MyApplication only sends an intent
        // when that differs from the state it last sent.
        MyApplication.getInstance().setForegroundEnabled(false);
    }
}
