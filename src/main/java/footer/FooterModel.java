/*
 * Holds the single listening flag that FooterPresenter sets and clears.
 */
package footer;

import contract.ChatModel;

public final class FooterModel implements ChatModel {
    public boolean listening;

    public boolean isListening() {
        return listening;
    }
}
