/*
 * Sets up the home screen: on a fresh start it places a new Home_fragment in the container view,
 * and when the options menu is built it gives the profile and settings items FontAwesome glyphs
 * drawn white at 26dp. Menu item clicks go on unchanged to BaseActivity.
 */
package com.meldarex.esaver.Home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.meldarex.esaver.Base.BaseActivity;
import com.meldarex.rheemcalcusave.residential.R;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

public class Home_activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the fragment it already held, so adding one here too would put a second
        // Home_fragment in the container.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, new Home_fragment());
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_home, menu);

        // Both items must exist in menu_activity_home, or findItem returns null and setIcon fails.
        MenuItem profileButton = menu.findItem(R.id.profile_Button);
        IconicsDrawable profileIcon = new IconicsDrawable(this, FontAwesome.Icon.faw_user1).color(IconicsColor.colorRes(R.color.white)).size(IconicsSize.dp(26));
        profileButton.setIcon(profileIcon);


        MenuItem settingsButton = menu.findItem(R.id.settings_Button);
        IconicsDrawable settingsIcon = new IconicsDrawable(this, FontAwesome.Icon.faw_cog).color(IconicsColor.colorRes(R.color.white)).size(IconicsSize.dp(26));
        settingsButton.setIcon(settingsIcon);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
