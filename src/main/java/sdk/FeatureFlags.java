/*
 * Mutable switch read by ChatSession.onMessage; bot answers are spoken only while
 * audioResponseEnabled is true.
 */
package sdk;

public final class FeatureFlags {
    public boolean audioResponseEnabled;
}
