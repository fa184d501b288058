// Stand-in for the animated pie chart library, which no registry here serves: draws the configured
// slices as a filled pie from the start angle, each sweep in proportion to its value.
package com.razerdp.widget.animatedpieview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

public class AnimatedPieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private AnimatedPieViewConfig config;

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyConfig(AnimatedPieViewConfig config) {
        this.config = config;
    }

    /**
     * Redraws at once with no animation, unlike the library, which animates the slices in.
     */
    public void start() {
        invalidate();
    }

    /**
     * Draws no slice labels or touch effects, which the library can.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (config == null) {
            return;
        }
        double toplam = 0;
        for (SimplePieInfo info : config.datas) {
            toplam += info.getValue();
        }
        if (toplam <= 0) {
            return;
        }
        float boyut = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - boyut) / 2, (getHeight() - boyut) / 2, (getWidth() + boyut) / 2, (getHeight() + boyut) / 2);
        float aci = config.startAngle;
        for (SimplePieInfo info : config.datas) {
            float sweep = (float) (360 * info.getValue() / toplam);
            paint.setColor(info.getColor());
            canvas.drawArc(oval, aci, sweep, true, paint);
            aci += sweep;
        }
    }
}
