/*
 * Groups what location updates need: the session to report to, the LocationManager, and a client,
 * a request and a callback. startUpdates registers the callback with the client for that request,
 * so the three Object fields must already hold those types.
 */
package tracking;

import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import location.LocationUpdateCallback;

import session.ChatSession;

/**
 * Location updates for the chat session: client is a T1.a_2, request a LocationRequest, callback a
 * LocationUpdateCallback.
 */
public final class LocationTracker {
    public ChatSession session;
    public LocationManager locationManager;
    public Object client;
    public Object request;
    public Object callback;

    public void startUpdates() {
        ((T1.a_2) client).requestLocationUpdates((LocationRequest) request, (LocationUpdateCallback) callback);
    }
}
