/*
 * Stand-in for the AltBeacon library's BeaconConsumer (no registry serves it): told when the
 * beacon service it bound is ready.
 */
package org.altbeacon.beacon;

public interface BeaconConsumer {
    void onBeaconServiceConnect();
}
