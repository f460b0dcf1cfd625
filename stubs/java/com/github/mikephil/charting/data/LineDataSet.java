// Stand-in for MPAndroidChart 2.x LineDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.List;

public class LineDataSet {
    private final List<Entry> yVals;
    private final String label;
    /**
     * Defaults to 0, which is fully transparent, so a set whose color is never set draws invisibly
     * here; the library starts with a visible default color.
     */
    private int color;
    private YAxis.AxisDependency axisDependency;
    private boolean drawCubic, drawCircles, drawFilled;
    private float cubicIntensity, lineWidth, circleSize;
    private int fillColor;
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }


    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void setDrawCubic(boolean drawCubic) {
        this.drawCubic = drawCubic;
    }

    public void setCubicIntensity(float cubicIntensity) {
        this.cubicIntensity = cubicIntensity;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setCircleSize(float circleSize) {
        this.circleSize = circleSize;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
