/*
 * Animates a crop screen from one captured state to another over 300 ms. On each frame it linearly
 * blends the crop window rectangle, the eight bound values and the nine image matrix values.
 * Callers call setStartState, then setEndState, then start the animation on the ImageView;
 * setStartState resets the animation, and onAnimationEnd clears it from the view. Start and end
 * values are copied in, so later changes to the caller's arrays or matrix do not affect a running
 * animation.
 */
package app.cropper;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

public final class CropAnimation extends Animation implements Animation.AnimationListener {
    public final ImageView imageView;
    public final CropOverlayView cropOverlayView;
    /**
     * The point arrays hold eight values and the matrix arrays nine. The blend loops run over the
     * anim arrays' lengths, and arraycopy reads eight values, so any cropPoints passed in must
     * hold at least eight.
     */
    public final float[] startPoints = new float[8];
    public final float[] endPoints = new float[8];
    public final RectF startRect = new RectF();
    public final RectF endRect = new RectF();
    public final float[] startMatrix = new float[9];
    public final float[] endMatrix = new float[9];
    public final RectF animRect = new RectF();
    public final float[] animPoints = new float[8];
    public final float[] animMatrix = new float[9];

    public CropAnimation(ImageView imageView, CropOverlayView cropOverlayView) {
        this.imageView = imageView;
        this.cropOverlayView = cropOverlayView;
        setDuration(300L);
        // setFillAfter keeps the final transformation applied after the animation ends.
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    // Captures the crop bounds, crop window and image matrix the animation starts from.
    public void setStartState(float[] cropPoints, Matrix imageMatrix) {
        reset();
        System.arraycopy(cropPoints, 0, this.startPoints, 0, 8);
        this.startRect.set(this.cropOverlayView.getCropWindowRect());
        imageMatrix.getValues(this.startMatrix);
    }

    // Captures the crop bounds, crop window and image matrix the animation ends at.
    public void setEndState(float[] cropPoints, Matrix imageMatrix) {
        System.arraycopy(cropPoints, 0, this.endPoints, 0, 8);
        this.endRect.set(this.cropOverlayView.getCropWindowRect());
        imageMatrix.getValues(this.endMatrix);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Each value is computed as start + (end - start) * t. With a start left of 10, an end
        // left of 50 and an interpolated time of 0.25, left becomes 20.
        this.animRect.left = this.startRect.left + (this.endRect.left - this.startRect.left) * interpolatedTime;
        this.animRect.top = this.startRect.top + (this.endRect.top - this.startRect.top) * interpolatedTime;
        this.animRect.right = this.startRect.right + (this.endRect.right - this.startRect.right) * interpolatedTime;
        this.animRect.bottom = this.startRect.bottom + (this.endRect.bottom - this.startRect.bottom) * interpolatedTime;
        this.cropOverlayView.setCropWindowRect(this.animRect);
        for (int i = 0; i < this.animPoints.length; i++) {
            this.animPoints[i] = this.startPoints[i] + (this.endPoints[i] - this.startPoints[i]) * interpolatedTime;
        }
        this.cropOverlayView.setBounds(this.animPoints, this.imageView.getWidth(), this.imageView.getHeight());
        for (int i = 0; i < this.animMatrix.length; i++) {
            this.animMatrix[i] = this.startMatrix[i] + (this.endMatrix[i] - this.startMatrix[i]) * interpolatedTime;
        }
        // The ImageView's current matrix object is overwritten and set back on the view. Both
        // views are then invalidated so the blended frame is redrawn.
        Matrix m = this.imageView.getImageMatrix();
        m.setValues(this.animMatrix);
        this.imageView.setImageMatrix(m);
        this.imageView.invalidate();
        this.cropOverlayView.invalidate();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.imageView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
