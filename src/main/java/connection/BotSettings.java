/*
 * Plain values that ConnectTask reads, putting url in front of the built query.
 */
package connection;

/**
 * Where the bot server is (url, ws:// or wss://), who talks to it, and the connect timeout in ms.
 */
public final class BotSettings {
    public String url;
    public String channelId;
    public String userId;
    public long timeout;
}
