/*
 * Shows the welcome screen by adding a Welcome_fragment to the container on first creation only;
 * on restore the fragment manager brings back the existing one.
 */
package com.meldarex.esaver.Welcome;

import android.os.Bundle;

import com.meldarex.esaver.Base.BaseActivity;
import com.meldarex.rheemcalcusave.residential.R;

public class Welcome_activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new Welcome_fragment())
                    .commit();
        }
    }
}
