// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.entity.particle.emitter;

/** Where particles start. Particles are decoration and are not simulated by this stand-in. */
public interface IParticleEmitter {
}
