/*
 * Starts location updates once a location-settings check succeeds, the counterpart of the failure
 * listener.
 */
package location;

import h2.q_2;

import java.util.function.Consumer;

import oracle.cloud.bots.mobile.ui.ConversationActivity;

/** On a successful location-settings check, starts the updates; kind 6 is the only kind. */
public final class LocationSettingsSuccessListener implements Consumer<q_2> {
    private final ConversationActivity activity;

    public LocationSettingsSuccessListener(ConversationActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void accept(q_2 task) {
        // A failed check does nothing here; the failure listener handles that case.
        if (task.successful) {
            activity.locationTracker.startUpdates();
        }
    }
}
