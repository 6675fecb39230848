// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Keeps the atlases that are to be on the graphics card. */
public class TextureManager {
	private final HashSet<BitmapTextureAtlas> mTexturesManaged = new HashSet<BitmapTextureAtlas>();

	public synchronized void loadTextures(final BitmapTextureAtlas... pTextures) {
		for(final BitmapTextureAtlas texture : pTextures) {
			this.mTexturesManaged.add(texture);
		}
	}
}
