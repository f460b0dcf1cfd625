/*
 * Robolectric tests of the Home screen that pick systems from system popups, set grid values
 * through their number picker dialogs and press Calculate. They check the stored JobType, the
 * visible grid cells and the extras passed to the results screen. Each test starts Home with
 * prices marked synced, the industry minimum and variable speed settings on and, when asked,
 * Chicago as the location. Expected savings are recomputed from Chicago's figures with small
 * formula helpers.
 */
package com.meldarex.esaver.Home;

import static com.meldarex.esaver.TestScreens.idle;
import static com.meldarex.esaver.TestScreens.key;
import static com.meldarex.esaver.TestScreens.prefs;
import static com.meldarex.esaver.TestScreens.shownText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.meldarex.esaver.Results.Results_activity;
import com.meldarex.esaver.Settings.SettingsActivity;
import com.meldarex.esaver.Welcome.Setup_Profile_activity;
import com.meldarex.esaver.database.DatabaseHelper;
import com.meldarex.esaver.pojo.JobType;
import com.meldarex.rheemcalcusave.residential.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The 800 dp height gives the grid room to lay out child views up to position 11, which pick and
 * cells rely on because they see only laid-out children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class HomeTest {
    /**
     * Popup titles, which are also the system names stored in JobType.
     */
    static final String AC = "Air Conditioning", F = "Furnace", FAC = "Furnace + Air Conditioning",
            FHP = "Furnace + Heat Pump", HP = "Heat Pump";

    private Home_activity home;

    @After
    public void clearMessages() {
        Crouton.cancelAllCroutons();
    }

    private void startHome(boolean withCity) {
        SharedPreferences.Editor editor = prefs().edit()
                .putString(key(R.string.PREF_LAST_SYNC_DATE), DateFormat.getDateTimeInstance().format(new Date()))
                .putString(key(R.string.PREF_INDUSTRY_MINIMUM_SETTING), "true")
                .putString(key(R.string.PREF_VARIABLE_SPEED_SETTING), "true");
        if (withCity) {
            editor.putString(key(R.string.PREF_CLOSEST_RELEVANT_CITY), "Chicago").putString(key(R.string.PREF_CLOSEST_RELEVANT_STATE), "IL");
        }
        editor.commit();
        home = Robolectric.setupActivity(Home_activity.class);
        idle();
    }

    /** Opens a system popup, picks the item titled title and returns all offered titles. */
    private List<String> choose(int buttonId, String title) {
        home.findViewById(buttonId).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
            if (titles.get(i).equals(title)) {
                // The matching item's click listener is called directly, and the loop goes on so
                // that every offered title is returned.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            }
        }
        idle();
        return titles;
    }

    /** The grid after a layout pass (the clock moves on a frame). */
    private GridView grid() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home.findViewById(R.id.grid);
    }

    /** Each visible cell as "field=value". */
    private List<String> cells() {
        GridView grid = grid();
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Hidden cells are skipped, so the list length shows how many values a system pair
            // has: 10 for furnace with air conditioning, 6 for heat pump alone.
            if (cell.getVisibility() == View.VISIBLE) {
                cells.add(((TextView) cell.findViewById(R.id.gridViewFieldName)).getText() + "=" + ((TextView) cell.findViewById(R.id.gridViewValue)).getText());
            }
        }
        return cells;
    }

    /** Taps a cell, scrolls its picker to value and presses Set. */
    private void pick(int position, String value) {
        GridView grid = grid();
        // The child index doubles as the adapter position, which holds while the grid is laid out
        // from its first item.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = (NumberPicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        int old = picker.getValue();
        int index = Arrays.asList(picker.getDisplayedValues()).indexOf(value);
        picker.setValue(index);
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand with the old and new index before Set is pressed.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private JobType storedJob() throws Exception {
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getJobTypeDao().queryForAll().get(0);
    }

    @Test
    public void systemsAndValuesAreChosenAndStored() throws Exception {
        startHome(true);
        // Choosing furnace with air conditioning also sets the future system to it; the cells
        // alternate current and future for each row.
        assertEquals(Arrays.asList(AC, F, FAC, HP), choose(R.id.selectCurrentSystemButton, FAC));
        assertEquals(FAC, ((Button) home.findViewById(R.id.selectFutureSystemButton)).getText().toString());
        assertEquals(Arrays.asList("Tons=3.0", "Tons=3.0", "SEER=10", "SEER=16", "Output BTU=60000", "Output BTU=60000",
                "AFUE=78", "AFUE=83", "Fuel Type=--", "Fuel Type=--"), cells());

        // Picking the current tons also moves the future tons, and both are stored as 2.5.
        pick(0, "2.5");
        pick(2, "--");
        // Choosing Oil in cell 8 is stored as the future fuel type.
        pick(8, "Oil");
        JobType job = storedJob();
        assertEquals(FAC, job.getCurrentSystem());
        assertEquals(FAC, job.getFutureSystem());
        assertEquals(2.5f, job.getCurrentTons(), 0);
        assertEquals(2.5f, job.getFutureTons(), 0);
        assertNull(job.getCurrentSEER());
        assertEquals("Oil", job.getFutureFuelType());
        assertEquals(Arrays.asList("Tons=2.5", "Tons=2.5", "SEER=--", "SEER=16"), cells().subList(0, 4));

        // A new current system resets the values.
        choose(R.id.selectCurrentSystemButton, HP);
        job = storedJob();
        assertEquals(HP, job.getCurrentSystem());
        assertEquals(HP, job.getFutureSystem());
        assertEquals(3f, job.getCurrentTons(), 0);
        assertEquals(10, (int) job.getCurrentSEER());
        assertNull(job.getCurrentFuelType());
        assertEquals(Arrays.asList("Tons=3.0", "Tons=3.0", "SEER=10", "SEER=16", "HSPF=8.2", "HSPF=9.0"), cells());
        // With a heat pump as the current system, the future popup offers only a heat pump.
        assertEquals(Arrays.asList(HP), choose(R.id.selectFutureSystemButton, HP));

        choose(R.id.selectCurrentSystemButton, FAC);
        // From furnace with air conditioning, the future can stay the same or be furnace with heat
        // pump or heat pump. Choosing heat pump puts HSPF in the future column and drops the
        // future AFUE and fuel type.
        assertEquals(Arrays.asList(FAC, FHP, HP), choose(R.id.selectFutureSystemButton, HP));
        assertEquals(HP, storedJob().getFutureSystem());
        assertEquals(Arrays.asList("Tons=3.0", "Tons=3.0", "SEER=10", "SEER=16", "Output BTU=60000", "HSPF=9.0",
                "AFUE=78", "Fuel Type=--"), cells());

        // Each cell's info button opens a dialog titled with the field name and explaining it.
        grid().getChildAt(2).findViewById(R.id.infoButton).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SEER", shadowOf(info).getTitle().toString());
        assertTrue(shadowOf(info).getMessage().toString().contains("Seasonal Energy Efficiency Ratio"));

        // Furnace + heat pump's future HSPF sits in the last cell, 11.
        choose(R.id.selectFutureSystemButton, FHP);
        pick(11, "9.5");
        assertEquals(9.5f, storedJob().getFutureHSPF(), 0);
    }

    // Chicago (region 3): monthly shares, 700 cooling and 2200 heating hours, HSPF pro-rate 0.85,
    // $0.13/kWh, gas 10.2, oil 3.7, propane 2.2, blower 20%, balance point 10%.
    static final float[] COOL = {0, 0, 0, .02f, .08f, .22f, .3f, .26f, .1f, .02f, 0, 0};
    /**
     * Monthly shares from January to December. Each array sums to 1, so month i's expected saving
     * is its share of the yearly difference.
     */
    static final float[] HEAT = {.2f, .17f, .13f, .07f, .02f, 0, 0, 0, .01f, .06f, .14f, .2f};

    /**
     * Yearly cooling cost: 12000 BTU per ton times 700 hours times 3 tons at $0.13, divided by
     * SEER and by 1000. cool(10) is 327.6 and cool(16) is 204.75.
     */
    static double cool(double seer) {
        return 12000 * 700 * 3 * 0.13 / seer / 1000;
    }

    /**
     * Heat pump heating cost over the given hours, with HSPF pro-rated by 0.85 and the result
     * scaled by 0.77. Hours is a parameter so the furnace with heat pump case can pass 1980 of the
     * 2200; heatPump(2200, 9.0) is about 1036.3.
     */
    static double heatPump(double hours, double hspf) {
        return 12000 * hours * 0.13 * 3 / (hspf * 0.85) / 1000 * 0.77;
    }

    /** 60000 BTU; the price per unit normalised to 100000 BTU and marked up by the blower 20%. */
    static double furnace(double pricePerBtu, double afue, double hours) {
        return 60000 * hours / (afue / 100) / 100000 * (pricePerBtu * 100000 * 1.2);
    }

    /**
     * Per-BTU fuel prices: each Chicago unit price divided by a fixed figure for its fuel, as the
     * furnace helper expects.
     */
    static final double GAS = 10.2 / 1.02e6, OIL = 3.7 / 138690, PROPANE = 2.2 / 91333;

    /**
     * Presses Calculate and polls for up to 10 seconds, idling every 10 ms, for the started
     * activity, which must be the results screen; its extras are returned.
     */
    private Bundle calculate() throws InterruptedException {
        home.findViewById(R.id.submitButton).performClick();
        Intent results = null;
        for (long end = System.currentTimeMillis() + 10000; results == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
            results = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(Results_activity.class.getName(), results.getComponent().getClassName());
        return results.getExtras();
    }

    /** One option's savings against the current system, from the yearly cooling and heating costs. */
    private static void assertOption(Bundle extras, String option, double coolNow, double heatNow, double cool, double heat) {
        double now = coolNow + heatNow, then = cool + heat;
        // Example: air conditioning from SEER 11 to 16 gives 297.82 now and 204.75 then, so $93
        // and 31%, rounded from 31.25.
        assertEquals(option, "$" + Math.round(now - then), extras.getString(option + "CostSavings"));
        assertEquals(option, Math.round((1 - then / now) * 100) + "%", extras.getString(option + "PercentageSavings"));
        float[] coolMonths = extras.getFloatArray(option + "CoolingSavingsArray");
        float[] heatMonths = extras.getFloatArray(option + "HeatingSavingsArray");
        for (int i = 0; i < 12; i++) {
            // Each month's saving is its share of the yearly difference, within 0.01; months get 0
            // when a difference is zero.
            assertEquals(option + i, COOL[i] * (coolNow - cool), coolMonths[i], 0.01);
            assertEquals(option + i, HEAT[i] * (heatNow - heat), heatMonths[i], 0.01);
        }
    }

    /**
     * Checks the three options in the order contractor's choice, industry minimum and variable
     * speed, each given as a pair of yearly cooling and heating costs.
     */
    private static void assertOptions(Bundle extras, double coolNow, double heatNow, double[] choice, double[] industry, double[] variable) {
        assertOption(extras, "contractorsChoice", coolNow, heatNow, choice[0], choice[1]);
        assertOption(extras, "industryMinimum", coolNow, heatNow, industry[0], industry[1]);
        assertOption(extras, "variableSpeed", coolNow, heatNow, variable[0], variable[1]);
    }

    @Test
    public void calculateWorksOutEverySystemPair() throws Exception {
        startHome(true);
        // Defaults: 3 tons, SEER 10 -> 16, 60000 BTU, AFUE 78 -> 83, HSPF 8.2 -> 9.0; variable
        // speed at 3 tons: SEER 20 (AC), 19 (with a furnace or heat pump), HSPF 9.8.
        double vsHeat = heatPump(2200, 9.8);
        choose(R.id.selectCurrentSystemButton, AC);
        // For air conditioning alone, cell 2 is the current SEER, here set to 11.
        pick(2, "11");
        Bundle extras = calculate();
        // Industry minimum cooling is SEER 13 for air conditioning alone, while the heat pump SEER
        // 14 and HSPF 8.2 are also passed on.
        assertEquals(13, extras.getInt("industryMinACSEER"));
        assertEquals(14, extras.getInt("industryMinHPSEER"));
        assertEquals(8.2f, extras.getFloat("industryMinHPHSPF"), 0);
        assertOptions(extras, cool(11), 0, new double[] {cool(16), 0}, new double[] {cool(13), 0}, new double[] {cool(20), 0});
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("es_calculate_button_clicked"));

        choose(R.id.selectCurrentSystemButton, F);
        // With a furnace as the current system and no fuel type chosen, Calculate only shows an
        // error message and starts nothing.
        home.findViewById(R.id.submitButton).performClick();
        assertTrue(shownText(home).contains("Please Input All Fields."));
        assertNull(shadowOf(home).getNextStartedActivity());
        // For a furnace alone, cell 4 is the fuel type and cell 2 the current AFUE.
        pick(4, "Natural Gas");
        pick(2, "75");
        double gasNow = furnace(GAS, 75, 2200);
        extras = calculate();
        assertOption(extras, "contractorsChoice", 0, gasNow, 0, furnace(GAS, 83, 2200));
        // Industry minimum AFUE is 80. For a furnace alone, variable speed yields $0, 0% and
        // twelve zero heating months.
        assertOption(extras, "industryMinimum", 0, gasNow, 0, furnace(GAS, 80, 2200));
        assertEquals("$0", extras.getString("variableSpeedCostSavings"));
        assertEquals("0%", extras.getString("variableSpeedPercentageSavings"));
        assertArrayEquals(new float[12], extras.getFloatArray("variableSpeedHeatingSavingsArray"), 0);

        choose(R.id.selectCurrentSystemButton, FAC);
        pick(8, "Oil");
        // Variable speed replaces the oil furnace's heating with a heat pump at HSPF 9.8 over all
        // 2200 hours, with SEER 19 cooling.
        assertOptions(calculate(), cool(10), furnace(OIL, 78, 2200), new double[] {cool(16), furnace(OIL, 83, 2200)},
                new double[] {cool(13), furnace(OIL, 80, 2200)}, new double[] {cool(19), vsHeat});

        // Furnace + heat pump: the furnace runs the balance point's 10% of the heating hours.
        choose(R.id.selectFutureSystemButton, FHP);
        pick(8, "Propane");
        // Industry minimum here uses the heat pump's SEER 14 for cooling and HSPF 8.2, and the
        // future AFUE of 83 still applies to the 220 furnace hours.
        assertOptions(calculate(), cool(10), furnace(PROPANE, 78, 2200), new double[] {cool(16), furnace(PROPANE, 83, 220) + heatPump(1980, 9.0)},
                new double[] {cool(14), furnace(PROPANE, 80, 220) + heatPump(1980, 8.2)}, new double[] {cool(19), vsHeat});

        choose(R.id.selectFutureSystemButton, HP);
        pick(8, "Natural Gas");
        assertOptions(calculate(), cool(10), furnace(GAS, 78, 2200), new double[] {cool(16), heatPump(2200, 9.0)},
                new double[] {cool(14), heatPump(2200, 8.2)}, new double[] {cool(19), vsHeat});

        choose(R.id.selectCurrentSystemButton, HP);
        // From heat pump to heat pump, industry minimum heating costs the same as now, so that
        // option saves only on cooling.
        assertOptions(calculate(), cool(10), heatPump(2200, 8.2), new double[] {cool(16), heatPump(2200, 9.0)},
                new double[] {cool(14), heatPump(2200, 8.2)}, new double[] {cool(19), vsHeat});
    }

    @Test
    public void calculateWithoutLocationAsksForOne() {
        startHome(false);
        choose(R.id.selectCurrentSystemButton, AC);
        home.findViewById(R.id.submitButton).performClick();
        assertTrue(shownText(home).contains("Please Select a Location Above."));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void menuOpensProfileAndSettings() {
        startHome(true);
        shadowOf(home).clickMenuItem(R.id.profile_Button);
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(Setup_Profile_activity.class.getName(), profile.getComponent().getClassName());
        // The profile screen opens in its Save mode through the saveJoinButtonType extra.
        assertEquals("Save", profile.getStringExtra("saveJoinButtonType"));
        shadowOf(home).clickMenuItem(R.id.settings_Button);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
