/*
 * Static access to the chat's private preferences file; get must be called before putString
 * because it sets the shared prefs field.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/** The chat's shared preferences. get points prefs at the given context's preferences. */
public final class ChatPreferences {
    public static SharedPreferences prefs;

    public static ChatPreferences get(Context context) {
        // Every call replaces the static field, so the most recent context decides which
        // preferences putString writes to.
        prefs = context.getSharedPreferences("odaas_chat", Context.MODE_PRIVATE);
        return new ChatPreferences();
    }

    public static void putString(String key, String value) {
        // apply writes asynchronously, and the new value is readable from prefs right away.
        prefs.edit().putString(key, value).apply();
    }
}
