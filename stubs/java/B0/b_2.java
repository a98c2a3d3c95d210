// Stand-in for Room's open helper configuration under its generated name.
package B0;

import oracle.cloud.bots.mobile.core.internals.BotsService;

public final class b_2 {
    public final BotsService a;

    public b_2(BotsService service) {
        this.a = service;
    }
}
