/*
 * A plain holder pairing a presenter's view and model, typed as Object so subclasses cast them.
 */
package presenter;

public class BasePresenter {
    public Object view;
    public Object model;
}
