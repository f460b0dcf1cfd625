/*
 * Drives the home screen of a heating and cooling savings calculator. The user picks a current and
 * a future system, sets each efficiency value through a number picker, chooses or detects a
 * location, and gets savings figures handed to a results screen in a bundle. A single JobType row,
 * held in job, is shared by the popups, the picker dialog, the grid adapter and the calculation;
 * it is written back to the database after every edit. Location detection runs through a Play
 * services client, a permission prompt and a ten second timeout on its own thread, and the success
 * and timeout paths both finish in handleNoLocation on the UI thread. LoadNearestLocationTask
 * reloads the stored location table in the background before each calculation, price sync or
 * nearest-city search, and only its callback reads what it loaded.
 */
package com.meldarex.esaver.Home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.esaver.Base.BaseFragment;
import com.meldarex.esaver.CustomEnergyValues.Custom_Energy_Values_activity;
import com.meldarex.esaver.Results.Results_activity;
import com.meldarex.esaver.Settings.SettingsActivity;
import com.meldarex.esaver.Utility.Callback;
import com.meldarex.esaver.Utility.EfficiencyTables;
import com.meldarex.esaver.Utility.EnergyPriceSync;
import com.meldarex.esaver.Utility.MapValueComparator;
import com.meldarex.esaver.Utility.SavingsCalculator;
import com.meldarex.esaver.Welcome.Setup_Profile_activity;
import com.meldarex.esaver.analytics.AnalyticsLogger;
import com.meldarex.esaver.database.DatabaseHelper;
import com.meldarex.esaver.pojo.JobType;
import com.meldarex.esaver.pojo.Locations;
import com.meldarex.rheemcalcusave.residential.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import hotchemi.android.rate.AppRate;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is its own listener for dialog buttons, view clicks, Play services connection
 * events and fused location updates. All of those callbacks therefore land in methods of this
 * class and share its fields: job, location, locations, preferences and the location handler.
 */
public class Home_fragment extends BaseFragment implements DialogInterface.OnClickListener, View.OnClickListener,
                                                                    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Request code sent with the location permission request. onRequestPermissionsResult only acts
     * on a result that carries this same value.
     */
    private static int locationPermissionRequestCode = 123;
    /**
     * Both DAOs are set in onCreateView. LoadNearestLocationTask fetches locationDao from the
     * helper again before each background query.
     */
    Dao<Locations, Integer> locationDao = null;
    Dao<JobType, Integer> jobTypeDao = null;
    /**
     * Created lazily by getDatabaseHelper, then shared by onCreateView and the background task.
     */
    DatabaseHelper databaseHelper = null;
    /**
     * The whole location table, reloaded by every LoadNearestLocationTask run. onLocationChanged
     * scans it for the nearest point, and the price sync receives it.
     */
    List<Locations> locations;
    /**
     * The stored location row that matches the saved city and state. The savings calculation and
     * calculateMonthlySavings read its prices, run hours and monthly percentages, so they only run
     * from a task callback after it has been filled.
     */
    Locations location;
    /**
     * The first JobType row, which holds both systems and all their values. It is changed in
     * memory, saved with jobTypeDao.update and then read back by loadJob.
     */
    JobType job;
    /**
     * Replaced on each connectLocationClient call. The permission result handler reconnects
     * whichever instance is current.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Views bound by ButterKnife.bind in onCreateView. None of them can be touched before that
     * call.
     */
    @BindView(R.id.grid)
    GridView grid;
    /**
     * Opened in onCreateView. It holds the closest city and state, the setting flags and the last
     * sync time, so every method that reads it depends on onCreateView having run first.
     */
    SharedPreferences preferences;
    /**
     * Kept so that onClick(DialogInterface, int) can tell, by comparing the dialog object, that a
     * button press came from the location explanation dialog.
     */
    AlertDialog locationDialog;
    /**
     * Shared click feedback that fades a view from full opacity to 80 percent. The same instance
     * is started on whichever button is pressed.
     */
    final AlphaAnimation clickAnimation = new AlphaAnimation(1F,0.8F);
    /**
     * Handler on the location thread. It is non-null only while a location attempt is waiting for
     * a reading, and stopLocationTimer clears it.
     */
    Handler handler;

    @BindView(R.id.selectCurrentSystemButton)
    Button selectCurrentSystemButton;
    @BindView(R.id.selectFutureSystemButton)
    Button selectFutureSystemButton;
    @BindView(R.id.submitButton)
    Button calculateSavingsButton;
    @BindView(R.id.currentSystemHeaderTextView)
    TextView currentSystemHeaderTextView;
    @BindView(R.id.futureSystemHeaderTextView)
    TextView futureSystemHeaderTextView;
    @BindView(R.id.emptyRelativeLayout)
    RelativeLayout emptyRelativeLayout;
    @BindView(R.id.selectLocationButton)
    Button selectLocationButton;
    @BindView(R.id.horizontalLine)
    View horizontalLine;

    //Sets up database helper
    private DatabaseHelper getDatabaseHelper() {
        // The helper is built on the first call only; later calls return the same instance.
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(getActivity());
        }
        return databaseHelper;
    }

    //Refreshes the location button text
    @Override
    public void onResume() {
        super.onResume();
        // The saved city and state are read again each time the screen returns, so a value stored
        // while another screen was open is shown.
        updateLocationButton();
    }

    //Stops a pending location timer and its thread, which would otherwise run after the screen is gone
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationTimer();
    }

    //Handles the toolbar menu selections
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each handled case returns true to mark the item as consumed. Any other item falls
            // through to the superclass.
            case R.id.profile_Button:
                //Launch Profile Fragment/Activity
                Intent profileIntent = new Intent(getActivity().getApplicationContext(), Setup_Profile_activity.class);

                //Tells desintation activity that the home screen launched it
                profileIntent.putExtra("saveJoinButtonType", "Save");
                startActivity(profileIntent);
                return true;
            case R.id.settings_Button:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // A suspended connection is treated like a failed lookup: the saved location stays as it
        // is and the button is refreshed.
        useDefaultLocation();
    }

    //Called once the Google API client is connected
    @Override
    public void onConnected(Bundle connectionHint) {
        // A new connection can arrive while an earlier attempt's timeout is still pending.
        // Stopping that timer and its thread first keeps two timeouts from running side by side.
        stopLocationTimer();

        //Check to see if app has permission to access the location resource
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //Disconnects the google api client which will be reconnected after
            // the user gives permission to access location.
            googleApiClient.disconnect();
            // The stored location is shown straight away, so the button is not left waiting while
            // the permission prompt is open.
            handleNoLocation();
            // This is the fragment's own permission request, so the answer arrives in
            // onRequestPermissionsResult below, which reconnects the client once access is
            // granted.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationPermissionRequestCode);
        }
        else {
            LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Either the network or the GPS provider is enough. With both switched off no reading
            // could arrive, so the saved location is used at once instead of waiting for the
            // timeout.
            if(lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                //Create new thread to process incoming location data.
                HandlerThread handlerThread = new HandlerThread("ProcessLocationDataThread");
                // A fresh thread is started for each attempt. stopLocationTimer ends it through
                // the handler's looper once the attempt is over.
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                // Storing the handler in the field lets stopLocationTimer cancel the pending
                // timeout and quit this thread later.
                handler = new Handler(looper);

                //Set timer for receiving location updates, fires after 10 seconds
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This is the timeout, run on the location thread 10000 ms after the
                        // request. If no reading has come in by then, updates are removed and the
                        // saved location is shown. A reading that arrives first ends in
                        // handleNoLocation, which removes this runnable before it runs.
                        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, Home_fragment.this);
                        useDefaultLocation();
                    }
                }, 10000);

                // High accuracy with a 10000 ms interval. onLocationChanged removes the updates on
                // the first reading, so only one position is used per attempt.
                LocationRequest request = LocationRequest.create();
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                request.setInterval(10000);
                request.setFastestInterval(10000);
                // Passing the looper makes onLocationChanged run on the location thread rather
                // than the UI thread. That is why the paths that end an attempt go through
                // useDefaultLocation.
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, request, this, looper);
            }
            else {
                useDefaultLocation();
            }
        }
    }

    /**
     * Reads the first JobType row into job; the whole screen works with that one row. The table
     * needs at least one row for get(0). If the query throws, the error is printed and job keeps
     * its previous value.
     */
    public void loadJob() {
        try {
            job = jobTypeDao.queryBuilder().query().get(0);
        } catch (SQLException e){
            e.printStackTrace();
        }
    }

    public void connectLocationClient() {
        // Registers this fragment for connection success, suspension and failure, so each outcome
        // arrives in onConnected, onConnectionSuspended or onConnectionFailed.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        // The client is rebuilt on every call, replacing any earlier instance held in
        // googleApiClient, which is disconnected first.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = builder.build();
        googleApiClient.connect();
    }

    /**
     * Puts every value on both the current and the future side back to a fixed default. For
     * example, tons become 3 on both sides, SEER becomes 10 current and 16 future, and AFUE
     * becomes 78 and 83. Fuel types become null, so a furnace pair fails the field check until a
     * fuel type has been picked.
     */
    public void resetJobDefaults() {
        job.setCurrentAFUE(78);
        job.setCurrentFuelType(null);
        job.setCurrentHSPF(8.2f);
        job.setCurrentOutputBTU(60000);
        job.setCurrentSEER(10);
        job.setCurrentTons(3f);
        job.setFutureAFUE(83);
        job.setFutureFuelType(null);
        job.setFutureHSPF(9.0f);
        job.setFutureOutputBTU(60000);
        job.setFutureSEER(16);
        job.setFutureTons(3f);
    }

    /**
     * The timeout runnable runs on the location thread, and so may location callbacks. The work is
     * therefore posted to the UI thread, where Android requires view updates such as the button
     * text to happen.
     */
    public void useDefaultLocation() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleNoLocation();
            }
        });
    }

    //Stops the timer and thread left from an earlier location attempt
    public void stopLocationTimer() {
        // The null check lets this be called repeatedly; after the first call it does nothing
        // until a new attempt creates another handler.
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, which
            // includes the 10 second timeout.
            handler.removeCallbacksAndMessages(null);
            // quitSafely lets messages that are already due finish and then ends the location
            // thread, so it does not outlive the attempt.
            handler.getLooper().quitSafely();
            handler = null;
        }
    }

    //The common end of every location attempt, on the UI thread: stops its timer and shows the stored location
    public void handleNoLocation() {
        // The timer is stopped first so a timeout cannot fire after the button has already been
        // updated with a newer result.
        stopLocationTimer();
        updateLocationButton();
    }

    /**
     * Refreshes energy prices. In both branches the location table is loaded in the background,
     * and EnergyPriceSync.sync receives the list, the DAO and the activity in the task callback.
     * When custom energy values have been set, the user is asked first, because syncing replaces
     * them.
     */
    public void syncLocations(boolean updateButton) {
        System.out.println("Connected");
        // Only the exact value "Yes" counts. A missing key gives the empty default and goes
        // straight to the sync.
        if(preferences.getString(getString(R.string.PREF_SET_CUSTOM_VALUES), "").equals("Yes")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("It appears you have set custom energy values. If you sync you will loose those set values.")
                    .setPositiveButton("Sync Now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Get nearest location and background query for the app if not loaded
                            new LoadNearestLocationTask(new Callback() {
                                public void onFinished() {
                                    EnergyPriceSync.sync(locations, locationDao, getActivity());
                                }
                            }).execute();
                        }
                    }).setNegativeButton("Dont Sync", new DialogInterface.OnClickListener() {
                        // Declining only closes the dialog; no load or sync runs.
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.show();
        }
        else {
            // Get nearest location and background query for the app if not loaded
            new LoadNearestLocationTask(new Callback() {
                public void onFinished() {
                    EnergyPriceSync.sync(locations, locationDao, getActivity());
                }
            }).execute();
        }
    }

    public void updateLocationButton() {
        // The city decides what is shown. With no saved city the button shows a prompt, and the
        // state is read only when a city exists. For example, city Springfield and state IL give
        // "Springfield, IL".
        String closestRelevantCity = preferences.getString(getString(R.string.PREF_CLOSEST_RELEVANT_CITY), "");
        if(closestRelevantCity.length() == 0) {
            selectLocationButton.setText("Select Location");
        }
        else {
            String closestRelevantState = preferences.getString(getString(R.string.PREF_CLOSEST_RELEVANT_STATE), "");
            selectLocationButton.setText(closestRelevantCity + ", " + closestRelevantState);
        }
    }

    @Override
    public void onClick(View v) {
        // The calculate button runs a field check and then the full savings calculation. The two
        // system buttons each open a popup menu that changes the job's system types.
        if(v.equals(calculateSavingsButton)) {
            v.startAnimation(clickAnimation);
            // A location must be chosen before calculating, because every cost comes from the
            // saved location's prices and run hours.
            if(preferences.getString(getString(R.string.PREF_CLOSEST_RELEVANT_CITY), "") != "") {
                //Determines if user has filled out all the input fields for their given system configuration.
                boolean valid = true;
                // Each supported current and future pair lists exactly the fields its formulas
                // below read. A pair not listed here keeps valid as true and goes on to the
                // calculation. AC to AC needs only tons and SEER on both sides, since only cooling
                // is costed.
                if(job.getCurrentSystem().equals(getString(R.string.AirConditioning)) && job.getFutureSystem().equals(getString(R.string.AirConditioning))) {
                    if (job.getCurrentTons() == null || job.getFutureTons() == null || job.getCurrentSEER() == null || job.getFutureSEER() == null) {
                        valid = false;
                    } else {
                        valid = true;
                    }
                }
                else if(job.getCurrentSystem().equals(getString(R.string.Furnace)) && job.getFutureSystem().equals(getString(R.string.Furnace))) {
                    // Furnace to furnace needs output, AFUE and fuel type on both sides. Because
                    // resetJobDefaults leaves both fuel types null, this check fails until both
                    // have been picked.
                    if(job.getCurrentOutputBTU() == null || job.getFutureOutputBTU() == null ||
                            job.getCurrentAFUE() == null || job.getFutureAFUE() == null ||
                            job.getCurrentFuelType() == null || job.getFutureFuelType() == null) {
                        valid = false;
                    }
                    else {
                        valid = true;
                    }
                }
                else if(job.getCurrentSystem().equals(getString(R.string.FurnaceAirConditioning)) && job.getFutureSystem().equals(getString(R.string.FurnaceAirConditioning))) {
                    // Furnace with AC on both sides needs the furnace fields and the cooling
                    // fields together, since heating and cooling are costed and summed.
                    if(job.getCurrentOutputBTU() == null || job.getFutureOutputBTU() == null ||
                            job.getCurrentAFUE() == null || job.getFutureAFUE() == null ||
                            job.getCurrentFuelType() == null || job.getFutureFuelType() == null ||
                            job.getCurrentTons() == null || job.getFutureTons() == null ||
                            job.getCurrentSEER() == null || job.getFutureSEER() == null) {
                        valid = false;
                    }
                    else {
                        valid = true;
                    }
                }
                else if(job.getCurrentSystem().equals(getString(R.string.FurnaceAirConditioning)) && job.getFutureSystem().equals(getString(R.string.FurnaceHeatPump))) {
                    // Adds the future HSPF to the furnace and AC fields, because the future
                    // heating is split between a furnace and a heat pump.
                    if(job.getCurrentOutputBTU() == null || job.getFutureOutputBTU() == null ||
                            job.getCurrentAFUE() == null || job.getFutureAFUE() == null ||
                            job.getCurrentFuelType() == null || job.getFutureFuelType() == null ||
                            job.getCurrentTons() == null || job.getFutureTons() == null ||
                            job.getCurrentSEER() == null || job.getFutureSEER() == null ||
                            job.getFutureHSPF() == null) {
                        valid = false;
                    }
                    else {
                        valid = true;
                    }
                }
                else if(job.getCurrentSystem().equals(getString(R.string.FurnaceAirConditioning)) && job.getFutureSystem().equals(getString(R.string.HeatPump))) {
                    // No future output, AFUE or fuel type is needed here, since the future heating
                    // is costed as a heat pump only. The current side still needs its furnace
                    // fields.
                    if(job.getCurrentTons() == null || job.getFutureTons() == null ||
                            job.getCurrentSEER() == null || job.getFutureSEER() == null ||
                            job.getCurrentOutputBTU() == null || job.getFutureHSPF() == null ||
                            job.getCurrentAFUE() == null || job.getCurrentFuelType() == null) {
                        valid = false;
                    }
                    else {
                        valid = true;
                    }
                }
                else if(job.getCurrentSystem().equals(getString(R.string.HeatPump)) && job.getFutureSystem().equals(getString(R.string.HeatPump))) {
                    // Heat pump to heat pump needs tons, SEER and HSPF on both sides.
                    if(job.getCurrentTons() == null || job.getFutureTons() == null ||
                            job.getCurrentSEER() == null || job.getFutureSEER() == null ||
                            job.getCurrentHSPF() == null || job.getFutureHSPF() == null) {
                        valid = false;
                    }
                    else {
                        valid = true;
                    }
                }

                //If user has entered bad or no input for their system choice, alert them.
                if(!valid) {
                    // The alert is shown and no calculation or navigation happens.
                    de.keyboardsurfer.android.widget.crouton.Crouton.makeText(getActivity(), "Please Input All Fields.", de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();
                }
                else {
                    //Loads the selected location in the background, then calculates the savings and shows the results.
                    new LoadNearestLocationTask(new Callback() {
                        public void onFinished() {
                            // Each setting must be the exact string "true" for its extra scenario
                            // to be calculated. Any other value leaves that scenario's keys out of
                            // the bundle.
                            String industryMinimumSetting = preferences.getString(getString(R.string.PREF_INDUSTRY_MINIMUM_SETTING), "");
                            String variableSpeedSetting = preferences.getString(getString(R.string.PREF_VARIABLE_SPEED_SETTING), "");
                            // These tables are keyed by the tons value as text from
                            // Float.toString. For 3 tons the key looked up is "3.0". Every tons
                            // value the picker can set needs an entry, because Float.valueOf
                            // cannot parse a missing value.
                            LinkedHashMap<String, String> seerTable = EfficiencyTables.getSeerTable();
                            LinkedHashMap<String, String> eerTable = EfficiencyTables.getEerTable();
                            LinkedHashMap<String, String> hspfTable = EfficiencyTables.getHspfTable();
                            Integer coolingRunHours;
                            // A custom run-hour value on the location takes priority over its
                            // region's value. A null custom value falls back to the region.
                            if(location.getCustomCoolingRunHours() == null) {
                                coolingRunHours = location.getRegions().getCoolingRunHours();
                            }
                            else {
                                coolingRunHours = location.getCustomCoolingRunHours();
                            }
                            Integer heatingRunHours;
                            if(location.getCustomHeatingRunHours() == null) {
                                heatingRunHours = location.getRegions().getHeatingRunHours();
                            }
                            else {
                                heatingRunHours = location.getCustomHeatingRunHours();
                            }
                            // Totals start at zero, so a cost that a branch does not calculate
                            // stays zero.
                            Float currentCost = (float) 0;
                            Float futureCost = (float) 0;
                            Float industryMinimumCost = (float) 0;
                            Float variableSpeedCost = (float) 0;

                            Float currentHeatingTotal = (float) 0;
                            Float futureHeatingTotal = (float) 0;
                            Float currentCoolingTotal = (float) 0;
                            Float futureCoolingTotal = (float) 0;
                            Float industryHeatingTotal = (float) 0;
                            Float industryCoolingTotal = (float) 0;
                            Float variableHeatingTotal = (float) 0;
                            Float variableCoolingTotal = (float) 0;

                            String contractorsCostSavings;
                            String contractorsPercentageSavings;
                            String industryMinimumCostSavings;
                            String industryMinimumPercentageSavings;
                            String variableSpeedCostSavings;
                            String variableSpeedPercentageSavings;

                            // Each savings array has two rows of twelve months: row 0 holds
                            // cooling and row 1 heating, as returned by calculateMonthlySavings.
                            float[][] contractorsChoiceSavingsArray = new float[2][12];
                            float[][] industryMinimumSavingsArray = new float[2][12];
                            float[][] variableSpeedSavingsArray = new float[2][12];
                            //Bundle Contractor Choice Savings
                            Bundle extras = new Bundle();
                            // The industry minimum ratings go into every result bundle, whatever
                            // the systems and settings.
                            extras.putInt("industryMinACSEER", location.getIndustryMinACSEER());
                            extras.putInt("industryMinHPSEER", location.getIndustryMinHPSEER());
                            extras.putFloat("industryMinHPHSPF", location.getIndustryMinHPHSPF());
                            // Logged once per calculation, before any cost is worked out.
                            AnalyticsLogger.sendCalculateEvent(job.getCurrentSystem(), job.getFutureSystem());

                            // For AC to AC, cooling cost on each side uses that side's tons and
                            // SEER with the same run hours and electric price, so the difference
                            // comes only from the equipment.
                            if(job.getCurrentSystem().equals(getString(R.string.AirConditioning)) && job.getFutureSystem().equals(getString(R.string.AirConditioning))) {
                                // Contractors Choice AC Savings
                                currentCost = SavingsCalculator.calculateCoolingCost(job.getCurrentTons(), Float.valueOf(job.getCurrentSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                futureCost = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(job.getFutureSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                contractorsCostSavings = SavingsCalculator.calculateCostSavings(currentCost, futureCost);
                                contractorsPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, futureCost);
                                // Heating costs are passed as zero, so the heating row of the
                                // monthly savings is all zeros for an AC-only job.
                                contractorsChoiceSavingsArray = calculateMonthlySavings(currentCost, futureCost, 0F, 0F);
                                // Drop info into extras bundle
                                extras.putString("contractorsChoiceCostSavings", contractorsCostSavings);
                                extras.putString("contractorsChoicePercentageSavings", contractorsPercentageSavings);
                                extras.putFloatArray("contractorsChoiceCoolingSavingsArray", contractorsChoiceSavingsArray[0]);
                                extras.putFloatArray("contractorsChoiceHeatingSavingsArray", contractorsChoiceSavingsArray[1]);

                                // Industry Minimum AC Savings
                                if(industryMinimumSetting.equals("true")) {
                                    // Industry minimum keeps the future size but replaces the
                                    // chosen SEER with the location's minimum AC SEER.
                                    industryMinimumCost = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(location.getIndustryMinACSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                    industryMinimumCostSavings = SavingsCalculator.calculateCostSavings(currentCost, industryMinimumCost);
                                    industryMinimumPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, industryMinimumCost);
                                    industryMinimumSavingsArray = calculateMonthlySavings(currentCost, industryMinimumCost, 0F, 0F);
                                    // Drop info into extras bundle
                                    extras.putString("industryMinimumCostSavings", industryMinimumCostSavings);
                                    extras.putString("industryMinimumPercentageSavings", industryMinimumPercentageSavings);
                                    extras.putFloatArray("industryMinimumCoolingSavingsArray", industryMinimumSavingsArray[0]);
                                    extras.putFloatArray("industryMinimumHeatingSavingsArray", industryMinimumSavingsArray[1]);
                                }

                                // Variable Speed AC Savings
                                if(variableSpeedSetting.equals("true")) {
                                    // Variable speed uses the SEER table value for the future
                                    // size, so the chosen future SEER plays no part here. For
                                    // example, 3 tons reads the entry keyed "3.0".
                                    variableSpeedCost = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(seerTable.get(job.getFutureTons().toString())), coolingRunHours.floatValue(), location.getElectricPrice());
                                    variableSpeedCostSavings = SavingsCalculator.calculateCostSavings(currentCost, variableSpeedCost);
                                    variableSpeedPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, variableSpeedCost);
                                    variableSpeedSavingsArray = calculateMonthlySavings(currentCost, variableSpeedCost, 0F, 0F);
                                    // Drop info into extras bundle
                                    extras.putString("variableSpeedCostSavings", variableSpeedCostSavings);
                                    extras.putString("variableSpeedPercentageSavings", variableSpeedPercentageSavings);
                                    extras.putFloatArray("variableSpeedCoolingSavingsArray", variableSpeedSavingsArray[0]);
                                    extras.putFloatArray("variableSpeedHeatingSavingsArray", variableSpeedSavingsArray[1]);
                                }
                            }
                            else if(job.getCurrentSystem().equals(getString(R.string.Furnace)) && job.getFutureSystem().equals(getString(R.string.Furnace))) {
                                // Contractors Choice Heating Savings
                                currentCost = SavingsCalculator.calculateFurnaceCost(job.getCurrentFuelType(), Float.valueOf(job.getCurrentOutputBTU().floatValue()), Float.valueOf(job.getCurrentAFUE().floatValue()),
                                        heatingRunHours.floatValue(), location.getBlowerCostPercentage().floatValue(), location.getNaturalGasPrice().floatValue(),
                                        location.getOilPrice().floatValue(), location.getPropanePrice().floatValue());

                                // The future furnace uses its own fuel type, output and AFUE, with
                                // the same heating hours, blower percentage and fuel prices as the
                                // current one.
                                futureCost = SavingsCalculator.calculateFurnaceCost(job.getFutureFuelType(), Float.valueOf(job.getFutureOutputBTU().floatValue()), Float.valueOf(job.getFutureAFUE().floatValue()),
                                        heatingRunHours.floatValue(), location.getBlowerCostPercentage().floatValue(), location.getNaturalGasPrice().floatValue(),
                                        location.getOilPrice().floatValue(), location.getPropanePrice().floatValue());

                                contractorsCostSavings = SavingsCalculator.calculateCostSavings(currentCost, futureCost);
                                contractorsPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, futureCost);
                                // Cooling costs are passed as zero, so the cooling row is all
                                // zeros for a furnace-only job.
                                contractorsChoiceSavingsArray = calculateMonthlySavings(0F, 0F, currentCost, futureCost);

                                // Drop info into extras bundle
                                extras.putString("contractorsChoiceCostSavings", contractorsCostSavings);
                                extras.putString("contractorsChoicePercentageSavings", contractorsPercentageSavings);
                                extras.putFloatArray("contractorsChoiceCoolingSavingsArray", contractorsChoiceSavingsArray[0]);
                                extras.putFloatArray("contractorsChoiceHeatingSavingsArray", contractorsChoiceSavingsArray[1]);

                                // Industry Minimum Heating Savings
                                if(industryMinimumSetting.equals("true")) {
                                    // Industry minimum keeps the current fuel type and the current
                                    // output, and takes its AFUE from a string resource that must
                                    // parse as a float.
                                    industryMinimumCost = SavingsCalculator.calculateFurnaceCost(job.getCurrentFuelType(), Float.valueOf(job.getCurrentOutputBTU().floatValue()), Float.valueOf(Float.parseFloat(getString(R.string.furnace_Furnace_Industray_Standard_AFUE))),
                                            heatingRunHours.floatValue(), location.getBlowerCostPercentage().floatValue(), location.getNaturalGasPrice().floatValue(),
                                            location.getOilPrice().floatValue(), location.getPropanePrice().floatValue());

                                    industryMinimumCostSavings = SavingsCalculator.calculateCostSavings(currentCost, industryMinimumCost);
                                    industryMinimumPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, industryMinimumCost);
                                    industryMinimumSavingsArray = calculateMonthlySavings(0F, 0F, currentCost, industryMinimumCost);
                                    // Drop info into extras bundle
                                    extras.putString("industryMinimumCostSavings", industryMinimumCostSavings);
                                    extras.putString("industryMinimumPercentageSavings", industryMinimumPercentageSavings);
                                    extras.putFloatArray("industryMinimumCoolingSavingsArray", industryMinimumSavingsArray[0]);
                                    extras.putFloatArray("industryMinimumHeatingSavingsArray", industryMinimumSavingsArray[1]);
                                }

                                // Variable Speed Heating Savings
                                if(variableSpeedSetting.equals("true")) {
                                    //Pass current data to remove variable speed heating usage calculations for furnaces
                                    variableSpeedCost = currentCost;
                                    // With both costs equal, the savings compare the current cost
                                    // with itself. The monthly arrays also come from four zeros,
                                    // so every month shows zero for this scenario.
                                    variableSpeedCostSavings = SavingsCalculator.calculateCostSavings(currentCost, variableSpeedCost);
                                    variableSpeedPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, variableSpeedCost);
                                    variableSpeedSavingsArray = calculateMonthlySavings(0F, 0F, 0F, 0F);
                                    // Drop info into extras bundle
                                    extras.putString("variableSpeedCostSavings", variableSpeedCostSavings);
                                    extras.putString("variableSpeedPercentageSavings", variableSpeedPercentageSavings);
                                    extras.putFloatArray("variableSpeedCoolingSavingsArray", variableSpeedSavingsArray[0]);
                                    extras.putFloatArray("variableSpeedHeatingSavingsArray", variableSpeedSavingsArray[1]);
                                }
                            }
                            else if(job.getCurrentSystem().equals(getString(R.string.FurnaceAirConditioning)) && job.getFutureSystem().equals(getString(R.string.FurnaceAirConditioning))) {
                                // Contractors Choice All Savings
                                currentHeatingTotal = SavingsCalculator.calculateFurnaceCost(job.getCurrentFuelType(), Float.valueOf(job.getCurrentOutputBTU().floatValue()), Float.valueOf(job.getCurrentAFUE().floatValue()),
                                        heatingRunHours.floatValue(), location.getBlowerCostPercentage().floatValue(), location.getNaturalGasPrice().floatValue(),
                                        location.getOilPrice().floatValue(), location.getPropanePrice().floatValue());

                                // Cooling and heating are costed separately and summed for each
                                // side. The parts are kept so the monthly split can give each row
                                // its own difference.
                                currentCoolingTotal = SavingsCalculator.calculateCoolingCost(job.getCurrentTons(), Float.valueOf(job.getCurrentSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                currentCost = currentHeatingTotal + currentCoolingTotal;

                                futureHeatingTotal = SavingsCalculator.calculateFurnaceCost(job.getFutureFuelType(), Float.valueOf(job.getFutureOutputBTU().floatValue()), Float.valueOf(job.getFutureAFUE().floatValue()),
                                        heatingRunHours.floatValue(), location.getBlowerCostPercentage().floatValue(), location.getNaturalGasPrice().floatValue(),
                                        location.getOilPrice().floatValue(), location.getPropanePrice().floatValue());

                                futureCoolingTotal = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(job.getFutureSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                futureCost = futureHeatingTotal + futureCoolingTotal;

                                contractorsCostSavings = SavingsCalculator.calculateCostSavings(currentCost, futureCost);
                                contractorsPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, futureCost);
                                contractorsChoiceSavingsArray = calculateMonthlySavings(currentCoolingTotal, futureCoolingTotal, currentHeatingTotal, futureHeatingTotal);

                                // Drop info into extras bundle
                                extras.putString("contractorsChoiceCostSavings", contractorsCostSavings);
                                extras.putString("contractorsChoicePercentageSavings", contractorsPercentageSavings);
                                extras.putFloatArray("contractorsChoiceCoolingSavingsArray", contractorsChoiceSavingsArray[0]);
                                extras.putFloatArray("contractorsChoiceHeatingSavingsArray", contractorsChoiceSavingsArray[1]);

                                // Industry Minimum All Savings
                                if(industryMinimumSetting.equals("true")) {
                                    // Industry heating is the current furnace at the standard AFUE
                                    // from resources. Industry cooling is the future size at the
                                    // location's minimum AC SEER.
                                    industryHeatingTotal = SavingsCalculator.calculateFurnaceCost(job.getCurrentFuelType(), Float.valueOf(job.getCurrentOutputBTU().floatValue()), Float.valueOf(Float.parseFloat(getString(R.string.furnace_Furnace_Industray_Standard_AFUE))),
                                            heatingRunHours.floatValue(), location.getBlowerCostPercentage().floatValue(), location.getNaturalGasPrice().floatValue(),
                                            location.getOilPrice().floatValue(), location.getPropanePrice().floatValue());

                                    industryCoolingTotal = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(location.getIndustryMinACSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                    industryMinimumCost = industryHeatingTotal + industryCoolingTotal;

                                    industryMinimumCostSavings = SavingsCalculator.calculateCostSavings(currentCost, industryMinimumCost);
                                    industryMinimumPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, industryMinimumCost);
                                    industryMinimumSavingsArray = calculateMonthlySavings(currentCoolingTotal, industryCoolingTotal, currentHeatingTotal, industryHeatingTotal);

                                    // Drop info into extras bundle
                                    extras.putString("industryMinimumCostSavings", industryMinimumCostSavings);
                                    extras.putString("industryMinimumPercentageSavings", industryMinimumPercentageSavings);
                                    extras.putFloatArray("industryMinimumCoolingSavingsArray", industryMinimumSavingsArray[0]);
                                    extras.putFloatArray("industryMinimumHeatingSavingsArray", industryMinimumSavingsArray[1]);
                                }

                                // Variable Speed All Savings
                                if(variableSpeedSetting.equals("true")) {
                                    // Variable speed replaces the furnace with a heat pump.
                                    // Heating uses all heating hours and the HSPF table value for
                                    // the future size. Cooling uses the EER table value, passed
                                    // where the cooling formula otherwise takes a SEER.
                                    variableHeatingTotal = SavingsCalculator.calculateHeatPumpCost(Float.valueOf(heatingRunHours.floatValue()), job.getFutureTons(), Float.valueOf(hspfTable.get(job.getFutureTons().toString())),
                                                                                                    location.getElectricPrice(), location.getRegions().getHspfProRate());

                                    variableCoolingTotal = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(eerTable.get(job.getFutureTons().toString())),
                                            coolingRunHours.floatValue(), location.getElectricPrice());

                                    variableSpeedCost = variableHeatingTotal + variableCoolingTotal;
                                    variableSpeedCostSavings = SavingsCalculator.calculateCostSavings(currentCost, variableSpeedCost);
                                    variableSpeedPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, variableSpeedCost);
                                    variableSpeedSavingsArray = calculateMonthlySavings(currentCoolingTotal, variableCoolingTotal, currentHeatingTotal, variableHeatingTotal);
                                    // Drop info into extras bundle
                                    extras.putString("variableSpeedCostSavings", variableSpeedCostSavings);
                                    extras.putString("variableSpeedPercentageSavings", variableSpeedPercentageSavings);
                                    extras.putFloatArray("variableSpeedCoolingSavingsArray", variableSpeedSavingsArray[0]);
                                    extras.putFloatArray("variableSpeedHeatingSavingsArray", variableSpeedSavingsArray[1]);
                                }
                            }
                            else if(job.getCurrentSystem().equals(getString(R.string.FurnaceAirConditioning)) && job.getFutureSystem().equals(getString(R.string.FurnaceHeatPump))) {
                                Float currentHeatingCost = (float) 0;
                                Float currentCoolingCost = (float) 0;
                                Float futureHeatingCost = (float) 0;
                                Float futureCoolingCost = (float) 0;
                                Float industryMinimumHeatingCost = (float) 0;
                                Float industryMinimumCoolingCost = (float) 0;
                                Float variableSpeedHeatingCost = (float) 0;
                                Float variableSpeedCoolingCost = (float) 0;

                                // Gets furnace balance point pct /100 for percentage equation
                                float furnacePct = location.getBalancePointLoadHourPercentage().floatValue() / 100.0F;
                                // The location stores its balance-point share as a percentage,
                                // which is divided by 100 to make a fraction. For 2000 heating
                                // hours and a stored 25, furnaceRunHours is 0.25 × 2000 = 500 and
                                // heatPumpRunHours is 1500.
                                float furnaceRunHours = furnacePct * heatingRunHours; float heatPumpRunHours = heatingRunHours - furnaceRunHours;

                                // Contractors Choice All Savings
                                currentHeatingCost = SavingsCalculator.calculateFurnaceCost(job.getCurrentFuelType(), Float.valueOf(job.getCurrentOutputBTU().floatValue()), Float.valueOf(job.getCurrentAFUE().floatValue()),
                                        Float.valueOf(heatingRunHours.floatValue()), location.getBlowerCostPercentage().floatValue(), location.getNaturalGasPrice().floatValue(),
                                        location.getOilPrice().floatValue(), location.getPropanePrice().floatValue());
                                currentCoolingCost = SavingsCalculator.calculateCoolingCost(job.getCurrentTons(), Float.valueOf(job.getCurrentSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                // The current side is a furnace over all heating hours plus the
                                // current AC; the hour split only applies to the future system.
                                currentCost = currentHeatingCost + currentCoolingCost;

                                // Future heating is the furnace over its share of the hours plus
                                // the heat pump over the rest, added into a single heating cost,
                                // so the monthly heating row covers both.
                                futureHeatingCost = SavingsCalculator.calculateFurnaceCost(job.getFutureFuelType(), Float.valueOf(job.getFutureOutputBTU().floatValue()), Float.valueOf(job.getFutureAFUE().floatValue()),
                                        Float.valueOf(furnaceRunHours), location.getBlowerCostPercentage().floatValue(), location.getNaturalGasPrice().floatValue(),
                                        location.getOilPrice().floatValue(), location.getPropanePrice().floatValue());
                                futureHeatingCost = futureHeatingCost + SavingsCalculator.calculateHeatPumpCost(Float.valueOf(heatPumpRunHours), job.getFutureTons(), job.getFutureHSPF(),
                                        location.getElectricPrice(), location.getRegions().getHspfProRate());
                                futureCoolingCost = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(job.getFutureSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                futureCost = futureHeatingCost + futureCoolingCost;

                                contractorsCostSavings = SavingsCalculator.calculateCostSavings(currentCost, futureCost);
                                contractorsPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, futureCost);
                                contractorsChoiceSavingsArray = calculateMonthlySavings(currentCoolingCost, futureCoolingCost, currentHeatingCost, futureHeatingCost);

                                // Drop info into extras bundle
                                extras.putString("contractorsChoiceCostSavings", contractorsCostSavings);
                                extras.putString("contractorsChoicePercentageSavings", contractorsPercentageSavings);
                                extras.putFloatArray("contractorsChoiceCoolingSavingsArray", contractorsChoiceSavingsArray[0]);
                                extras.putFloatArray("contractorsChoiceHeatingSavingsArray", contractorsChoiceSavingsArray[1]);

                                // Industry Minimum All Savings
                                if(industryMinimumSetting.equals("true")) {
                                    // Industry minimum uses the same split. The furnace part takes
                                    // the current fuel and output at the standard AFUE for the
                                    // furnace hours, and the heat pump part takes the location's
                                    // minimum heat pump HSPF for the remaining hours. Cooling uses
                                    // the minimum heat pump SEER.
                                    industryMinimumHeatingCost = Float.valueOf(SavingsCalculator.calculateFurnaceCost(job.getCurrentFuelType(), Float.valueOf(job.getCurrentOutputBTU().floatValue()), Float.valueOf(Float.parseFloat(getString(R.string.furnace_Furnace_Industray_Standard_AFUE))),
                                            furnaceRunHours, location.getBlowerCostPercentage().floatValue(), location.getNaturalGasPrice().floatValue(),
                                            location.getOilPrice().floatValue(), location.getPropanePrice().floatValue()));

                                    industryMinimumHeatingCost = industryMinimumHeatingCost + SavingsCalculator.calculateHeatPumpCost(Float.valueOf(heatPumpRunHours), job.getFutureTons(), location.getIndustryMinHPHSPF(),
                                            location.getElectricPrice(), location.getRegions().getHspfProRate());

                                    industryMinimumCoolingCost = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(location.getIndustryMinHPSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                    industryMinimumCost = industryMinimumHeatingCost + industryMinimumCoolingCost;

                                    industryMinimumCostSavings = SavingsCalculator.calculateCostSavings(currentCost, industryMinimumCost);
                                    industryMinimumPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, industryMinimumCost);
                                    industryMinimumSavingsArray = calculateMonthlySavings(currentCoolingCost, industryMinimumCoolingCost, currentHeatingCost, industryMinimumHeatingCost);

                                    // Drop info into extras bundle
                                    extras.putString("industryMinimumCostSavings", industryMinimumCostSavings);
                                    extras.putString("industryMinimumPercentageSavings", industryMinimumPercentageSavings);
                                    extras.putFloatArray("industryMinimumCoolingSavingsArray", industryMinimumSavingsArray[0]);
                                    extras.putFloatArray("industryMinimumHeatingSavingsArray", industryMinimumSavingsArray[1]);
                                }

                                // Variable Speed All Savings
                                if(variableSpeedSetting.equals("true")) {
                                    // Variable speed ignores the split and costs a heat pump for
                                    // all heating hours, with HSPF and EER taken from the tables
                                    // for the future size.
                                    variableSpeedHeatingCost = SavingsCalculator.calculateHeatPumpCost(Float.valueOf(heatingRunHours.floatValue()), job.getFutureTons(), Float.valueOf(hspfTable.get(job.getFutureTons().toString())),
                                            location.getElectricPrice(), location.getRegions().getHspfProRate());
                                    variableSpeedCoolingCost = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(eerTable.get(job.getFutureTons().toString())),
                                            coolingRunHours.floatValue(), location.getElectricPrice());
                                    variableSpeedCost = variableSpeedHeatingCost + variableSpeedCoolingCost;
                                    variableSpeedCostSavings = SavingsCalculator.calculateCostSavings(currentCost, variableSpeedCost);
                                    variableSpeedPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, variableSpeedCost);
                                    variableSpeedSavingsArray = calculateMonthlySavings(currentCoolingCost, variableSpeedCoolingCost, currentHeatingCost, variableSpeedHeatingCost);

                                    // Drop info into extras bundle
                                    extras.putString("variableSpeedCostSavings", variableSpeedCostSavings);
                                    extras.putString("variableSpeedPercentageSavings", variableSpeedPercentageSavings);
                                    extras.putFloatArray("variableSpeedCoolingSavingsArray", variableSpeedSavingsArray[0]);
                                    extras.putFloatArray("variableSpeedHeatingSavingsArray", variableSpeedSavingsArray[1]);
                                }
                            }
                            else if(job.getCurrentSystem().equals(getString(R.string.FurnaceAirConditioning)) && job.getFutureSystem().equals(getString(R.string.HeatPump))) {
                                Float currentHeatingCost = (float) 0;
                                Float currentCoolingCost = (float) 0;
                                Float futureHeatingCost = (float) 0;
                                Float futureCoolingCost = (float) 0;
                                Float industryMinimumHeatingCost = (float) 0;
                                Float industryMinimumCoolingCost = (float) 0;
                                Float variableSpeedHeatingCost = (float) 0;
                                Float variableSpeedCoolingCost = (float) 0;

                                //Contractors Choice All Savings
                                currentHeatingCost = SavingsCalculator.calculateFurnaceCost(job.getCurrentFuelType(), Float.valueOf(job.getCurrentOutputBTU().floatValue()), Float.valueOf(job.getCurrentAFUE().floatValue()),
                                        heatingRunHours.floatValue(), location.getBlowerCostPercentage().floatValue(), location.getNaturalGasPrice().floatValue(),
                                        location.getOilPrice().floatValue(), location.getPropanePrice().floatValue());

                                currentCoolingCost = SavingsCalculator.calculateCoolingCost(job.getCurrentTons(), Float.valueOf(job.getCurrentSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                currentCost = currentHeatingCost + currentCoolingCost;

                                // The future side is a heat pump for all heating hours with the
                                // chosen HSPF, so no furnace cost appears on that side.
                                futureHeatingCost = SavingsCalculator.calculateHeatPumpCost(Float.valueOf(heatingRunHours.floatValue()), job.getFutureTons(),job.getFutureHSPF(),
                                        location.getElectricPrice(), location.getRegions().getHspfProRate());

                                futureCoolingCost = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(job.getFutureSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                futureCost = futureHeatingCost + futureCoolingCost;

                                contractorsCostSavings = SavingsCalculator.calculateCostSavings(currentCost, futureCost);
                                contractorsPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, futureCost);
                                contractorsChoiceSavingsArray = calculateMonthlySavings(currentCoolingCost, futureCoolingCost, currentHeatingCost, futureHeatingCost);

                                //Drop info into extras bundle
                                extras.putString("contractorsChoiceCostSavings", contractorsCostSavings);
                                extras.putString("contractorsChoicePercentageSavings", contractorsPercentageSavings);
                                extras.putFloatArray("contractorsChoiceCoolingSavingsArray", contractorsChoiceSavingsArray[0]);
                                extras.putFloatArray("contractorsChoiceHeatingSavingsArray", contractorsChoiceSavingsArray[1]);

                                //Industry Minimum All Savings
                                if(industryMinimumSetting.equals("true")) {
                                    // Industry minimum uses the location's minimum heat pump HSPF
                                    // and SEER at the future size, compared against the current
                                    // furnace and AC cost.
                                    industryMinimumHeatingCost = SavingsCalculator.calculateHeatPumpCost(Float.valueOf(heatingRunHours.floatValue()), job.getFutureTons(), location.getIndustryMinHPHSPF(),
                                            location.getElectricPrice(), location.getRegions().getHspfProRate());

                                    industryMinimumCoolingCost = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(location.getIndustryMinHPSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                    industryMinimumCost = industryMinimumHeatingCost + industryMinimumCoolingCost;

                                    industryMinimumCostSavings = SavingsCalculator.calculateCostSavings(currentCost, industryMinimumCost);
                                    industryMinimumPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, industryMinimumCost);
                                    industryMinimumSavingsArray = calculateMonthlySavings(currentCoolingCost, industryMinimumCoolingCost, currentHeatingCost, industryMinimumHeatingCost);

                                    //Drop info into extras bundle
                                    extras.putString("industryMinimumCostSavings", industryMinimumCostSavings);
                                    extras.putString("industryMinimumPercentageSavings", industryMinimumPercentageSavings);
                                    extras.putFloatArray("industryMinimumCoolingSavingsArray", industryMinimumSavingsArray[0]);
                                    extras.putFloatArray("industryMinimumHeatingSavingsArray", industryMinimumSavingsArray[1]);
                                }

                                //Variable Speed All Savings
                                if(variableSpeedSetting.equals("true")) {
                                    variableSpeedHeatingCost = SavingsCalculator.calculateHeatPumpCost(Float.valueOf(heatingRunHours.floatValue()), job.getFutureTons(),Float.valueOf(hspfTable.get(job.getFutureTons().toString())),
                                            location.getElectricPrice(), location.getRegions().getHspfProRate());

                                    variableSpeedCoolingCost = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(eerTable.get(job.getFutureTons().toString())),
                                            coolingRunHours.floatValue(), location.getElectricPrice());
                                    variableSpeedCost = variableSpeedHeatingCost + variableSpeedCoolingCost;
                                    variableSpeedCostSavings = SavingsCalculator.calculateCostSavings(currentCost, variableSpeedCost);
                                    variableSpeedPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, variableSpeedCost);
                                    variableSpeedSavingsArray = calculateMonthlySavings(currentCoolingCost, variableSpeedCoolingCost, currentHeatingCost, variableSpeedHeatingCost);

                                    //Drop info into extras bundle
                                    extras.putString("variableSpeedCostSavings", variableSpeedCostSavings);
                                    extras.putString("variableSpeedPercentageSavings", variableSpeedPercentageSavings);
                                    extras.putFloatArray("variableSpeedCoolingSavingsArray", variableSpeedSavingsArray[0]);
                                    extras.putFloatArray("variableSpeedHeatingSavingsArray", variableSpeedSavingsArray[1]);
                                }
                            }
                            else if(job.getCurrentSystem().equals(getString(R.string.HeatPump)) && job.getFutureSystem().equals(getString(R.string.HeatPump))) {
                                // Contractors Choice Heat Pump Savings
                                currentHeatingTotal = SavingsCalculator.calculateHeatPumpCost(Float.valueOf(heatingRunHours.floatValue()), job.getCurrentTons(), job.getCurrentHSPF(),
                                        location.getElectricPrice(), location.getRegions().getHspfProRate());
                                // Both sides are heat pumps, so heating and cooling are both
                                // priced with electricity; only tons, HSPF and SEER differ between
                                // the sides.
                                currentCoolingTotal = SavingsCalculator.calculateCoolingCost(job.getCurrentTons(), Float.valueOf(job.getCurrentSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                currentCost = currentHeatingTotal + currentCoolingTotal;

                                futureHeatingTotal = SavingsCalculator.calculateHeatPumpCost(Float.valueOf(heatingRunHours.floatValue()), job.getFutureTons(), job.getFutureHSPF(),
                                        location.getElectricPrice(), location.getRegions().getHspfProRate());

                                futureCoolingTotal = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(job.getFutureSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                futureCost = futureHeatingTotal + futureCoolingTotal;

                                contractorsCostSavings = SavingsCalculator.calculateCostSavings(currentCost, futureCost);
                                contractorsPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, futureCost);
                                contractorsChoiceSavingsArray = calculateMonthlySavings(currentCoolingTotal, futureCoolingTotal, currentHeatingTotal, futureHeatingTotal);

                                // Drop info into extras bundle
                                extras.putString("contractorsChoiceCostSavings", contractorsCostSavings);
                                extras.putString("contractorsChoicePercentageSavings", contractorsPercentageSavings);
                                extras.putFloatArray("contractorsChoiceCoolingSavingsArray", contractorsChoiceSavingsArray[0]);
                                extras.putFloatArray("contractorsChoiceHeatingSavingsArray", contractorsChoiceSavingsArray[1]);

                                // Industry Minimum Heat Pump Savings
                                if(industryMinimumSetting.equals("true")) {
                                    // Industry minimum keeps the future size and swaps in the
                                    // location's minimum heat pump HSPF and SEER.
                                    industryHeatingTotal = SavingsCalculator.calculateHeatPumpCost(Float.valueOf(heatingRunHours.floatValue()), job.getFutureTons(), location.getIndustryMinHPHSPF(),
                                            location.getElectricPrice(), location.getRegions().getHspfProRate());

                                    industryCoolingTotal = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(location.getIndustryMinHPSEER().floatValue()), coolingRunHours.floatValue(), location.getElectricPrice());
                                    industryMinimumCost = industryHeatingTotal + industryCoolingTotal;

                                    industryMinimumCostSavings = SavingsCalculator.calculateCostSavings(currentCost, industryMinimumCost);
                                    industryMinimumPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, industryMinimumCost);
                                    industryMinimumSavingsArray = calculateMonthlySavings(currentCoolingTotal, industryCoolingTotal, currentHeatingTotal, industryHeatingTotal);

                                    // Drop info into extras bundle
                                    extras.putString("industryMinimumCostSavings", industryMinimumCostSavings);
                                    extras.putString("industryMinimumPercentageSavings", industryMinimumPercentageSavings);
                                    extras.putFloatArray("industryMinimumCoolingSavingsArray", industryMinimumSavingsArray[0]);
                                    extras.putFloatArray("industryMinimumHeatingSavingsArray", industryMinimumSavingsArray[1]);
                                }

                                // Variable Speed All Savings
                                if(variableSpeedSetting.equals("true")) {
                                    variableHeatingTotal = SavingsCalculator.calculateHeatPumpCost(Float.valueOf(heatingRunHours.floatValue()), job.getFutureTons(), Float.valueOf(hspfTable.get(job.getFutureTons().toString())),
                                            location.getElectricPrice(), location.getRegions().getHspfProRate());

                                    variableCoolingTotal = SavingsCalculator.calculateCoolingCost(job.getFutureTons(), Float.valueOf(eerTable.get(job.getFutureTons().toString())),
                                            coolingRunHours.floatValue(), location.getElectricPrice());
                                    variableSpeedCost = variableHeatingTotal + variableCoolingTotal;
                                    variableSpeedCostSavings = SavingsCalculator.calculateCostSavings(currentCost, variableSpeedCost);
                                    variableSpeedPercentageSavings = SavingsCalculator.calculatePercentageSavings(currentCost, variableSpeedCost);
                                    variableSpeedSavingsArray = calculateMonthlySavings(currentCoolingTotal, variableCoolingTotal, currentHeatingTotal, variableHeatingTotal);

                                    // Drop info into extras bundle
                                    extras.putString("variableSpeedCostSavings", variableSpeedCostSavings);
                                    extras.putString("variableSpeedPercentageSavings", variableSpeedPercentageSavings);
                                    extras.putFloatArray("variableSpeedCoolingSavingsArray", variableSpeedSavingsArray[0]);
                                    extras.putFloatArray("variableSpeedHeatingSavingsArray", variableSpeedSavingsArray[1]);
                                }
                            }

                            //Go to Results Activity
                            Intent intent = new Intent(getActivity().getApplicationContext(), Results_activity.class);
                            // The results screen receives only this bundle. Keys for a scenario
                            // whose setting is off are simply absent.
                            intent.putExtras(extras);
                            startActivity(intent);
                        }
                    }).execute("");
                }
            }
            else {
                de.keyboardsurfer.android.widget.crouton.Crouton.makeText(getActivity(), "Please Select a Location Above.", de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();
            }
        }
        else if(v.equals(selectCurrentSystemButton)) {
            //Set popup menu for current system button
            v.startAnimation(clickAnimation);
            // Picking a current system starts the job over. Defaults are restored, the future
            // system is set to the same type, and the grid adapter is rebuilt for the new type.
            PopupMenu popup = new PopupMenu(getActivity(), v);
            popup.getMenuInflater().inflate(R.menu.menu_current_system_popup, popup.getMenu());
            popup.show();
            // The listener is attached after show; it is only used when an item is chosen.
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    resetJobDefaults(); //Resets all default value for job
                    job.setCurrentSystem(item.getTitle().toString());
                    job.setFutureSystem(item.getTitle().toString()); //Resets to selected system type
                    try {
                        // A failed update is only printed. The in-memory job still holds the new
                        // choice, and the screen shows it.
                        jobTypeDao.update(job);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    selectCurrentSystemButton.setText(item.getTitle());
                    selectFutureSystemButton.setText(item.getTitle()); //Resets to system type
                    // Showing the calculate button and the headers undoes the hiding done in
                    // onCreateView when no system had been chosen yet.
                    calculateSavingsButton.setVisibility(View.VISIBLE);
                    currentSystemHeaderTextView.setVisibility(View.VISIBLE);
                    futureSystemHeaderTextView.setVisibility(View.VISIBLE);
                    SystemGridAdapter gridAdapter = new SystemGridAdapter(getActivity(), job);
                    grid.setAdapter(gridAdapter);
                    return true;
                }
            });
        }
        else if(v.equals(selectFutureSystemButton)) {
            v.startAnimation(clickAnimation);
            // The future choices depend on the current system, read from the button text. That
            // text must equal one of the four system strings; any other text leaves the popup
            // empty.
            String text = selectCurrentSystemButton.getText().toString();
            PopupMenu popup = new PopupMenu(getActivity(), v);
            if(text.equals(getString(R.string.AirConditioning))) {
                popup.getMenuInflater().inflate(R.menu.menu_future_ac_popup, popup.getMenu());
            }
            else if(text.equals(getString(R.string.Furnace))) {
                popup.getMenuInflater().inflate(R.menu.menu_future_furnace_popup, popup.getMenu());
            }
            else if(text.equals(getString(R.string.FurnaceAirConditioning))) {
                popup.getMenuInflater().inflate(R.menu.menu_future_furnace_ac_popup, popup.getMenu());
            }
            else if(text.equals(getString(R.string.HeatPump))) {
                popup.getMenuInflater().inflate(R.menu.menu_future_heatpump_popup, popup.getMenu());
            }
            popup.show();
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    // Choosing a future system also resets the current-side values, because
                    // resetJobDefaults sets both sides. The current system type itself is kept.
                    resetJobDefaults();
                    job.setFutureSystem(item.getTitle().toString());
                    try {
                        jobTypeDao.update(job);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    selectFutureSystemButton.setText(item.getTitle());
                    SystemGridAdapter gridAdapter = new SystemGridAdapter(getActivity(), job);
                    grid.setAdapter(gridAdapter);
                    return true;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters below: views are bound before use, preferences are opened before anything
        // reads them, and the DAOs are set before loadJob and the grid adapter.
        setHasOptionsMenu(true); // Sets the toolbar menu options
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Both flags compare a build string resource with the same text. They are used only to
        // choose icon colours below.
        boolean isRheemSaver = getString(R.string.buildVariantrheemSaver).equals("RheemSaver"); // for FontAwesome changes.
        boolean isRuudSaver = getString(R.string.buildVariantruudSaver).equals("RheemSaver"); // for FontAwesome changes.
        int arrowColor;
        int locationColor;

        //Determines if the location of the user's device has been saved.
        preferences = getActivity().getSharedPreferences(getString(R.string.PREFS), Context.MODE_PRIVATE);
        // The saved city is read once here. An empty value later starts a location lookup as soon
        // as the screen opens.
        String closestRelevantCity = preferences.getString(getString(R.string.PREF_CLOSEST_RELEVANT_CITY), "");

        //Loads the job from the database
        databaseHelper = getDatabaseHelper();
        try {
            // The DAOs must come from the helper before loadJob, which queries jobTypeDao.
            locationDao = databaseHelper.getLocationsDao();
            jobTypeDao = databaseHelper.getJobTypeDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        loadJob();

        //Grid Adapters
        SystemGridAdapter gridAdapter = new SystemGridAdapter(getActivity(), job);
        // The grid shows the job's fields, and emptyRelativeLayout takes its place whenever the
        // adapter has no items.
        grid.setEmptyView(emptyRelativeLayout);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> av, View v, int position, long id)
            {
                // The picker opens with the texts of the tapped cell. The field name chooses the
                // value list, and the shown value chooses the starting entry.
                TextView gridViewValue = (TextView) v.findViewById(R.id.gridViewValue);
                TextView gridViewFieldName = (TextView) v.findViewById(R.id.gridViewFieldName);

                // Even positions edit the current system and odd positions the future one.
                // Position 10, and any position above 11, opens nothing.
                if(position == 0) {
                    showValuePicker(gridViewFieldName.getText().toString(), gridViewValue.getText().toString(), getString(R.string.Current));
                }
                else if(position == 1) {
                    showValuePicker(gridViewFieldName.getText().toString(), gridViewValue.getText().toString(), getString(R.string.Future));
                }
                else if(position == 2) {
                    showValuePicker(gridViewFieldName.getText().toString(), gridViewValue.getText().toString(), getString(R.string.Current));
                }
                else if(position == 3) {
                    showValuePicker(gridViewFieldName.getText().toString(), gridViewValue.getText().toString(), getString(R.string.Future));
                }
                else if(position == 4) {
                    showValuePicker(gridViewFieldName.getText().toString(), gridViewValue.getText().toString(), getString(R.string.Current));
                }
                else if(position == 5) {
                    showValuePicker(gridViewFieldName.getText().toString(), gridViewValue.getText().toString(), getString(R.string.Future));
                }
                else if(position == 6) {
                    showValuePicker(gridViewFieldName.getText().toString(), gridViewValue.getText().toString(), getString(R.string.Current));
                }
                else if(position == 7) {
                    showValuePicker(gridViewFieldName.getText().toString(), gridViewValue.getText().toString(), getString(R.string.Future));
                }
                else if(position == 8) {
                    showValuePicker(gridViewFieldName.getText().toString(), gridViewValue.getText().toString(), getString(R.string.Current));
                }
                else if(position == 9) {
                    showValuePicker(gridViewFieldName.getText().toString(), gridViewValue.getText().toString(), getString(R.string.Future));
                }
                else if(position == 11) {
                    showValuePicker(gridViewFieldName.getText().toString(), gridViewValue.getText().toString(), getString(R.string.Future));
                }
            }
        });

        //Click Listeners for Interactive Buttons
        calculateSavingsButton.setOnClickListener(this); //Calculate Button
        // Without a job, or without a future system, the calculate button and headers stay hidden
        // until a system is chosen from the popup.
        if(job != null) {
            if (job.getCurrentSystem() != null) {
                selectCurrentSystemButton.setText(job.getCurrentSystem());
            }
            if (job.getFutureSystem() != null) {
                selectFutureSystemButton.setText(job.getFutureSystem());
            } else {
                calculateSavingsButton.setVisibility(View.INVISIBLE);
                currentSystemHeaderTextView.setVisibility(View.INVISIBLE);
                futureSystemHeaderTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            calculateSavingsButton.setVisibility(View.INVISIBLE);
            currentSystemHeaderTextView.setVisibility(View.INVISIBLE);
            futureSystemHeaderTextView.setVisibility(View.INVISIBLE);
        }
        selectCurrentSystemButton.setOnClickListener(this);
        selectFutureSystemButton.setOnClickListener(this);

        // Sets F.A. Icons - check if Rheem or Ruud colored
        if(isRheemSaver) {
            // The first flag gives white for both icons, the second gives a white arrow with a
            // blue location icon, and otherwise the arrow is gray and the location icon black.
            arrowColor = R.color.white;
            locationColor = R.color.white;
        }
        else if (isRuudSaver) {
            arrowColor = R.color.white;
            locationColor = R.color.ruudBlue;
        }
        else {
            arrowColor = R.color.Gray;
            locationColor = R.color.Black;
        }
        // Icon sizes come from integer resources, interpreted as dp.
        IconicsDrawable arrowIcon = new IconicsDrawable(getActivity(), FontAwesome.Icon.faw_arrow_right).color(IconicsColor.colorRes(arrowColor));
        arrowIcon.size(IconicsSize.dp(getResources().getInteger(R.integer.home_Screen_Arrow_Button_Size)));

        IconicsDrawable locationIcon = new IconicsDrawable(getActivity(), FontAwesome.Icon.faw_location_arrow).color(IconicsColor.colorRes(locationColor));
        locationIcon.size(IconicsSize.dp(getResources().getInteger(R.integer.home_Screen_Location_Button_Size)));
        int arrowHeight = arrowIcon.getIntrinsicHeight();
        int arrowWidth = arrowIcon.getIntrinsicWidth();
        int locationHeight = locationIcon.getIntrinsicHeight();
        int locationWidth = locationIcon.getIntrinsicWidth();

        //Icon bounds
        arrowIcon.setBounds(0, 0, arrowWidth + 20, arrowHeight);
        // The arrow's bounds are 20 pixels wider than its intrinsic width. The location icon is
        // placed entirely at negative x, offset by its width plus the padding resource, which
        // moves it left of its normal slot. setCompoundDrawables draws both with these bounds as
        // set.
        locationIcon.setBounds(-(locationWidth + getResources().getInteger(R.integer.home_Screen_Location_Button_Padding)), 0, 0, locationHeight);

        updateLocationButton(); //Loads location button text value from preferences and updates button
        selectLocationButton.setCompoundDrawables(locationIcon, null, arrowIcon, null);

        // The button is split in two by the screen x position of horizontalLine. A release at or
        // left of the line starts a new location lookup, and a release right of it opens the
        // custom energy values screen.
        selectLocationButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int[] lineLocation = new int[2];
                horizontalLine.getLocationOnScreen(lineLocation);
                int xValue = lineLocation[0];
                System.out.println(xValue);
                // Only the release is acted on. Other touch events return false, so the button
                // keeps its normal pressed handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() <= xValue) {
                        AnalyticsLogger.sendLocationButtonEvent();
                        connectLocationClient();
                        // Returning true consumes the release on the lookup side. The other side
                        // falls through to return false.
                        return true;
                    }
                    else {
                        // Button Animation
                        selectLocationButton.startAnimation(clickAnimation);
                        Intent intent = new Intent(getActivity().getApplicationContext(), Custom_Energy_Values_activity.class);
                        startActivity(intent);
                    }
                }
                return false;
            }
        });

        // Get nearest location and background query for the app if not loaded
        if (closestRelevantCity.length() == 0) {
            // With no saved city, a location lookup starts as soon as the screen is created.
            connectLocationClient();
        }

        //Sync Function
        String lastSyncDate = preferences.getString(getString(R.string.PREF_LAST_SYNC_DATE), "");
        // The last sync time is stored as text in the default date-time format. An empty value
        // syncs now, and an age over 30 days syncs again. Text that does not parse is printed and
        // skips the sync. For example, a sync 31 days ago exceeds TimeUnit.DAYS.toMillis(30) =
        // 2,592,000,000 ms.
        if (lastSyncDate.equals("")) {
            syncLocations(false);
        } else {
            DateFormat format = DateFormat.getDateTimeInstance();
            try {
                Date date = format.parse(lastSyncDate);
                long diff = new Date().getTime() - date.getTime();
                if (diff > TimeUnit.DAYS.toMillis(30)) {
                    syncLocations(false);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Rate dialog, uses Android Rate Library
        AppRate.with(getActivity()).monitor();
        // Called after monitor, so the rate dialog check sees this launch recorded.
        AppRate.showRateDialogIfMeetsConditions(getActivity());

        return rootView;
    }

    // Used to determine which button is pressed
    @Override
    public void onClick(DialogInterface dialog, int buttonNumber) {
        // Only the location explanation dialog is handled; other dialogs using this listener are
        // ignored. Approve asks for the permission again through the activity, and any other
        // button falls back to the saved location.
        if(dialog.equals(locationDialog)) {
            if(buttonNumber == DialogInterface.BUTTON_POSITIVE) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationPermissionRequestCode);
            }
            else {
                useDefaultLocation();
            }
        }
    }

    /**
     * Builds a dialog around a number picker whose values depend on the field name. On Set it
     * writes the chosen value into job, saves it, reads it back and refreshes the grid.
     */
    public void showValuePicker(final String fieldName, String currentValue, final String system) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final NumberPicker picker = new NumberPicker(getActivity());
        // Stays empty when the field name matches none of the six fields.
        String[] displayedValues = new String[0];

        //Selection Pickers
        if(fieldName.equals(getString(R.string.Tons))) {
            displayedValues = getResources().getStringArray(R.array.tons_array);
        }
        else if(fieldName.equals(getString(R.string.SEER))) {
            if(system.equals(getString(R.string.Current))) {
                displayedValues = getResources().getStringArray(R.array.seer_array);
            }
            else if(system.equals(getString(R.string.Future))) {
                // The future SEER list is the slice of the full SEER list from index 8 up to, but
                // not including, index 22: 14 entries in total.
                displayedValues = Arrays.copyOfRange(getResources().getStringArray(R.array.seer_array), 8, 22);
            }
        }
        else if(fieldName.equals(getString(R.string.OutputBTU))) {
            displayedValues = getResources().getStringArray(R.array.output_btu);
        }
        else if(fieldName.equals(getString(R.string.FuelType))) {
            displayedValues = getResources().getStringArray(R.array.fuel_type_array);
        }
        else if(fieldName.equals(getString(R.string.AFUE))) {
            displayedValues = getResources().getStringArray(R.array.afue_array);
        }
        else if(fieldName.equals(getString(R.string.HSPF))) {
            displayedValues = getResources().getStringArray(R.array.hspf_array);
        }

        final String[] selectedValues = displayedValues;
        picker.setMinValue(0);
        // The picker's indexes run from 0 to length − 1, and it shows the strings in place of the
        // numbers.
        picker.setMaxValue(selectedValues.length-1);
        picker.setDisplayedValues(selectedValues);
        int index = 0;
        // Starts on the entry equal to the cell's current text. If nothing matches, the first
        // entry is selected.
        for(int i = 0; i < selectedValues.length; i++) {
            if(selectedValues[i].equals(currentValue))
            {
                index = i;
                break;
            }
        }
        System.out.println(currentValue);
        picker.setValue(index);

        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, scrolling stops at the first and last entries instead of cycling
        // round.
        picker.setWrapSelectorWheel(false);
        // One-element arrays let the anonymous listeners below change these values, which Java
        // does not allow for plain local ints.
        final int[] selectedVal = {0};
        final int[] numberPickerValueChangedFlag = {0};

        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Only a turn of the wheel records a value, and the flag marks that the user moved
                // it.
                selectedVal[0] = newVal;
                numberPickerValueChangedFlag[0] = 1;
            }
        });

        // Set Button
        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Pressing Set without moving the wheel writes nothing. The job then keeps its
                // value, even when the starting entry differs from it because no entry matched.
                if(numberPickerValueChangedFlag[0] != 0) {
                    // The index maps back into the same string list, so the value written is the
                    // text shown. For example, a displayed "2.5" in the tons list becomes 2.5f.
                    String selectedValue = selectedValues[selectedVal[0]];
                    if(fieldName.equals(getString(R.string.Tons)) && system.equals(getString(R.string.Current))) {
                        // The "--" entry means no value and clears the field to null, which makes
                        // the calculate check fail for any pair that needs that field.
                        if(selectedValue.equals("--")) {
                            job.setCurrentTons(null);
                        }
                        else {
                            // A current tons choice is copied to the future side as well, so both
                            // start equal; the future can still be changed on its own afterwards.
                            // Current output BTU and current fuel type below follow the same rule.
                            job.setCurrentTons(Float.valueOf(selectedValue));
                            job.setFutureTons(Float.valueOf(selectedValue));
                        }
                    }
                    else if(fieldName.equals(getString(R.string.Tons)) && system.equals(getString(R.string.Future))) {
                        if(selectedValue.equals("--")) {
                            job.setFutureTons(null);
                        }
                        else {
                            job.setFutureTons(Float.valueOf(selectedValue));
                        }
                    }
                    else if(fieldName.equals(getString(R.string.SEER)) && system.equals(getString(R.string.Current))) {
                        if(selectedValue.equals("--")) {
                            job.setCurrentSEER(null);
                        }
                        else {
                            job.setCurrentSEER(Integer.valueOf(selectedValue));
                        }
                    }
                    else if(fieldName.equals(getString(R.string.SEER)) && system.equals(getString(R.string.Future))) {
                        if(selectedValue.equals("--")) {
                            job.setFutureSEER(null);
                        }
                        else {
                            job.setFutureSEER(Integer.valueOf(selectedValue));
                        }
                    }
                    else if(fieldName.equals(getString(R.string.OutputBTU)) && system.equals(getString(R.string.Current))) {
                        if(selectedValue.equals("--")) {
                            job.setCurrentOutputBTU(null);
                        }
                        else {
                            job.setCurrentOutputBTU(Integer.valueOf(selectedValue));
                            job.setFutureOutputBTU(Integer.valueOf(selectedValue));
                        }
                    }
                    else if(fieldName.equals(getString(R.string.OutputBTU)) && system.equals(getString(R.string.Future))) {
                        if(selectedValue.equals("--")) {
                            job.setFutureOutputBTU(null);
                        }
                        else {
                            job.setFutureOutputBTU(Integer.valueOf(selectedValue));
                        }
                    }
                    else if(fieldName.equals(getString(R.string.AFUE)) && system.equals(getString(R.string.Current))) {
                        if(selectedValue.equals("--")) {
                            job.setCurrentAFUE(null);
                        }
                        else {
                            job.setCurrentAFUE(Integer.valueOf(selectedValue));
                        }
                    }
                    else if(fieldName.equals(getString(R.string.AFUE)) && system.equals(getString(R.string.Future))) {
                        if(selectedValue.equals("--")) {
                            job.setFutureAFUE(null);
                        }
                        else {
                            job.setFutureAFUE(Integer.valueOf(selectedValue));
                        }
                    }
                    else if(fieldName.equals(getString(R.string.FuelType)) && system.equals(getString(R.string.Current))) {
                        if (selectedValue.equals("--")) {
                            job.setCurrentFuelType(null);
                        } else {
                            job.setCurrentFuelType(selectedValue);
                            job.setFutureFuelType(selectedValue);
                        }
                    }
                    else if(fieldName.equals(getString(R.string.FuelType)) && system.equals(getString(R.string.Future))) {
                        if (selectedValue.equals("--")) {
                            job.setFutureFuelType(null);
                        } else {
                            job.setFutureFuelType(selectedValue);
                        }
                    }
                    else if(fieldName.equals(getString(R.string.HSPF)) && system.equals(getString(R.string.Current))) {
                        if(selectedValue.equals("--")) {
                            job.setCurrentHSPF(null);
                        }
                        else {
                            job.setCurrentHSPF(Float.valueOf(selectedValue));
                        }
                    }
                    else if(fieldName.equals(getString(R.string.HSPF)) && system.equals(getString(R.string.Future))) {
                        if(selectedValue.equals("--")) {
                            job.setFutureHSPF(null);
                        }
                        else {
                            job.setFutureHSPF(Float.valueOf(selectedValue));
                        }
                    }
                    // A failed save is only printed. loadJob then reads the stored row back, so
                    // job ends up matching what the database holds.
                    try {
                        jobTypeDao.update(job);
                    }
                    catch (SQLException e) {
                        e.printStackTrace();
                    }
                    loadJob();
                    // The existing adapter is reused: its job is replaced with the reloaded object
                    // and it is told to redraw.
                    SystemGridAdapter gridAdapter = (SystemGridAdapter)grid.getAdapter();
                    gridAdapter.jobType = job;
                    gridAdapter.notifyDataSetChanged();
                }
            }
        });

        // Cancel only closes the dialog and leaves job untouched.
        builder.setNegativeButton("Cancel", null);

        //Container Layout
        FrameLayout container = new FrameLayout(getActivity());
        // Wrap-content size with centre gravity keeps the picker at its natural width in the
        // middle of the dialog.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        container.addView(picker, params);
        builder.setView(container);

        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Select " + fieldName);
        alertDialog.show();
    }

    /** Splits the yearly savings into monthly cooling and heating savings for the selected location.
     *
     * @param currentCooling current cooling cost
     * @param futureCooling future cooling cost
     * @param currentHeating current heating cost
     * @param futureHeating future heating cost
     * @return Returns the cooling savings array and the heating savings array, each with length 12, one element per month from Jan - Dec.
     */
    public float[][] calculateMonthlySavings(Float currentCooling, Float futureCooling, Float currentHeating, Float futureHeating) {
        // Each month receives its stored percentage of the yearly difference, used as stored
        // without dividing by 100. With current cooling 500, future cooling 300 and a stored
        // January cooling value of 0.1, January cooling savings are 0.1 × 200 = 20. A future cost
        // above the current one gives negative months.
        float[] monthlyCoolingSavings = new float[12];
        float[] monthlyHeatingSavings = new float[12];
        // The percentages come from the location field, so location must already be loaded when
        // this is called.
        float[] coolingHourPercentages = {location.getCoolingHourPercentage().getJan(),
                                            location.getCoolingHourPercentage().getFeb(),
                                            location.getCoolingHourPercentage().getMar(),
                                            location.getCoolingHourPercentage().getApr(),
                                            location.getCoolingHourPercentage().getMay(),
                                            location.getCoolingHourPercentage().getJune(),
                                            location.getCoolingHourPercentage().getJuly(),
                                            location.getCoolingHourPercentage().getAug(),
                                            location.getCoolingHourPercentage().getSept(),
                                            location.getCoolingHourPercentage().getOct(),
                                            location.getCoolingHourPercentage().getNov(),
                                            location.getCoolingHourPercentage().getDec()};

        float[] heatingHourPercentages = {location.getHeatingHourPercentage().getJan(),
                                            location.getHeatingHourPercentage().getFeb(),
                                            location.getHeatingHourPercentage().getMar(),
                                            location.getHeatingHourPercentage().getApr(),
                                            location.getHeatingHourPercentage().getMay(),
                                            location.getHeatingHourPercentage().getJune(),
                                            location.getHeatingHourPercentage().getJuly(),
                                            location.getHeatingHourPercentage().getAug(),
                                            location.getHeatingHourPercentage().getSept(),
                                            location.getHeatingHourPercentage().getOct(),
                                            location.getHeatingHourPercentage().getNov(),
                                            location.getHeatingHourPercentage().getDec()};

        // Four zero arguments give two arrays of zeros. Zero for one pair alone blanks only that
        // row, as the AC-only and furnace-only branches rely on.
        for (int i = 0; i < 12; i++) {
            monthlyCoolingSavings[i] = coolingHourPercentages[i] * (currentCooling - futureCooling);
            monthlyHeatingSavings[i] = heatingHourPercentages[i] * (currentHeating - futureHeating);
        }

        return new float[][]{monthlyCoolingSavings, monthlyHeatingSavings};
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates are removed on the first reading, so only one position is processed per attempt.
        // The isConnected check skips the removal when the client is no longer connected.
        if (googleApiClient.isConnected()) LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        if(location != null) {
            // The parameter named location shadows the field. Inside the callback,
            // location.distanceTo uses the device position, while the field is the saved row set
            // by the task.
            new LoadNearestLocationTask(new Callback() {
                public void onFinished() {
                    ArrayList<Map<String, Float>> mapArrayList = new ArrayList<Map<String, Float>>();
                    // Each stored location gets a map holding its list index, stored as a float,
                    // and its distance in metres from the device position.
                    for(int i = 0; i < locations.size(); i++) {
                        Map<String, Float> map = new HashMap<String, Float>();
                        Location coordinates = new Location("Stored Location");
                        coordinates.setLatitude(locations.get(i).getLatitude().floatValue());
                        coordinates.setLongitude(locations.get(i).getLongitude().floatValue());
                        map.put("Id", (float)i);
                        map.put("distanceKey", location.distanceTo(coordinates));
                        mapArrayList.add(map);
                    }
                    Collections.sort(mapArrayList, new MapValueComparator("distanceKey"));
                    // Element 0 after the sort is taken as the nearest location, and its index is
                    // rounded back to an int, for example 7.0f becomes 7. The list must hold at
                    // least one location.
                    Map<String, Float> shortestDistanceMap = mapArrayList.get(0);
                    SharedPreferences.Editor editor = preferences.edit();
                    String closestRelevantCity = String.valueOf(locations.get(Math.round(shortestDistanceMap.get("Id"))).getCity());
                    // The city is recased to a capital first letter with the rest lower case, for
                    // example "nEW yORK" becomes "New york". The city must not be empty.
                    closestRelevantCity = closestRelevantCity.substring(0,1).toUpperCase() + closestRelevantCity.substring(1).toLowerCase();
                    editor.putString(getString(R.string.PREF_CLOSEST_RELEVANT_CITY), closestRelevantCity);
                    editor.putString(getString(R.string.PREF_CLOSEST_RELEVANT_STATE), String.valueOf(locations.get(Math.round(shortestDistanceMap.get("Id"))).getState()));
                    // The stored city and state are what updateLocationButton and the next
                    // calculation or sync read.
                    editor.commit();
                    updateLocationButton();
                    // Ends the attempt: on the UI thread it stops the timeout and quits the
                    // location thread.
                    useDefaultLocation();
                    System.out.println("Location:" + location.getLatitude() + location.getLongitude());
                }
            }).execute();
        }
        else {
            // A null position falls back to the saved location.
            useDefaultLocation();
        }
    }

    /**
     * Creates a standardized AlertDialog
     * @param title
     *      Title of AlertDialog
     * @param message
     *      Message to be displayed in AlertDialog
     * @param positiveButton
     *      String of the Button.
     * @param negativeButton
     *      String of the Button
     * @param cancelable
     *      Input true if you want to be able to cancel dialog,
     *      false if you don't want user to cancel dialog.
     * @return
     *      Returns Alert Dialog
     */
    public AlertDialog createAlertDialog(String title, String message, String positiveButton, String negativeButton, Boolean cancelable) {
        // Both buttons use this fragment as their listener, so presses arrive in
        // onClick(DialogInterface, int).
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveButton, this);
        builder.setNegativeButton(negativeButton, this);
        return builder.create();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The saved location is shown first. For a missing, outdated or disabled Play services,
        // Google's error dialog is also shown, with request code 9000.
        useDefaultLocation();
        /*
        * Google Play services can resolve some errors it detects.
        * If the error has a resolution, try sending an Intent to
        * start a Google Play services activity that can resolve
        * error.
        */
        if (connectionResult.getErrorCode() == ConnectionResult.SERVICE_MISSING ||
                connectionResult.getErrorCode() == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                connectionResult.getErrorCode() == ConnectionResult.SERVICE_DISABLED) {
            GoogleApiAvailability.getInstance().getErrorDialog(getActivity(),
                    connectionResult.getErrorCode(),
                    9000).show();
        }
    }

    //Handles permission grants
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == locationPermissionRequestCode) {
            // A denial with no rationale to show falls back to the saved location at once. A
            // fine-location denial then shows the explanation dialog, which cannot be cancelled,
            // so only its two buttons close it.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0]);
                if(!showRationale) {
                    useDefaultLocation();
                }
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[0])) {
                    //Creates popup explaining in detail the need for location
                    locationDialog = createAlertDialog("Location Access", "In order to improve future service tools," +
                            " this software would like to enable location services. Please approve location services when prompted.", "Approve", "No Thanks", false);
                    locationDialog.show();
                }
            }
            else {
                // A grant, or an empty result list, reconnects the client, so onConnected runs
                // again and checks the permission afresh.
                googleApiClient.connect();//Reconnects client
            }
        }
    }

    //Loads all locations and the selected location in the background, then runs the callback
    class LoadNearestLocationTask extends AsyncTask<String, Void, Void> {

        /**
         * Run once when the task finishes, after the fields have been filled.
         */
        private Callback callback;
        public LoadNearestLocationTask(Callback callback) {
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // Each run loads the whole table into locations, then looks up the row whose
                // ZSTATE equals the saved state and whose ZCITY matches the saved city using LIKE.
                locationDao = databaseHelper.getLocationsDao();
                locations = locationDao.queryBuilder().query();
                QueryBuilder<Locations, Integer> locationQB = locationDao.queryBuilder();
                String closestRelevantCity = preferences.getString(getString(R.string.PREF_CLOSEST_RELEVANT_CITY), "");
                String closestRelevantState = preferences.getString(getString(R.string.PREF_CLOSEST_RELEVANT_STATE), "");
                Where<Locations, Integer> where = locationQB.where();
                where.eq("ZSTATE", closestRelevantState); // 'eq' is short for '='
                where.and();
                where.like("ZCITY", closestRelevantCity);
                PreparedQuery<Locations> preparedQuery = locationQB.prepare();
                List<Locations> locationList = locationDao.query(preparedQuery);
                // If no row matches, location keeps its previous value, which is null until some
                // run has found a match.
                if(locationList.size() > 0) {
                    location = locationList.get(0);
                }
            } catch (SQLException e) {
                // On a database error the callback still runs afterwards, with whatever locations
                // and location held before.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void results)
        {
            super.onPostExecute(results);
            // onPostExecute runs on the UI thread, so the callback can update views, show dialogs
            // and start activities.
            callback.onFinished();
        }
    }
}
