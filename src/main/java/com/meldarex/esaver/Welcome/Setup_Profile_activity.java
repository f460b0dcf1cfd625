/*
 * Hosts the profile form: it places a Setup_Profile_fragment in the container once and fills the
 * action bar from the setup menu, whose item selections pass through super to that fragment.
 */
package com.meldarex.esaver.Welcome;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.meldarex.rheemcalcusave.residential.R;

public class Setup_Profile_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_profile_activity);

        // Only on first creation; on restore the fragment manager brings back the existing
        // fragment, so adding again would stack two forms.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new Setup_Profile_fragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_setup_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }
}
