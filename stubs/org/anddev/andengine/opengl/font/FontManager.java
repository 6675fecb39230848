// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

/** Keeps the fonts that are to be on the graphics card. */
public class FontManager {
	private final ArrayList<Font> mFontsManaged = new ArrayList<Font>();

	public synchronized void loadFont(final Font pFont) {
		this.mFontsManaged.add(pFont);
	}
}
