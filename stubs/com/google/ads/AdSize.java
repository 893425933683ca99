/*
 * Stand-in for the ad service's banner size (the AdMob SDK is not served by a registry here).
 * Only the BANNER size that the screens ask for exists.
 */
package com.google.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
