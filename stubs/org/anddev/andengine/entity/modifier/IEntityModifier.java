// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {
	public void onUpdate(final float pSecondsElapsed, final Entity pEntity);

	public boolean isFinished();
}
