/* Stand-in for the smapps ad SDK's listener interface, which can't be had here. */
package smapps;

public interface AdvertisementsListner {
	void advertisementsCallBack(int i);

	void doRepaint();
}
