package com.meldarex.esaver.Base;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: keeps its own context for code without one, and the Volley queue that the
 * energy price sync adds its request to.
 */
public class App extends Application {
    private static Context context;
    public static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        requestQueue = Volley.newRequestQueue(this);
    }

    public static Context getContext() {
        return context;
    }
}
