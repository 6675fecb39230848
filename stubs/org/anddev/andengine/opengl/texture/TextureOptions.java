// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.opengl.texture;

import javax.microedition.khronos.opengles.GL10;

/** How a texture is filtered when drawn. */
public class TextureOptions {
	public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_NEAREST, GL10.GL_NEAREST, true);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_LINEAR, GL10.GL_LINEAR, true);

	public final int mMinFilter;
	public final int mMagFilter;
	public final boolean mPreMultipyAlpha;

	public TextureOptions(final int pMinFilter, final int pMagFilter, final boolean pPreMultiplyAlpha) {
		this.mMinFilter = pMinFilter;
		this.mMagFilter = pMagFilter;
		this.mPreMultipyAlpha = pPreMultiplyAlpha;
	}
}
