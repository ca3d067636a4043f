/* Stand-in for the smapps ad SDK's observer of its full-screen ads, which can't be had here. */
package smapps;

public interface FullScreenAdsObserver {
	void startMainApp();

	void ExisMainApp();
}
