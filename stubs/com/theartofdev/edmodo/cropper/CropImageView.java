// Stand-in for the theartofdev Android Image Cropper (not served by any registry): shows a picture
// fitted and centred, with a crop window (CropOverlayView) that the finger moves and resizes,
// optionally held to an aspect ratio; getCroppedImage cuts the picture to that window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.cropper.CropAnimation;

public class CropImageView extends FrameLayout {

    private final ImageView imageView;
    private final CropOverlayView overlay;
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixedAspectRatio;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs reach only the FrameLayout here, unlike the library, which reads crop options
        // such as the aspect ratio and guidelines from them.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        overlay = new CropOverlayView(context, null);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        layoutImage();
    }

    /** Holds the window to aspectX:aspectY, centred and as large as the picture allows. */
    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        setFixedAspectRatio(true);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        overlay.aspectRatio = fixedAspectRatio ? (float) aspectX / aspectY : 0f;
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        finishAnimation();
        float[] points = imagePoints();
        CropAnimation animation = new CropAnimation(imageView, overlay);
        animation.setStartState(points, imageView.getImageMatrix());
        overlay.setCropWindowRect(initialWindow());
        animation.setEndState(points, imageView.getImageMatrix());
        imageView.startAnimation(animation);
    }

    public void clearAspectRatio() {
        setFixedAspectRatio(false);
    }

    /** The picture inside the crop window, at the picture's own resolution. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        finishAnimation();
        Rect rect = getCropRect();
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    /** The crop window in the picture's pixels. */
    public Rect getCropRect() {
        // With no picture set, this fails on bitmap, unlike the library, which returns null.
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF window = overlay.getCropWindowRect();
        inverse.mapRect(window);
        Rect rect = new Rect(Math.round(window.left), Math.round(window.top),
                Math.round(window.right), Math.round(window.bottom));
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (rect.isEmpty()) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            finishAnimation();
        }
        return false;
    }

    /** Fits the picture to the view and starts with the window over the whole of it. */
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        finishAnimation();
        imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        imageView.setImageMatrix(imageMatrix);
        overlay.setBounds(imagePoints(), getWidth(), getHeight());
        overlay.setCropWindowRect(initialWindow());
    }

    /** The picture's corners on the view, as x,y pairs. */
    private float[] imagePoints() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        imageMatrix.mapPoints(points);
        return points;
    }

    private RectF initialWindow() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(bounds);
        if (!fixedAspectRatio) {
            return bounds;
        }
        float ratio = (float) aspectX / aspectY;
        float width = Math.min(bounds.width(), bounds.height() * ratio);
        float height = width / ratio;
        return new RectF(bounds.centerX() - width / 2, bounds.centerY() - height / 2,
                bounds.centerX() + width / 2, bounds.centerY() + height / 2);
    }

    /** A window animation still running jumps to its end, where the window was set. */
    private void finishAnimation() {
        Animation animation = imageView.getAnimation();
        if (animation instanceof CropAnimation) {
            imageView.clearAnimation();
            overlay.setCropWindowRect(((CropAnimation) animation).endRect);
            overlay.setBounds(((CropAnimation) animation).endPoints, getWidth(), getHeight());
        }
    }
}
