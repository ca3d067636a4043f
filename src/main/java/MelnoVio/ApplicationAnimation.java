package MelnoVio;

import java.util.TimerTask;

class ApplicationAnimation extends TimerTask {
	AnimationPage app;

	public ApplicationAnimation(AnimationPage lc) {
		app = lc;
	}

	public void run() {
		app.myPaint();
	}
}
