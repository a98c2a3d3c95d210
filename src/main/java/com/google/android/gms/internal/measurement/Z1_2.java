package com.google.android.gms.internal.measurement;

import android.os.Build;

public final class Z1_2 {
    /** Whether the WebView feature is supported: FORCE_DARK from API 29 on. */
    public static boolean E(String feature) {
        return "FORCE_DARK".equals(feature) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
