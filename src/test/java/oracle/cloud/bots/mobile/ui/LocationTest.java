/*
 * Location tests with the fine-location permission granted beforehand. A fix reaches the bot when
 * GPS is on, and the settings screen opens first when GPS is off. A refused permission shows a
 * message.
 */
package oracle.cloud.bots.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LocationTest extends ChatHarness {
    private LocationManager locationManager;

    @Before
    public void grant() {
        // Granted before start, so pressing the location button goes straight on to updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = app.getSystemService(LocationManager.class);
    }

    private void sendFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(2.25);
        shadowOf(locationManager).simulateLocation(fix);
        // The fix is sent as a user row of latitude and longitude and the bot answers with a
        // sentence, giving two rows.
        waitFor(() -> rows().size() == 2);
        assertEquals("48.5, 2.25", rows().get(0));
        assertEquals("You are at 48.5, 2.25", rows().get(1));
    }

    @Test
    public void theFixReachesTheBot() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        start(new Intent());
        activity.findViewById(R.id.location).performClick();
        sendFix();
    }

    @Test
    public void withTheGpsOffTheSettingsOpenThenTheFixIsSent() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start(new Intent());
        activity.findViewById(R.id.location).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // With GPS off, the settings screen is started for a result with code 892.
        assertEquals(892, settings.requestCode);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // -1 is Activity.RESULT_OK; GPS is enabled first so that the returned result can start
        // updates.
        shadowOf(activity).receiveResult(settings.intent, -1, null);
        sendFix();
    }

    @Test
    public void aRefusedPermissionShowsTheSnackbar() {
        // The denial overrides the grant made in the before method.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start(new Intent());
        activity.findViewById(R.id.location).performClick();
        assertEquals(326, shadowOf(activity).getLastRequestedPermission().requestCode);
        // -1 in the grant results is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(326, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {-1});
        // The denial text is read back as the latest toast.
        assertEquals(app.getString(R.string.location_permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
