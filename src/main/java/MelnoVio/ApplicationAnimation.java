/*
 * A timer task that repaints its AnimationPage on each run.
 */
package MelnoVio;

import java.util.TimerTask;

class ApplicationAnimation extends TimerTask {
	AnimationPage app;

	public ApplicationAnimation(AnimationPage ap) {
		app = ap;
	}

	public void run() {
		app.myPaint();
	}
}
