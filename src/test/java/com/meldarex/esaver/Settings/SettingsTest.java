/*
 * Opens SettingsActivity with variable speed on and checks its row titles, its two visible
 * switches and the share row. switches() walks the view tree depth first, so found lists visible
 * switches in layout order; clicking each flips its preference, stored as the string true or
 * false.
 */
package com.meldarex.esaver.Settings;

import static com.meldarex.esaver.TestScreens.key;
import static com.meldarex.esaver.TestScreens.prefs;
import static com.meldarex.esaver.TestScreens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import com.meldarex.rheemcalcusave.residential.R;
import com.mikepenz.iconics.IconicsContentProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettingsTest {

    private static void switches(View view, List<Switch> found) {
        // Only the switch's own visibility is checked, so the search still descends into groups
        // that are hidden.
        if (view instanceof Switch && view.getVisibility() == View.VISIBLE) {
            found.add((Switch) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                switches(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void rowsSwitchesAndShare() {
        // The host's part: Android starts the manifest's Iconics provider with the app; Robolectric does not.
        Robolectric.setupContentProvider(IconicsContentProvider.class);
        // Industry minimum is left unset, which the first switch shows as off.
        prefs().edit().putString(key(R.string.PREF_VARIABLE_SPEED_SETTING), "true").commit();
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);

        String shown = shownText(settings);
        for (String row : new String[]{"General", "Connect", "About", "Refresh Energy Prices", "Industry Minimum",
                "Variable Speed", "Contact Us", "Rate Us", "Download Our Apps", "Share", "EULA", "Version 1.0"}) {
            assertTrue(row, shown.contains(row));
        }

        List<Switch> found = new ArrayList<>();
        switches(settings.getWindow().getDecorView(), found);
        // Exactly two must be visible: industry minimum first, then variable speed.
        assertEquals(2, found.size());
        assertFalse(found.get(0).isChecked());
        assertTrue(found.get(1).isChecked());
        found.get(0).performClick();
        assertEquals("true", prefs().getString(key(R.string.PREF_INDUSTRY_MINIMUM_SETTING), null));
        found.get(1).performClick();
        assertEquals("false", prefs().getString(key(R.string.PREF_VARIABLE_SPEED_SETTING), null));

        // listView wraps a plain ListView; item clicks go to the wrapped list.
        ListView rows = settings.listView.getWrappedList();
        // getChildAt counts laid-out rows, so position 6 must be on screen at the class's 1200dp
        // height; that row must start a share chooser.
        rows.performItemClick(rows.getChildAt(6), 6, 6);
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must begin with the CHECK_OUT_APP string.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(settings.getString(R.string.CHECK_OUT_APP)));
    }
}
