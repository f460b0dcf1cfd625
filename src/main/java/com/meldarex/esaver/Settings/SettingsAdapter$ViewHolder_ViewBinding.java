/*
 * Fills a settings row holder with its title and icon TextViews and its Switch, each found by id
 * in the inflated row view. Each lookup throws when its view is missing or has another type, so
 * the row layout must contain all three; unbind clears nothing.
 */
package com.meldarex.esaver.Settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SettingsAdapter$ViewHolder_ViewBinding(SettingsAdapter.ViewHolder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field \'title\'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, com.meldarex.rheemcalcusave.residential.R.id.iconView,
            "field \'iconView\'", TextView.class);
    target.unitSwitch = Utils.findRequiredViewAsType(source, com.meldarex.rheemcalcusave.residential.R.id.unitSwitch,
            "field \'unitSwitch\'", Switch.class);
  }

  @Override
  public void unbind() {
  }
}
