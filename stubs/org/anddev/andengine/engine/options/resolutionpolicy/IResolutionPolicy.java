// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.engine.options.resolutionpolicy;

/** How the camera is laid on the view. */
public interface IResolutionPolicy {
}
