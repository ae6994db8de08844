/*
 * Stand-in for the AltBeacon library's Region (no registry serves it): the beacons whose ids match
 * the given ones; a null id matches any.
 */
package org.altbeacon.beacon;

public class Region {
    private final String[] ids;

    public Region(String uniqueId, String id1, String id2, String id3) {
        ids = new String[]{id1, id2, id3};
    }

    boolean matches(Beacon beacon) {
        String[] beaconIds = {beacon.getId1(), beacon.getId2(), beacon.getId3()};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] != null && !ids[i].equalsIgnoreCase(beaconIds[i])) {
                return false;
            }
        }
        return true;
    }
}
