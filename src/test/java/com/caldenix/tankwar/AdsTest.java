/*
 * Checks how WarMain.showAdmobInterstitial uses the interstitial. A subclass counts loadAd and
 * show calls and still runs the methods it overrides. The first call, with nothing loaded, must
 * only request an ad; the second must show that ad and request the next.
 */
package com.caldenix.tankwar;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class AdsTest {
	@Rule
	public GameRule game = new GameRule();

	@Test
	public void anInterstitialIsShownWhenLoadedAndTheNextIsAskedForEitherWay() {
		game.startToMenu();
		final int[] calls = new int[2];
		WarMain.interstitial = new InterstitialAd(game.activity) {
			@Override
			public void loadAd(AdRequest request) {
				calls[0]++;
				super.loadAd(request);
			}

			@Override
			public void show() {
				calls[1]++;
				super.show();
			}
		};
		WarMain.interstitial.setAdUnitId(game.activity.getString(R.string.admob_interstitial_id));
		WarMain.showAdmobInterstitial();
		// One short frame lets any posted work run before the counts are read.
		game.advance(0.05f);
		assertEquals(1, calls[0]);
		assertEquals(0, calls[1]);
		// The stub's loadAd marks the ad loaded at once, so this second call finds it ready.
		WarMain.showAdmobInterstitial();
		game.advance(0.05f);
		assertEquals(2, calls[0]);
		assertEquals(1, calls[1]);
	}
}
