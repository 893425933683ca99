/*
 * Keeps one image matrix that first scales the drawable to fit the view, then lets touch events
 * pinch-zoom and drag it. Every path ends in keepInView, which shifts the matrix back so the image
 * covers or is centred along each axis, then installs it with setImageMatrix. fit runs again on
 * every size change and resets the zoom to 1. lastX, lastY and lastSpan carry touch state from one
 * event to the next.
 */
package com.pelrevex.avr.control;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView that fits its image to the view, zooms it with a two-finger pinch between that
 * fitted size and setMaxZoom times it, and moves a zoomed image with a one-finger drag. The image
 * never leaves a gap at an edge it covers, and stays centred along an axis it does not fill.
 */
public class TouchImageView extends ImageView {

	private final Matrix matrix = new Matrix();
	/**
	 * Scratch buffer for Matrix.getValues, reused on every call to keepInView.
	 */
	private final float[] values = new float[9];
	private float maxZoom = 3f;
	/** Current scale relative to the fitted image, from 1 to maxZoom. */
	private float zoom = 1f;
	/**
	 * Position of the first pointer and distance between the first two pointers at the last event;
	 * a lastSpan of 0 means a pinch has no starting distance yet.
	 */
	private float lastX, lastY, lastSpan;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without MATRIX the view ignores the matrix passed to setImageMatrix.
		setScaleType(ScaleType.MATRIX);
	}

	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	/** Scales the image to fit the view, centred, and resets the zoom. */
	private void fit() {
		Drawable d = getDrawable();
		if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		// Example: a 400 by 400 image in a 300 by 600 view gets scale min(0.75, 1.5) = 0.75, so it
		// is 300 wide, and keepInView moves it down by 150 to centre it.
		float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
		matrix.setScale(scale, scale);
		zoom = 1f;
		keepInView();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			lastSpan = span(event);
			break;

		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float span = span(event);
				if (lastSpan > 0) {
					// The ratio is taken against the span at the last event, not the span at the
					// start, so the clamp to 1..maxZoom applies at each step. A lastSpan of 0
					// skips scaling and so avoids dividing by zero.
					float newZoom = Math.max(1f, Math.min(maxZoom, zoom * span / lastSpan));
					float factor = newZoom / zoom;
					zoom = newZoom;
					matrix.postScale(factor, factor, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				}
				lastSpan = span;
			} else {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			}
			lastX = event.getX();
			lastY = event.getY();
			keepInView();
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// The finger left on the screen carries on the drag from where it is.
			int remaining = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(remaining);
			lastY = event.getY(remaining);
			lastSpan = 0;
			break;

		default:
			break;
		}
		return true;
	}

	private static float span(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	/** Shifts the image so that it covers the view where it can and is centred where it can not. */
	private void keepInView() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		matrix.getValues(values);
		float dx = shift(values[Matrix.MTRANS_X], d.getIntrinsicWidth() * values[Matrix.MSCALE_X], getWidth());
		float dy = shift(values[Matrix.MTRANS_Y], d.getIntrinsicHeight() * values[Matrix.MSCALE_Y], getHeight());
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}

	private static float shift(float offset, float imageSize, float viewSize) {
		if (imageSize <= viewSize) {
			return (viewSize - imageSize) / 2 - offset;
		}
		// Example with a view 100 wide and an image 200 wide: offset 30 gives -30 and offset -150
		// gives 50, so the left edge stays between -100 and 0.
		return Math.max(viewSize - imageSize, Math.min(0, offset)) - offset;
	}
}
