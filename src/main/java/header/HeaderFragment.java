/*
 * Shows the chat header with the connection status text and a horizontal list of languages from
 * resources. Status is kept in a field, so a status set before the view exists is shown once it is
 * created. Tapping a language stores it in the chat preferences and relaunches the chat activity.
 */
package header;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.ChatPreferences;

import l0.x_2;

import oracle.cloud.bots.mobile.ui.ConversationActivity;
import oracle.cloud.bots.mobile.ui.R;
import oracle.cloud.bots.mobile.ui.adapter.CustomLinearLayoutManager;
import oracle.cloud.bots.mobile.ui.adapter.HorizontalRecyclerView;

import session.ChatSession;

/**
 * The title, the connection status and a row of chat languages; picking one relaunches the chat
 * in it.
 */
public class HeaderFragment extends x_2 {
    public ChatSession session;
    public TextView statusView;
    private int status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_header, container, false);
        statusView = view.findViewById(R.id.header_status);
        // Shows the last status given to showStatus, or 0 if none was given yet.
        showStatus(status);
        String[] languages = getResources().getStringArray(R.array.chat_languages);
        HorizontalRecyclerView row = view.findViewById(R.id.languages);
        row.setLayoutManager(new CustomLinearLayoutManager());
        row.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setPadding(16, 8, 16, 8);
                item.setTextColor(0xFFFFFFFF);
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String language = languages[position];
                ((TextView) holder.itemView).setText(language);
                holder.itemView.setOnClickListener(v -> {
                    // ChatPreferences.get must run first, because putString writes through the
                    // static prefs that get sets.
                    ChatPreferences.get(v.getContext());
                    ChatPreferences.putString("odaas_multi_lang_chat_lang", language);
                    // Runs after the choice is stored, so the stored language is already in place
                    // when the chat relaunches.
                    ConversationActivity.relaunch(v.getContext());
                });
            }

            @Override
            public int getItemCount() {
                return languages.length;
            }
        });
        return view;
    }

    public void showStatus(int status) {
        // Stored even when no view exists yet.
        this.status = status;
        if (statusView != null) {
            // The status indexes connection_status directly, so 2 picks the third entry, and the
            // array needs an entry for every status up to 3.
            statusView.setText(getResources().getStringArray(R.array.connection_status)[status]);
        }
    }
}
