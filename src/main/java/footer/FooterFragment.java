/*
 * Builds the chat footer: a text input with a send button, a mic that starts voice input and a
 * location button. Each onCreateView makes a new FooterPresenter wired to this fragment and a new
 * FooterModel. From then on the presenter enables and disables input and feeds the visualizer.
 * session must be set before send is tapped.
 */
package footer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import base.ChatView;

import l0.x_2;

import oracle.cloud.bots.mobile.ui.ConversationActivity;
import oracle.cloud.bots.mobile.ui.R;
import oracle.cloud.bots.mobile.ui.fragment.footer.VisualizerView;

import sdk.AppSettingsProvider;

import session.ChatSession;

public class FooterFragment extends x_2 implements ChatView {
    public ChatSession session;
    public FooterPresenter presenter;
    public String defaultInputText;
    public EditText input;
    public VisualizerView visualizer;
    private View send;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_footer, container, false);
        input = view.findViewById(R.id.input);
        send = view.findViewById(R.id.send);
        visualizer = view.findViewById(R.id.visualizer);
        // defaultInputText fills the input every time the view is created.
        input.setText(defaultInputText);
        presenter = new FooterPresenter();
        presenter.view = this;
        presenter.model = new FooterModel();
        send.setOnClickListener(v -> {
            // Sends the raw text, even when empty, then clears the field.
            session.send(input.getText().toString());
            input.setText("");
        });
        view.findViewById(R.id.mic).setOnClickListener(v -> presenter.startListening());
        view.findViewById(R.id.location).setOnClickListener(v -> ConversationActivity.chatUi.requestLocation());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending pause flag restarts listening once on resume; clearing it keeps the next
        // resume from doing so again.
        if (AppSettingsProvider.speechPaused) {
            AppSettingsProvider.setSpeechPaused(false);
            presenter.startListening();
        }
    }

    /**
     * Called by the presenter to lock typing while speech is recorded and to unlock it afterwards.
     */
    public void setInputEnabled(boolean enabled) {
        input.setEnabled(enabled);
        send.setEnabled(enabled);
    }
}
