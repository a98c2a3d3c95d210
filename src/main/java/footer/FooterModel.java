package footer;

import contract.ChatModel;

/**
 * Whether the footer listens to the user's voice.
 */
public final class FooterModel implements ChatModel {
    public boolean listening;

    public boolean isListening() {
        return listening;
    }
}
