/*
 * Gives a RecyclerView a linear layout manager whose scrolling on both axes can be switched off at
 * runtime through one public flag.
 */
package oracle.cloud.bots.mobile.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Custom implementation of LayoutManager for RecyclerView.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * One flag gates horizontal and vertical scrolling alike. Setting it false stops scrolling in
     * either orientation.
     */
    public boolean scrollEnabled = true;

    public CustomLinearLayoutManager() {
        // Starts with no context, a horizontal orientation and items in normal order.
        super(null, HORIZONTAL, false);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean canScrollHorizontally() {
        return scrollEnabled;
    }

    @Override
    public final boolean canScrollVertically() {
        return scrollEnabled;
    }
}
