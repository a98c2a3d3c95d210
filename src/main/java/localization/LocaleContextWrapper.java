package localization;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Wraps a context made for a locale.
 */
public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }
}
