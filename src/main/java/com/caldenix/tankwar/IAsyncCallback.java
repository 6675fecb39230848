package com.caldenix.tankwar;

/**
 * Pairs a unit of work with a completion step. WarMain passes loadElements as the work.
 */
public interface IAsyncCallback {
	public abstract void workToDo();

	public abstract void onComplete();
}
