package sdk;

/**
 * Features the host app turns on.
 */
public final class FeatureFlags {
    public boolean audioResponseEnabled;
}
