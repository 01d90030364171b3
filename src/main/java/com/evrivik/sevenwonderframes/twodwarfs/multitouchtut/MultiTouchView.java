/*
 * Keeps the photo's placement in one Matrix that onDraw uses. On every move it rebuilds that
 * matrix from savedMatrix, the copy taken when the gesture began, so moves never add up on top of
 * each other. One finger down starts DRAG, which translates by the offset from start. A second
 * finger starts ZOOM if the fingers are more than 10 pixels apart, and ZOOM scales by the ratio of
 * current to initial spacing about the midpoint fixed at that moment. Lifting any finger sets
 * NONE, so later moves change nothing until the next touch-down. setPinchWidget swaps the bitmap
 * and resets the placement.
 */
package com.evrivik.sevenwonderframes.twodwarfs.multitouchtut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The editor's photo view. It draws the photo through a matrix, moves it under one finger and
 * zooms it with a two-finger pinch about the fingers' midpoint.
 */
public class MultiTouchView extends View {
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;

	private Bitmap bitmap;
	private final Matrix matrix = new Matrix();
	/**
	 * Copy of matrix taken at the last ACTION_DOWN or accepted POINTER_DOWN; each move starts
	 * again from it.
	 */
	private final Matrix savedMatrix = new Matrix();
	private final PointF start = new PointF();
	private final PointF mid = new PointF();
	/**
	 * Finger spacing when the pinch began. It is only divided by in ZOOM, which needs it above 10,
	 * so it is never zero there.
	 */
	private float oldDist = 1f;
	private int mode = NONE;

	public MultiTouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinchWidget(Bitmap bitmap) {
		this.bitmap = bitmap;
		matrix.reset();
		// With the identity matrix the new bitmap draws unscaled at the view's top-left.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// Fingers almost on one spot give no usable scale.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(savedMatrix);
				// Example: down at (100,100) and a move to (120,120) shift the photo 20 pixels
				// right and 20 down from where it stood at touch-down.
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM) {
				float scale = spacing(event) / oldDist;
				matrix.set(savedMatrix);
				// Example: spacing 40 at pointer-down and 120 now gives scale 3, and with mid at
				// (120,120) a point at (130,130) maps to 120 + 3 × 10 = 150.
				matrix.postScale(scale, scale, mid.x, mid.y);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		}
		// Returning true claims every event, so the view keeps getting the rest of the gesture.
		return true;
	}

	private static float spacing(MotionEvent event) {
		// Straight-line distance between the pointers at indices 0 and 1.
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
