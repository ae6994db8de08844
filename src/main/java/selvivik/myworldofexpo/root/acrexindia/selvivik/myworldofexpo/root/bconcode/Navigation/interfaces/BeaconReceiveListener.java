/*
 * Callback that NavigationService uses to hand over each beacon it reports.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.interfaces;

import org.altbeacon.beacon.Beacon;

public interface BeaconReceiveListener {
    void onBeaconReceive(Beacon beacon);
}
