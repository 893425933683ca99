/*
 * Checks the Features screen reached from the list. It also checks the pinch and drag behaviour of
 * TouchImageView on the pin diagram, by sending hand-built multi-pointer events and reading back
 * the image matrix.
 */
package com.pelrevex.avr.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeaturesAndPinDiagramTest {

	@Test
	public void featuresOpensFromTheListWithBannerAndMenu() {
		Content content = Screens.open(Content.class);
		content.getListView().performItemClick(null, 0, 0);
		Intent intent = Screens.nextStarted(content);
		// The screen is built from the intent the list click produced, so it opens the way it
		// would from that row.
		Features features = Robolectric.buildActivity(Features.class, intent).setup().get();
		Screens.assertBannerIn(features, R.id.adLayout_features);
		Screens.assertSharedMenu(features, R.id.menu_home);
		Screens.assertHomeReturnsToContent(features);
	}

	private static float[] matrix(View view) {
		float[] values = new float[9];
		((TouchImageView) view).getImageMatrix().getValues(values);
		return values;
	}

	/** Sends a touch with one finger at each given x, all at the height y. */
	private static void touch(View view, int action, float y, float... xs) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = y;
		}
		long now = SystemClock.uptimeMillis();
		// Pointer ids follow the order of xs, so index 0 is the first finger and index 1 the
		// second.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/**
	 * Pointer index 1 is packed into the action; this is how the down and up of a second finger
	 * are signalled.
	 */
	private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	@Test
	public void pinDiagramZoomsBetweenFittedAndFourTimesAndDragsWhenZoomed() {
		PinDiagram screen = Screens.open(PinDiagram.class);
		View diagram = screen.findViewById(R.id.imageView_pinDiagram);
		assertEquals(R.drawable.atmega64128, shadowOf(((TouchImageView) diagram).getDrawable()).getCreatedFromResId());
		// This equals the scale fit computes only when the diagram drawable's intrinsic width and
		// height are both 400.
		float fitted = Math.min(diagram.getWidth(), diagram.getHeight()) / 400f;
		assertEquals(fitted, matrix(diagram)[Matrix.MSCALE_X], 1e-4);

		float cx = diagram.getWidth() / 2f, cy = diagram.getHeight() / 2f;
		touch(diagram, MotionEvent.ACTION_DOWN, cy, cx - 20);
		touch(diagram, SECOND_DOWN, cy, cx - 20, cx + 20);
		// The span goes from 40 to 80, so the zoom goes from 1 to 2. The next move, span 800, asks
		// for 2 × 800 / 80 = 20 and is held at four. Span 2 then asks for 4 × 2 / 800 = 0.01 and
		// is held at 1. Span 4 doubles from the last span of 2, giving zoom 2.
		touch(diagram, MotionEvent.ACTION_MOVE, cy, cx - 40, cx + 40);
		assertEquals(2 * fitted, matrix(diagram)[Matrix.MSCALE_X], 1e-4);
		touch(diagram, MotionEvent.ACTION_MOVE, cy, cx - 400, cx + 400);
		assertEquals(4 * fitted, matrix(diagram)[Matrix.MSCALE_X], 1e-4);
		touch(diagram, MotionEvent.ACTION_MOVE, cy, cx - 1, cx + 1);
		assertEquals(fitted, matrix(diagram)[Matrix.MSCALE_X], 1e-4);
		touch(diagram, MotionEvent.ACTION_MOVE, cy, cx - 2, cx + 2);
		assertEquals(2 * fitted, matrix(diagram)[Matrix.MSCALE_X], 1e-4);

		// Lifting the second finger leaves pointer 0, at cx - 2, as the start of the drag, so a
		// move to cx + 28 shifts the image by 30.
		touch(diagram, SECOND_UP, cy, cx - 2, cx + 2);
		float before = matrix(diagram)[Matrix.MTRANS_X];
		touch(diagram, MotionEvent.ACTION_MOVE, cy, cx + 28);
		assertEquals(before + 30, matrix(diagram)[Matrix.MTRANS_X], 1e-3);
		touch(diagram, MotionEvent.ACTION_UP, cy, cx + 28);
	}
}
