/*
 * Hosts the results screen: a first creation adds a Results_fragment to the container, while a
 * recreation keeps the fragment the system restored. The menu's mail item gets a white envelope
 * icon, and going back runs the default handling before stopping the fragment's timer.
 */
package com.meldarex.esaver.Results;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.meldarex.rheemcalcusave.residential.R;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

public class Results_activity extends AppCompatActivity {

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Static call, so it needs no reference to the fragment instance.
        Results_fragment.cancelTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.results_activity);
        // A restored state already brings the fragment back, so adding it again would stack a
        // second one in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new Results_fragment());
            transaction.commit();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_results, menu);

        // The menu resource must contain this id; otherwise findItem returns null and setIcon
        // below throws.
        MenuItem mailAnnualSavingsItem = menu.findItem(R.id.mailAnnualSavings);

        // White envelope icon for the mail item
        com.mikepenz.iconics.IconicsDrawable faMain = new com.mikepenz.iconics.IconicsDrawable(Results_activity.this, FontAwesome.Icon.faw_envelope1)
                .color(IconicsColor.colorRes(R.color.white));
        mailAnnualSavingsItem.setIcon(faMain.size(IconicsSize.dp(26)));

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here, so every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
