/*
 * Stand-in for the AltBeacon library's BeaconParser (no registry serves it). The stand-in radio
 * hears beacons already parsed, so the layout goes unused.
 */
package org.altbeacon.beacon;

public class BeaconParser {
    public BeaconParser setBeaconLayout(String layout) {
        return this;
    }
}
