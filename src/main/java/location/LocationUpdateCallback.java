/*
 * A LocationListener built over a LocationTracker: each fix it receives goes, as latitude and
 * longitude, to the tracker's ChatSession, which sends it to the bot as a user location message.
 */
package location;

import android.location.Location;
import android.location.LocationListener;

import tracking.LocationTracker;

/** Sends the first fix to the bot and removes itself. */
public final class LocationUpdateCallback implements LocationListener {
    private final LocationTracker tracker;

    /** kind 0 is the only kind. */
    public LocationUpdateCallback(LocationTracker tracker, int kind) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
        ((T1.a_2) tracker.client).e(this);
        tracker.session.sendLocation(location.getLatitude(), location.getLongitude());
    }
}
