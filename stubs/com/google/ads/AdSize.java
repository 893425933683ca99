/*
 * Stand-in for the ad service's banner size (the AdMob SDK is not served by a registry here).
 * Only the BANNER size that the screens ask for exists: 320 x 50 density-independent pixels.
 */
package com.google.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	final int widthDp;
	final int heightDp;

	/**
	 * The constructor is private here, unlike the SDK's public AdSize(int, int), so no custom
	 * sizes can be made.
	 */
	private AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
