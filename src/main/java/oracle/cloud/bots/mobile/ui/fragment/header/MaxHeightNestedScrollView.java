/*
 * A NestedScrollView that caps its measured height. By default the cap is 60 percent of the
 * display height. Setting a zero or negative value removes the cap.
 */
package oracle.cloud.bots.mobile.ui.fragment.header;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Nested scroll view with a maximum height.
 */
public class MaxHeightNestedScrollView extends NestedScrollView {

    public int maxHeight = -1;

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Resources r = getContext().getResources();
        // For example, a 2000 px tall display gives a cap of 1200 px.
        maxHeight = (int) (r.getDisplayMetrics().heightPixels * 0.6);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightMeasureSpecCustom;

        if (maxHeight > 0) {
            // The AT_MOST spec replaces the parent's height spec outright. The view may grow up to
            // maxHeight whatever limit the parent passed.
            heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } else {
            heightMeasureSpecCustom = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom);
    }
}
