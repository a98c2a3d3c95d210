/*
 * Binder that carries the BotsService instance so a bound client such as ServiceConnector can
 * reach it directly.
 */
package connection;

import android.os.Binder;

import oracle.cloud.bots.mobile.core.internals.BotsService;

public final class BotBinder extends Binder {
    public final BotsService service;

    public BotBinder(BotsService service) {
        this.service = service;
    }
}
