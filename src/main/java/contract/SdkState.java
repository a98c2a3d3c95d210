/*
 * Plain holder of four untyped references, with no behaviour of its own.
 */
package contract;

public final class SdkState {
    public Object application;
    public Object config;
    public Object connector;
    public Object speaker;
}
