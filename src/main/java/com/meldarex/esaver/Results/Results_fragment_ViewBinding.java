package com.meldarex.esaver.Results;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldarex.rheemcalcusave.residential.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Assigns each view field of Results_fragment directly from the given view, so none of those
 * fields can be private.
 */
public class Results_fragment_ViewBinding implements Unbinder {
  public Results_fragment_ViewBinding(Results_fragment target, View source) {
    target.mChart = butterknife.b.a_2.b(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.listView = butterknife.b.a_2.b(source, R.id.listView, "field 'listView'", ListView.class);
    target.contractorProgressBar = butterknife.b.a_2.b(source, R.id.contractorProgressBar, "field 'contractorProgressBar'", ProgressBar.class);
    target.contractorProgressBarText = butterknife.b.a_2.b(source, R.id.contractorProgressBarText, "field 'contractorProgressBarText'", TextView.class);
    target.industryStandardProgressBar = butterknife.b.a_2.b(source, R.id.industryStandardProgressBar, "field 'industryStandardProgressBar'", ProgressBar.class);
    // The layout id is industryMinProgressBarText while the field is
    // industryStandardProgressBarText. Keep this pairing when renaming either one.
    target.industryStandardProgressBarText = butterknife.b.a_2.b(source, R.id.industryMinProgressBarText, "field 'industryStandardProgressBarText'", TextView.class);
    target.variableSpeedProgressBar = butterknife.b.a_2.b(source, R.id.variableSpeedProgressBar, "field 'variableSpeedProgressBar'", ProgressBar.class);
    target.variableSpeedProgressBarText = butterknife.b.a_2.b(source, R.id.variableSpeedProgressBarText, "field 'variableSpeedProgressBarText'", TextView.class);
  }

}
