/*
 * Stand-in for the AltBeacon library's Beacon (no registry serves it): a beacon that the stand-in
 * radio of BeaconManager heard, with its three ids (uuid, major, minor) and distance in metres.
 */
package org.altbeacon.beacon;

public class Beacon {
    private final String id1;
    private final String id2;
    private final String id3;
    private final double distance;

    Beacon(String id1, String id2, String id3, double distance) {
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
        this.distance = distance;
    }

    public String getId1() {
        return id1;
    }

    public String getId2() {
        return id2;
    }

    public String getId3() {
        return id3;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "id1: " + id1 + " id2: " + id2 + " id3: " + id3;
    }
}
