// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.opengl.font;

import java.awt.font.FontRenderContext;

/** A font at one size; widths and line height are the font file's own metrics. */
public class Font {
	private final java.awt.Font mFont;
	private final FontRenderContext mFontRenderContext;

	public Font(final java.awt.Font pFont, final boolean pAntiAlias) {
		this.mFont = pFont;
		this.mFontRenderContext = new FontRenderContext(null, pAntiAlias, true);
	}

	public float getStringWidth(final String pText) {
		return (float) this.mFont.getStringBounds(pText, this.mFontRenderContext).getWidth();
	}

	public float getLineHeight() {
		return this.mFont.getLineMetrics("", this.mFontRenderContext).getHeight();
	}
}
