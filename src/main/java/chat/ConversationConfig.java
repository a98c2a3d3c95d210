/*
 * Ties the chat activity to its session as that session's view. It gives the activity two actions:
 * a location request that moves through permission, GPS and updates, and a pause that stops footer
 * voice input.
 */
package chat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import base.ChatView;

import footer.FooterFragment;

import oracle.cloud.bots.mobile.ui.ConversationActivity;

/** The chat screen as its session's view. */
public final class ConversationConfig implements ChatView {
    public final ConversationActivity activity;

    public ConversationConfig(ConversationActivity activity) {
        this.activity = activity;
        // Registering in the constructor means the session sees this view as soon as the object
        // exists, and a second instance replaces the first.
        activity.chatSession.view = this;
    }

    /** Asks for the permission (326), has the GPS turned on, or starts the updates. */
    public void requestLocation() {
        // Each branch is one step only; when permission is missing, the user's answer comes back
        // to the activity under request code 326 and nothing else happens here.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 326);
        } else if (!((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With GPS off, setupLocationUpdates is asked to get the setting turned on rather than
            // updates starting now.
            ConversationActivity.setupLocationUpdates(activity);
        } else {
            activity.locationTracker.startUpdates();
        }
    }

    /** Stops voice listening in the footer. */
    public void pause() {
        FooterFragment footer = activity.footerFragment;
        // The footer or its presenter is null until the footer's view has been created, so pausing
        // then does nothing.
        if (footer != null && footer.presenter != null) {
            footer.presenter.stopListening();
        }
    }
}
