/*
 * Base timer whose reset clears the elapsed time, start time and running flag; subclasses supply
 * update.
 */
package app.core;

public abstract class BaseTimer extends BaseTimerState {

	public long startTime;
	public boolean running;

	public void reset() {
		elapsed = 0;
		running = false;
		startTime = 0;
	}

	public abstract void update();
}
