/*
 * Stand-in for the smapps ad SDK's full-screen ad at the start and the end of
 * the MIDlet, which can't be had here: it shows no ad and hands straight back
 * to the observer.
 */
package smapps;

import javax.microedition.midlet.MIDlet;

public class GetFullScreenAdd {
	private FullScreenAdsObserver observer;

	public GetFullScreenAdd(MIDlet midlet, int smId, String statsPath, FullScreenAdsObserver observer) {
		this.observer = observer;
	}

	public void showAtStart() {
		observer.startMainApp();
	}

	public void showAtEnd() {
		observer.ExisMainApp();
	}
}
