/*
 * Sends three fixed-name events to Firebase Analytics through static helpers that each fetch the
 * application context, build a Bundle and call logEvent; only the calculate event carries
 * parameters, the two strings current and selected.
 */
package com.meldarex.esaver.analytics;

import android.os.Bundle;

import com.meldarex.esaver.Base.App;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {


    public static void sendEmailSentEvent() {
        // The cast assumes App.getContext() returns the App instance; any other Context type
        // throws ClassCastException here.
        App app = (App) App.getContext();
        // An empty Bundle is still passed, so the event is logged with no parameters.
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(app).logEvent("es_email_sent", bundle);
    }

    public static void sendLocationButtonEvent() {
        App app = (App) App.getContext();
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(app).logEvent("es_location_button_clicked", bundle);
    }

    public static void sendCalculateEvent(String current, String selected) {
        App app = (App) App.getContext();
        Bundle bundle = new Bundle();
        bundle.putString("current", current);
        bundle.putString("selected", selected);
        FirebaseAnalytics.getInstance(app).logEvent("es_calculate_button_clicked", bundle);
    }


}
