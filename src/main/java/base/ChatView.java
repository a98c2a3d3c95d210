/*
 * Marker interface with no methods, implemented by chat screen views.
 */
package base;

public interface ChatView {
}
