/*
 * Formats chart values as whole-dollar labels with thousands separators, and hides values below
 * one dollar.
 */
package com.meldarex.esaver.Results;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public class ChartValueFormatter implements ValueFormatter {
    /**
     * Groups digits in threes, with no decimals: 12345.6 prints as "$12,346".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###,###,###");

    @Override
    public String getFormattedValue(float value) {
        // Anything under 1.00, zero and negatives included, gets no label: 0.75 prints as "" while
        // 1.0 prints as "$1".
        if (value < 1.00)
            return "";
        else
            return "$" +  decimalFormat.format(value);
    }
}
