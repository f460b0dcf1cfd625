/*
 * Supplies the rows and sticky section headers of the settings list. The constructor builds three
 * string arrays and opens the app's private preferences. getView draws one row per title and shows
 * a switch only on rows 1 and 2, reading and writing its state in those preferences as the strings
 * true and false. getHeaderId and getHeaderView group rows 0 to 2, 3 to 6, and 7 onward under
 * three section titles, and the list shows one header for each run of equal ids.
 */
package com.meldarex.esaver.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meldarex.esaver.Utility.EfficiencyTables;
import com.meldarex.rheemcalcusave.residential.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SettingsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private String[] titles;
    private String[] icons;
    private String[] sectionTitles;
    private Context context;
    private SharedPreferences prefs;

    public SettingsAdapter(Context context) {

    this.context = context;

        // This row order fixes the positions tested by SettingsActivity's click branches and by
        // the switch and header logic below, so all of them must change together.
        titles = new String[]{
                context.getString(R.string.REFRESH_APP),
                context.getString(R.string.settings_industry_minimum),
                context.getString(R.string.settings_variable_speed_label),
                context.getString(R.string.CONTACT_US),
                context.getString(R.string.RATE_US_TEXT),
                context.getString(R.string.DOWNLOAD_OUR_APPS),
                context.getString(R.string.SHARE_BUTTON),
                context.getString(R.string.EULA_ACRONYM),
                context.getString(R.string.VERSION, EfficiencyTables.getAppVersion(context))
        };

        // Matches titles by index; getCount uses titles.length, so this array needs at least as
        // many entries.
        icons = new String[]{
                "{faw-sync-alt}",
                "{faw-minus-circle}",
                "{faw-cog}",
                "{faw-envelope1}",
                "{faw-star1}",
                "{faw-download}",
                "{faw-share-alt}",
                "{faw-book}",
                "{faw-info-circle}",
        };

        sectionTitles = new String[]{
                context.getString(R.string.GENERAL),
                context.getString(R.string.CONNECT),
                context.getString(R.string.ABOUT)
        };

        prefs = context.getSharedPreferences(
                context.getString(R.string.PREFS), Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no model object, so the position stands in as both the item and the id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder rowViewHolder;

        // A recycled view keeps its holder in the tag, so the child lookups run only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_settings, parent, false);
            rowViewHolder = new ViewHolder(convertView);
            convertView.setTag(rowViewHolder);
        } else {
            rowViewHolder = (ViewHolder) convertView.getTag();
        }

        // The listener of the row this view showed before is dropped, so setChecked below
        // writes to no preference.
        rowViewHolder.unitSwitch.setOnCheckedChangeListener(null);

        if (position == 1) {
            rowViewHolder.unitSwitch.setVisibility(View.VISIBLE);
            String value = prefs.getString(context.getString(R.string.PREF_INDUSTRY_MINIMUM_SETTING), "");
            // A missing preference reads as the empty string and leaves the switch off; only the
            // exact string true turns it on.
            rowViewHolder.unitSwitch.setChecked(value.equals("true"));
        } else if (position == 2) {
            rowViewHolder.unitSwitch.setVisibility(View.VISIBLE);
            String value = prefs.getString(context.getString(R.string.PREF_VARIABLE_SPEED_SETTING), "");
            rowViewHolder.unitSwitch.setChecked(value.equals("true"));
        } else {
            // INVISIBLE, unlike GONE, keeps the space the switch takes in the layout.
            rowViewHolder.unitSwitch.setVisibility(View.INVISIBLE);
        }

        rowViewHolder.title.setText(titles[position]);
        rowViewHolder.iconView.setText(icons[position]);

        // Attached after setChecked so that restoring the saved state does not write it back. The
        // listener captures this position, so a recycled view always writes to the key of the row
        // it now shows.
        rowViewHolder.unitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (position == 1) {
                    //IndustryMinimum
                    SharedPreferences.Editor editor = prefs.edit();

                    editor.putString(context.getString(R.string.PREF_INDUSTRY_MINIMUM_SETTING), isChecked ? "true" : "false");
                    // commit writes synchronously before returning.
                    editor.commit();
                } else if (position == 2) {
                    //VariableSpeed
                    SharedPreferences.Editor editor = prefs.edit();

                    editor.putString(context.getString(R.string.PREF_VARIABLE_SPEED_SETTING), isChecked ? "true" : "false");
                    editor.commit();
                }
            }
        });

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder rowViewHolder;


        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_section, parent, false);
            rowViewHolder = new HeaderViewHolder(convertView);
            convertView.setTag(rowViewHolder);
        } else {
            rowViewHolder = (HeaderViewHolder) convertView.getTag();
        }

        // Same grouping as getHeaderId. For example, position 5 is above 2 and at most 6, so it
        // maps to index 1, the second section title; position 8 maps to 2.
        int mappedPosition = 0;

        if (position > 2 ) {
                if (position <= 6) {

                    mappedPosition = 1;

                } else {

                    mappedPosition = 2;
                }
        }

        rowViewHolder.title.setText(sectionTitles[mappedPosition]);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {

        // Must stay in step with the mapping in getHeaderView. Adjacent rows with equal ids share
        // one header, so the ids 0, 1 and 2 give the three sections.
        if (position <= 2) {
            return 0;
        } else if (position <= 6) {
            return 1;
        } else {
            return 2;
        }
    }

    static class ViewHolder {
        TextView title;
        TextView iconView;
        Switch unitSwitch;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHolder {
        TextView title;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
