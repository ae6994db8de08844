/*
 * Holds shared constant keys for the beacon navigation code, plus one mutable static listener slot
 * that starts as null and is read and written globally.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.utils;

import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.interfaces.BeaconReceiveListener;

public class Constants {
 public static final String  PRIMARY_KEY="";
 public static final String BEACON_LIST = "beacon_list_acrex";
 public static BeaconReceiveListener beaconReceiveListener = null;
}
