/*
 * Both classes are shadows with no methods, so Robolectric adds no fake behaviour for TabHost or
 * TabHost.TabSpec, and every call runs the framework code.
 */
package com.pelrevex.avr.control;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's fake TabHost with one that changes nothing, so the topic screens run on
 * the framework's real TabHost, tab strip and content switching (listed in robolectric.properties).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
