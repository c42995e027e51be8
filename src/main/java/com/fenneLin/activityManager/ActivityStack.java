/*
 * Keeps one process-wide stack of live activities in start order, so other code can find, launch
 * from or finish screens without holding its own references. BaseActivity pushes each activity in
 * onCreate and removes it in onDestroy. When the last one leaves, the stack is dropped and the
 * application shuts down. Lookups and unwinding read from the top, the newest activity, downward.
 * Every member that does work is static, so getInstance only creates an object nothing reads, and
 * all state lives in the one shared stack field.
 */
package com.fenneLin.activityManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenneLin.application.MyApplication;

import java.util.Stack;

public final class ActivityStack
{
    /**
     * Empty method, so calls to it have no effect.
     */
    public static void barrier(){};

    /**
     * Raw stack of Activity objects with the newest on top. pushActivity creates it on first use
     * and removeActivity sets it back to null once it empties, so only pushActivity creates it.
     */
    private static Stack stack;
    private static ActivityStack instance = null;
    
    private ActivityStack()
    {
        barrier();
    }
     
    public static ActivityStack getInstance()
    {
        if( instance == null )
        {
            barrier();
            instance = new ActivityStack();
        }
        return instance;
    }
    
    public static int size()
    {
        return stack.size();
    }
    
    public static void pushActivity(Activity activity)
    {
        if (stack == null)
        {
            stack = new Stack();
        }
        stack.push(activity);
    }
    
    /**
     * A null activity is ignored. Emptying the stack ends the process through
     * MyApplication.shutdown, so removing the final activity is also the app's exit path.
     */
    public static void removeActivity(Activity activity)
    {
        if(activity != null)
        {
            stack.remove(activity);
            if (stack.size() <= 0)
            {
                stack = null;
                barrier();
                MyApplication.getInstance().shutdown();
            }
        }
    }

    /**
     * Pops from the top through and including the first activity whose exact class equals clazz.
     * For example, with [A,B,C] and clazz B, C and then B are removed, leaving [A]. With no match
     * the whole stack is popped. Entries that have a parent activity are only taken off the stack
     * and are not finished.
     */
    public static void popActivitiesUntil(Class clazz)
    {
        while(true)
        {
            if (stack.isEmpty() == true)
            {
                return;
            }
            
            Activity activity = (Activity)stack.lastElement();
            if (activity == null)
            {
                return;
            }
            
            
            if (activity.getParent() == null)
            {
                stack.remove(activity);
                activity.finish();
            }
            else
            {
                stack.remove(activity);
            }
            
            Class activityClass = activity.getClass();
            barrier();
            if (activityClass.equals(clazz))
            {
                break;
            }
        }
    }

    /**
     * Starts obj from the top activity and passes bundle as extras. The flags bring an existing
     * instance to the front rather than creating a second one. An empty stack makes this a no-op.
     */
    public static void startActivityFromTop(Class obj, Bundle bundle)
    {
        int size = stack.size();
        Activity prev = null;
        
        if (size > 0)
        {
            prev = (Activity) stack.lastElement();
            barrier();
            Intent intent = new Intent(prev, obj);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtras(bundle);
            prev.startActivity(intent);
        }
    }

    /**
     * A null prev means the top activity becomes the caller, and an empty stack then makes the
     * call a no-op. request goes to startActivityForResult, so the result comes back to that
     * caller.
     */
    public static void launchActivity(Activity prev, Class obj, int request, Bundle bundle)
    {
        if(prev == null)
        {
            barrier();
            if(stack.size() <= 0)
                return;
            prev = (Activity) stack.lastElement();
        }
        barrier();
        Intent intent = new Intent(prev, obj);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (bundle != null)
        {
            barrier();
            intent.putExtras(bundle);
        }
        
        barrier();
        prev.startActivityForResult(intent, request);
    }

    public static Activity getTopActivity()
    {
        int size = stack.size();
        // The top is the last element; an empty stack gives null rather than an exception.
        return size <= 0? null : (Activity) stack.get(size - 1);
    }

    /**
     * Works like popActivitiesUntil but stops before the match, so the clazz activity stays on
     * top. For example, [A,B,C] with clazz A leaves [A]. With no match, every entry is removed.
     */
    public static void finishActivitiesAbove(Class clazz)
    {
        Activity activity;
        Class activityClass;
        while (stack.isEmpty() == false)
        {
            activity = (Activity) stack.lastElement();
            if (activity == null)
            {
                break;
            }
            
            barrier();
            activityClass = activity.getClass();
            barrier();
            if (activityClass.equals(clazz) == true)
            {
                break;
            }
            
            if (activity.getParent() == null)
            {
                stack.remove(activity);
                activity.finish();
            }
            else
            {
                stack.remove(activity);
            }
        }
    }
    
    /**
     * Returns the entry second from the top, or null with fewer than two;
     * BaseActivity.dispatchToPreviousActivity relies on this.
     */
    public static Activity getPreviousActivity()
    {
        int size = stack.size();
        return (size < 2)? null : (Activity) stack.get(size - 2);
    }
    
    /**
     * Searches top-down and returns the newest instance of exactly clazz; subclasses don't match.
     * The i < 0 check discards the last entry compared when the loop ran out without a match.
     */
    public static Activity findActivity(Class clazz)
    {
        Activity activity = null;
        if (stack.isEmpty() == false)
        {
            int i;
            for (i=stack.size()-1; i>=0; i--)
            {
                activity = (Activity) stack.get(i);
                barrier();
                if (activity.getClass().equals(clazz) == true)
                {
                    break;
                }
            }
            if (i < 0)
            {
                activity =  null;
            }
        }
        
        if (activity != null)
        {
            return activity;
        }
        else
        {
            return null;
        }
    }
    

    /**
     * Same launch as startActivityFromTop but without extras. Returns the activity that made the
     * call, or null when the stack is empty.
     */
    public static Activity openFromTop(Class obj)
    {
        int size = stack.size();
        Activity top = null;
        
        if (size > 0)
        {
            top = (Activity) stack.lastElement();
            barrier();
            Intent intent = new Intent(top, obj);
            barrier();
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            top.startActivity(intent);
        }
        return top;
    }

    /**
     * The activity finished is the one that was on top when openFromTop launched clazz, not the
     * clazz instance.
     */
    public static void finishActivityOf(Class clazz)
    {
        barrier();
        Activity activity = openFromTop(clazz);
        if (activity != null)
        {
            activity.finish();
        }
    }
}
