/*
 * Fills a results table for one job, one row per spec (tons, SEER, BTU, AFUE, HSPF), with columns
 * for the current system, the user's chosen future system, the industry standard and a
 * variable-speed unit. getCount and getView both match the job's current and future system names
 * against the same string resources in the same order, and that pair decides how many rows there
 * are and what each position shows. Variable-speed values come from tonnage-keyed tables that the
 * constructor loads once and that are looked up by the future tonnage's text. Any pair not listed
 * gives an empty list.
 */
package com.meldarex.esaver.Results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldarex.esaver.Utility.EfficiencyTables;
import com.meldarex.esaver.pojo.JobType;
import com.meldarex.rheemcalcusave.residential.R;

import java.util.LinkedHashMap;

public class SavingsListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    JobType jobType;
    /**
     * Lookups below key these maps by getFutureTons().toString(), so a tons value whose text is
     * "2.5" only finds the key "2.5"; a missing key returns null, which a TextView shows as empty.
     */
    LinkedHashMap<String, String> acSeerByTons;
    LinkedHashMap<String, String> furnaceAcSeerByTons;
    LinkedHashMap<String, String> hspfByTons;
    Integer acIndustrySeer;
    Float industryHspf;
    Integer heatPumpIndustrySeer;
    /**
     * Used to resolve the system-name and label string resources on every getCount and getView
     * call.
     */
    private Context context;

    /**
     * The industry values are shown with toString(), so each must be non-null for the pairs that
     * use it. acIndustrySeer is needed for AC to AC and FAC to FAC.
     * heatPumpIndustrySeer and industryHspf are needed for the HeatPump futures.
     */
    public SavingsListAdapter(Context _context, JobType _jobType, Integer _acIndustrySeer, Integer _heatPumpIndustrySeer, Float _industryHspf) {
        // One inflater is made here and reused for every row that getView builds.
        inflater = LayoutInflater.from(_context);
        context = _context;
        jobType = _jobType;
        acIndustrySeer = _acIndustrySeer;
        heatPumpIndustrySeer = _heatPumpIndustrySeer;
        industryHspf = _industryHspf;

        // Variable-speed spec tables keyed by tonnage

        acSeerByTons = EfficiencyTables.getAcSeerByTons();
        // The three tables are fetched once here; getView reads them for each row but never
        // changes them.
        furnaceAcSeerByTons = EfficiencyTables.getFurnaceAcSeerByTons();
        hspfByTons = EfficiencyTables.getHspfByTons();
    }

    @Override
    public int getCount() {

        // A missing current or future system gives zero rows, and ListView then never calls
        // getView, whose branches call equals on both names without a null check.
        if (jobType.getCurrentSystem() != null && jobType.getFutureSystem() != null) {
            // AC to AC and Furnace to Furnace each show two rows: tons and SEER, or BTU and AFUE.
            if (jobType.getCurrentSystem().equals(context.getString(R.string.AirConditioning)) && jobType.getFutureSystem().equals(context.getString(R.string.AirConditioning))) {
                return 2;

            } else if (jobType.getCurrentSystem().equals(context.getString(R.string.Furnace)) && jobType.getFutureSystem().equals(context.getString(R.string.Furnace))) {
                return 2;

            } else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) && jobType.getFutureSystem().equals(context.getString(R.string.FurnaceAirConditioning))) {
                // Furnace plus AC to the same system shows five rows: tons, SEER, BTU, AFUE and
                // HSPF.
                return 5;

            } else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) && jobType.getFutureSystem().equals(context.getString(R.string.FurnaceHeatPump))) {
                // Furnace plus AC to furnace plus heat pump, or to a heat pump alone, keeps the
                // same five rows, though getView fills some cells with "--".
                return 5;
            } else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) && jobType.getFutureSystem().equals(context.getString(R.string.HeatPump))) {
                return 5;
            } else if (jobType.getCurrentSystem().equals(context.getString(R.string.HeatPump)) && jobType.getFutureSystem().equals(context.getString(R.string.HeatPump))) {
                // Heat pump to heat pump shows three rows: tons, SEER and HSPF.
                return 3;
            }
        }
        // Any other pair, such as furnace to heat pump, shows nothing.
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Rows have no backing objects: every position gives a null item and the id 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh holder and row are made on every call and the recycled view is ignored, so no
        // text from an earlier position can carry over to this one.
        final ViewHolder holder;
        holder = new ViewHolder();

        final View rowView;
        // Inflating with the parent but without attaching gives the row its layout params from the
        // list, and the list adds the row itself.
        rowView = inflater.inflate(R.layout.results_row, viewGroup, false);

        holder.specView = rowView.findViewById(R.id.spec);
        holder.currentView = rowView.findViewById(R.id.current);
        holder.industryView = rowView.findViewById(R.id.industry);
        holder.userView = rowView.findViewById(R.id.user);
        holder.variableView = rowView.findViewById(R.id.variable);

        // These branches must stay in step with getCount: a position that a branch does not handle
        // is returned with no text set.
        if (jobType.getCurrentSystem().equals(context.getString(R.string.AirConditioning)) && jobType.getFutureSystem().equals(context.getString(R.string.AirConditioning))) {
            if (i == 0) {
                // The tons row repeats the future tonnage in the industry and variable-speed
                // columns, so all three comparison columns share the user's chosen size.
                holder.specView.setText(context.getString(R.string.Tons));
                holder.currentView.setText(jobType.getCurrentTons().toString());
                holder.userView.setText(jobType.getFutureTons().toString());
                holder.industryView.setText(jobType.getFutureTons().toString());
                holder.variableView.setText(jobType.getFutureTons().toString());
            } else if (i == 1) {
                holder.specView.setText(context.getString(R.string.SEER));
                holder.currentView.setText(jobType.getCurrentSEER().toString());
                holder.userView.setText(jobType.getFutureSEER().toString());
                // The industry column uses acIndustrySeer, the one industry value that this pair
                // needs.
                holder.industryView.setText(this.acIndustrySeer.toString());
                // Plain AC reads its variable-speed SEER from acSeerByTons, unlike the
                // furnace-plus-AC pairs below.
                holder.variableView.setText(acSeerByTons.get(jobType.getFutureTons().toString()));

            }
        } else if (jobType.getCurrentSystem().equals(context.getString(R.string.Furnace)) && jobType.getFutureSystem().equals(context.getString(R.string.Furnace))) {
            if (i == 0) {
                holder.specView.setText("BTU");
                holder.currentView.setText(jobType.getCurrentOutputBTU().toString());
                holder.userView.setText(jobType.getFutureOutputBTU().toString());
                // Furnace rows have no industry or variable-speed figures, so both columns show
                // "--".
                holder.industryView.setText("--");
                holder.variableView.setText("--");

            } else if (i == 1) {
                holder.specView.setText(context.getString(R.string.AFUE));
                holder.currentView.setText(jobType.getCurrentAFUE().toString());
                holder.userView.setText(jobType.getFutureAFUE().toString());
                holder.industryView.setText("--");
                holder.variableView.setText("--");
            }
        } else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) && jobType.getFutureSystem().equals(context.getString(R.string.FurnaceAirConditioning))) {

            if (i == 0) {
                holder.specView.setText(context.getString(R.string.Tons));
                holder.currentView.setText(jobType.getCurrentTons().toString());
                holder.userView.setText(jobType.getFutureTons().toString());
                holder.industryView.setText(jobType.getFutureTons().toString());
                holder.variableView.setText(jobType.getFutureTons().toString());
            } else if (i == 1) {
                holder.specView.setText(context.getString(R.string.SEER));
                holder.currentView.setText(jobType.getCurrentSEER().toString());
                holder.userView.setText(jobType.getFutureSEER().toString());
                holder.industryView.setText(this.acIndustrySeer.toString());
                // Furnace plus AC takes its variable-speed SEER from furnaceAcSeerByTons, not from
                // the plain AC table.
                holder.variableView.setText(furnaceAcSeerByTons.get(jobType.getFutureTons().toString()));
            } else if (i == 2) {
                holder.specView.setText("BTU");
                holder.currentView.setText(jobType.getCurrentOutputBTU().toString());
                holder.userView.setText(jobType.getFutureOutputBTU().toString());
                // The industry BTU column repeats the current output BTU instead of a fixed
                // standard.
                holder.industryView.setText(jobType.getCurrentOutputBTU().toString());
                holder.variableView.setText("--");
            } else if (i == 3) {
                holder.specView.setText(context.getString(R.string.AFUE));
                holder.currentView.setText(jobType.getCurrentAFUE().toString());
                holder.userView.setText(jobType.getFutureAFUE().toString());
                // Industry AFUE comes from a string resource, not from the constructor's values.
                holder.industryView.setText(context.getString(R.string.furnace_Furnace_Industray_Standard_AFUE));
                holder.variableView.setText("--");
            } else if (i == 4) {
                holder.specView.setText(context.getString(R.string.HSPF));
                // Neither system in this pair is a heat pump, so only the variable-speed column
                // has an HSPF value.
                holder.currentView.setText("--");
                holder.userView.setText("--");
                holder.industryView.setText("--");
                holder.variableView.setText(hspfByTons.get(jobType.getFutureTons().toString()));
            }
        } else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) && jobType.getFutureSystem().equals(context.getString(R.string.FurnaceHeatPump))) {
            if (i == 0) {
                holder.specView.setText(context.getString(R.string.Tons));
                holder.currentView.setText(jobType.getCurrentTons().toString());
                holder.userView.setText(jobType.getFutureTons().toString());
                holder.industryView.setText(jobType.getFutureTons().toString());
                holder.variableView.setText(jobType.getFutureTons().toString());
            } else if (i == 1) {
                holder.specView.setText(context.getString(R.string.SEER));
                holder.currentView.setText(jobType.getCurrentSEER().toString());
                holder.userView.setText(jobType.getFutureSEER().toString());
                // Heat pump futures compare against heatPumpIndustrySeer, yet their variable-speed
                // SEER still comes from furnaceAcSeerByTons.
                holder.industryView.setText(this.heatPumpIndustrySeer.toString());
                holder.variableView.setText(furnaceAcSeerByTons.get(jobType.getFutureTons().toString()));
            } else if (i == 2) {
                holder.specView.setText("BTU");
                holder.currentView.setText(jobType.getCurrentOutputBTU().toString());
                holder.userView.setText(jobType.getFutureOutputBTU().toString());
                holder.industryView.setText(jobType.getCurrentOutputBTU().toString());
                holder.variableView.setText("--");
            } else if (i == 3) {
                holder.specView.setText(context.getString(R.string.AFUE));
                holder.currentView.setText(jobType.getCurrentAFUE().toString());
                holder.userView.setText(jobType.getFutureAFUE().toString());
                holder.industryView.setText(context.getString(R.string.furnace_Furnace_Industray_Standard_AFUE));
                holder.variableView.setText("--");
            } else if (i == 4) {
                holder.specView.setText(context.getString(R.string.HSPF));
                holder.currentView.setText("--");
                holder.userView.setText(jobType.getFutureHSPF().toString());
                // Needs industryHspf and the job's future HSPF to be non-null, unlike the pairs
                // without a heat pump.
                holder.industryView.setText(industryHspf.toString());
                holder.variableView.setText(hspfByTons.get(jobType.getFutureTons().toString()));
            }
        } else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) && jobType.getFutureSystem().equals(context.getString(R.string.HeatPump))) {
            if (i == 0) {
                holder.specView.setText(context.getString(R.string.Tons));
                holder.currentView.setText(jobType.getCurrentTons().toString());
                holder.userView.setText(jobType.getFutureTons().toString());
                holder.industryView.setText(jobType.getFutureTons().toString());
                holder.variableView.setText(jobType.getFutureTons().toString());
            } else if (i == 1) {
                holder.specView.setText(context.getString(R.string.SEER));
                holder.currentView.setText(jobType.getCurrentSEER().toString());
                holder.userView.setText(jobType.getFutureSEER().toString());
                holder.industryView.setText(heatPumpIndustrySeer.toString());
                holder.variableView.setText(furnaceAcSeerByTons.get(jobType.getFutureTons().toString()));

            } else if (i == 2) {
                holder.specView.setText("BTU");
                holder.currentView.setText(jobType.getCurrentOutputBTU().toString());
                // A heat pump alone has no furnace, so the BTU and AFUE rows only fill the current
                // column.
                holder.userView.setText("--");
                holder.industryView.setText("--");
                holder.variableView.setText("--");
            } else if (i == 3) {
                holder.specView.setText(context.getString(R.string.AFUE));
                holder.currentView.setText(jobType.getCurrentAFUE().toString());
                holder.userView.setText("--");
                holder.industryView.setText("--");
                holder.variableView.setText("--");
            } else if (i == 4) {
                holder.specView.setText(context.getString(R.string.HSPF));
                holder.currentView.setText("--");
                // The HSPF row fills every column except current, because the current furnace plus
                // AC has no heat pump rating.
                holder.userView.setText(jobType.getFutureHSPF().toString());

                holder.industryView.setText(industryHspf.toString());
                holder.variableView.setText(hspfByTons.get(jobType.getFutureTons().toString()));
            }
        } else if (jobType.getCurrentSystem().equals(context.getString(R.string.HeatPump)) && jobType.getFutureSystem().equals(context.getString(R.string.HeatPump))) {
            if (i == 0) {
                holder.specView.setText(context.getString(R.string.Tons));
                holder.currentView.setText(jobType.getCurrentTons().toString());
                holder.userView.setText(jobType.getFutureTons().toString());
                holder.industryView.setText(jobType.getFutureTons().toString());
                holder.variableView.setText(jobType.getFutureTons().toString());
            } else if (i == 1) {
                holder.specView.setText(context.getString(R.string.SEER));
                holder.currentView.setText(jobType.getCurrentSEER().toString());
                holder.userView.setText(jobType.getFutureSEER().toString());
                holder.industryView.setText(this.heatPumpIndustrySeer.toString());
                // Heat pump to heat pump reads its variable-speed SEER from acSeerByTons, while
                // the furnace-plus-AC pairs use furnaceAcSeerByTons.
                holder.variableView.setText(acSeerByTons.get(jobType.getFutureTons().toString()));
            } else if (i == 2) {
                holder.specView.setText(context.getString(R.string.HSPF));
                // Only this pair has a current HSPF, since the current system is already a heat
                // pump.
                holder.currentView.setText(jobType.getCurrentHSPF().toString());
                holder.userView.setText(jobType.getFutureHSPF().toString());
                holder.industryView.setText(industryHspf.toString());
                holder.variableView.setText(hspfByTons.get(jobType.getFutureTons().toString()));
            }
        }

        // The row is returned even when no branch matched, and then it shows only the layout's own
        // texts.
        return rowView;
    }

    /**
     * Holds the five column views of one row; it lives for a single getView call and is never
     * stored on the row.
     */
    static class ViewHolder {
        TextView specView;
        TextView currentView;
        TextView industryView;
        TextView userView;
        TextView variableView;
    }
}
