// Stand-in for the animated pie chart library: keeps the slices and start angle; the other
// settings are taken and have no effect.
package com.razerdp.widget.animatedpieview;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.util.ArrayList;
import java.util.List;

public class AnimatedPieViewConfig {
    float startAngle;
    final List<SimplePieInfo> datas = new ArrayList<>();

    public AnimatedPieViewConfig startAngle(float startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    public AnimatedPieViewConfig addData(SimplePieInfo info) {
        datas.add(info);
        return this;
    }

    /**
     * This setter and the four below ignore their argument, while the library applies each.
     */
    public AnimatedPieViewConfig canTouch(boolean canTouch) {
        return this;
    }

    public AnimatedPieViewConfig drawText(boolean drawText) {
        return this;
    }

    public AnimatedPieViewConfig strokeMode(boolean strokeMode) {
        return this;
    }

    public AnimatedPieViewConfig duration(long duration) {
        return this;
    }

    public AnimatedPieViewConfig animaPie(boolean animaPie) {
        return this;
    }
}
