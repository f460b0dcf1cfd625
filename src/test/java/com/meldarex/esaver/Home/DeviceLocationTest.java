/*
 * Robolectric tests of Home's location handling when Play services is missing. Setup installs a
 * Play Store package record, marks prices as synced now, stores no city, starts Home and waits for
 * the error dialog. The tests check that dialog and the default button text, and feed a location
 * straight to the fragment's listener. They also confirm that destroying Home ends the timer
 * thread, and walk the denied-permission rationale through both of its buttons.
 */
package com.meldarex.esaver.Home;

import static com.meldarex.esaver.TestScreens.idle;
import static com.meldarex.esaver.TestScreens.key;
import static com.meldarex.esaver.TestScreens.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;

import com.meldarex.rheemcalcusave.residential.R;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceLocationTest {

    private ActivityController<Home_activity> controller;
    private Home_activity home;
    private Home_fragment fragment;
    private Button locationButton;

    @Before
    public void startHomeWithoutCity() {
        // The device has the Play Store but no Play services (without the store the client reports SERVICE_INVALID).
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        prefs().edit().putString(key(R.string.PREF_LAST_SYNC_DATE), DateFormat.getDateTimeInstance().format(new Date())).commit();
        controller = Robolectric.buildActivity(Home_activity.class).setup();
        home = controller.get();
        // Play services reports the failed connection from its own thread.
        for (long end = System.currentTimeMillis() + 10000; ShadowAlertDialog.getLatestAlertDialog() == null
                && System.currentTimeMillis() < end; Thread.yield()) {
            idle();
        }
        fragment = (Home_fragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        locationButton = home.findViewById(R.id.selectLocationButton);
    }

    @Test
    public void missingPlayServicesTakesDefaultPathAndShowsErrorDialog() {
        // No city is stored, so the button keeps its default text.
        assertEquals("Select Location", locationButton.getText().toString());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertTrue(shadowOf(error).getMessage().toString().contains("Google Play services"));
    }

    @Test
    public void fixNearDenverStoresDenver() {
        Location fix = new Location("fused");
        fix.setLatitude(39.70);
        fix.setLongitude(-105.05);
        // The listener is called directly with a point near Denver. The loop then polls for up to
        // 20 seconds, idling the looper and yielding, until a city is stored.
        fragment.onLocationChanged(fix);
        long deadline = System.currentTimeMillis() + 20000;
        while (!prefs().contains(key(R.string.PREF_CLOSEST_RELEVANT_CITY)) && System.currentTimeMillis() < deadline) {
            idle();
            Thread.yield();
        }
        // One more idle lets main-thread work still queued run before the button text, in title
        // case here, is read.
        idle();

        assertEquals("Denver", prefs().getString(key(R.string.PREF_CLOSEST_RELEVANT_CITY), ""));
        assertEquals("CO", prefs().getString(key(R.string.PREF_CLOSEST_RELEVANT_STATE), ""));
        assertEquals("Denver, CO", locationButton.getText().toString());
    }

    @Test
    public void leavingHomeEndsThePendingLocationTimer() throws InterruptedException {
        // Fine location permission and an enabled GPS provider let onConnected get as far as
        // setting its timer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        try {
            fragment.onConnected(null);
        } catch (IllegalStateException notConnected) {
            // Without Play services the update request fails; the 10-second timer is already set.
        }
        // The timer's handler runs on its own looper thread; destroying Home must end that thread,
        // which the join of up to 5 seconds then confirms.
        Thread timerThread = fragment.handler.getLooper().getThread();
        controller.pause().stop().destroy();
        timerThread.join(5000);
        assertFalse(timerThread.isAlive());
    }

    @Test
    public void deniedPermissionExplainsThenAsksAgainOrFallsBack() {
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // With the rationale flag set, a denied result shows the Location Access dialog rather
        // than the fallback.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(fine[0], true);

        fragment.onRequestPermissionsResult(123, fine, denied);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location Access", shadowOf(rationale).getTitle().toString());
        assertEquals("Approve", rationale.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Approve asks again with the same request code, 123, and the same permission.
        assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);
        assertArrayEquals(fine, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        fragment.onRequestPermissionsResult(123, fine, denied);
        rationale = ShadowAlertDialog.getLatestAlertDialog();
        // The default path shows the stored location on the button.
        prefs().edit().putString(key(R.string.PREF_CLOSEST_RELEVANT_CITY), "Miami")
                .putString(key(R.string.PREF_CLOSEST_RELEVANT_STATE), "FL").commit();
        // The city is stored before No Thanks is pressed, so the fallback has Miami to show as
        // Miami, FL.
        assertEquals("No Thanks", rationale.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        rationale.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Miami, FL", locationButton.getText().toString());
    }
}
