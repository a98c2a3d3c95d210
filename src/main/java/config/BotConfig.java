/*
 * Plain holder of bot settings plus speech and notification switches.
 */
package config;

import connection.BotSettings;

public final class BotConfig {
    public BotSettings settings;
    public boolean speechEnabled;
    public boolean notificationsEnabled;
    public Object extraSettings;
}
