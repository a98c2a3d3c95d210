/*
 * Small context helpers: one resolves a theme attribute to its colour value, the other reports
 * right-to-left layout.
 */
package util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class ContextUtils {
    /** The theme's colour for the attribute. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed to the final value; if the attribute is
        // missing, data keeps its initial 0.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** Whether the layout runs right to left. */
    public static boolean isRightToLeft(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
