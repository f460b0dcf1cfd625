/*
 * Fills Home_fragment's view fields from its inflated layout, with one lookup per field. Each
 * Utils lookup throws if its id is absent from the view tree, and the typed variant also checks
 * the view's class. A layout missing any of these nine views therefore fails when it is bound, not
 * later when the field is used. The fragment's fields must be reachable from this package for
 * these assignments to compile.
 */
package com.meldarex.esaver.Home;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.rheemcalcusave.residential.R;

public class Home_fragment_ViewBinding implements Unbinder {

    public Home_fragment_ViewBinding(Home_fragment target, View view) {
        target.grid = Utils.findRequiredViewAsType(view, R.id.grid, "field 'grid'", GridView.class);
        target.emptyRelativeLayout = Utils.findRequiredViewAsType(view, R.id.emptyRelativeLayout, "field 'emptyRelativeLayout'", RelativeLayout.class);
        target.selectLocationButton = Utils.findRequiredViewAsType(view, R.id.selectLocationButton, "field 'selectLocationButton'", Button.class);
        // The field calculateSavingsButton is bound to the view with id submitButton, so renaming
        // either side must keep this pairing.
        target.calculateSavingsButton = Utils.findRequiredViewAsType(view, R.id.submitButton, "field 'calculateSavingsButton'", Button.class);
        target.selectCurrentSystemButton = Utils.findRequiredViewAsType(view, R.id.selectCurrentSystemButton, "field 'selectCurrentSystemButton'", Button.class);
        target.selectFutureSystemButton = Utils.findRequiredViewAsType(view, R.id.selectFutureSystemButton, "field 'selectFutureSystemButton'", Button.class);
        target.currentSystemHeaderTextView = Utils.findRequiredViewAsType(view, R.id.currentSystemHeaderTextView, "field 'currentSystemHeaderTextView'", TextView.class);
        target.futureSystemHeaderTextView = Utils.findRequiredViewAsType(view, R.id.futureSystemHeaderTextView, "field 'futureSystemHeaderTextView'", TextView.class);
        // This is an untyped lookup: horizontalLine is held as a plain View, so any view class
        // with this id is accepted.
        target.horizontalLine = Utils.findRequiredView(view, R.id.horizontalLine, "field 'horizontalLine'");
    }

    /**
     * Does nothing, so the target's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
