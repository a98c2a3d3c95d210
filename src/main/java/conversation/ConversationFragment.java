/*
 * Shows ChatHost.messages, a static list shared across the chat, in a RecyclerView built in code.
 * refreshList is the single update path: it does nothing until onCreateView has made the list,
 * builds the adapter on first use and otherwise redraws every row, then scrolls to the newest
 * message. Rows builds each row as a frame holding one bubble with one TextView and binds rows by
 * position. releaseResources detaches the adapter so the next refresh builds a fresh one.
 */
package conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import l0.x_2;

import oracle.cloud.bots.mobile.ui.activity.FullScreenVideoActivity;
import oracle.cloud.bots.mobile.ui.activity.WebViewActivity;
import oracle.cloud.bots.mobile.ui.adapter.CustomisableLinearLayout;
import oracle.cloud.bots.mobile.ui.adapter.ImageActivity;

import org.json.JSONObject;

import session.ChatHost;
import session.ChatSession;

/**
 * The conversation list: a bubble a message, the user's on the right, the bot's on the left. A
 * tap on an image, video or url message opens it full screen.
 */
public class ConversationFragment extends x_2 {
    public ChatSession session;
    public RecyclerView.Adapter listAdapter;
    public RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Called here because refreshes that came before the view existed were skipped.
        refreshList();
        return list;
    }

    /** Makes the rows' adapter once the view exists, or tells it that the rows changed. */
    public void refreshList() {
        if (list == null) {
            return;
        }
        // Null both at first and after releaseResources.
        if (listAdapter == null) {
            listAdapter = new Rows();
            list.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
        // Scrolls to the last index: with 5 messages that is 4, and with none max keeps it at 0
        // instead of -1.
        list.scrollToPosition(Math.max(0, ChatHost.messages.size() - 1));
    }

    /**
     * Hides the soft keyboard using this fragment's window token; without a view there is no
     * token, so nothing happens.
     */
    public void onBackNavigation() {
        View view = getView();
        if (view != null) {
            InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void releaseResources() {
        if (list != null) {
            // Detaching first stops the RecyclerView from holding the old adapter once the field
            // is cleared.
            list.setAdapter(null);
        }
        listAdapter = null;
    }

    static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout row = new FrameLayout(context);
            // Full-width row, so the bubble's gravity can place it against either side.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            CustomisableLinearLayout bubble = new CustomisableLinearLayout(context, null);
            bubble.setPadding(24, 16, 24, 16);
            // The bubble's only child, at index 0, is the TextView that onBindViewHolder casts and
            // fills, so binding depends on this layout.
            bubble.addView(new TextView(context));
            row.addView(bubble);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder row, int position) {
            CustomisableLinearLayout bubble = (CustomisableLinearLayout) ((ViewGroup) row.itemView).getChildAt(0);
            // Position indexes ChatHost.messages directly, matching the count from getItemCount.
            JSONObject message = ChatHost.messages.get(position);
            // Any value other than "bot" in from, including a missing key, is drawn as the user's
            // bubble.
            boolean bot = "bot".equals(message.optString("from"));
            // A location message shows its coordinates as "lat, lng", with NaN for a missing one;
            // every other type shows text, then url, then an empty string.
            String type = message.optString("type");
            ((TextView) bubble.getChildAt(0)).setText("location".equals(type)
                    ? message.optDouble("latitude") + ", " + message.optDouble("longitude")
                    : message.optString("text", message.optString("url")));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Gravity inside the full-width row puts bot bubbles at the start edge and user
            // bubbles at the end.
            params.gravity = bot ? Gravity.START : Gravity.END;
            params.setMargins(16, 8, 16, 8);
            bubble.setLayoutParams(params);
            bubble.setBackgroundColor(bot ? 0xFFE8EAED : 0xFFCDE6FF);
            bubble.setRoundedCorners(24, bot);
            // type and url are captured at bind time; for any type other than image, video or url,
            // open returns without starting anything.
            bubble.setOnClickListener(v -> open(v.getContext(), type, message.optString("url")));
        }

        @Override
        public int getItemCount() {
            return ChatHost.messages.size();
        }
    }

    /**
     * Each supported type maps to one activity and its extras, and video is asked to play from
     * position 0.
     */
    static void open(Context context, String type, String url) {
        Intent intent;
        if ("image".equals(type)) {
            intent = new Intent(context, ImageActivity.class).putExtra("imageUrl", url);
        } else if ("video".equals(type)) {
            intent = new Intent(context, FullScreenVideoActivity.class).putExtra("videoUrl", url).putExtra("isPlaying", true).putExtra("seekTime", 0);
        } else if ("url".equals(type)) {
            intent = new Intent(context, WebViewActivity.class).putExtra("webview_url", url);
        } else {
            return;
        }
        context.startActivity(intent);
    }
}
