/*
 * A Runnable that, when run, asks ConversationActivity's static setupLocationUpdates to start
 * location updates for the activity it was built with.
 */
package location;

import oracle.cloud.bots.mobile.ui.ConversationActivity;

/** Sets up location updates; kind 2 is the only kind. */
public final class LocationSetupTask implements Runnable {
    private final ConversationActivity activity;

    public LocationSetupTask(ConversationActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConversationActivity.setupLocationUpdates(activity);
    }
}
