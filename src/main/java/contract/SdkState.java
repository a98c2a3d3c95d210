package contract;

/**
 * What AppSettingsProvider.init sets up: the application, the BotConfig, the ServiceConnector and
 * the speaker.
 */
public final class SdkState {
    public Object application;
    public Object config;
    public Object connector;
    public Object speaker;
}
