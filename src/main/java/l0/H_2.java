package l0;

import oracle.cloud.bots.mobile.ui.ConversationActivity;

/** Sets up location updates; kind 2 is the only kind. */
public final class H_2 implements Runnable {
    private final ConversationActivity activity;

    public H_2(ConversationActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConversationActivity.setupLocationUpdates(activity);
    }
}
