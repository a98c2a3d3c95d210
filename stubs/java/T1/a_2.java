// Stand-in for the location services' client (a device service) under its generated name, over LocationManager.
package T1;

import A0.u_2;

import E1.e_2;

import X1.d_2;

import android.app.Activity;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import h2.q_2;

public final class a_2 {
    public static final u_2 i = new u_2();
    private final LocationManager locationManager;

    public a_2(Context context, Activity activity, u_2 api, E1.a_2 options, e_2 settings) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Checks the location settings: the task succeeds when the GPS provider is on. */
    public q_2 d(d_2 settingsRequest) {
        // Ignores the requests in the settings request.
        return new q_2(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    /** Removes the updates of this listener. */
    public void e(LocationListener listener) {
        locationManager.removeUpdates(listener);
    }

    public void requestLocationUpdates(LocationRequest request, LocationListener listener) {
        // Ignores priority and fastest interval and uses GPS only, unlike the fused provider.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, listener, Looper.getMainLooper());
    }
}
