/*
 * Fills the header holder's title with the TextView whose id is section in the inflated header
 * view, throwing if it is absent or of another type; unbind clears nothing.
 */
package com.meldarex.esaver.Settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.rheemcalcusave.residential.R;

public class SettingsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public SettingsAdapter$HeaderViewHolder_ViewBinding(SettingsAdapter.HeaderViewHolder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.section, "field \'title\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
