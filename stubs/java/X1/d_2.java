// Stand-in for the location services' settings request under its generated name.
package X1;

import java.util.List;

public final class d_2 {
    public final List requests;

    /**
     * Drops alwaysShow and needBle.
     */
    public d_2(List requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
    }
}
