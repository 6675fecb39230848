// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.sensor.accelerometer;

/** A reading of the accelerometer; this stand-in reads no sensor. */
public class AccelerometerData {
}
