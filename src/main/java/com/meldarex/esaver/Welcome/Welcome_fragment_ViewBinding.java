/*
 * Assigns Welcome_fragment's two panel fields by looking up their ids in the inflated view;
 * findRequiredViewAsType throws if either is missing or not a RelativeLayout.
 */
package com.meldarex.esaver.Welcome;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.rheemcalcusave.residential.R;

public class Welcome_fragment_ViewBinding implements Unbinder {
    public Welcome_fragment_ViewBinding(Welcome_fragment target, View source) {
        target.startSavingRelativeLayout = Utils.findRequiredViewAsType(source, R.id.startSavingRelativeLayout, "field 'startSavingRelativeLayout'", RelativeLayout.class);
        target.setupProfileRelativeLayout = Utils.findRequiredViewAsType(source, R.id.setupProfileRelativeLayout, "field 'setupProfileRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
