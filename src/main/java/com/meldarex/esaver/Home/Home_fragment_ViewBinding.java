package com.meldarex.esaver.Home;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.rheemcalcusave.residential.R;

/**
 * Assigns fields on the fragment directly, so those fields must stay non-private and keep these
 * names.
 */
public class Home_fragment_ViewBinding implements Unbinder {

    /**
     * Every id below must exist in the view passed in, so this has to run after the fragment's
     * layout is inflated.
     */
    public Home_fragment_ViewBinding(Home_fragment target, View view) {
        target.grid = Utils.b(view, R.id.grid, "field 'grid'", GridView.class);
        target.emptyRelativeLayout = Utils.b(view, R.id.emptyRelativeLayout, "field 'emptyRelativeLayout'", RelativeLayout.class);
        target.selectLocationButton = Utils.b(view, R.id.selectLocationButton, "field 'selectLocationButton'", Button.class);
        // The view id differs from the field name: the calculate savings button is the layout's
        // submitButton.
        target.calculateSavingsButton = Utils.b(view, R.id.submitButton, "field 'calculateSavingsButton'", Button.class);
        target.selectCurrentSystemButton = Utils.b(view, R.id.selectCurrentSystemButton, "field 'selectCurrentSystemButton'", Button.class);
        target.selectFutureSystemButton = Utils.b(view, R.id.selectFutureSystemButton, "field 'selectFutureSystemButton'", Button.class);
        target.currentSystemHeaderTextView = Utils.b(view, R.id.currentSystemHeaderTextView, "field 'currentSystemHeaderTextView'", TextView.class);
        target.futureSystemHeaderTextView = Utils.b(view, R.id.futureSystemHeaderTextView, "field 'futureSystemHeaderTextView'", TextView.class);
        target.horizontalLine = Utils.a(view, R.id.horizontalLine, "field 'horizontalLine'");
    }

}
