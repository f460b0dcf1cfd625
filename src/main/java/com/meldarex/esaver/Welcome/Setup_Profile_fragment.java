/*
 * Edits and stores a user profile of nine text fields in the app's private SharedPreferences.
 * onCreateView binds the fields through ButterKnife, prefills them from stored values and wires
 * the keyboard Done action on the website field. That action and the menu's save item both read
 * every field and hand the strings to saveProfile. saveProfile shows a Crouton alert for the first
 * missing or invalid field, or else writes all nine values, hides the keyboard, opens
 * Home_activity and finishes the host activity.
 */
package com.meldarex.esaver.Welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meldarex.esaver.Base.BaseFragment;
import com.meldarex.esaver.Home.Home_activity;
import com.meldarex.esaver.Utility.EfficiencyTables;
import com.meldarex.rheemcalcusave.residential.R;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class Setup_Profile_fragment extends BaseFragment {

    /**
     * Set in onCreateView; saveProfile reads it, so it must be set before any save.
     */
    SharedPreferences sharedPreferences;

    /**
     * Filled by Setup_Profile_fragment_ViewBinding when ButterKnife.bind runs, and null until
     * then.
     */
    EditText fullName;
    EditText emailAddress;
    EditText phoneNumber;
    EditText companyName;
    EditText street;
    EditText city;
    EditText state;
    EditText zip;
    EditText website;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued and showing alerts so validation messages raised here do not outlive the
        // fragment.
        Crouton.cancelAllCroutons();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The save item reaches here because setHasOptionsMenu(true) in onCreateView lets the
        // host's menu dispatch to this fragment.
        if (menuItem.getItemId() == R.id.save_Button) {
            saveProfile(fullName.getText().toString(), emailAddress.getText().toString(), phoneNumber.getText().toString(), companyName.getText().toString(),
                    street.getText().toString(), city.getText().toString(), state.getText().toString(), zip.getText().toString(), website.getText().toString());
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Takes the window token from the website field; all fields share one window, so this closes
     * the keyboard whichever field has focus.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(website.getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Needed for onOptionsItemSelected to receive the save item.
        setHasOptionsMenu(true);
        View view = layoutInflater.inflate(R.layout.setup_profile_fragment, viewGroup, false);
        // Fills the EditText fields; every use of them below depends on this running first.
        ButterKnife.bind(this, view);

        // The file name comes from a string resource and the file is private to the app;
        // saveProfile writes through this same instance.
        sharedPreferences = getActivity().getSharedPreferences(getString(R.string.PREFS), Context.MODE_PRIVATE);

        // Load the saved profile
        if (!sharedPreferences.getString(getString(R.string.PREF_FULL_NAME), "").isEmpty()) {
            fullName.setText(sharedPreferences.getString(getString(R.string.PREF_FULL_NAME), ""));
        }
        if (!sharedPreferences.getString(getString(R.string.PREF_EMAIL_ADDRESS), "").isEmpty()) {
            emailAddress.setText(sharedPreferences.getString(getString(R.string.PREF_EMAIL_ADDRESS), ""));
        }
        if (!sharedPreferences.getString(getString(R.string.PREF_PHONE_NUMBER), "").isEmpty()) {
            phoneNumber.setText(sharedPreferences.getString(getString(R.string.PREF_PHONE_NUMBER), ""));
        }
        if (!sharedPreferences.getString(getString(R.string.PREF_COMPANY_NAME), "").isEmpty()) {
            companyName.setText(sharedPreferences.getString(getString(R.string.PREF_COMPANY_NAME), ""));
        }
        if (!sharedPreferences.getString(getString(R.string.PREF_STREET), "").isEmpty()) {
            street.setText(sharedPreferences.getString(getString(R.string.PREF_STREET), ""));
        }
        if (!sharedPreferences.getString(getString(R.string.PREF_CITY), "").isEmpty()) {
            city.setText(sharedPreferences.getString(getString(R.string.PREF_CITY), ""));
        }
        if (!sharedPreferences.getString(getString(R.string.PREF_STATE), "").isEmpty()) {
            state.setText(sharedPreferences.getString(getString(R.string.PREF_STATE), ""));
        }
        if (!sharedPreferences.getString(getString(R.string.PREF_ZIP), "").isEmpty()) {
            zip.setText(sharedPreferences.getString(getString(R.string.PREF_ZIP), ""));
        }
        if (!sharedPreferences.getString(getString(R.string.PREF_WEBSITE), "").isEmpty()) {
            website.setText(sharedPreferences.getString(getString(R.string.PREF_WEBSITE), ""));
        }

        // Done on the last field saves like the menu item; returning true consumes the action,
        // while other actions return false and keep their default handling.
        website.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textField, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveProfile(fullName.getText().toString(), emailAddress.getText().toString(), phoneNumber.getText().toString(), companyName.getText().toString(),
                            street.getText().toString(), city.getText().toString(), state.getText().toString(), zip.getText().toString(), website.getText().toString());
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    private void saveProfile(String fullName, String emailAddress, String phoneNumber, String companyName, String street, String city, String state, String zip, String website) {
        // Computed once and reused by both the alert chain and the save condition.
        boolean validEmail = EfficiencyTables.isValidEmail(emailAddress);

        // Only the first failing field in this order gets an alert; e.g. empty city and zip with
        // all else filled shows just "City Required!". An empty email and a rejected email share
        // one message, and website is never checked.
        if (fullName.length() == 0) {
            Crouton.makeText(getActivity(), "Full Name Required!", Style.ALERT).show();
        } else if (emailAddress.length() == 0 || !validEmail) {
            Crouton.makeText(getActivity(), "Invalid Email Address!", Style.ALERT).show();
        } else if (phoneNumber.length() == 0) {
            Crouton.makeText(getActivity(), "Phone Number Required!", Style.ALERT).show();
        } else if (companyName.length() == 0) {
            Crouton.makeText(getActivity(), "Company Name Required!", Style.ALERT).show();
        } else if (street.length() == 0) {
            Crouton.makeText(getActivity(), "Street Required!", Style.ALERT).show();
        } else if (city.length() == 0) {
            Crouton.makeText(getActivity(), "City Required!", Style.ALERT).show();
        } else if (state.length() == 0) {
            Crouton.makeText(getActivity(), "State Required!", Style.ALERT).show();
        } else if (zip.length() == 0) {
            Crouton.makeText(getActivity(), "Zip Required!", Style.ALERT).show();
        }

        // Repeats the checks of the alert chain, so a save happens exactly when no alert was
        // shown.
        if (fullName.length() != 0 && (emailAddress.length() != 0 && validEmail) && phoneNumber.length() != 0 && companyName.length() != 0 && street.length() != 0 && city.length() != 0
                && state.length() != 0 && zip.length() != 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(getString(R.string.PREF_FULL_NAME), fullName);
            editor.putString(getString(R.string.PREF_EMAIL_ADDRESS), emailAddress);
            editor.putString(getString(R.string.PREF_PHONE_NUMBER), phoneNumber);
            editor.putString(getString(R.string.PREF_COMPANY_NAME), companyName);
            editor.putString(getString(R.string.PREF_STREET), street);
            editor.putString(getString(R.string.PREF_CITY), city);
            editor.putString(getString(R.string.PREF_STATE), state);
            editor.putString(getString(R.string.PREF_ZIP), zip);
            editor.putString(getString(R.string.PREF_WEBSITE), website);
            // commit writes synchronously, so the values are stored before Home_activity starts.
            editor.commit();
            hideKeyboard();
            startActivity(new Intent(getActivity().getApplicationContext(), Home_activity.class));
            // Finishing the host removes the setup screen from the back stack.
            getActivity().finish();
        }
    }
}
