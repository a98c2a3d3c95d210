package base;

/**
 * A view that a presenter drives.
 */
public interface ChatView {
}
