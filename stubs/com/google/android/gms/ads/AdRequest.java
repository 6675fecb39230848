// Stand-in for Google Mobile Ads, which no registry here serves: no ad server is reached. See README.
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
