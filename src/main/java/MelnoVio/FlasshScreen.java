/*
 * Timer task whose every run calls mypaint on its MainCanvas.
 */
package MelnoVio;

import java.util.TimerTask;

class FlasshScreen extends TimerTask {
	MainCanvas app;

	public FlasshScreen(MainCanvas mc) {
		app = mc;
	}

	public void run() {
		app.mypaint();
	}
}
