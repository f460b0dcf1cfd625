/*
 * Downloads energy prices for every city and writes them into the matching stored locations. sync
 * keeps its arguments in static fields, shows a progress dialog and queues a GET request. A
 * response hands the JSON to PriceSyncTask, which updates matching locations off the main thread,
 * removes a preference and records the sync time; an error shows a failure notice at once. All
 * calls share the static fields, so a second sync replaces the locations, dao and activity that a
 * pending task will use.
 */
package com.meldarex.esaver.Utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.meldarex.esaver.Base.App;
import com.meldarex.esaver.pojo.Locations;
import com.meldarex.rheemcalcusave.residential.R;
import com.j256.ormlite.dao.Dao;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnergyPriceSync {
    private static ProgressDialog progressDialog;
    static Dao<Locations, Integer> locationDao;
    static SharedPreferences prefs;
    static Activity activity;
    static List<Locations> locations;

    /***
     * Called to begin sync of energy prices for the given locations.
     * @param aLocations
     * @param aLocationDao
     * @param aActivity
     */
    public static void sync(final List<Locations> aLocations,
                            final Dao<Locations, Integer> aLocationDao,
                            final Activity aActivity) {
        locations = aLocations;
        locationDao = aLocationDao;
        activity = aActivity;

        // The dialog is indeterminate and stays up until either the error listener or
        // onPostExecute dismisses it.
        progressDialog = ProgressDialog.show(activity, "Syncing Energy Prices...", "Please wait...", true);

        String url = activity.getString(R.string.apiURL) + "Location/GetAllLocations";
        // An empty JSON object is passed as the body of this GET request.
        JSONObject parameters = new JSONObject();

        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, parameters,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        new PriceSyncTask(response).execute();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                de.keyboardsurfer.android.widget.crouton.Crouton.makeText(activity, "Sync Failed! Please try again.", Style.ALERT).show();
                progressDialog.dismiss();
            }
        });
        App.requestQueue.add(jsonObjectRequest);
        // Each attempt may wait up to 60 000 ms, using Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Runs the database writes off the main thread and posts the success or failure notice back
     * with runOnUiThread; onPostExecute closes the dialog in both cases.
     */
    public static class PriceSyncTask extends AsyncTask<String, String, String> {
        JSONObject response;

        public PriceSyncTask(JSONObject aResponse) {
            response = aResponse;
        }

        @Override
        protected String doInBackground(String... strings) {
            Log.d("Response", response.toString());

            try {
                prefs = activity.getSharedPreferences(activity.getString(R.string.PREFS), Context.MODE_PRIVATE);

                // Both keys must be present, resultMessage as a string and resultObject as an
                // array; if either is missing, JSONException leads to the failure notice.
                String message = response.getString("resultMessage");
                final JSONArray priceArray = response.getJSONArray("resultObject");
                final int arraySize = priceArray.length();

                // Each location is compared with every entry by exact, case-sensitive city. A
                // location with no match is left unchanged, and if two entries share a city the
                // later one is written last and wins.
                for (Locations location : locations) {
                    for (int i = 0; i < arraySize; i++) {
                        JSONObject price = (JSONObject) priceArray.get(i);

                        if (location.getCity().equals(price.getString("city"))) {
                            location.setCustomCoolingRunHours(null);
                            location.setCustomHeatingRunHours(null);

                            // The electric price is scaled by 0.01, so 12.5 becomes 0.125, and
                            // each double passes through its string form to become a float.
                            location.setElectricPrice(Float.parseFloat(String.valueOf(0.01 * price.getDouble("electricPrice"))));
                            location.setOilPrice(Float.parseFloat(String.valueOf(price.getDouble("oilPrice"))));
                            location.setPropanePrice(Float.parseFloat(String.valueOf(price.getDouble("propanePrice"))));
                            location.setNaturalGasPrice(Float.parseFloat(String.valueOf(price.getDouble("naturalGasPrice"))));
                            //Blower cost and balance point percentages are reset to their defaults
                            location.setBlowerCostPercentage(15);
                            location.setBalancePointLoadHourPercentage(5);

                            try {
                                // A failed update is printed and the loop goes on, so the other
                                // locations are still saved.
                                locationDao.update(location);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Reached only when parsing succeeds. It removes the custom values flag and stores
                // the current time, formatted with the default date-time format, as the last sync
                // date.
                SharedPreferences.Editor customValueEditor = prefs.edit();
                customValueEditor.remove(activity.getString(R.string.PREF_SET_CUSTOM_VALUES));
                customValueEditor.putString(activity.getString(R.string.PREF_LAST_SYNC_DATE), DateFormat.getDateTimeInstance().format(new Date()));
                customValueEditor.commit();

                System.out.println(priceArray);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        de.keyboardsurfer.android.widget.crouton.Crouton.makeText(activity, "Sync Successful! You have the current energy prices.", Style.CONFIRM).show();
                    }
                });
            } catch (JSONException e) {
                // Locations updated before the failing entry stay saved; only the notice reports
                // the failure.
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        de.keyboardsurfer.android.widget.crouton.Crouton.makeText(activity, "Sync Failed! Please try again.", Style.ALERT).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
        }
    }
}
