/*
 * Hosts the custom energy values fragment: on first creation it is added to the layout's
 * container, and the options menu is inflated from menu_activity_setup_profile, whose save_Button
 * item the fragment handles.
 */
package com.meldarex.esaver.CustomEnergyValues;

import android.os.Bundle;
import android.view.Menu;

import com.meldarex.esaver.Base.BaseActivity;
import com.meldarex.rheemcalcusave.residential.R;

/**
 * Screen that hosts the custom energy values fragment. The menu holds the save_Button item that
 * the fragment handles.
 */
public class Custom_Energy_Values_activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_energy_values_activity);

        // Skipped on recreation, when the fragment manager restores the earlier fragment and a
        // second add would stack another copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new Custom_Energy_Values_fragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_setup_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
