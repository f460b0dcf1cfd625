/*
 * Robolectric tests of the custom energy values screen, with Chicago, IL stored as the location
 * before each test. They reach the screen from Home or open it directly, and handle the
 * first-visit notice dialog. They read the eight value fields once the latest dialog closes, then
 * check the shown values, the crouton messages, the preference written and what location row 6 of
 * the database holds. Croutons are cancelled after each test so one test's queued messages do not
 * reach the next.
 */
package com.meldarex.esaver.CustomEnergyValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.meldarex.esaver.Home.Home_activity;
import com.meldarex.esaver.TestScreens;
import com.meldarex.esaver.database.DatabaseHelper;
import com.meldarex.esaver.pojo.Locations;
import com.meldarex.rheemcalcusave.residential.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CustomEnergyValuesTest {

    /**
     * Field order matches the expected value lists: cooling and heating run hours; electric, oil,
     * propane and natural gas prices; then blower and balance point percentages. The edit loop
     * fills only the first six.
     */
    private static final int[] FIELDS = {R.id.coolingRunHours, R.id.heatingRunHours, R.id.electric,
            R.id.oil, R.id.propane, R.id.naturalGas, R.id.blowerCostPercentage, R.id.balancePointLoadHourPercentage};

    @After
    public void clearCroutons() {
        Crouton.cancelAllCroutons();
    }

    @Before
    public void chicago() {
        TestScreens.prefs().edit()
                .putString(TestScreens.key(R.string.PREF_CLOSEST_RELEVANT_CITY), "Chicago")
                .putString(TestScreens.key(R.string.PREF_CLOSEST_RELEVANT_STATE), "IL").commit();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms each pass, until the
     * latest dialog stops showing, then reads every field in FIELDS order. After the deadline it
     * reads whatever is shown without failing. Some dialog must have been shown first, since the
     * latest one is dereferenced.
     */
    private static String[] shownValues(Custom_Energy_Values_activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < deadline) {
            TestScreens.idle();
            Thread.sleep(20);
        }
        String[] values = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = ((EditText) activity.findViewById(FIELDS[i])).getText().toString();
        }
        return values;
    }

    /**
     * Polls the shown text every 20 ms for up to 5 seconds without idling the looper itself, then
     * checks once more so the result reflects the last state.
     */
    private static boolean shows(Custom_Energy_Values_activity activity, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!TestScreens.shownText(activity).contains(text) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        return TestScreens.shownText(activity).contains(text);
    }

    /**
     * Stores the notice preference as YES before launch so the screen opens without the notice, as
     * the validation test asserts.
     */
    private static Custom_Energy_Values_activity openNoticed() {
        TestScreens.prefs().edit().putString(TestScreens.key(R.string.PREF_CUSTOM_ENERGY_VALUE_NOTICE), "YES").commit();
        return Robolectric.setupActivity(Custom_Energy_Values_activity.class);
    }

    /**
     * Finds the notice among the shown dialogs by its positive button text, Got It!, and returns
     * null when none is showing.
     */
    private static AlertDialog notice() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog
                    && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals("Got It!")) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Sends only an ACTION_UP, 20 px right of the divider's screen x and 5 px below the button's
     * top. The tests expect a touch on that side of the location button to start the custom values
     * screen, whose intent is returned.
     */
    private static Intent tapRightOfDivider(Home_activity home) {
        Button button = home.findViewById(R.id.selectLocationButton);
        int[] divider = new int[2];
        home.findViewById(R.id.horizontalLine).getLocationOnScreen(divider);
        int[] location = new int[2];
        button.getLocationOnScreen(location);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, divider[0] + 20, location[1] + 5, 0));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void valuesEditedFromHomeAreSavedToTheLocation() throws Exception {
        TestScreens.prefs().edit().putString(TestScreens.key(R.string.PREF_LAST_SYNC_DATE),
                DateFormat.getDateTimeInstance().format(new Date())).commit();
        Home_activity home = Robolectric.setupActivity(Home_activity.class);

        Intent intent = tapRightOfDivider(home);
        assertEquals(Custom_Energy_Values_activity.class.getName(), intent.getComponent().getClassName());
        Custom_Energy_Values_activity left = Robolectric.buildActivity(Custom_Energy_Values_activity.class, intent).setup().get();
        // Declining the notice finishes the screen instead of showing the values.
        notice().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestScreens.idle();
        assertTrue(left.isFinishing());

        Custom_Energy_Values_activity activity = Robolectric.buildActivity(Custom_Energy_Values_activity.class, tapRightOfDivider(home)).setup().get();
        // Accepting stores YES, the same value openNoticed writes to skip the notice.
        notice().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestScreens.idle();
        assertEquals("YES", TestScreens.prefs().getString(TestScreens.key(R.string.PREF_CUSTOM_ENERGY_VALUE_NOTICE), ""));

        // Chicago's defaults, with the two percentages shown with a % sign.
        assertEquals(Arrays.asList("700", "2200", "0.13", "3.7", "2.2", "10.2", "20%", "10%"),
                Arrays.asList(shownValues(activity)));
        String[] edits = {"800", "2000", "0.15", "4.1", "2.5", "11.5"};
        for (int i = 0; i < edits.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(edits[i]);
        }
        // Saves through the menu item the fragment handles; only the six edited fields differ from
        // the defaults.
        shadowOf(activity).clickMenuItem(R.id.save_Button);

        assertTrue(shows(activity, "Saved Successfully"));
        assertEquals("Yes", TestScreens.prefs().getString(TestScreens.key(R.string.PREF_SET_CUSTOM_VALUES), ""));
        Locations chicago = new DatabaseHelper(activity).getLocationsDao().queryForId(6);
        assertEquals(Integer.valueOf(800), chicago.getCustomCoolingRunHours());
        assertEquals(Integer.valueOf(2000), chicago.getCustomHeatingRunHours());
        assertEquals(0.15f, chicago.getElectricPrice(), 0.0001f);
        assertEquals(4.1f, chicago.getOilPrice(), 0.0001f);
        assertEquals(2.5f, chicago.getPropanePrice(), 0.0001f);
        assertEquals(11.5f, chicago.getNaturalGasPrice(), 0.0001f);
        // The untouched percentage fields are stored as plain integers, 20 and 10, without the
        // sign.
        assertEquals(Integer.valueOf(20), chicago.getBlowerCostPercentage());
        assertEquals(Integer.valueOf(10), chicago.getBalancePointLoadHourPercentage());
    }

    @Test
    public void emptyAndNonNumericFieldsAreReportedAndNothingIsSaved() throws Exception {
        Custom_Energy_Values_activity activity = openNoticed();
        assertNull(notice());
        shownValues(activity);
        ((EditText) activity.findViewById(R.id.coolingRunHours)).setText("");
        ((EditText) activity.findViewById(R.id.heatingRunHours)).setText("12a");
        ((EditText) activity.findViewById(R.id.electric)).setText(".");
        ((EditText) activity.findViewById(R.id.naturalGas)).onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The editor action on the natural gas field triggered validation. Each bad field gets its
        // own message in field order: the empty one a Please Enter message, and the non-numeric
        // ones, including a lone dot, a numerical-values message.
        assertTrue(shows(activity, "Please Enter Cooling Run Hours!"));
        // Advancing the main looper clock 5 seconds lets the current crouton leave so the next
        // queued message is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shows(activity, "Please Enter Only Numerical Values For Heating Run Hours"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shows(activity, "Please Enter Only Numerical Values For Electric Prices"));
        // With no preference flag and no custom heating hours in row 6, nothing was saved after
        // the failures.
        assertFalse(TestScreens.prefs().contains(TestScreens.key(R.string.PREF_SET_CUSTOM_VALUES)));
        assertNull(new DatabaseHelper(activity).getLocationsDao().queryForId(6).getCustomHeatingRunHours());
    }

    @Test
    public void locationPickerSwitchesTheShownValues() throws Exception {
        Custom_Energy_Values_activity activity = openNoticed();
        shownValues(activity);
        Button location = activity.findViewById(R.id.selectLocationButton);
        location.performClick();
        TestScreens.idle();
        // The picker is the first child of the dialog's custom view and lists the seven cities in
        // upper case, with Chicago's index 5 preselected.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = (NumberPicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals(Arrays.asList("PHOENIX, AZ", "MIAMI, FL", "HOUSTON, TX", "ATLANTA, GA", "DENVER, CO",
                "CHICAGO, IL", "MINNEAPOLIS, MN"), Arrays.asList(picker.getDisplayedValues()));
        assertEquals(5, picker.getValue());

        // One swipe up on the wheel moves to the next city.
        long t = SystemClock.uptimeMillis();
        float x = picker.getWidth() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 150, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 130, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, 60, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x, 60, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 60, 0));
        // Index 6 is Minneapolis; pressing Set stores it in title case with its state and updates
        // the button text.
        assertEquals(6, picker.getValue());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestScreens.idle();

        assertEquals("Minneapolis", TestScreens.prefs().getString(TestScreens.key(R.string.PREF_CLOSEST_RELEVANT_CITY), ""));
        assertEquals("MN", TestScreens.prefs().getString(TestScreens.key(R.string.PREF_CLOSEST_RELEVANT_STATE), ""));
        assertEquals("MINNEAPOLIS, MN", location.getText().toString());
        // Hours and percentages stay as for Chicago, while the four prices change to Minneapolis's
        // values.
        assertEquals(Arrays.asList("700", "2200", "0.12", "3.8", "2.1", "10.5", "20%", "10%"),
                Arrays.asList(shownValues(activity)));
    }
}
