/*
 * Scatters keyword TextViews across a FrameLayout and animates them in or out once the view has a
 * real size. When a global layout reports a new width or height and a layout is pending,
 * onGlobalLayout gives each keyword a random column and row slot, styles and measures it, and
 * stores x, y, width and distance from the horizontal center line in an int[4] tag. The keywords
 * are split into those above and those below the center, and layoutKeywords pulls each group
 * toward the center, adds the views with margins and starts the animation chosen by animationType.
 * The tag array is the state the two methods share.
 */
package com.fenneLin.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.util.AppHelper;

import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

public class KeywordsFlow extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Raw Vector whose items are cast to String in onGlobalLayout; its size also sets the column
     * and row step sizes.
     */
    private Vector keywords;
    private Random random;
    /**
     * Last size seen by onGlobalLayout; keywords are only placed when the current size differs
     * from these.
     */
    private int viewHeight, viewWidth;
    /**
     * Chosen in layoutKeywords: 1 flies in from outside, 2 flies out, 3 grows from the center, 4
     * shrinks to the center; any other value adds no animation to the set.
     */
    private int animationType;
    private OnClickListener onKeywordClickListener;

    private boolean pendingLayout; // 为 true 时在下次布局中排布关键字

    /**
     * duration is applied to every AnimationSet; startTime records when the last placement ran.
     */
    private long startTime, duration;
    /**
     * Static, so each constructor call replaces these and every instance shares the most recently
     * created animations.
     */
    private static Interpolator interpolator;
    private static AlphaAnimation fadeIn;
    private static AlphaAnimation fadeOut;
    private static ScaleAnimation scaleDown;
    private static ScaleAnimation scaleUp;
    private static ScaleAnimation scaleInFromZero;
    private static ScaleAnimation scaleOutToZero;

    public KeywordsFlow(Context context) {
        super(context);
        init();
    }

    public KeywordsFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeywordsFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        startTime = 0;
        duration = 800;// ms

        random = new Random();
        keywords = new Vector(8);

        // Makes onGlobalLayout run after each layout pass of the view tree.
        getViewTreeObserver().addOnGlobalLayoutListener(this);

        interpolator = AnimationUtils.loadInterpolator(this.getContext(), android.R.anim.decelerate_interpolator);
        fadeIn = new AlphaAnimation(0, 1);
        fadeOut = new AlphaAnimation(1, 0);
        // Arguments are fromX, toX, fromY, toY; scaleDown goes from double size to normal, scaleUp
        // the reverse.
        scaleDown = new ScaleAnimation(2f, 1f, 2f, 1f);
        scaleUp = new ScaleAnimation(1f, 2f, 1f, 2f);
        scaleInFromZero = new ScaleAnimation(0f, 1f, 0f, 1f);
        scaleOutToZero = new ScaleAnimation(1f, 0f, 1f, 0f);
    }

    /**
     * Exchange sort of the first count views by tag[3] ascending, so the view nearest the center
     * line comes first; items past count are left in place.
     */
    private static void sortByDistance(LinkedList views, int count) {
        for (int i = 0; i < count; i++) {
            for (int j = i + 1; j < count; j++) {
                if (((int[]) ((View) views.get(j)).getTag())[3] < ((int[]) ((View) views.get(i))
                        .getTag())[3]) {
                    View temp = (View) views.get(i);
                    views.set(i, views.get(j));
                    views.set(j, temp);
                }
            }
        }
    }

    private void layoutKeywords(LinkedList views, int centerX, int centerY, int step) {
        TextView child;
        int[] childAttrs;
        int[] prevAttrs;

        int curY, curX, curWidth;
        int prevX, prevWidth;
        int offectY, distance, tmp;
        boolean overlaped;

        int count = views.size();

        // Working nearest-first means each view is only compared with views already placed and
        // possibly already moved.
        sortByDistance(views, count);
        for (int i = 0; i < count; i++) {
            child = (TextView) views.get(i);
            childAttrs = (int[]) child.getTag();
            curX = childAttrs[0];
            curY = childAttrs[1];
            curWidth = childAttrs[2];
            // The sign of offectY gives the side: negative above the center line, positive below.
            // By default distance is the gap to the center line.
            offectY = curY - centerY;
            distance = Math.abs(offectY);
            // 查找同侧且水平方向有交集的前一个关键字, 取两者的纵向间距
            for (int j = i - 1; j >= 0; j--) {
                prevAttrs = (int[]) ((View) views.get(j)).getTag();
                // 取X坐标
                prevX = prevAttrs[0];
                prevWidth = prevAttrs[2];
                // 不在中心线同侧, 放过
                if ((prevAttrs[1] - centerY) * offectY <= 0) {
                    continue;
                }
                // Overlap holds when either end of one span lies inside the other; spans that only
                // touch at an edge also count.
                overlaped = (curX >= prevX && curX <= prevX + prevWidth)
                        || (curX + curWidth >= prevX && curX + curWidth <= prevX + prevWidth)
                        || (prevX >= curX && prevX <= curX + curWidth)
                        || (prevX + prevWidth >= curX && prevX + prevWidth <= curX + curWidth);
                // 没有与当前关键字有交集, 放过
                if (!overlaped) {
                    continue;
                }
                tmp = Math.abs(curY - prevAttrs[1]);
                // Gaps no larger than step become 0 so the view stays where it is.
                distance = tmp > step ? tmp : 0;
                break;
            }
            // 间距超过步进量时, 将当前关键字向中心方向移动
            if (distance > step) {
                tmp = distance - step;
                // Moves at least half the excess and less than the whole excess, signed toward the
                // center. Example: distance 100, step 40 gives excess 60, a shift of 30 to 59,
                // subtracted from curY when below center.
                tmp = Math.max(random.nextInt(tmp), tmp >> 1) * offectY / Math.abs(offectY);
                curY -= tmp;
                childAttrs[1] = curY;
                childAttrs[3] = Math.abs(curY - centerY);
                // The moved view's distance changed, so the placed prefix is re-sorted before the
                // next view is compared against it.
                sortByDistance(views, i + 1);
            }

            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            lp.leftMargin = curX;
            // The top margin sits 14 pixels above the stored y.
            lp.topMargin = curY - 14;
            addView(child, lp);

            int type = animationType;
            AnimationSet set = new AnimationSet(true);
            set.setInterpolator(interpolator);
            if (type == 1) {
                // 从外向内飞入
                set.addAnimation(fadeIn);
                set.addAnimation(scaleDown);
                // 正中坐标
                curX = (curWidth >> 1) + curX - centerX;
                if (curX > 0) {
                    curX <<= 1;
                } else {
                    curX <<= 1;
                }
                curY -= centerY;
                if (curY > 0) {
                    curY <<= 1;
                } else {
                    curY <<= 1;
                }
                TranslateAnimation trans = new TranslateAnimation(curX, 0, curY, 0);
                set.addAnimation(trans);
            } else if (type == 2) {
                // 向外飞出
                set.addAnimation(fadeOut);
                set.addAnimation(scaleUp);
                curX = (curWidth >> 1) + curX - centerX;
                if (curX > 0) {
                    curX <<= 1;
                } else {
                    curX <<= 1;
                }
                curY -= centerY;
                if (curY > 0) {
                    curY <<= 1;
                } else {
                    curY <<= 1;
                }

                // Same doubled offset as type 1, used as the end point so the view flies outward.
                TranslateAnimation trans = new TranslateAnimation(0, curX, 0, curY);
                set.addAnimation(trans);
            } else if (type == 4) {
                // 向中心收缩消失
                set.addAnimation(fadeOut);
                set.addAnimation(scaleOutToZero);

                // Delta from the view's left and top to the container center, the end point for
                // shrinking inward.
                curX = -curX + centerX;
                curY = -curY + centerY;
                TranslateAnimation trans = new TranslateAnimation(0, curX, 0, curY);
                set.addAnimation(trans);
            } else if (type == 3) {
                // 从中心展开出现
                set.addAnimation(fadeIn);
                set.addAnimation(scaleInFromZero);
                curX = -curX + centerX;
                curY = -curY + centerY;
                TranslateAnimation trans = new TranslateAnimation(curX, 0, curY, 0);
                set.addAnimation(trans);
            }
            set.setDuration(duration);
            child.startAnimation(set);

        }
    }

    @Override
    public void onGlobalLayout() {
        int w = getWidth();
        int h = getHeight();
        // When the size is unchanged nothing runs, so a pending layout waits for a size change.
        if (viewWidth == w && viewHeight == h) {
            return;
        }
        viewWidth = w;
        viewHeight = h;
        // Clearing pendingLayout makes each pending keyword set be placed only once.
        if (viewWidth > 0 && viewHeight > 0 && keywords != null && keywords.size() > 0 && pendingLayout) {
            pendingLayout = false;
            startTime = System.currentTimeMillis();

            int centerX = viewWidth >> 1;
            int centerY = viewHeight >> 1;

            // Example: width 480, height 800, 8 keywords: step 60 gives columns 0, 60, ..., 420;
            // ystep 100 gives rows 25, 125, ..., 725.
            int step = viewWidth / keywords.size();
            int ystep = viewHeight / keywords.size();

            LinkedList pool = new LinkedList();
            for (int i = 0; i < keywords.size(); i++)
                pool.add(i * step);

            LinkedList yPool = new LinkedList();
            for (int i = 0; i < keywords.size(); i++)
                yPool.add(ystep * i + (ystep >> 2));

            LinkedList rTop = new LinkedList();
            LinkedList rBottom = new LinkedList();
            for (int i = 0; i < keywords.size(); i++) {
                String keyword = (String) keywords.get(i);
                // Opaque color whose red part is at most 0x77.
                int color = random.nextInt(0x77FFFF) | 0xFF000000;
                TextView item = null;
                int data[] = new int[4];
                // Removing from the pools gives every keyword a distinct column and a distinct
                // row.
                data[0] = (Integer) pool.remove(random.nextInt(pool.size()));
                data[1] = (Integer) yPool.remove(random.nextInt(yPool.size()));
                // Text size 13 to 22; unit 2 is scaled pixels (sp).
                int frontSize = random.nextInt(10) + 13;
                item = new TextView(getContext());
                item.setOnClickListener(onKeywordClickListener);
                item.setText(keyword);
                item.setTextColor(AppHelper.createTextColorList(color));
                item.setBackgroundResource(R.drawable.keyword_background_static);
                item.setTextSize(2, frontSize);
                item.setShadowLayer(1, 1, 1, 0xDD696969);
                item.setGravity(Gravity.CENTER);
                Paint paint = item.getPaint();
                // Measured after the text size is set, so the width matches the drawn text.
                data[2] = (int) Math.ceil(paint.measureText(keyword));
                // 右边文字溢出
                if (data[0] + data[2] > viewWidth - (step >> 1)) {
                    data[0] = viewWidth - data[2] - step + random.nextInt(step >> 1);
                } else {
                    // 左边起始避开边界
                    if (data[0] == 0)
                        data[0] = Math.max(random.nextInt(step), step / 3);
                }
                data[3] = Math.abs(data[1] - centerY);
                item.setTag(data);
                // A keyword exactly on the center line goes with the top group.
                if (data[1] > centerY)
                    rBottom.add(item);
                else
                    rTop.add(item);
            }

            // Each side is laid out separately, using the row height as the step.
            layoutKeywords(rTop, centerX, centerY, ystep);
            layoutKeywords(rBottom, centerX, centerY, ystep);
        }
    }

}
