/*
 * Animates a view turning about a vertical axis through a fixed point, using a Camera to build
 * each frame's 3D matrix. The angle moves linearly from fromDegrees to toDegrees while the view is
 * pushed back in depth, receding or returning depending on reverse. initialize creates the Camera
 * that applyTransformation reads, so it must run first.
 */
package com.fenneLin.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3DAnimation extends Animation {
    private final float fromDegrees;

    private final float toDegrees;

    private final float centerX;

    private final float centerY;

    private final float depth;

    /**
     * Created in initialize rather than the constructor; applyTransformation reads it without a
     * null check.
     */
    private Camera camera;
    private final boolean reverse;

    public Rotate3DAnimation(float fromDegrees, float toDegrees,
                             float centerX, float centerY, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth=310;
        this.reverse = reverse;
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;

        final float degrees = fromDegrees
                + (toDegrees - fromDegrees) * interpolatedTime;
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();
        camera.save();
        // Depth runs from 0 to 310 when reverse is set and from 310 to 0 otherwise; at
        // interpolatedTime 0.25 that gives 77.5 or 232.5.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
//设置翻转的位置
        matrix.preTranslate(-centerX, -centerY);
        // Shifting to the origin before the camera matrix and back after it makes the turn pivot
        // on (centerX, centerY) rather than the view's top-left corner.
        matrix.postTranslate(centerX, centerY);
    }
}
