/*
 * Pairs a unit of work, workToDo, with a follow-up hook, onComplete.
 */
package com.caldenix.tankwar;

public interface IAsyncCallback {
	void workToDo();

	void onComplete();
}
