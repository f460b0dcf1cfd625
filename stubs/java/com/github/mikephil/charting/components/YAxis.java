// Stand-in for MPAndroidChart 2.x YAxis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

public class YAxis {
    public enum AxisDependency { LEFT, RIGHT }

    private boolean enabled = true;
    private float axisMaxValue = Float.NaN;
    private ValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    // NaN until setAxisMaxValue is called.
    public float getAxisMaxValue() {
        return axisMaxValue;
    }

    /**
     * Only stored; the stub chart draws no labels, so the formatter is never called.
     */
    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
