/*
 * Stand-in for the AltBeacon library's RangeNotifier (no registry serves it): gets the beacons of
 * a ranged region on each scan cycle.
 */
package org.altbeacon.beacon;

import java.util.Collection;

public interface RangeNotifier {
    void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region);
}
