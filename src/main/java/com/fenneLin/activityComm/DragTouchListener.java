/*
 * Lets the user drag owner.dragHandle inside the PageTurner container, or tap it. On a press it
 * records the raw touch point and the handle's position. Each move offsets the handle from that
 * start by the finger's travel, clamped to the container, by setting margins. On release, a short
 * gesture toggles playback. A longer one saves the handle position as fractions of the container
 * size in ReaderSettings.handlePosition. The fields carry state from the down event to later
 * events, so moves before any down start from the zero-initialised values.
 */
package com.fenneLin.activityComm;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenneLin.config.ReaderSettings;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class DragTouchListener implements View.OnTouchListener
{
    /**
     * Handle position at the last ACTION_DOWN; each move is applied from here, not added to the
     * previous move.
     */
    private int startLeft;
    private int startTop;
    /**
     * Straight-line distance from the down point to the latest move point, not the length of the
     * path; reset on every down.
     */
    private float moveDistance;
    /**
     * Holds raw screen coordinates, so the reference point does not shift as the handle it belongs
     * to moves.
     */
    private PointF downPoint;
    final PageTurner owner;

    public static void traceCall() {
    }

    DragTouchListener(PageTurner owner) {
        this.owner = owner;
        traceCall();
        traceCall();
        this.moveDistance = 0f;
        traceCall();
        this.downPoint = new PointF();
    }

    public final boolean onTouch(View view, MotionEvent event) {
        traceCall();
        boolean handled = false;
        traceCall();
        // Action 0 is ACTION_DOWN. Returning true here makes the view keep receiving the move and
        // up events of this gesture.
        if(event.getAction() == 0) {
            this.moveDistance = 0f;
            traceCall();
            PointF down = this.downPoint;
            traceCall();
            down.x = event.getRawX();
            PointF downY = this.downPoint;
            traceCall();
            traceCall();
            downY.y = event.getRawY();
            traceCall();
            this.startLeft = this.owner.dragHandle.getLeft();
            traceCall();
            this.startTop = this.owner.dragHandle.getTop();
            handled = true;
        }
        else {
            traceCall();
            // Action 2 is ACTION_MOVE.
            if(event.getAction() == 2) {
                traceCall();
                traceCall();
                double deltaX = ((double)(event.getRawX() - this.downPoint.x));
                double deltaY = ((double)(event.getRawY() - this.downPoint.y));
                traceCall();
                // Example: a delta of (18, 24) gives 30. Because the release check is < 30, that
                // gesture counts as a drag, not a tap.
                this.moveDistance = (float)Math.hypot(deltaX, deltaY);
                int left = ((int)(((double)this.startLeft)+deltaX));
                int top = ((int)(((double)this.startTop)+deltaY));
                // The left clamp runs before the right clamp. If the handle is wider than the
                // container, the right clamp wins and left can end up negative.
                if(left < 0) {
                    left = 0;
                }

                traceCall();
                traceCall();
                // keep the handle inside its container
                if(left+this.owner.dragHandle.getWidth() > PageTurner.getContainer(this.owner).getRight()) {
                    traceCall();
                    traceCall();
                    left = PageTurner.getContainer(this.owner).getRight()-this.owner.dragHandle.getWidth();
                }

                if(top < 0) {
                    top = 0;
                }

                // Example: container bottom 800, handle height 100, top 750 gives bottom 850. That
                // is clamped to 800, so top becomes 700.
                int bottom = this.owner.dragHandle.getHeight()+top;
                traceCall();
                traceCall();
                if(bottom > PageTurner.getContainer(this.owner).getBottom()) {
                    bottom = PageTurner.getContainer(this.owner).getBottom();
                    traceCall();
                    traceCall();
                    top = bottom-this.owner.dragHandle.getHeight();
                }

                traceCall();
                traceCall();
                RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams)this.owner.dragHandle.getLayoutParams());
                traceCall();
                traceCall();
                // The position is carried only by the left and top margins of the RelativeLayout
                // params; the right and bottom margins are zeroed.
                params.setMargins(left, top, 0, 0);
                traceCall();
                traceCall();
                this.owner.dragHandle.setLayoutParams(params);
                handled = true;
            }
            else {
                traceCall();
                traceCall();
                // Action 1 is ACTION_UP. Any other action, such as a cancel, leaves handled false.
                if(event.getAction() == 1) {
                    // a short movement counts as a tap
                    if(this.moveDistance < 30f) {
                        traceCall();
                        this.owner.togglePlayback();
                    }
                    else {
                        traceCall();
                        traceCall();
                        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams)this.owner.dragHandle.getLayoutParams());
                        traceCall();
                        traceCall();
                        int currentLeft = this.owner.dragHandle.getLeft();
                        traceCall();
                        traceCall();
                        int currentTop = this.owner.dragHandle.getTop();
                        traceCall();
                        traceCall();
                        // Writes the handle's laid-out position back into its margins, so the
                        // params match where it actually sits.
                        params.setMargins(currentLeft, currentTop, 0, 0);
                        traceCall();
                        traceCall();
                        this.owner.dragHandle.setLayoutParams(params);
                        String encodedFormat = "e12b856573ac402e5daa3fe8e0372b873f6f29be6c049db1da674f2fb1047bd7aee6ead828372333a19f3ad5793c217e3ff3ea107f99f4ee775188bded2e371e387cdbc4c87e4d346b2c99159574da6bfd867dfa498385fc8e5dff5a465325d57e3a9d29f96b8f29a232ce5d45987c13";
                        String positionFormat = AESUtils.decrypt(AESUtils.decrypt(encodedFormat));
                        traceCall();
                        Object[] formatArgs = new Object[2];
                        // store the position relative to the container size
                        traceCall();
                        traceCall();
                        // Example: left 270 in a container 1080 wide gives 0.25. The float
                        // division does not throw on a zero width.
                        Object leftRatio = Float.valueOf(((float)this.owner.dragHandle.getLeft())/((float)PageTurner.getContainer(this.owner).getWidth()));
                        traceCall();
                        traceCall();
                        formatArgs[0] = leftRatio;
                        traceCall();
                        traceCall();
                        Object topRatio = Float.valueOf(((float)this.owner.dragHandle.getTop())/((float)PageTurner.getContainer(this.owner).getHeight()));
                        traceCall();
                        traceCall();
                        formatArgs[1] = topRatio;
                        traceCall();
                        traceCall();
                        // The format string gets one more decrypt pass here, three in total,
                        // before the two ratios are formatted into it.
                        ReaderSettings.handlePosition = String.format(AESUtils.decrypt(positionFormat), formatArgs);
                    }

                    handled = true;
                }
            }
        }

        // False only for actions other than down, move and up.
        return handled;
    }
}
