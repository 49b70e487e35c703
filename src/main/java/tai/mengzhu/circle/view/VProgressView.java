/*
 * Draws a vertical capsule-shaped bar: a grey rounded rectangle the full height of the view, with
 * an orange one drawn over it that rises from the bottom to the filled share. Both setters store
 * their value and call invalidate, so the next onDraw repaints with it.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical bar filled from the bottom by currentCount / maxCount.
 */
public class VProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxCount = 100f;
    private float currentCount;

    public VProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    /**
     * The filled share, kept within 0..1.
     */
    public float getShare() {
        // maxCount is checked first so there is never a division by zero or by a negative; with
        // max 100, a count of 150 clamps to 1 and a count of -5 clamps to 0.
        return maxCount <= 0 ? 0 : Math.max(0f, Math.min(1f, currentCount / maxCount));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = w / 2;
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.parseColor("#FB8C00"));
        // The fill's top edge is the height times the empty share; for example, a share of 0.25 on
        // a 200px bar starts at y=150.
        canvas.drawRoundRect(0, h * (1 - getShare()), w, h, r, r, paint);
    }
}
