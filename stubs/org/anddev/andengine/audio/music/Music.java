// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.audio.music;

/** A music track's state. There is no audio device here: nothing is heard. */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1.0f;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
