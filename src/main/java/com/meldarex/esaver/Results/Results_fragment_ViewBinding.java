/*
 * Connects a Results_fragment to its layout: the constructor looks up each chart, list, progress
 * bar and text view by id in the given root view and stores it in the fragment's matching field.
 * Each lookup throws if the view is missing or of another type, so the fragment's layout must hold
 * every id. unbind does nothing, so the fields keep their views.
 */
package com.meldarex.esaver.Results;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldarex.rheemcalcusave.residential.R;
import com.github.mikephil.charting.charts.LineChart;

public class Results_fragment_ViewBinding implements Unbinder {
  public Results_fragment_ViewBinding(Results_fragment target, View source) {
    target.mChart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.listView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.contractorProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.contractorProgressBar, "field 'contractorProgressBar'", ProgressBar.class);
    target.contractorProgressBarText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.contractorProgressBarText, "field 'contractorProgressBarText'", TextView.class);
    target.industryStandardProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.industryStandardProgressBar, "field 'industryStandardProgressBar'", ProgressBar.class);
    // This field is filled from the industryMinProgressBarText id, not from an id named after the
    // field.
    target.industryStandardProgressBarText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.industryMinProgressBarText, "field 'industryStandardProgressBarText'", TextView.class);
    target.variableSpeedProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.variableSpeedProgressBar, "field 'variableSpeedProgressBar'", ProgressBar.class);
    target.variableSpeedProgressBarText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.variableSpeedProgressBarText, "field 'variableSpeedProgressBarText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
