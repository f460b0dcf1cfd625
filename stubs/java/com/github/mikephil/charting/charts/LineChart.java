// Stand-in for MPAndroidChart 2.x LineChart: draws each data set as a plain polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description;
    private boolean highlightEnabled, touchEnabled, dragEnabled, scaleEnabled, drawGridBackground, pinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float max = axisLeft.getAxisMaxValue();
        if (Float.isNaN(max)) {
            max = 0;
            for (LineDataSet set : data.getDataSets())
                for (Entry e : set.getYVals()) max = Math.max(max, e.getVal());
        }
        // With no positive max, the stub draws nothing at all, while the library still draws its
        // axes and legend.
        if (max <= 0) return;
        int n = Math.max(data.getXVals().size() - 1, 1);
        // Lines are always straight and 3 pixels wide; the data set's width, cubic, circle and
        // fill settings are ignored, though the library applies them.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getYVals()) {
                float x = e.getXIndex() * getWidth() / (float) n;
                float y = getHeight() - e.getVal() / max * getHeight();
                if (first) path.moveTo(x, y); else path.lineTo(x, y);
                first = false;
            }
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Only redraws; the library animates the values in over the given time.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }
}
