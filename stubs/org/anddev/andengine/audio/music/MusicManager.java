// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.audio.music;

/** Handed to MusicFactory by the engine. There is no audio device here to manage. */
public class MusicManager {
}
