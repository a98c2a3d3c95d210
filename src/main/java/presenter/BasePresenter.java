package presenter;

/**
 * Holds the view (a ChatView) and the model (a ChatModel).
 */
public class BasePresenter {
    public Object view;
    public Object model;
}
