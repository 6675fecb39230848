// Stand-in for Google Mobile Ads, which no registry here serves: no ad server is reached. See README.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: loadAd makes one ready at once, and show() uses it up. Nothing is shown. */
public class InterstitialAd {
	private String mAdUnitId;
	private boolean mLoaded;

	public InterstitialAd(final Context context) {
	}

	public void setAdUnitId(final String adUnitId) {
		this.mAdUnitId = adUnitId;
	}

	public void loadAd(final AdRequest adRequest) {
		if(this.mAdUnitId == null) {
			throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
		}
		this.mLoaded = true;
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public void show() {
		this.mLoaded = false;
	}
}
