// Stand-in for Kotlin's empty Set under its generated name.
package g5;

import java.util.Collections;
import java.util.Set;

public final class p_2 {
    public static final Set s = Collections.emptySet();
}
