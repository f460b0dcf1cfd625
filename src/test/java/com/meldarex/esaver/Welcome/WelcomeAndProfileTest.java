/*
 * Drives the welcome screen and the profile form through Robolectric. The setup tile opens
 * Setup_Profile_activity and leaves Welcome running, while the start tile opens Home_activity and
 * finishes Welcome. The form test seeds a saved name, triggers validation from the website field's
 * Done action, then fills the form, saves from the menu and checks that Home opens and the values
 * were stored. Crouton messages are cancelled after each test so that queued messages are not left
 * for the next one.
 */
package com.meldarex.esaver.Welcome;

import static com.meldarex.esaver.TestScreens.key;
import static com.meldarex.esaver.TestScreens.prefs;
import static com.meldarex.esaver.TestScreens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.meldarex.esaver.Home.Home_activity;
import com.meldarex.rheemcalcusave.residential.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAndProfileTest {

    @After
    public void clearMessages() {
        Crouton.cancelAllCroutons();
    }

    @Test
    public void startSavingOpensHomeAndSetupProfileOpensTheForm() {
        Welcome_activity welcome = Robolectric.setupActivity(Welcome_activity.class);
        welcome.findViewById(R.id.setupProfileRelativeLayout).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Setup_Profile_activity.class.getName(), next.getComponent().getClassName());
        assertFalse(welcome.isFinishing());

        welcome.findViewById(R.id.startSavingRelativeLayout).performClick();
        next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Home_activity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /**
     * Sets the text directly, with no key events; the view with that id must be an EditText or the
     * cast throws.
     */
    private static void type(Setup_Profile_activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void formShowsSavedValuesReportsTheFirstFailingFieldAndSavesAllValues() {
        // Committed before the activity is created, so the form has to pick it up during setup.
        prefs().edit().putString(key(R.string.PREF_FULL_NAME), "Ann Lee").commit();
        Setup_Profile_activity form = Robolectric.setupActivity(Setup_Profile_activity.class);
        assertEquals("Ann Lee", ((EditText) form.findViewById(R.id.fullName)).getText().toString());

        // Invalid email and an empty phone: only the email message shows.
        type(form, R.id.emailAddress, "ann@");
        ((EditText) form.findViewById(R.id.website)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Validation reports only the first failing field, so the malformed email is caught and
        // the empty phone number is never reported.
        String shown = shownText(form);
        assertTrue(shown.contains("Invalid Email Address!"));
        assertFalse(shown.contains("Phone Number Required!"));
        // While validation fails, no activity is started.
        assertEquals(null, shadowOf(form).getNextStartedActivity());

        type(form, R.id.emailAddress, "ann@example.com");
        type(form, R.id.phoneNumber, "555-0100");
        type(form, R.id.companyName, "Lee Heating");
        type(form, R.id.street, "1 Main St");
        type(form, R.id.city, "Denver");
        type(form, R.id.state, "CO");
        type(form, R.id.zip, "80202");
        // Saves through the options menu; the website field is never typed into.
        shadowOf(form).clickMenuItem(R.id.save_Button);

        assertEquals(Home_activity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ann@example.com", prefs().getString(key(R.string.PREF_EMAIL_ADDRESS), null));
        assertEquals("Lee Heating", prefs().getString(key(R.string.PREF_COMPANY_NAME), null));
        assertEquals("80202", prefs().getString(key(R.string.PREF_ZIP), null));
        // The untouched website is still written, as an empty string rather than a missing key.
        assertEquals("", prefs().getString(key(R.string.PREF_WEBSITE), null));
        // Nine entries match the nine form fields: name, email, phone, company, street, city,
        // state, zip and website.
        assertEquals(9, prefs().getAll().size());
    }
}
