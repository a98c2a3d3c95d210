// Stand-in for Kotlin's empty List under its generated name.
package g5;

import java.util.Collections;
import java.util.List;

public final class n_2 {
    public static final List s = Collections.emptyList();
}
