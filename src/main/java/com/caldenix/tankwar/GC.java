/*
 * Shared constants: the preferences file name and the 800 by 480 camera size.
 */
package com.caldenix.tankwar;

public interface GC {
	String PREFS_NAME = "DataFile";
	int CAMERA_WIDTH = 800;
	int CAMERA_HEIGHT = 480;
}
