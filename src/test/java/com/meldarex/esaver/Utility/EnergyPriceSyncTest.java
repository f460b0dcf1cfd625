/*
 * Tests the energy price sync against a local price server on port 8089 that serves
 * stubs/price-server/prices.json, started from the Settings refresh row and from the start-up
 * question on Home. holdPort binds the port, either with the server or with a bare socket, and
 * keeps the Closeable in port, which tearDown closes. tapRefresh clicks the refresh row and waits
 * until its progress dialog closes. The tests then read Locations rows and preferences to see what
 * the sync changed or left alone.
 */
package com.meldarex.esaver.Utility;

import static com.meldarex.esaver.TestScreens.idle;
import static com.meldarex.esaver.TestScreens.key;
import static com.meldarex.esaver.TestScreens.prefs;
import static com.meldarex.esaver.TestScreens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.meldarex.esaver.Home.Home_activity;
import com.meldarex.esaver.Settings.SettingsActivity;
import com.meldarex.esaver.database.DatabaseHelper;
import com.meldarex.esaver.pojo.Locations;
import com.meldarex.rheemcalcusave.residential.R;
import com.sun.net.httpserver.HttpServer;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.io.Closeable;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import priceserver.PriceServer;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class EnergyPriceSyncTest {

    /**
     * Whatever holds 8089 for this test, a running server or a bound socket; null until holdPort
     * succeeds.
     */
    private Closeable port;

    @After
    public void tearDown() throws Exception {
        // Crouton's queue is static: a message left in it would hold back the next test's.
        Crouton.cancelAllCroutons();
        // Stays null when binding never succeeded, so there is nothing to release.
        if (port != null) {
            port.close();
        }
    }

    /** Binds 8089, waiting briefly while another test run holds it. */
    private void holdPort(Callable<Closeable> bind) throws Exception {
        // Retries every 100 ms for 30 seconds, but only on BindException; any other exception ends
        // the test at once. A second call in the same test does nothing, since port is already
        // set.
        long deadline = System.currentTimeMillis() + 30000;
        while (port == null) {
            try {
                port = bind.call();
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    private void startServer() throws Exception {
        holdPort(() -> {
            HttpServer server = PriceServer.start(8089, Path.of("stubs/price-server/prices.json"));
            // Stopping with delay 0 frees the port at once at teardown.
            return () -> server.stop(0);
        });
    }

    private Dao<Locations, Integer> locations() throws Exception {
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getLocationsDao();
    }

    private Locations city(String name) throws Exception {
        // Takes the first row whose ZCITY column equals name, and names are passed in upper case;
        // no match makes get(0) throw.
        return locations().queryForEq("ZCITY", name).get(0);
    }

    private void tapRefresh(SettingsActivity settings) {
        ListView list = ((StickyListHeadersListView) settings.findViewById(R.id.listView)).getWrappedList();
        // Confirms row 0 is the refresh row before clicking it.
        assertEquals("Refresh Energy Prices", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // The cast fails if the newest dialog is not a ProgressDialog.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        long deadline = System.currentTimeMillis() + 30000;
        // Polls for up to 30 seconds, running main-looper work and yielding so other threads can
        // progress, until the dialog closes.
        while (progress.isShowing() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.yield();
        }
        assertFalse(progress.isShowing());
    }

    @Test
    public void refreshFromSettingsUpdatesPricedCities() throws Exception {
        startServer();
        Dao<Locations, Integer> dao = locations();
        // Gives two cities custom run hours of 900 and 1800 before syncing.
        for (String name : new String[]{"CHICAGO", "MINNEAPOLIS"}) {
            Locations row = city(name);
            row.setCustomCoolingRunHours(900);
            row.setCustomHeatingRunHours(1800);
            dao.update(row);
        }
        // The custom-values flag is set so the test can see the sync remove it.
        prefs().edit().putString(key(R.string.PREF_SET_CUSTOM_VALUES), "Yes").commit();

        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        tapRefresh(settings);

        assertTrue(shownText(settings).contains("Sync Successful! You have the current energy prices."));
        Locations chicago = city("CHICAGO");
        assertEquals(0.156f, chicago.getElectricPrice(), 1e-6);
        assertEquals(4.25f, chicago.getOilPrice(), 1e-6);
        assertEquals(2.75f, chicago.getPropanePrice(), 1e-6);
        assertEquals(12.9f, chicago.getNaturalGasPrice(), 1e-6);
        // Chicago's custom run hours are cleared, while Minneapolis below keeps its 900.
        assertNull(chicago.getCustomCoolingRunHours());
        assertNull(chicago.getCustomHeatingRunHours());
        assertEquals(15, (int) chicago.getBlowerCostPercentage());
        assertEquals(5, (int) chicago.getBalancePointLoadHourPercentage());
        // Denver, untouched in setup, must be updated too.
        Locations denver = city("DENVER");
        assertEquals(0.142f, denver.getElectricPrice(), 1e-6);
        assertEquals(11.4f, denver.getNaturalGasPrice(), 1e-6);
        Locations minneapolis = city("MINNEAPOLIS");
        assertEquals(0.12f, minneapolis.getElectricPrice(), 1e-6);
        assertEquals(10.5f, minneapolis.getNaturalGasPrice(), 1e-6);
        assertEquals(900, (int) minneapolis.getCustomCoolingRunHours());
        assertEquals(20, (int) minneapolis.getBlowerCostPercentage());
        assertEquals(10, (int) minneapolis.getBalancePointLoadHourPercentage());
        assertFalse(prefs().contains(key(R.string.PREF_SET_CUSTOM_VALUES)));
        // A successful sync stores a non-empty last sync date.
        assertFalse(prefs().getString(key(R.string.PREF_LAST_SYNC_DATE), "").isEmpty());
    }

    @Test
    public void unreachableServerReportsFailure() throws Exception {
        // Bound, not listening: 8089 refuses connections and no other run can listen there meanwhile.
        holdPort(() -> {
            // SO_REUSEADDR is enabled before bind, so the bind is not refused over a recent
            // connection on 8089 still in TIME_WAIT.
            Socket socket = new Socket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089));
            socket.setReuseAddress(false);
            return socket;
        });
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        tapRefresh(settings);

        assertTrue(shownText(settings).contains("Sync Failed! Please try again."));
        // Chicago keeps its stored price of 0.13.
        assertEquals(0.13f, city("CHICAGO").getElectricPrice(), 1e-6);
        // A failed sync stores no last sync date.
        assertFalse(prefs().contains(key(R.string.PREF_LAST_SYNC_DATE)));
    }

    @Test
    public void homeAsksBeforeOverwritingCustomValues() throws Exception {
        startServer();
        // With custom values set and a closest city of Chicago, IL, Home opens with a question
        // dialog.
        prefs().edit().putString(key(R.string.PREF_SET_CUSTOM_VALUES), "Yes")
                .putString(key(R.string.PREF_CLOSEST_RELEVANT_CITY), "Chicago")
                .putString(key(R.string.PREF_CLOSEST_RELEVANT_STATE), "IL").commit();
        Home_activity home = Robolectric.setupActivity(Home_activity.class);

        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        // The negative button, labelled Dont Sync, declines the sync.
        assertEquals("Dont Sync", ((AlertDialog) question).getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        ((AlertDialog) question).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Lets any task the click started finish, then delivers its result.
        FutureTask<Void> flush = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(flush);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so get() returns only after every
        // task queued before flush is done.
        flush.get();
        idle();

        // No new dialog was opened after declining.
        assertSame(question, ShadowDialog.getLatestDialog());
        // The custom-values flag is still Yes, and no sync date is stored.
        assertEquals("Yes", prefs().getString(key(R.string.PREF_SET_CUSTOM_VALUES), ""));
        assertFalse(prefs().contains(key(R.string.PREF_LAST_SYNC_DATE)));
    }
}
