package com.meldarex.esaver.CustomEnergyValues;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.meldarex.rheemcalcusave.residential.R;

/**
 * Binds each field of the fragment to its view by resource id. Some ids differ from the field
 * names, such as electric, oil, propane and naturalGas.
 */
public class Custom_Energy_Values_fragment_ViewBinding implements Unbinder {
  public Custom_Energy_Values_fragment_ViewBinding(Custom_Energy_Values_fragment target,
      View source) {
    // Each lookup names its field in the message used when a view is missing or has the wrong
    // type, which must be Button or EditText as given.
    target.selectLocationButton = a_2.b(source, R.id.selectLocationButton, "field 'selectLocationButton'", Button.class);
    target.coolingRunHours = a_2.b(source, R.id.coolingRunHours, "field 'coolingRunHours'", EditText.class);
    target.heatingRunHours = a_2.b(source, R.id.heatingRunHours, "field 'heatingRunHours'", EditText.class);
    target.electricPrice = a_2.b(source, R.id.electric, "field 'electricPrice'", EditText.class);
    target.oilPrice = a_2.b(source, R.id.oil, "field 'oilPrice'", EditText.class);
    target.propanePrice = a_2.b(source, R.id.propane, "field 'propanePrice'", EditText.class);
    target.naturalGasPrice = a_2.b(source, R.id.naturalGas, "field 'naturalGasPrice'", EditText.class);
    target.blowerCostPercentage = a_2.b(source, R.id.blowerCostPercentage, "field 'blowerCostPercentage'", EditText.class);
    target.balancePointLoadHourPercentage = a_2.b(source, R.id.balancePointLoadHourPercentage, "field 'balancePointLoadHourPercentage'", EditText.class);
  }
}
