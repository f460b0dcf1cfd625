/*
 * Shows the full license text with one button whose role depends on a stored agreement flag. When
 * the flag is empty the button reads Accept, and a tap stores YES and opens the welcome screen.
 * Otherwise it reads Close, and a tap finishes this screen.
 */
package com.meldarex.esaver.Utility;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.meldarex.esaver.Base.BaseActivity;
import com.meldarex.esaver.Welcome.Welcome_activity;
import com.meldarex.rheemcalcusave.residential.R;

public class EULAAgreement_activity extends BaseActivity {
    /**
     * Fades the tapped button from full opacity to 0.8 on each click.
     */
    final AlphaAnimation fadeAnimation = new AlphaAnimation(1, 0.8f);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eulaagreement_activity);

        final SharedPreferences prefs = getSharedPreferences(
                getString(R.string.PREFS), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        // Read only once here, so the label and the click branch both follow the flag as it was
        // when the screen was created, even after Accept writes it.
        final String agreement = prefs.getString(getString(R.string.PREF_EULA_AGREEMENT), "");

        String buttonText = agreement.equals("") ? "Accept" : "Close";

        Button button = (Button) findViewById(R.id.button);
        button.setText(buttonText);

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(fadeAnimation);

               if (agreement.equals("")) {
                    editor.putString(getString(R.string.PREF_EULA_AGREEMENT), "YES");
                    editor.commit();

                    Intent intent = new Intent(getApplicationContext(), Welcome_activity.class);
                    startActivity(intent);
                } else {
                    finish();
                }
            }
        });

        TextView subTitle = (TextView) findViewById(R.id.textView);
        subTitle.setText(getString(R.string.EULA_FULL));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
