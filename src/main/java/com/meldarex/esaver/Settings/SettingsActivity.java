/*
 * Shows the settings list and runs the action for a tapped row. onCreate binds listView through
 * ButterKnife, fills it with SettingsAdapter and installs one click listener that branches on the
 * row position. Row 0 refreshes the stored energy prices, and rows 3 to 7 open another app or
 * screen. Rows 1, 2 and 8 match no branch, so a tap on them does nothing. The position numbers
 * follow the order of the adapter's titles array, so reordering rows there means renumbering these
 * branches.
 */
package com.meldarex.esaver.Settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.meldarex.esaver.Base.BaseActivity;
import com.meldarex.esaver.Utility.EfficiencyTables;
import com.meldarex.esaver.Utility.EULAAgreement_activity;
import com.meldarex.esaver.Utility.EnergyPriceSync;
import com.meldarex.esaver.database.DatabaseHelper;
import com.meldarex.esaver.pojo.Locations;
import com.meldarex.rheemcalcusave.residential.R;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SettingsActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate and null until then, so it must not be used before
     * setContentView and bind have run.
     */
    StickyListHeadersListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        // The parts are joined with appName first, giving two blank lines and then the App Name,
        // App Version and AndroidOS lines. The result is final so the click listener can use it as
        // the email body.
        String appVersion = "\nApp Version: " + EfficiencyTables.getAppVersion(this);
        String androidVersion = "\nAndroidOS: " + Build.VERSION.RELEASE;
        String appName = "\n\nApp Name: " + EfficiencyTables.getAppName(this);

        final String version = appName + appVersion + androidVersion;

        listView.setAdapter(new SettingsAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    //Update pricing
                    DatabaseHelper databaseHelper = new DatabaseHelper(SettingsActivity.this);
                    // Every stored location is passed to the sync, and EnergyPriceSync shows its
                    // own progress dialog and result notice. This catch covers only reading the
                    // locations from the database; a failure there is printed and otherwise
                    // ignored.
                    try {
                        Dao<Locations, Integer> locationDao = databaseHelper.getLocationsDao();
                        List<Locations> locations = locationDao.queryBuilder().query();

                        EnergyPriceSync.sync(locations, locationDao, SettingsActivity.this);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else if (position == 3) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"appsupport@vendor.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, version);

                    // The email screen starts only when some app handles mailto; with none
                    // installed the tap does nothing instead of throwing.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else if (position == 4) {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        // If no app handles the market scheme, the same listing opens as a web
                        // page instead.
                        try {
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

                        }
                } else if (position == 5) {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.vendor.example/mobileapps"));
                    startActivity(i);
                } else if (position == 6) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = getString(R.string.CHECK_OUT_APP) + "\n";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "https://delivr.com/190j7_qr");
                    // Wrapping the intent in a chooser lets the user pick the sharing app each
                    // time.
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.SHARE_VIA)));
                } else if (position == 7) {
                    Intent intent = new Intent(getApplicationContext(), EULAAgreement_activity.class);
                    startActivity(intent);
                }
            }
        });

    }
}
