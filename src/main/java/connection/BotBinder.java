package connection;

import android.os.Binder;

import oracle.cloud.bots.mobile.core.internals.BotsService;

/**
 * The binder of BotsService: it hands the service to the bound client.
 */
public final class BotBinder extends Binder {
    public final BotsService service;

    public BotBinder(BotsService service) {
        this.service = service;
    }
}
