// Stand-in for the animated pie chart library: one slice, its value and colour.
package com.razerdp.widget.animatedpieview.data;

public class SimplePieInfo {
    private final double value;
    private final int color;

    /**
     * desc is dropped; the library keeps it as the slice label.
     */
    public SimplePieInfo(double value, int color, String desc) {
        this.value = value;
        this.color = color;
    }

    public double getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
