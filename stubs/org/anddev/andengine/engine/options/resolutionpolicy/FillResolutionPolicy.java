// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.engine.options.resolutionpolicy;

/** The camera is stretched over the whole view: the Engine maps view pixels to it by the two ratios. */
public class FillResolutionPolicy implements IResolutionPolicy {
}
