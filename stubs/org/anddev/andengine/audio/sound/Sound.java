// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.audio.sound;

/** A sound effect. There is no audio device here: a played sound ends at once, unheard. */
public class Sound {
	private float mVolume = 1.0f;

	public void play() {
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
