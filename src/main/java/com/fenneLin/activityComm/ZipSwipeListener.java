/*
 * Moves ZipFileView up one directory on a right swipe. goUp runs only when the swipe moves more
 * than 50 px right, is faster than 100 px/s horizontally, and drifts vertically less than it
 * travels horizontally.
 */
package com.fenneLin.activityComm;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ZipSwipeListener extends GestureDetector.SimpleOnGestureListener
{
    final ZipFileView owner;

    public static void traceCall() {
    }

    ZipSwipeListener(ZipFileView owner) {
        super();
        this.owner = owner;
    }

    public final boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        // a fast, mostly horizontal swipe to the right
        if(endEvent.getX()-startEvent.getX() > 50f) {
            traceCall();
            traceCall();
            if(Math.abs(velocityX) > 100f) {
                traceCall();
                traceCall();
                if(Math.abs(startEvent.getY()-endEvent.getY()) < endEvent.getX()-startEvent.getX()) {
                    traceCall();
                    traceCall();
                    traceCall();
                    this.owner.goUp();
                }
            }
        }

        // Returns false even after goUp, so the fling is never reported as consumed.
        return false;
    }
}
