/*
 * Checks the licence gate. Start_activity sends the user to EULAAgreement_activity until its
 * Accept button is clicked. That click opens Welcome_activity, and a later start then goes
 * straight to Welcome. An agreement screen created without the launching intent labels its button
 * Close and finishes itself when clicked.
 */
package com.meldarex.esaver.Utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.meldarex.esaver.Welcome.Welcome_activity;
import com.meldarex.rheemcalcusave.residential.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenceGateTest {

    /**
     * Creates and resumes a fresh Start_activity and returns the intent it launched; Robolectric
     * gives null here if nothing was started, which would make the callers' getComponent calls
     * fail.
     */
    private Intent startAndFollow() {
        Start_activity start = Robolectric.setupActivity(Start_activity.class);
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void agreementShowsUntilAcceptedThenWelcomeOpens() {
        Intent first = startAndFollow();
        assertEquals(EULAAgreement_activity.class.getName(), first.getComponent().getClassName());

        // Built from the same intent Start launched; the setup at the end, which has no intent,
        // shows Close instead of Accept.
        EULAAgreement_activity eula = Robolectric.buildActivity(EULAAgreement_activity.class, first).setup().get();
        Button button = eula.findViewById(R.id.button);
        assertEquals("Accept", button.getText().toString());
        button.performClick();
        assertEquals(Welcome_activity.class.getName(),
                shadowOf(eula).getNextStartedActivity().getComponent().getClassName());

        // A new Start now skips the agreement, so the acceptance outlives the activity that
        // recorded it.
        assertEquals(Welcome_activity.class.getName(), startAndFollow().getComponent().getClassName());

        // From Settings the agreement only closes.
        EULAAgreement_activity again = Robolectric.setupActivity(EULAAgreement_activity.class);
        Button close = again.findViewById(R.id.button);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        assertEquals(true, again.isFinishing());
    }
}
