/*
 * Handles the result of a location-settings check by sending the user to the system location
 * settings when the check failed.
 */
package location;

import android.content.Intent;
import android.provider.Settings;

import h2.q_2;

import java.util.function.Consumer;

import oracle.cloud.bots.mobile.ui.ConversationActivity;

/**
 * On a failed location-settings check, opens the location settings for result 892; kind 6 is the
 * only kind.
 */
public final class LocationSettingsFailureListener implements Consumer<q_2> {
    private final ConversationActivity activity;

    public LocationSettingsFailureListener(ConversationActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void accept(q_2 task) {
        // A successful check does nothing here, and the settings screen's result comes back to the
        // activity under request code 892.
        if (!task.successful) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 892);
        }
    }
}
