/*
 * Wires SettingsActivity's listView field to the view with id listView inside source.
 * findRequiredViewAsType throws if that view is missing or is not a StickyListHeadersListView, and
 * unbind releases nothing.
 */
package com.meldarex.esaver.Settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.rheemcalcusave.residential.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SettingsActivity_ViewBinding implements Unbinder {
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field \'listView\'", StickyListHeadersListView.class);
  }

  @Override
  public void unbind() {
  }
}
