// Stand-in for OkHttp's client under its generated name: hands on to the okhttp package.
package P5;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class z_2 {
    public final OkHttpClient client;

    public z_2(y_2 settings) {
        client = new OkHttpClient.Builder()
                .connectTimeout(settings.u, TimeUnit.MILLISECONDS)
                .pingInterval(settings.x, TimeUnit.MILLISECONDS)
                .build();
    }

    public WebSocket newWebSocket(Request request, WebSocketListener listener) {
        return client.newWebSocket(request, listener);
    }
}
