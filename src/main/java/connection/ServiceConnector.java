/*
 * Receives the bind result and immediately starts the service's session with the current app
 * config.
 */
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import oracle.cloud.bots.mobile.core.internals.BotsService;

import sdk.AppSettingsProvider;

/**
 * Binds BotsService and starts its session with the host as both the session handler and the
 * conversation host.
 */
public final class ServiceConnector implements ServiceConnection {
    public ConversationHost host;
    public BotsService service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder must be a BotBinder; any other binder type makes this cast throw.
        service = ((BotBinder) binder).service;
        // Whatever host holds at this moment is passed twice, as the status handler and as the
        // message host.
        service.startSession(AppSettingsProvider.getConfig(), host, host);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
