/*
 * Opens the license screen when the stored agreement flag is empty and the welcome screen for any
 * other value. It then finishes, so pressing back does not return here.
 */
package com.meldarex.esaver.Utility;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.meldarex.esaver.Welcome.Welcome_activity;
import com.meldarex.rheemcalcusave.residential.R;

public class Start_activity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final SharedPreferences prefs = getSharedPreferences(
                getString(R.string.PREFS), Context.MODE_PRIVATE);
        final String agreement = prefs.getString(getString(R.string.PREF_EULA_AGREEMENT), "");
        Intent i;

        if (agreement.equals("")) {
            i = new Intent(this, EULAAgreement_activity.class);
        } else {
            i = new Intent(this, Welcome_activity.class);
        }

        startActivity(i);
        this.finish();
    }
}
