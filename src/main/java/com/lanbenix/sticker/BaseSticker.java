/*
 * Base class for a sticker whose content lies in its own box from (0,0) to (width,height) and is
 * placed in view space by one Matrix. Subclasses supply the size, drawing and drawable. This class
 * reads scale and rotation back out of the matrix, maps corners, center and rectangles into view
 * space, and tests whether a touch lands inside the rotated box. Flip flags only reorder the
 * corner points, not the matrix. Several float arrays are scratch buffers reused by each hit test
 * and matrix read, so concurrent calls on one sticker would overwrite each other's values.
 */
package com.lanbenix.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import stickersupport.GeometryUtils;

public abstract class BaseSticker {

	/**
	 * Source-only constants with distinct powers of two, so several can be OR-ed into one int and
	 * tested bitwise.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface StickerFlags {
		int FLAG_1 = 1;
		int FLAG_2 = 2;
		int FLAG_4 = 4;
		int FLAG_8 = 8;
		int FLAG_16 = 16;
	}

	/**
	 * Maps sticker-local coordinates to view coordinates. getMatrix hands out this same instance,
	 * so edits to the returned object move the sticker.
	 */
	public final Matrix matrix = new Matrix();
	/**
	 * Scratch arrays for containsPoints, each holding four x,y pairs: boundPoints gets the local
	 * corners, points gets them in view space, and mappedBoundPoints gets them with the rotation
	 * undone.
	 */
	public float[] mappedBoundPoints = new float[8];
	public float[] boundPoints = new float[8];
	public float[] points = new float[8];
	/**
	 * Holds one x,y pair, so containsPoints tests a single point.
	 */
	public float[] mappedPoints = new float[2];
	public float[] matrixValues = new float[9];
	public RectF bounds = new RectF();

	public boolean flippedHorizontally;
	public boolean flippedVertically;

	public BaseSticker() {
	}

	/**
	 * Extract the scale factor from matrix.
	 */
	public float getScaleFromMatrix(@NonNull Matrix matrix) {
		// Returns the length of the matrix's x column. For a uniform scale s with any rotation,
		// MSCALE_X is s cos and MSKEW_Y is s sin, so the result is s. For example, scale 2 rotated
		// 90° gives sqrt(0 + 4) = 2. With unequal x and y scales, only the x scale comes back.
		return (float) Math.sqrt(
				Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2) + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
	}

	/**
	 * Extract the rotation (degree) from matrix.
	 */
	public float getRotationFromMatrix(@NonNull Matrix matrix) {
		// For a rotation by a, MSKEW_X is -s sin a and MSCALE_X is s cos a, so negating atan2
		// returns a in degrees. For example, 30° gives atan2(-0.5s, 0.866s) = -30°, which is
		// negated to 30.
		return (float) (-(Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X), getMatrixValue(matrix, Matrix.MSCALE_X)) * (180 / Math.PI)));
	}

	public float getMatrixValue(@NonNull Matrix matrix, @IntRange(from = 0, to = 9)int valueIndex) {
		// Reads the whole matrix into the shared buffer on every call. valueIndex is one of
		// Matrix's index constants.
		matrix.getValues(matrixValues);
		return matrixValues[valueIndex];
	}

	public abstract void draw(@NonNull Canvas canvas);

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract BaseSticker setDrawable(@NonNull Drawable drawable);

	public abstract @NonNull Drawable getDrawable();

	public abstract @NonNull
	BaseSticker setAlpha(@IntRange(from = 0, to = 255) int alpha);

	/**
	 * Does nothing here; TextSticker overrides it to drop its drawable.
	 */
	public void release() {

	}

	public boolean isFlippedHorizontally() {
		return flippedHorizontally;
	}

	@NonNull
	public BaseSticker setFlippedHorizontally(boolean flippedHorizontally) {
		this.flippedHorizontally = flippedHorizontally;
		return this;
	}

	public boolean isFlippedVertically() {
		return flippedVertically;
	}

	/**
	 * Replaces the corner scratch array. It needs at least eight entries because
	 * computeBoundPoints writes eight.
	 */
	public void setBoundPoints(float[] boundPoints) {
		this.boundPoints = boundPoints;
	}

	@NonNull
	public BaseSticker setFlippedVertically(boolean flippedVertically) {
		this.flippedVertically = flippedVertically;
		return this;
	}

	public void setPoints(float[] points) {
		this.points = points;
	}

	public BaseSticker setMatrix(@Nullable Matrix matrix) {
		// Copies the values, so later edits to the argument do not affect the sticker. A null
		// argument resets the matrix to identity, as Matrix.set does.
		this.matrix.set(matrix);
		return this;
	}

	public boolean contains(float x, float y) {
		return containsPoints(new float[]{x, y});
	}

	/**
	 * Determine the touch point is pointing to this sticker.
	 * Use the bound points of sticker for detection instead of the bitmap bound.
	 */
	public boolean containsPoints(@NonNull float[] points) {
		// Rotating about the origin by minus the sticker's rotation turns its rotated box back
		// into an axis-aligned one, so a plain rectangle test works.
		Matrix undoMatrix = new Matrix();
		undoMatrix.setRotate(-getRotation());

		// Corners are refreshed first, since size and flips may have changed since the last call.
		computeBoundPoints(boundPoints);

		mapPoints(this.points, boundPoints);
		// The corners and the touch point get the same undo rotation, which keeps their relative
		// positions. Rotating only one of them would misplace the test.
		undoMatrix.mapPoints(this.mappedBoundPoints, this.points);
		undoMatrix.mapPoints(this.mappedPoints, points);

		// With the rotation removed, the box around the four corners matches the sticker's scaled
		// box. For example, a 100 by 50 sticker at scale 2 rotated 45° gives a 200 by 100 box.
		GeometryUtils.pointsToRect(bounds, this.mappedBoundPoints);
		return bounds.contains(this.mappedPoints[0], this.mappedPoints[1]);
	}

	@NonNull
	public RectF getBounds() {
		RectF bounds = new RectF();
		computeBounds(bounds);
		return bounds;
	}

	public void computeBounds(@NonNull RectF bounds) {
		bounds.set(0, 0, getWidth(), getHeight());
	}

	/**
	 * <p>The 4 points, corresponding to the 4 corners of the sticker, swapped when flipped.</p>
	 * (0,0) ------ (w,0)
	 * |  |
	 * |  |
	 * (0,h) ------ (w, h)
	 */
	public void computeBoundPoints(@NonNull float[] points) {
		// Pairs fill the slots top-left, top-right, bottom-left, bottom-right, and a flip swaps
		// which local corner lands in each slot. For example, width 100 and height 50, flipped
		// horizontally only, gives 100,0, 0,0, 100,50, 0,50.
		if (!flippedHorizontally) {
			if (!flippedVertically) {
				points[0] = 0f;
				points[1] = 0f;
				points[2] = getWidth();
				points[3] = 0f;
				points[4] = 0f;
				points[5] = getHeight();
				points[6] = getWidth();
				points[7] = getHeight();
			} else {
				points[0] = 0f;
				points[1] = getHeight();
				points[2] = getWidth();
				points[3] = getHeight();
				points[4] = 0f;
				points[5] = 0f;
				points[6] = getWidth();
				points[7] = 0f;
			}
		} else {
			if (!flippedVertically) {
				points[0] = getWidth();
				points[1] = 0f;
				points[2] = 0f;
				points[3] = 0f;
				points[4] = getWidth();
				points[5] = getHeight();
				points[6] = 0f;
				points[7] = getHeight();
			} else {
				points[0] = getWidth();
				points[1] = getHeight();
				points[2] = 0f;
				points[3] = getHeight();
				points[4] = getWidth();
				points[5] = 0f;
				points[6] = 0f;
				points[7] = 0f;
			}
		}
	}

	public float[] getBoundPoints() {
		// Returns a new array on each call, so the caller owns it, unlike the boundPoints field.
		float[] bounds = new float[8];
		computeBoundPoints(bounds);
		return bounds;
	}

	/**
	 * Get the center point of the sticker
	 *
	 * @return center point
	 */
	@NonNull
	public PointF getCenter() {
		PointF center = new PointF();
		computeCenter(center);
		return center;
	}

	public void computeCenter(@NonNull PointF center) {
		// Multiplying by 1f first avoids integer division, so width 51 gives 25.5, not 25.
		center.set(getWidth() * 1f / 2, getHeight() * 1f / 2);
	}

	public float getRotation() {
		return getRotationFromMatrix(matrix);
	}

	public float getScaledHeight() {
		return getHeight() * getScaleFromMatrix(matrix);
	}

	public float getScale() {
		return getScaleFromMatrix(matrix);
	}

	public float getScaledWidth() {
		return getWidth() * getScaleFromMatrix(matrix);
	}

	/**
	 * Get the mapped bounds of the sticker
	 *
	 * @return mapped bounds of the sticker
	 */
	@NonNull
	public RectF getMappedBounds() {
		RectF bounds = new RectF();
		// mapRect returns the axis-aligned box around the transformed rectangle, so under rotation
		// this is larger than the sticker itself.
		mapRect(bounds, getBounds());
		return bounds;
	}

	public void mapRect(@NonNull RectF dst, @NonNull RectF src) {
		matrix.mapRect(dst, src);
	}

	@NonNull
	public float[] getMappedBoundPoints() {
		float[] points = new float[8];
		mapPoints(points, getBoundPoints());
		return points;
	}

	/**
	 * Get the mapped center point of the sticker
	 *
	 * @return mapped center point
	 */
	@NonNull
	public PointF getMappedCenter() {
		PointF point = getCenter();
		mapCenter(point, new float[2], new float[2]);
		return point;
	}

	public void mapCenter(@NonNull PointF centerPoint, @NonNull float[] tempPoint, @NonNull float[] centerMappedPoint) {
		// The result is written back into centerPoint. Both arrays need at least two entries.
		computeCenter(centerPoint);
		centerMappedPoint[0] = centerPoint.x;
		centerMappedPoint[1] = centerPoint.y;
		mapPoints(tempPoint, centerMappedPoint);
		centerPoint.set(tempPoint[0], tempPoint[1]);
	}

	public void mapPoints(@NonNull float[] dst, @NonNull float[] src) {
		matrix.mapPoints(dst, src);
	}

	@NonNull
	public float[] mapPointsCopy(@NonNull float[] src) {
		// The destination has the same length as the source, so every pair in src is mapped.
		float[] dst = new float[src.length];
		matrix.mapPoints(dst, src);
		return dst;
	}

	@NonNull
	public Matrix getMatrix() {
		return matrix;
	}
}
