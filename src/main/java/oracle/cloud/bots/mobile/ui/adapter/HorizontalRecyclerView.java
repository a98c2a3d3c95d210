/*
 * A RecyclerView that never intercepts touch events, so gestures reach its children before it
 * considers them. It reports its normal horizontal scroll range while its flag is set.
 */
package oracle.cloud.bots.mobile.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom implementation of RecyclerView.
 */
public class HorizontalRecyclerView extends RecyclerView {
    public final boolean m_fHorizontalScrollEnabled;

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        m_fHorizontalScrollEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves touch events with the children instead of taking them over as a
        // scroll.
        return false;
    }

    @Override
    public final int computeHorizontalScrollRange() {
        if (m_fHorizontalScrollEnabled) {
            return super.computeHorizontalScrollRange();
        }
        return 0;
    }
}
