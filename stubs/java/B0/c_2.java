// Stand-in for Room's delegating open helper under its generated name.
package B0;

import F0.b_2;

public interface c_2 {
    /** The helper this one delegates to. */
    b_2 a();
}
