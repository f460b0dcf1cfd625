/*
 * Looks up each of the nine profile EditText fields by id in the inflated view and assigns it to
 * the matching field of Setup_Profile_fragment; ButterKnife.bind in the fragment constructs this
 * class for that view.
 */
package com.meldarex.esaver.Welcome;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.rheemcalcusave.residential.R;

public class Setup_Profile_fragment_ViewBinding implements Unbinder {
    public Setup_Profile_fragment_ViewBinding(Setup_Profile_fragment target, View source) {
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
        // EditText; the quoted text names the field in that error.
        target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
        target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", EditText.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
        target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", EditText.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", EditText.class);
        target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", EditText.class);
        target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
