/*
 * Context wrapper that adds no behaviour beyond ContextWrapper.
 */
package localization;

import android.content.Context;
import android.content.ContextWrapper;

public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }
}
