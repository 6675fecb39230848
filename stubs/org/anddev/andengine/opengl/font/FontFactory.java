// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.opengl.font;

import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Reads TrueType fonts from the assets; a missing or broken file fails. */
public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		FontFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final BitmapTextureAtlas pTexture, final Context pContext, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		try (InputStream in = pContext.getAssets().open(FontFactory.sAssetBasePath + pAssetPath)) {
			return new Font(java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(pSize), pAntiAlias);
		} catch (final IOException | FontFormatException e) {
			throw new IllegalArgumentException("Could not load font asset: " + pAssetPath, e);
		}
	}
}
