// Stand-in for MPAndroidChart 2.x XAxis.
package com.github.mikephil.charting.components;

public class XAxis {
    /**
     * Lacks the library's other positions, such as BOTH_SIDED.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean enabled = true;
    private int textColor;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
