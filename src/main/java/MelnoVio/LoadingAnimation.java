/*
 * Timer task whose every run calls mypaint on its LoadingCanvas.
 */
package MelnoVio;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {
	LoadingCanvas app;

	public LoadingAnimation(LoadingCanvas lc) {
		app = lc;
	}

	public void run() {
		app.mypaint();
	}
}
