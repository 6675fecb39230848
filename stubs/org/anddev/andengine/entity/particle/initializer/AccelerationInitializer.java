// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.entity.particle.initializer;

public class AccelerationInitializer implements IParticleInitializer {
	public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
	}
}
