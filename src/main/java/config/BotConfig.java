package config;

import connection.BotSettings;

/**
 * What the host app configures.
 */
public final class BotConfig {
    public BotSettings settings;
    public boolean speechEnabled;
    public boolean notificationsEnabled;
    public Object extraSettings;
}
