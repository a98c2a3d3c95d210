/*
 * Clips a LinearLayout to a rectangle whose corners can each be rounded or left square.
 * setRoundedCorners picks the corners by layout direction and enables drawing. onDraw then builds
 * the outline path from the corner flags and radius, and clips the canvas to it.
 */
package oracle.cloud.bots.mobile.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import util.ContextUtils;

/**
 * Layout with configurable rounded corners.
 */
public class CustomisableLinearLayout extends LinearLayout {

    public final Context context;
    public int cornerRadius;
    /**
     * Each flag chooses a curved or square corner when the path is built in onDraw. All start
     * square.
     */
    public boolean topLeftRounded = false, topRightRounded = false, bottomLeftRounded = false, bottomRightRounded = false;

    public CustomisableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Must be called for any clipping to happen, because it turns drawing on. One top corner,
     * top-left in left-to-right layouts and top-right in right-to-left ones, is always square. The
     * flag decides only the bottom corner on that same side.
     */
    public final void setRoundedCorners(int cornerRadius, boolean threeRoundedNoPointedCorners) {
        //without this onDraw() will not be called
        setWillNotDraw(false);

        this.cornerRadius = cornerRadius;

        if (ContextUtils.isRightToLeft(context)) {
            topLeftRounded = true;
            topRightRounded = false;
            bottomLeftRounded = true;
            bottomRightRounded = threeRoundedNoPointedCorners;
        } else{
            topLeftRounded = false;
            topRightRounded = true;
            bottomLeftRounded = threeRoundedNoPointedCorners;
            bottomRightRounded = true;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        //define a new paint brush with transparent color
        Paint clipPaint = new Paint();
        clipPaint.setColor(Color.TRANSPARENT);

        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();

        float rx = cornerRadius;
        float ry = cornerRadius;

        Path clipPath = new Path();

        // The radius is clamped to between zero and half the size. For example, a 100 px wide view
        // with radius 80 uses 50 px, so the two curves meet without overlapping.
        if (rx < 0.0f) {
            rx = 0.0f;
        }
        if (ry < 0.0f) {
            ry = 0.0f;
        }
        float right = width - 0;
        float bottom = height - 0;
        final float halfWidth = right / 2.0f;
        final float halfHeight = bottom / 2.0f;
        if (rx > halfWidth) {
            rx = halfWidth;
        }
        if (ry > halfHeight) {
            ry = halfHeight;
        }

        // This is the length of the straight part of each edge. A 100 px width with a 10 px radius
        // leaves 80 px between the corners.
        final float bodyWidth = right - (2.0f * rx);
        final float bodyHeight = bottom - (2.0f * ry);

        //move to the rectangle's top right border
        clipPath.moveTo(width, 0 + ry);
        if (topRightRounded) {
            // The curve's control point is the true corner, so the arc ends one radius to the left
            // along the top edge.
            clipPath.rQuadTo(0, -ry, -rx, -ry);
        } else {
            clipPath.rLineTo(0, -ry);
            clipPath.rLineTo(-rx, 0);
        }

        //draw the rectangle's top border
        clipPath.rLineTo(-bodyWidth, 0);

        if (topLeftRounded) {
            clipPath.rQuadTo(-rx, 0, -rx, ry);
        } else {
            clipPath.rLineTo(-rx, 0);
            clipPath.rLineTo(0, ry);
        }

        //draw the rectangle's left border
        clipPath.rLineTo(0.0f, bodyHeight);
        if (bottomLeftRounded) {
            clipPath.rQuadTo(0, ry, rx, ry);
        } else {
            clipPath.rLineTo(0, ry);
            clipPath.rLineTo(rx, 0);
        }

        //draw the rectangle's bottom border
        clipPath.rLineTo(bodyWidth, 0.0f);

        if (bottomRightRounded) {
            clipPath.rQuadTo(rx, 0, rx, -ry);
        } else {
            clipPath.rLineTo(rx, 0);
            clipPath.rLineTo(0, -ry);
        }

        //draw the rectangle's right border
        clipPath.rLineTo(0.0f, -bodyHeight);

        //closing the path
        clipPath.close();

        //fill the bounds of the path with the harmless paint
        canvas.drawPath(clipPath, clipPaint);

        //now clip the path from the canvas
        canvas.clipPath(clipPath);
    }
}
