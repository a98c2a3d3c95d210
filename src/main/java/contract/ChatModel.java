package contract;

/**
 * A model that a presenter reads.
 */
public interface ChatModel {
}
