/*
 * Stand-in for the ad service's banner view (the AdMob SDK is not served by a registry here).
 * It is a plain, empty View that keeps the banner's place: it fetches nothing, shows no ad and
 * reaches no network.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private final AdSize adSize;

	/**
	 * The ad unit ID is ignored here, while the SDK's banner uses it to request its ads.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	/** The real banner would request an ad here; the stand-in has nothing to load. */
	public void loadAd(AdRequest adRequest) {
	}

	/** The real banner would release its resources here; the stand-in holds none. */
	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(adSize.widthDp * density), widthMeasureSpec),
				resolveSize(Math.round(adSize.heightDp * density), heightMeasureSpec));
	}
}
