// Stand-in for the location services' request (a device service) under its generated member names.
package com.google.android.gms.location;

public final class LocationRequest {
    public long interval;
    public long fastestInterval;
    /** Priority. */
    public int s;

    /**
     * Starts at zero priority and intervals, not the library's defaults.
     */
    public static LocationRequest a() {
        return new LocationRequest();
    }

    public LocationRequest e(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest c(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }
}
