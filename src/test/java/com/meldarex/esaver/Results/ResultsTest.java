/*
 * Checks Results_activity for a heat-pump job: the savings text and progress on its three bars,
 * the options table, the chart's series, what a tap selects and the timed rotation between
 * selections. The @Before method turns industry minimum off and variable speed on, rewrites the
 * first stored job as a heat-pump upgrade and fills three monthly arrays with patterns that tell
 * the chart's series apart. open() launches the activity with those arrays and savings strings as
 * extras; chart, rows, text and progress read the screen back. Results_fragment.timer is static
 * state, and assertTimerStopped checks it was cancelled.
 */
package com.meldarex.esaver.Results;

import static com.meldarex.esaver.TestScreens.idle;
import static com.meldarex.esaver.TestScreens.key;
import static com.meldarex.esaver.TestScreens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.j256.ormlite.dao.Dao;
import com.meldarex.esaver.database.DatabaseHelper;
import com.meldarex.esaver.pojo.JobType;
import com.meldarex.rheemcalcusave.residential.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ResultsTest {
    /**
     * After setup: contractor cooling runs 0 to 11, contractor heating 12 down to 1,
     * variable-speed cooling 0 to 22 in steps of 2.
     */
    private final float[] choiceCooling = new float[12], choiceHeating = new float[12], variableCooling = new float[12];
    private Dao<JobType, Integer> dao;
    private JobType job;

    @Before
    public void storeHeatPumpJob() throws Exception {
        // Both settings are stored as the strings false and true, not as booleans.
        prefs().edit().putString(key(R.string.PREF_INDUSTRY_MINIMUM_SETTING), "false")
                .putString(key(R.string.PREF_VARIABLE_SPEED_SETTING), "true").commit();
        dao = new DatabaseHelper(RuntimeEnvironment.getApplication()).getJobTypeDao();
        job = dao.queryForAll().get(0);
        job.setCurrentSystem("Heat Pump");
        job.setFutureSystem("Heat Pump");
        job.setCurrentTons(3f);
        job.setFutureTons(3f);
        job.setCurrentSEER(10);
        job.setFutureSEER(16);
        job.setCurrentHSPF(8.2f);
        job.setFutureHSPF(9.0f);
        dao.update(job);
        // At i = 3 the three arrays get 3, 9 and 6.
        for (int i = 0; i < 12; i++) {
            choiceCooling[i] = i;
            choiceHeating[i] = 12 - i;
            variableCooling[i] = 2 * i;
        }
    }

    private Results_activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Results_activity.class)
                .putExtra("industryMinACSEER", 13).putExtra("industryMinHPSEER", 14).putExtra("industryMinHPHSPF", 8.2f)
                .putExtra("contractorsChoiceCostSavings", "$224").putExtra("contractorsChoicePercentageSavings", "15%")
                .putExtra("contractorsChoiceCoolingSavingsArray", choiceCooling)
                .putExtra("contractorsChoiceHeatingSavingsArray", choiceHeating)
                .putExtra("variableSpeedCostSavings", "$341").putExtra("variableSpeedPercentageSavings", "23%")
                .putExtra("variableSpeedCoolingSavingsArray", variableCooling)
                .putExtra("variableSpeedHeatingSavingsArray", new float[12]);
        Results_activity results = Robolectric.buildActivity(Results_activity.class, intent).setup().get();
        // Runs only what falls due within 100 ms of simulated time, well before the rotation's
        // first turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return results;
    }

    /** The chart's data sets, each as its list of monthly values. */
    private static List<List<Float>> chart(Results_activity results) {
        List<List<Float>> sets = new ArrayList<>();
        // One inner list per data set, values in entry order, so comparisons check the order of
        // series and of months.
        for (LineDataSet set : ((LineChart) results.findViewById(R.id.chart)).getData().getDataSets()) {
            List<Float> values = new ArrayList<>();
            for (Entry entry : set.getYVals()) {
                values.add(entry.getVal());
            }
            sets.add(values);
        }
        return sets;
    }

    /**
     * Builds the expected shape from the arrays in argument order, to compare with chart().
     */
    private static List<List<Float>> series(float[]... arrays) {
        List<List<Float>> sets = new ArrayList<>();
        for (float[] array : arrays) {
            List<Float> values = new ArrayList<>();
            for (float value : array) {
                values.add(value);
            }
            sets.add(values);
        }
        return sets;
    }

    private static String text(Results_activity results, int id) {
        return ((TextView) results.findViewById(id)).getText().toString();
    }

    private static int progress(Results_activity results, int id) {
        return ((ProgressBar) results.findViewById(id)).getProgress();
    }

    /** The options table, each row's cells joined by spaces. */
    private static List<String> rows(Results_activity results) {
        ListView table = results.findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        // getChildCount counts only rows the ListView has laid out, so rows below the screen's
        // height are not read.
        for (int i = 0; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            StringBuilder cells = new StringBuilder();
            for (int id : new int[] {R.id.spec, R.id.current, R.id.user, R.id.industry, R.id.variable}) {
                // Each cell is followed by a space and the result trimmed, so five cells give five
                // space-separated words, e.g. Tons 3.0 3.0 3.0 3.0.
                cells.append(((TextView) row.findViewById(id)).getText()).append(' ');
            }
            rows.add(cells.toString().trim());
        }
        return rows;
    }

    /** A cancelled java.util.Timer refuses new tasks. */
    private static void assertTimerStopped() {
        // A 1 ms task is accepted only while the timer runs, and then assertThrows fails; a null
        // timer throws NullPointerException, which also fails.
        assertThrows(IllegalStateException.class, () -> Results_fragment.timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1));
    }

    @Test
    public void showsOptionsTableAndChartAndTapSelects() {
        Results_activity results = open();
        // Savings text is padded by two spaces on each side with Savings on a second line; the
        // progress value is the percentage, 15 from 15%.
        assertEquals("  $224  \nSavings", text(results, R.id.contractorProgressBarText));
        assertEquals(15, progress(results, R.id.contractorProgressBar));
        // With industry minimum off, its bar reads $0 and stays at 0.
        assertEquals("$0", text(results, R.id.industryMinProgressBarText));
        assertEquals(0, progress(results, R.id.industryStandardProgressBar));
        assertEquals("  $341  \nSavings", text(results, R.id.variableSpeedProgressBarText));
        assertEquals(23, progress(results, R.id.variableSpeedProgressBar));

        // The industry column shows the 14 SEER and 8.2 HSPF passed as extras; the variable column
        // shows 20 and 9.8.
        assertEquals(Arrays.asList("Tons 3.0 3.0 3.0 3.0", "SEER 10 16 14 20", "HSPF 8.2 9.0 8.2 9.8"), rows(results));

        // The heating series has the larger maximum, so it comes first.
        assertEquals(series(choiceHeating, choiceCooling), chart(results));
        // Tapping the variable-speed bar swaps the chart to its single cooling series.
        results.findViewById(R.id.variableSpeedProgressBar).performClick();
        assertEquals(series(variableCooling), chart(results));
        // A tap on the industry-minimum text leaves the chart as it was.
        results.findViewById(R.id.industryMinProgressBarText).performClick();
        assertEquals(series(variableCooling), chart(results));
        results.findViewById(R.id.contractorProgressBarText).performClick();
        assertEquals(series(choiceHeating, choiceCooling), chart(results));
        // After these taps the rotation timer must have been cancelled.
        assertTimerStopped();
    }

    @Test
    public void furnaceHeatPumpIndustryColumnShowsTheHeatPumpMinimums() throws Exception {
        job.setCurrentSystem("Furnace + Air Conditioning");
        job.setFutureSystem("Furnace + Heat Pump");
        job.setCurrentOutputBTU(60000);
        job.setFutureOutputBTU(60000);
        job.setCurrentAFUE(78);
        job.setFutureAFUE(83);
        dao.update(job);
        List<String> rows = rows(open());
        // For this system mix the variable column's SEER is 19 instead of 20, while the industry
        // column keeps 14.
        assertEquals("SEER 10 16 14 19", rows.get(1));
        // HSPF is now the fifth row, and the current system shows -- for it.
        assertEquals("HSPF -- 9.0 8.2 9.8", rows.get(4));
    }

    @Test
    public void selectionRotatesUntilBack() throws InterruptedException {
        Results_activity results = open();
        // The first turn comes after five seconds: Contractor -> Variable speed.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                && !chart(results).equals(series(variableCooling)); Thread.sleep(50)) {
            idle();
        }
        assertEquals(series(variableCooling), chart(results));
        // Pressing back must finish the activity and cancel the shared timer.
        results.onBackPressed();
        assertTrue(results.isFinishing());
        assertTimerStopped();
    }
}
