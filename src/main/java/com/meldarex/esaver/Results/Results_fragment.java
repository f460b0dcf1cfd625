/*
 * Shows the annual savings results for up to three options (contractor's choice, industry minimum,
 * variable speed), all read from the hosting activity's intent extras. Each option gets a progress
 * ring with its percentage and cost text, and there is a list adapter and one twelve-month line
 * chart of cooling and heating savings. A timer fires every five seconds and moves the highlighted
 * option from contractor to variable to industry and back; it moves only when the next option has
 * a non-zero maximum. Tapping an option redraws the chart and stops the timer. The mail menu item
 * stops the timer, shows the static progress dialog and runs EmailSummaryTask. That task captures
 * the screen to a cached JPEG, stamps it and the profile fields from shared preferences onto a PDF
 * template, and offers the PDF through an email chooser.
 */
package com.meldarex.esaver.Results;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import com.meldarex.esaver.Base.BaseFragment;
import com.meldarex.esaver.analytics.AnalyticsLogger;
import com.meldarex.esaver.database.DatabaseHelper;
import com.meldarex.esaver.pojo.JobType;
import com.meldarex.rheemcalcusave.residential.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Results fragment displays the calculated results from the eSaver calculations.
 */
public class Results_fragment extends BaseFragment {
    /**
     * Layout inflated in onCreateView; ButterKnife binds the annotated views below against it, so
     * those fields are null until that bind runs.
     */
    View rootView;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Each ring's progress is the whole-number percentage parsed from the matching extra; the
     * rings for disabled options keep their default progress.
     */
    @BindView(R.id.industryStandardProgressBar)
    ProgressBar industryStandardProgressBar;
    @BindView(R.id.contractorProgressBar)
    ProgressBar contractorProgressBar;
    @BindView(R.id.variableSpeedProgressBar)
    ProgressBar variableSpeedProgressBar;
    /**
     * The contractor and industry text views are the tap targets that select an option; for
     * variable speed the ring itself carries the listener.
     */
    @BindView(R.id.contractorProgressBarText)
    TextView contractorProgressBarText;
    @BindView(R.id.industryMinProgressBarText)
    TextView industryStandardProgressBarText;
    @BindView(R.id.variableSpeedProgressBarText)
    TextView variableSpeedProgressBarText;

    /**
     * The single chart reused for every option: drawSavingsChart replaces its data, and the caller
     * then invalidates it to redraw.
     */
    @BindView(R.id.chart)
    LineChart mChart;

    /**
     * Created lazily by getDatabaseHelper and reused afterwards.
     */
    DatabaseHelper databaseHelper = null;
    Dao<JobType, Integer> jobTypeDao;
    /**
     * First JobType row, handed to the list adapter; it stays null if the query fails.
     */
    JobType jobType;

    /**
     * Holds the localized string of the option now shown; the timer compares it with the same
     * resources to pick the next option, so it must be set before the first tick.
     */
    String selectedOption;

    /**
     * Static, so cancelTimer can reach it without an instance. Each onCreateView replaces it with
     * a new Timer, and a cancelled Timer cannot be scheduled again.
     */
    static Timer timer;

    /**
     * Largest monthly value per option and direction. Disabled options never assign theirs, so
     * they stay 0 and the timer never rotates to them.
     */
    float contractorMaxCooling;
    float contractorMaxHeating;
    float industryMaxCooling;
    float industryMaxHeating;
    float variableMaxCooling;
    float variableMaxHeating;

    /**
     * Twelve monthly values per option in calendar order, taken from the extras; the industry and
     * variable arrays stay null when those options are off.
     */
    float contractorCoolingSavings[];
    float contractorHeatingSavings[];
    float industryCoolingSavings[];
    float industryHeatingSavings[];
    float variableCoolingSavings[];
    float variableHeatingSavings[];

    SharedPreferences preferences;

    /**
     * Lazy creation, so repeated calls share one helper bound to the current activity.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(getActivity());
        }
        return databaseHelper;
    }

    /**
     * Stops the automatic rotation; only a later onCreateView starts a new one.
     */
    public static void cancelTimer() {
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true for every item, so every selection is consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.mailAnnualSavings) {
            // Stopping the rotation first keeps the option on screen fixed while onPreExecute
            // captures it; the dialog is dismissed in the task's onPostExecute.
            timer.cancel();
            progressDialog = ProgressDialog.show(getActivity(), "Building Annual Savings Summary Email", "Please wait..", true);
            new EmailSummaryTask((Results_activity)getActivity()).execute("");
        }

        return true;
    }

    /**
     * Load the JobType objects.
     */
    public void loadJobType() {
        try {
            // Takes the first row of an unfiltered query, so at least one JobType row must exist;
            // on SQLException the previous value is kept.
            jobType = jobTypeDao.queryBuilder().query().get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the JPEG that saveScreenCapture wrote under the same name in the cache directory. A
     * missing file raises FileNotFoundException, which is caught, and null is returned; the caller
     * must close the stream.
     */
    public InputStream getScreenCapStream() {
        File filePath = getActivity().getCacheDir();

        try {
            File file = new File(filePath, "calculatedSavingsScreenCap.jpg");
            return new FileInputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Method to animate the chart after it is created.
     */
    public void animateChart() {
        // Replays the data growing upward over 1500 ms, then invalidates so the frame draws.
        mChart.animateY(1500);
        mChart.invalidate();
    }

    /**
     * Method to refresh the chart after it is created.
     */
    public void refreshChart() {
        // Needed after drawSavingsChart because setData alone does not redraw the view.
        mChart.invalidate();
    }

    /**
     * On Create View method, to initialize all the views on the current page.
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this the fragment would not take part in the options menu, and the mail item
        // would never reach onOptionsItemSelected.
        setHasOptionsMenu(true);

        preferences = getActivity().getSharedPreferences(getString(R.string.PREFS), Context.MODE_PRIVATE);
        // Prepares PDFBox's Android resources before EmailSummaryTask loads the template and uses
        // the standard fonts.
        PDFBoxResourceLoader.init(getActivity().getApplicationContext());

        databaseHelper = getDatabaseHelper();

        //database stuff
        try {
            jobTypeDao = databaseHelper.getJobTypeDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Needs jobTypeDao from the step above; if getting the DAO failed, it is still null here.
        loadJobType();

        // The contractor keys below are read without any containsKey check, so the extras must
        // always include them.
        Bundle bundle = getActivity().getIntent().getExtras();
        // Each optional option is shown only when its stored setting is the exact string "true";
        // the default empty string means off.
        String industryStandardSetting = preferences.getString(getString(R.string.PREF_INDUSTRY_MINIMUM_SETTING), "");
        String variableSpeedSetting = preferences.getString(getString(R.string.PREF_VARIABLE_SPEED_SETTING), "");

        //add all the savings data together to get the maximum
        ArrayList savingsArray = new ArrayList();

        // Inflate and bind must come before any bound view is touched below.
        rootView = inflater.inflate(R.layout.results_fragment, container, false);
        ButterKnife.bind(this, rootView);

        // Missing int or float extras read as 0 here, not as an error.
        SavingsListAdapter savingsListAdapter = new SavingsListAdapter(getActivity().getApplicationContext(), jobType,
                bundle.getInt("industryMinACSEER"),
                bundle.getInt("industryMinHPSEER"),
                bundle.getFloat("industryMinHPHSPF"));
        listView.setAdapter(savingsListAdapter);

        // The extra is a percentage string such as "23%": removing the sign leaves "23", which
        // becomes progress 23. A decimal such as "23.5%" would make parseInt throw.
        contractorProgressBar.setProgress(Integer.parseInt(bundle.getString("contractorsChoicePercentageSavings").replace("%", "")));
        contractorProgressBarText.setText("  " + bundle.getString("contractorsChoiceCostSavings") + "  \nSavings");

        // drawSavingsChart reads indices 0 to 11, so each array needs at least twelve entries.
        contractorCoolingSavings = bundle.getFloatArray("contractorsChoiceCoolingSavingsArray");
        contractorHeatingSavings = bundle.getFloatArray("contractorsChoiceHeatingSavingsArray");

        // Sorting works on copies so the originals keep month order for the chart; after the
        // ascending sort the last element is the maximum, e.g. {3, 9, 1} sorts to {1, 3, 9},
        // giving 9.
        float contractorCoolingSavingsCopied[] = Arrays.copyOf(contractorCoolingSavings, contractorCoolingSavings.length);
        float contractorHeatingSavingsCopied[] = Arrays.copyOf(contractorHeatingSavings, contractorHeatingSavings.length);

        Arrays.sort(contractorCoolingSavingsCopied);
        Arrays.sort(contractorHeatingSavingsCopied);

        contractorMaxCooling = contractorCoolingSavingsCopied[contractorCoolingSavingsCopied.length - 1];
        contractorMaxHeating = contractorHeatingSavingsCopied[contractorHeatingSavingsCopied.length - 1];

        // savingsArray collects the boxed values of every enabled option so a single maximum can
        // set the shared y-axis ceiling.
        savingsArray.addAll(Arrays.asList(org.apache.commons.lang3.ArrayUtils.toObject(contractorCoolingSavings)));
        savingsArray.addAll(Arrays.asList(org.apache.commons.lang3.ArrayUtils.toObject(contractorHeatingSavings)));

        // Industry data is used only when the setting is on and both summary extras exist;
        // otherwise the text reads "$0", and its arrays and maxima stay unset.
        if (industryStandardSetting.equals("true") &&
                bundle.containsKey("industryMinimumPercentageSavings")
                && bundle.containsKey("industryMinimumCostSavings")) {

            industryStandardProgressBar.setProgress(Integer.parseInt(bundle.getString("industryMinimumPercentageSavings").replace("%", "")));
            industryStandardProgressBarText.setText("  " + bundle.getString("industryMinimumCostSavings") + "  \nSavings");

            industryCoolingSavings = bundle.getFloatArray("industryMinimumCoolingSavingsArray");
            industryHeatingSavings = bundle.getFloatArray("industryMinimumHeatingSavingsArray");

            float industryCoolingSavingsCopied[] = Arrays.copyOf(industryCoolingSavings, industryCoolingSavings.length);
            float industryHeatingSavingsCopied[] = Arrays.copyOf(industryHeatingSavings, industryHeatingSavings.length);

            Arrays.sort(industryCoolingSavingsCopied);
            Arrays.sort(industryHeatingSavingsCopied);

            industryMaxCooling = industryCoolingSavingsCopied[industryCoolingSavingsCopied.length - 1];
            industryMaxHeating = industryHeatingSavingsCopied[industryHeatingSavingsCopied.length - 1];

            savingsArray.addAll(Arrays.asList(org.apache.commons.lang3.ArrayUtils.toObject(industryCoolingSavings)));
            savingsArray.addAll(Arrays.asList(org.apache.commons.lang3.ArrayUtils.toObject(industryHeatingSavings)));
        }
        else {
            industryStandardProgressBarText.setText("$0");
        }

        // Same rule as industry: the setting and both summary extras must be present, or the
        // option shows "$0" and is left out of the rotation.
        if (variableSpeedSetting.equals("true") &&
                bundle.containsKey("variableSpeedPercentageSavings") &&
                bundle.containsKey("variableSpeedCostSavings")) {

            variableSpeedProgressBar.setProgress(Integer.parseInt(bundle.getString("variableSpeedPercentageSavings").replace("%", "")));
            variableSpeedProgressBarText.setText("  " + bundle.getString("variableSpeedCostSavings") + "  \nSavings");

            variableCoolingSavings = bundle.getFloatArray("variableSpeedCoolingSavingsArray");
            variableHeatingSavings = bundle.getFloatArray("variableSpeedHeatingSavingsArray");

            float variableCoolingSavingsCopied[] = Arrays.copyOf(variableCoolingSavings, variableCoolingSavings.length);
            float variableHeatingSavingsCopied[] = Arrays.copyOf(variableHeatingSavings, variableHeatingSavings.length);

            Arrays.sort(variableCoolingSavingsCopied);
            Arrays.sort(variableHeatingSavingsCopied);

            variableMaxCooling = variableCoolingSavingsCopied[variableCoolingSavingsCopied.length - 1];
            variableMaxHeating = variableHeatingSavingsCopied[variableHeatingSavingsCopied.length - 1];

            savingsArray.addAll(Arrays.asList(org.apache.commons.lang3.ArrayUtils.toObject(variableCoolingSavings)));
            savingsArray.addAll(Arrays.asList(org.apache.commons.lang3.ArrayUtils.toObject(variableHeatingSavings)));
        } else {
            variableSpeedProgressBarText.setText("$0");
        }

        // Maximum over every value collected, e.g. contractor peak 30 and variable peak 42 give
        // 42.
        float maxSavings = findMaxSavings(savingsArray);

        contractorProgressBarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks contractor as selected and resets the other two rings, then redraws.
                // Cancelling the timer keeps this manual choice on screen.
                contractorProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar_selected));
                industryStandardProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));
                variableSpeedProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));

                drawSavingsChart(contractorCoolingSavings, contractorHeatingSavings);
                selectedOption = getString(R.string.Contractor);
                refreshChart();
                timer.cancel();
            }
        });

        industryStandardProgressBarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored unless the industry setting is on, so a disabled option cannot be
                // selected by tapping.
                if (industryStandardSetting.equals("true")) {

                    contractorProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));
                    industryStandardProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar_selected));
                    variableSpeedProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));

                    drawSavingsChart(industryCoolingSavings, industryHeatingSavings);
                    selectedOption = getString(R.string.Industry);
                    refreshChart();
                    timer.cancel();
                }
            }
        });

        variableSpeedProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored unless the variable speed setting is on, matching the industry handler.
                if (variableSpeedSetting.equals("true")) {

                    contractorProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));
                    industryStandardProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));
                    variableSpeedProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar_selected));

                    drawSavingsChart(variableCoolingSavings, variableHeatingSavings);
                    selectedOption = getString(R.string.Variable);
                    refreshChart();
                    timer.cancel();
                }
            }
        });

        mChart.setDescription("");
        mChart.setHighlightEnabled(true);
        // With touch, drag and scale off, the chart changes only through code: taps on the rings
        // or the timer.
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);

        // set an alternative background color
        if ("RheemSaver".equals(getString(R.string.buildVariantrheemSaver)) ||
                "RheemSaver".equals(getString(R.string.buildVariantruudSaver))) {

            // Compares one fixed string with two build-variant string resources. A match on either
            // gives an opaque light background; otherwise the background is translucent white.
            mChart.setBackgroundColor(getResources().getColor(R.color.resultsGraphSelectedWhite));
        } else {
            mChart.setBackgroundColor(getResources().getColor(R.color.whiteTransparent));
        }

        mChart.setPinchZoom(false);
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.getXAxis().setEnabled(true);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);

        // The ceiling is set once from the maximum across every enabled option, so switching
        // options keeps one scale. With a maximum of 42, the top is 47, leaving room above the
        // highest point.
        leftAxis.setAxisMaxValue(maxSavings + 5); // Set the max value on the y axis

        leftAxis.setValueFormatter(new ChartValueFormatter());

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Contractor is the initial option, matching the selected drawable and selectedOption set
        // next.
        drawSavingsChart(contractorCoolingSavings, contractorHeatingSavings);

        contractorProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar_selected));

        selectedOption = getString(R.string.Contractor);

        mChart.getLegend().setEnabled(false);

        animateChart();

        /*
			Every five seconds a check is done to see if we need to refresh the chart based on currently selected option
		 */
        timer = new Timer();
        // First run after 5000 ms, then every 5000 ms, on the timer's own thread, so view changes
        // are posted to the UI thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // A detached fragment has no activity, so that tick is skipped instead of touching
                // views.
                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {


                    @Override
                    public void run() {

                        // Rotation order is contractor to variable, variable to industry, industry
                        // to contractor. When the target's maxima are both 0, nothing changes and
                        // the same check repeats on the next tick.
                        if (selectedOption.equals(getString(R.string.Contractor))) {
                            if (variableMaxCooling != 0 || variableMaxHeating != 0) {
                                contractorProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));
                                industryStandardProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));
                                variableSpeedProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar_selected));

                                drawSavingsChart(variableCoolingSavings, variableHeatingSavings);
                                selectedOption = getString(R.string.Variable);
                                refreshChart();
                            }
                        } else if (selectedOption.equals(getString(R.string.Variable))) {
                            if (industryMaxCooling != 0 || industryMaxHeating != 0) {
                                contractorProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));
                                industryStandardProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar_selected));
                                variableSpeedProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));

                                drawSavingsChart(industryCoolingSavings, industryHeatingSavings);
                                selectedOption = getString(R.string.Industry);
                                refreshChart();
                            }
                        } else if (selectedOption.equals(getString(R.string.Industry))) {
                            if (contractorMaxCooling != 0 || contractorMaxHeating != 0) {
                                contractorProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar_selected));
                                industryStandardProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));
                                variableSpeedProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circle_progress_bar));

                                drawSavingsChart(contractorCoolingSavings, contractorHeatingSavings);
                                selectedOption = getString(R.string.Contractor);
                                refreshChart();
                            }
                        }
                    }
                });
            }
        }, 5000, 5000);

        return rootView;
    }

    /**
     * Builds a cooling and a heating series of twelve points each. The sorted copies are used only
     * to find each series' maximum, which decides which series are added and in what order.
     */
    private void drawSavingsChart(float[] coolingYAxisValues, float[] heatingYAxisValues) {

        float cooling[] = Arrays.copyOf(coolingYAxisValues, coolingYAxisValues.length);
        float heating[] = Arrays.copyOf(heatingYAxisValues, heatingYAxisValues.length);

        Arrays.sort(cooling);
        Arrays.sort(heating);

        float maxCooling = cooling[cooling.length - 1];
        float maxHeating = heating[heating.length - 1];

        ArrayList<String> xAxisValues = new ArrayList<>();
        // Twelve labels, one per x index 0 to 11, matching the entry indices built below.
        xAxisValues.add("Jan");
        xAxisValues.add("Feb");
        xAxisValues.add("Mar");
        xAxisValues.add("Apr");
        xAxisValues.add("May");
        xAxisValues.add("June");
        xAxisValues.add("July");
        xAxisValues.add("Aug");
        xAxisValues.add("Sept");
        xAxisValues.add("Oct");
        xAxisValues.add("Nov");
        xAxisValues.add("Dec");

        ArrayList<Entry> coolingEntries = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Each entry pairs a monthly value with its x index; elements past index 11 are
            // ignored.
            coolingEntries.add(new Entry(coolingYAxisValues[i], i));
        }

        LineDataSet coolingLineDataSet = new LineDataSet(coolingEntries, "DataSet 1");
        // Tied to the left axis, whose ceiling onCreateView sets from the overall maximum.
        coolingLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        coolingLineDataSet.setDrawCubic(true);
        // 0.2 is the curve smoothing between points; value labels use ChartValueFormatter.
        coolingLineDataSet.setCubicIntensity(0.2f);
        coolingLineDataSet.setDrawCircles(true);
        coolingLineDataSet.setLineWidth(2f);
        coolingLineDataSet.setCircleSize(5f);
        coolingLineDataSet.setColor(getResources().getColor(R.color.eSaverBlue));
        coolingLineDataSet.setFillColor(getResources().getColor(R.color.eSaverBlue));
        coolingLineDataSet.setDrawFilled(true);
        coolingLineDataSet.setValueFormatter( new ChartValueFormatter() );

        ArrayList<Entry> heatingEntries = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            heatingEntries.add(new Entry(heatingYAxisValues[i], i));
        }

        LineDataSet heatingLineDataSet = new LineDataSet(heatingEntries, "DataSet 2");
        heatingLineDataSet.setDrawCubic(true);
        heatingLineDataSet.setCubicIntensity(0.2f);
        heatingLineDataSet.setDrawCircles(true);
        heatingLineDataSet.setLineWidth(2f);
        heatingLineDataSet.setCircleSize(5f);
        heatingLineDataSet.setColor(getResources().getColor(R.color.rheemRed));
        heatingLineDataSet.setFillColor(getResources().getColor(R.color.rheemRed));
        heatingLineDataSet.setDrawFilled(true);
        heatingLineDataSet.setValueFormatter( new ChartValueFormatter() );

        ArrayList<LineDataSet> dataSets = new ArrayList<>();

        // Only a series with a non-zero maximum is drawn when the other is all zero; when both are
        // non-zero the series with the larger maximum is added first, cooling on a tie. When both
        // are zero no data set is added and the chart is empty.
        if (maxCooling != 0 && maxHeating == 0) {
            dataSets.add(coolingLineDataSet);
        } else if (maxHeating != 0 && maxCooling == 0) {
            dataSets.add(heatingLineDataSet);
        } else if (maxCooling >= maxHeating && maxCooling != 0) {
            dataSets.add(coolingLineDataSet);
            dataSets.add(heatingLineDataSet);
        } else if (maxHeating > maxCooling) {
            dataSets.add(heatingLineDataSet);
            dataSets.add(coolingLineDataSet);
        }

        XAxis xAxis = mChart.getXAxis();

        // add data
        LineData data = new LineData(xAxisValues, dataSets);
        // Value labels are drawn at size 9.
        data.setValueTextSize(9f);

        if ("RheemSaver".equals(getString(R.string.buildVariantrheemSaver)) ||
                "RheemSaver".equals(getString(R.string.buildVariantruudSaver))) {

            // The same variant check as the background: dark labels on the light background, white
            // labels on the translucent one.
            data.setValueTextColor(getResources().getColor(R.color.rheemDarkGray));
            xAxis.setTextColor(getResources().getColor(R.color.rheemGray));
        } else {
            data.setValueTextColor(getResources().getColor(R.color.white));
            xAxis.setTextColor(getResources().getColor(R.color.white));
        }

        data.setDrawValues(true);
        data.setValueFormatter( new ChartValueFormatter() );

        // Replaces any earlier data; the caller redraws with refreshChart or animateChart.
        mChart.setData(data);
    }

    /**
     * Returns the maximum value of all the savings.
     * @return float
     */
    public float findMaxSavings(ArrayList savings) {
        // The raw list holds Float objects; the cast unboxes the largest. An empty list would
        // throw, but the contractor values are always added.
        return (float)Collections.max(savings);
    }

    /**
     * Save the given screen capture as a jpeg in the cache directory
     */
    private void saveScreenCapture(Bitmap bitmap) {

        File path = getActivity().getCacheDir();
        // The fixed name overwrites the previous capture and is the name getScreenCapStream reads
        // back.
        File file = new File(path, "calculatedSavingsScreenCap.jpg");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // JPEG at quality 100. Failures are only printed, and the task goes on to read
            // whatever file is present.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Email the user a summary of eSaver savings calculations
     */
    class EmailSummaryTask extends AsyncTask<String, Void, Void> {

        /**
         * The bitmap is taken on the UI thread in onPreExecute and used on the worker thread.
         * contentView is kept so its drawing cache can be switched off afterwards.
         */
        Bitmap screenCapture;
        View contentView;
        Results_activity activity;

        public EmailSummaryTask(Results_activity activity) {
            // Held so the worker thread can post messages through runOnUiThread.
            this.activity = activity;
        }
        /*
         * when the task is initiated take the screen capture of the content view
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The app's content area under the decor view; its drawing cache stays enabled until
            // onPostExecute turns it off.
            contentView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            contentView.setDrawingCacheEnabled(true);
            screenCapture = contentView.getDrawingCache();
        }

        /*
         * in the background on a worker thread we create and save the pdf and then create and email intent to send it
         * */
        @Override
        protected Void doInBackground(String... params) {

            // An empty full name means no profile, so a message is posted and the task returns
            // early; onPostExecute still runs and dismisses the dialog.
            if ("".equals(preferences.getString(getString(R.string.PREF_FULL_NAME), ""))) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        de.keyboardsurfer.android.widget.crouton.Crouton.makeText(getActivity(),"Please make sure you have setup your Contractor Profile before emailing the Annual Cost Savings document.", de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();
                    }
                });
            	return null;
            }

            // Written to disk because the image is read back from the file by JPEGFactory below.
            saveScreenCapture(screenCapture);

            InputStream pdfTemplate;

            try {
                pdfTemplate = getActivity().getAssets().open("cctemplate.pdf");
                PDType1Font boldFont = PDType1Font.HELVETICA_BOLD;
                PDType1Font regularFont = PDType1Font.HELVETICA;
                com.tom_roush.pdfbox.pdmodel.PDDocument doc;
                // Loads the template asset into memory, so its stream can be closed at once.
                doc = com.tom_roush.pdfbox.pdmodel.PDDocument.load(pdfTemplate);
                pdfTemplate.close();
                InputStream screenCapStream = getScreenCapStream();
                PDImageXObject image = com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory.createFromStream(doc, screenCapStream);
                screenCapStream.close();
                // Append mode keeps the template's existing content on page one and adds to it;
                // the stream is compressed.
                com.tom_roush.pdfbox.pdmodel.PDPageContentStream contentStream = new com.tom_roush.pdfbox.pdmodel.PDPageContentStream(doc, doc.getPage(0), true, true);
                // Places the capture at x 325, y 300, 275 wide and 390 tall, in PDF units measured
                // from the page's bottom-left.
                contentStream.drawImage(image, 325, 300, 275, 390);

                contentStream.beginText();
                // Each block opens a fresh text object, so the offset acts as an absolute
                // position. Lines fall at y 190, 170, 155, 140, 125, 110 and 95, and the
                // four-value color is CMYK black.
                contentStream.newLineAtOffset(50, 190);
                contentStream.setFont(boldFont, 14);
                contentStream.setNonStrokingColor(0.0f, 0.0f, 0.0f, 1.0f);
                // Profile values missing from preferences print as empty strings.
                contentStream.showText(preferences.getString(getString(R.string.PREF_COMPANY_NAME), ""));
                contentStream.endText();

                contentStream.beginText();
                contentStream.newLineAtOffset(50, 170);
                contentStream.setFont(regularFont, 12);
                contentStream.setNonStrokingColor(0.0f, 0.0f, 0.0f, 1.0f);
                contentStream.showText(preferences.getString(getString(R.string.PREF_FULL_NAME), ""));
                contentStream.endText();

                contentStream.beginText();
                contentStream.newLineAtOffset(50, 155);
                contentStream.setFont(regularFont, 12);
                contentStream.setNonStrokingColor(0.0f, 0.0f, 0.0f, 1.0f);
                contentStream.showText(preferences.getString(getString(R.string.PREF_STREET), ""));
                contentStream.endText();

                // E.g. city "Ames", state "IA" and zip "50010" give "Ames, IA 50010"; all empty
                // leaves just the comma and two spaces.
                String cityStateZip = preferences.getString(getString(R.string.PREF_CITY), "") +", "+ preferences.getString(getString(R.string.PREF_STATE), "") +" "+ preferences.getString(getString(R.string.PREF_ZIP), "");
                contentStream.beginText();
                contentStream.newLineAtOffset(50, 140);
                contentStream.setFont(regularFont, 12);
                contentStream.setNonStrokingColor(0.0f, 0.0f, 0.0f, 1.0f);
                contentStream.showText(cityStateZip);
                contentStream.endText();

                contentStream.beginText();
                contentStream.newLineAtOffset(50, 125);
                contentStream.setFont(regularFont, 12);
                contentStream.setNonStrokingColor(0.0f, 0.0f, 0.0f, 1.0f);
                contentStream.showText(preferences.getString(getString(R.string.PREF_PHONE_NUMBER), ""));
                contentStream.endText();

                contentStream.beginText();
                contentStream.newLineAtOffset(50, 110);
                contentStream.setFont(regularFont, 12);
                contentStream.setNonStrokingColor(0.0f, 0.0f, 0.0f, 1.0f);
                contentStream.showText(preferences.getString(getString(R.string.PREF_EMAIL_ADDRESS), ""));
                contentStream.endText();

                contentStream.beginText();
                contentStream.newLineAtOffset(50, 95);
                contentStream.setFont(regularFont, 12);
                contentStream.setNonStrokingColor(0.0f, 0.0f, 0.0f, 1.0f);
                contentStream.showText(preferences.getString(getString(R.string.PREF_WEBSITE), ""));
                contentStream.endText();

                // Must close before saving, or the appended drawing would not be written into the
                // page.
                contentStream.close();

                File path = getActivity().getCacheDir();
                // Saved under the cache directory with the name that the existence check and
                // FileProvider lookup below expect.
                doc.save(path.getPath() + "/EnergySavings.pdf");
                doc.close();

                // The rfc822 type steers the chooser toward mail apps. The empty recipient entry
                // leaves the To field for the user, and the contractor's own address goes in CC.
                final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent .putExtra(android.content.Intent.EXTRA_EMAIL,	new String[] { "" });
                emailIntent .putExtra(android.content.Intent.EXTRA_CC,	new String[]{preferences.getString(getString(R.string.PREF_EMAIL_ADDRESS), "")});
                emailIntent .putExtra(android.content.Intent.EXTRA_SUBJECT, "Energy savings options from "+preferences.getString(getString(R.string.PREF_FULL_NAME), ""));
                // The body repeats the profile lines in the same order as the PDF, ending with a
                // fixed promotional line.
                emailIntent .putExtra(android.content.Intent.EXTRA_TEXT, "Here are some energy savings options for your new HVAC system from "+preferences.getString(getString(R.string.PREF_COMPANY_NAME), "")
                        +"\nI'm looking forward to working with you!"
                        +"\n\n"+ preferences.getString(getString(R.string.PREF_FULL_NAME), "")
                        +"\n"+ preferences.getString(getString(R.string.PREF_COMPANY_NAME), "")
                        +"\n"+preferences.getString(getString(R.string.PREF_STREET), "")
                        +"\n"+cityStateZip
                        +"\n"+preferences.getString(getString(R.string.PREF_PHONE_NUMBER), "")
                        +"\n"+preferences.getString(getString(R.string.PREF_WEBSITE), "")+"\n\n"
                        +"Learn more about other Acme Apps at https://apps.example/mobileapps");

                File file = new File(path.getPath() + "/EnergySavings.pdf");
                // The PDF is attached only when the saved file exists and can be read; otherwise a
                // failure message is posted.
                if (file.exists() && file.canRead()) {

                    File filePath = new File(getActivity().getCacheDir(), "");
                    File newFile = new File(filePath, "EnergySavings.pdf");

                    // Wraps the cached PDF in a content URI; the read-permission flag on the
                    // intent lets the chosen mail app open the attachment.
                    Uri contentUri = FileProvider.getUriForFile(getActivity(), "com.meldarex.rheemcalcusave.residential", newFile);

                    getActivity().grantUriPermission("com.meldarex.rheemcalcusave.residential",
                            contentUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    try {
                        // The event is logged before the chooser opens, so it counts even if the
                        // user cancels.
                        AnalyticsLogger.sendEmailSentEvent();
                        startActivity(Intent.createChooser(emailIntent, "Send Annual Savings Summary Email"));
                    } catch (android.content.ActivityNotFoundException ex) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                de.keyboardsurfer.android.widget.crouton.Crouton.makeText(getActivity(),"You need to setup a mail account on this device or this device does not allow sending mail.", de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();
                            }
                        });
                    }
                } else {
                    // Posted to the UI thread like the other messages, since this runs on the
                    // worker thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            de.keyboardsurfer.android.widget.crouton.Crouton.makeText(getActivity(),"Email failed to generate. Please try again.", de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();
                        }
                    });
                }
            } catch (IOException e) {
                // Any IOException from the template, PDF load, image or save ends up here with the
                // same retry message.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        de.keyboardsurfer.android.widget.crouton.Crouton.makeText(getActivity(),"Email failed to generate. Please try again.", de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();
                    }
                });
                e.printStackTrace();
            }
            // Every path returns null, and onPostExecute then runs on the UI thread.
            return null;
        }

        /*
         * after the PDF is created and the intent is created and launched we dismiss the progress dialog and turn off the drawing cache of the content view.
         * */
        @Override
        protected void onPostExecute(Void nothing) {
            super.onPostExecute(nothing);
            // Undoes the setting made in onPreExecute before the dialog closes.
            contentView.setDrawingCacheEnabled(false);

            progressDialog.dismiss();
        }
    }

    /**
     * Static and shared: onOptionsItemSelected assigns it just before starting the task, and
     * onPostExecute dismisses it.
     */
    private static ProgressDialog progressDialog;
}
