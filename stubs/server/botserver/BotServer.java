// Stand-in bot server for tests and the example, on MockWebServer: every request becomes a WebSocket,
// and each message is answered from what it holds.
package botserver;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class BotServer extends WebSocketListener {
    public final MockWebServer server = new MockWebServer();
    /** The last request's url, with its channelId and userId query. */
    public volatile HttpUrl lastQuery;
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

    public BotServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                lastQuery = request.getRequestUrl();
                return new MockResponse().withWebSocketUpgrade(BotServer.this);
            }
        });
        server.start();
    }

    /** The ws:// address of the server. */
    public String url() {
        return server.url("/").toString().replaceFirst("http", "ws");
    }

    /** Drops every open socket. */
    public void drop() {
        for (WebSocket socket : sockets) {
            socket.close(1001, "dropped");
        }
        sockets.clear();
    }

    @Override
    public void onOpen(WebSocket webSocket, okhttp3.Response response) {
        sockets.add(webSocket);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        received.add(text);
        try {
            webSocket.send(answer(new JSONObject(text)).toString());
        } catch (JSONException e) {
            webSocket.close(1003, "not JSON");
        }
    }

    /** A location comes back as text naming it; an address as an image, video or url message; other text as text. */
    static JSONObject answer(JSONObject message) throws JSONException {
        JSONObject answer = new JSONObject().put("from", "bot");
        String text = message.optString("text").trim();
        String lower = text.toLowerCase(Locale.ROOT);
        if ("location".equals(message.optString("type"))) {
            return answer.put("type", "text").put("text", "You are at " + message.getDouble("latitude") + ", " + message.getDouble("longitude"));
        }
        if (!lower.matches("https?://\\S+")) {
            return answer.put("type", "text").put("text", text);
        }
        String path = lower.replaceAll("[?#].*", "");
        String type = path.matches(".*\\.(png|jpe?g|gif|webp|bmp)") ? "image" : path.matches(".*\\.(mp4|webm|3gp|mkv|mov)") ? "video" : "url";
        return answer.put("type", type).put("url", text);
    }
}
