/*
 * Spins a view once around the z axis while shrinking it to nothing and moving it along x, y and
 * z. initialize fixes the end offsets from the view and parent sizes. Each frame,
 * applyTransformation interpolates the angle, offset and scale linearly and centers the result on
 * the view.
 */
package com.fenneLin.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ZoomRotateAnimation extends Animation {
    private View view;//要进行动画的View

    private float rotateFrom = 0, rotateTo = 360;//沿着z轴旋转的起始值和 目标值
    private float scaleXFrom = 1f, scaleXTo = 0;   //横向缩放的起始值和 目标值
    private float scaleYFrom = 1f, scaleYTo = 0;   //纵向缩放的起始值和 目标值
    private float pivotX, pivotY;//缩放的中心点
    private float translateX,translateY,translateZ;//移动到哪个位置

    public ZoomRotateAnimation(View view) {
        this.view=view;
    }

    @Override
    public final void initialize(int pWidth, int pHeight, int parentWidth, int parentHeight) {
        super.initialize(pWidth, pHeight, parentWidth, parentHeight);
        // Example: a 1080 by 1920 parent and a view 101 high give offsets 1080 and 120 (integer
        // half of 101 is 50). z is 150, since only a wider-than-tall parent gets 100.
        translateX=parentWidth;
        translateY=70+pHeight/2;
        translateZ=parentWidth>parentHeight?100:150;

    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {//interpolatedTime  值从0到1
        final float degree = rotateFrom + (rotateTo - rotateFrom) * interpolatedTime;

        final Matrix matrix = t.getMatrix();
        final Camera camera = new Camera();

        camera.save();
        camera.translate(translateX*interpolatedTime,translateY*interpolatedTime,translateZ*interpolatedTime);
        camera.rotateZ(degree);
        camera.getMatrix(matrix);
        camera.restore();
        // With the default fields both axes scale from 1 to 0, so at interpolatedTime 0.25 the
        // angle is 90 and the scale 0.75.
        float scaleX = scaleXFrom;
        float scaleY = scaleYFrom;

        if ((scaleXFrom != 1.0f) || (scaleXTo != 1.0f)) { //横向缩放的计算
            scaleX = scaleXFrom + ((scaleXTo - scaleXFrom) * interpolatedTime);
        }
        if ((scaleYFrom != 1.0f) || (scaleYTo != 1.0f)) { //纵向缩放的计算
            scaleY = scaleYFrom + ((scaleYTo - scaleYFrom) * interpolatedTime);
        }
        // Both pivots at zero scales about the origin, and the shift to the view center below
        // turns that into scaling about the center.
        if(pivotX==0&&pivotY==0){
            matrix.preScale(scaleX, scaleY);
        }else {
            matrix.preScale(scaleX, scaleY, pivotX, pivotY); // 按指定的点缩放
        }

        view.invalidate();
        matrix.preTranslate(-view.getWidth()/2, -view.getHeight()/2);
        matrix.postTranslate(view.getWidth()/2, view.getHeight()/2);
    }
}
