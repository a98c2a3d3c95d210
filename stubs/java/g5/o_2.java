// Stand-in for Kotlin's empty Map under its generated name.
package g5;

import java.util.Collections;
import java.util.Map;

public final class o_2 {
    public static final Map s = Collections.emptyMap();
}
