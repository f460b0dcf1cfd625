/*
 * Assigns the fragment's nine view fields from its inflated layout by resource id, casting each
 * one to a Button or EditText. ButterKnife.bind in onCreateView creates it, so the fields are
 * usable right after that call. Each lookup is required, and the quoted field name appears in the
 * error raised when an id is missing or the type is wrong.
 */
package com.meldarex.esaver.CustomEnergyValues;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.rheemcalcusave.residential.R;

public class Custom_Energy_Values_fragment_ViewBinding implements Unbinder {
  public Custom_Energy_Values_fragment_ViewBinding(Custom_Energy_Values_fragment target,
      View source) {
    target.selectLocationButton = Utils.findRequiredViewAsType(source, R.id.selectLocationButton, "field 'selectLocationButton'", Button.class);
    target.coolingRunHours = Utils.findRequiredViewAsType(source, R.id.coolingRunHours, "field 'coolingRunHours'", EditText.class);
    target.heatingRunHours = Utils.findRequiredViewAsType(source, R.id.heatingRunHours, "field 'heatingRunHours'", EditText.class);
    // These four layout ids (electric, oil, propane, naturalGas) differ from the field names they
    // fill.
    target.electricPrice = Utils.findRequiredViewAsType(source, R.id.electric, "field 'electricPrice'", EditText.class);
    target.oilPrice = Utils.findRequiredViewAsType(source, R.id.oil, "field 'oilPrice'", EditText.class);
    target.propanePrice = Utils.findRequiredViewAsType(source, R.id.propane, "field 'propanePrice'", EditText.class);
    target.naturalGasPrice = Utils.findRequiredViewAsType(source, R.id.naturalGas, "field 'naturalGasPrice'", EditText.class);
    target.blowerCostPercentage = Utils.findRequiredViewAsType(source, R.id.blowerCostPercentage, "field 'blowerCostPercentage'", EditText.class);
    target.balancePointLoadHourPercentage = Utils.findRequiredViewAsType(source, R.id.balancePointLoadHourPercentage, "field 'balancePointLoadHourPercentage'", EditText.class);
  }

  /**
   * Nothing is cleared, so the fragment's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
