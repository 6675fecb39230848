// Stand-in for Google Mobile Ads, which no registry here serves: no ad server is reached. See README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner's place in the layout; it shows no ad. */
public class AdView extends View {
	public AdView(final Context context) {
		super(context);
	}

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(final AdRequest adRequest) {
	}
}
