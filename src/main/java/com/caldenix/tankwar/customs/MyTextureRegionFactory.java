/*
 * Builds AndEngine texture regions whose width and height come from the image asset itself.
 * readSize decodes only the bitmap bounds of assetBasePath plus the given path, and both factory
 * methods pass those bounds on with the caller's atlas position. The base path is shared static
 * state, so setAssetBasePath must run before the create calls it should affect.
 */
package com.caldenix.tankwar.customs;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Makes regions from image assets. A region takes the size of its image, read from the asset.
 */
public class MyTextureRegionFactory {
	/**
	 * Prefix put before every asset path; while empty, paths are read from the asset root.
	 */
	private static String assetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pTexture, Context pContext,
			String pAssetPath, int pTexturePositionX, int pTexturePositionY) {
		BitmapFactory.Options size = readSize(pContext, pAssetPath);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size.outWidth,
				size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pTexture,
			Context pContext, String pAssetPath, int pTexturePositionX, int pTexturePositionY,
			int pTileColumns, int pTileRows) {
		BitmapFactory.Options size = readSize(pContext, pAssetPath);
		return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY,
				size.outWidth, size.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options readSize(Context pContext, String pAssetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
		// allocates no pixels. Try-with-resources closes the stream even if decoding fails.
		try (InputStream in = pContext.getAssets().open(assetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception, so callers need no
			// IOException handling. The message names the path without the base path.
			throw new IllegalArgumentException("Could not load asset: " + pAssetPath, e);
		}
		// A file that is not a decodable image still returns here, with outWidth and outHeight
		// left at -1.
		return options;
	}
}
