/*
 * Draws a row of vertical bars, one per amplitude value. Each bar is centred on the view's
 * mid-height, and its length follows how loud the value is. The view height comes from
 * onSizeChanged, and setAmplitudeList swaps in new values for the next draw.
 */
package oracle.cloud.bots.mobile.ui.fragment.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import oracle.cloud.bots.mobile.ui.R;

import util.ContextUtils;

/**
 * Custom Audio visualizer implementation of View.
 */
public class VisualizerView extends View {
    public Float[] amplitudes = new Float[32];
    public final Paint paint;
    private final static int LINE_WIDTH = 8;
    public int height;
    /**
     * This is static, so the value computed by the latest constructed instance applies to every
     * instance.
     */
    public static int barWidth = 8;

    public VisualizerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int windowWidth = (int) context.getResources().getDimension(R.dimen.default_window_width);
        int width = windowWidth - 256;
        // For example, a 512 px window dimension leaves 256 px, divided over 32 bars gives 8 px
        // per step.
        barWidth = (width / amplitudes.length);
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        int color;
            color = ContextUtils.getThemeColor(context, R.attr.colorPrimaryDark);
        paint.setColor(color);
        paint.setStrokeWidth(LINE_WIDTH);
        // The array starts as nulls, and onDraw unboxes each element, so every slot is set to zero
        // first.
        for (int i = 0; i < amplitudes.length; ++i) {
            amplitudes[i] = (float) 0;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int halfHeight = height / 2;
        // This is half the height, rounded up for odd heights. A height of 101 gives 50 for the
        // centre and 51 for the reach.
        float islandLength = height - halfHeight;
        // Horizontal shift width of one bar and it's gap
        float shiftWidth = barWidth + LINE_WIDTH;
        float xShiftOffset = 0;
        for (float amplitude : amplitudes) {
            float perc = 0.02f;
            // Values below 40 give a stub of 0.02 of the reach, and 110 or more give the full
            // reach. Values in between scale linearly, so 75 gives (75-40)/70 = 0.5.
            if (Float.isNaN(amplitude) && Float.isInfinite(amplitude) || amplitude < 40) {
                //Do nothing, no amplitude detected
            } else if (amplitude >= 110) {
                //Limit max perc  to 1.0
                perc = 1;
            } else {
                //Scale amplitudes between 40 and 110 to the range 0..1
                perc = (amplitude - 40) / (110 - 40);
            }
            //Mirror the value to the bottom
            perc *= islandLength;
            // The offset grows before drawing, so the first bar sits one step in from the left
            // edge.
            xShiftOffset += shiftWidth;
            canvas.drawLine(xShiftOffset, halfHeight + perc, xShiftOffset, halfHeight - perc, paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // onDraw uses only this height, which stays 0 until the first layout.
        height = h;
    }

    public void setAmplitudeList(Float[] amplitudes) {
        // This replaces the array as given and does not itself request a redraw. Any null element
        // would fail on unboxing in onDraw.
        this.amplitudes = amplitudes;
    }
}
