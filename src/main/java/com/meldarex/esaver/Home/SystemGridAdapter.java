/*
 * Supplies the cells of a grid that sets a job's current heating or cooling system beside its
 * future one. getCount picks how many cells to show from the pair of system names in the shared
 * JobType. getView, keyed on that same pair, fills each position with a field label and a value,
 * mostly as a current value followed by the matching future value, and shows "--" for an unset
 * value. Each cell's info button opens a dialog explaining the field whose label sits in the same
 * cell. System names and labels are matched against string resources from the stored Context, so
 * getCount and getView must list the same six combinations.
 */
package com.meldarex.esaver.Home;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldarex.esaver.pojo.JobType;
import com.meldarex.rheemcalcusave.residential.R;

/**
 * Builds each cell view on demand from jobType, not from a list of items. The cell count and the
 * meaning of each position both come from the current and future system names.
 */
public class SystemGridAdapter extends BaseAdapter {

    /**
     * Used to read string resources, to reach the layout inflater and as the owner of each info
     * dialog.
     */
    private Context context;
    /**
     * Held by the reference passed in, so getCount and getView read whatever the JobType holds
     * when they run. A change to it shows only when the grid asks the adapter again.
     */
    JobType jobType;
    /**
     * Reassigned on every getView call, so after the grid has laid out its cells it points at the
     * info button of whichever cell was built last.
     */
    public TextView infoButton;

    public SystemGridAdapter(Context localContext, JobType localJobType) {
        context = localContext;
        jobType = localJobType;
    }

    /**
     * Returns the cell count for the six supported current/future pairs. For example, a current
     * system equal to the FurnaceAirConditioning string and a future one equal to HeatPump fails
     * the first four tests and yields 9.
     */
    @Override
    public int getCount() {
        // Stays 0 when jobType or either system name is null, or when the pair is not listed
        // below, which leaves the grid empty. getView depends on this, since it reads both names
        // without null checks.
        int count = 0;
        if (jobType != null) {
            if (jobType.getCurrentSystem() != null && jobType.getFutureSystem() != null) {
                // Names are compared with equals against the localized resource strings, so a
                // JobType holding a name spelled differently, or taken from another locale,
                // matches no branch.
                if (jobType.getCurrentSystem().equals(context.getString(R.string.AirConditioning)) &&
                    jobType.getFutureSystem().equals(context.getString(R.string.AirConditioning))) {
                    // Two fields (Tons, SEER), each shown for the current and the future system: 2
                    // × 2 = 4.
                    count = 4;
                }
                else if (jobType.getCurrentSystem().equals(context.getString(R.string.Furnace)) &&
                         jobType.getFutureSystem().equals(context.getString(R.string.Furnace))) {
                    // Output BTU, AFUE and fuel type, current and future: 3 × 2 = 6.
                    count = 6;
                }
                else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) &&
                         jobType.getFutureSystem().equals(context.getString(R.string.FurnaceAirConditioning))) {
                    // The two air-conditioning fields plus the three furnace fields, current and
                    // future: 5 × 2 = 10.
                    count = 10;
                }
                else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) &&
                         jobType.getFutureSystem().equals(context.getString(R.string.FurnaceHeatPump))) {
                    // The ten cells of the pair above, then one blank cell and one future HSPF
                    // cell, matching positions 10 and 11 in getView.
                    count = 12;
                }
                else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) &&
                         jobType.getFutureSystem().equals(context.getString(R.string.HeatPump))) {
                    // Four cooling cells, then current BTU, future HSPF, current AFUE, a blank
                    // cell and current fuel type: 4 + 5 = 9.
                    count = 9;
                }
                else if (jobType.getCurrentSystem().equals(context.getString(R.string.HeatPump)) &&
                         jobType.getFutureSystem().equals(context.getString(R.string.HeatPump))) {
                    // Tons, SEER and HSPF, current and future: 3 × 2 = 6.
                    count = 6;
                }
            }
        }
        return count;
    }

    /**
     * Cells are built by position from jobType in getView, so no item object backs them.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * All positions share id 0, so ids cannot tell cells apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a new home_cell for each position, sets its label and value by system pair and
     * position, and wires its info button. It reads jobType and both system names without null
     * checks. It therefore relies on getCount having returned a positive count, which happens only
     * when all three are non-null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cellView;
        // convertView is not reused, so each call inflates a new view. With a null parent, the
        // layout_ attributes on home_cell's root are not applied.
        cellView = inflater.inflate(R.layout.home_cell, null);
        // The button is stored in the shared field and is also the view whose clicks the listener
        // below handles.
        infoButton = (TextView) cellView.findViewById(R.id.infoButton);
        infoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finds the label through the button's parent, so home_cell must keep infoButton
                // and gridViewFieldName under the same parent view.
                View vwParentRow = (View) v.getParent();
                TextView child = (TextView) vwParentRow.findViewById(R.id.gridViewFieldName);
                // This is the label getView set for this cell, so it both selects the explanation
                // and becomes the dialog title.
                String fieldName = child.getText().toString();
                // Stays null when the label matches none of the six names below, and the dialog is
                // then built with a null message.
                String msg = null;
                // Compared with the same localized strings getView used to set the label, so each
                // label maps to its matching message.
                if (fieldName.equals(context.getString(R.string.Tons))) {
                    msg = "(Size) - Air conditioning power is often described in terms of " +
                            "\"tons of refrigeration\" each of which is approximately equal to " +
                            "the cooling power of a ton of ice melting in a 24-hour period. Please select the tons of refrigeration for the unit.";
                }
                else if (fieldName.equals(context.getString(R.string.SEER))) {
                    msg = "(Seasonal Energy Efficiency Ratio) – " +
                            "typically the term used to measure " +
                            "an Air Conditioning System’s Efficiency (higher is better).";
                }
                else if (fieldName.equals(context.getString(R.string.HSPF))) {
                    msg = "(Heating Seasonal Performance Factor) – " +
                    "typically the term used to measure a Heat Pump’s efficiency (higher is better). Please select the HSPF rating for the unit.";
                }
                else if (fieldName.equals(context.getString(R.string.OutputBTU))) {
                    msg = "(British Thermal Unit) - a unit of energy approximately equal to the amount of energy needed to heat 1 pound of water 1°F. Please select the output BTU rating for the unit.";
                }
                else if (fieldName.equals(context.getString(R.string.AFUE))) {
                    msg = "(Annual Fuel Utilization Efficiency) - typically the term used to measure a Furnace's average thermal efficiency (higher is better). Please select the AFUE rating for the unit.";
                }
                else if (fieldName.equals(context.getString(R.string.FuelType))) {
                    msg = "The type of fossil fuel the furnace will burn.";
                }
                // The Close button has no listener; a dialog button still dismisses the dialog
                // when clicked, so that is all it does.
                new AlertDialog.Builder(context)
                        .setTitle(fieldName)
                        .setMessage(msg)
                        .setPositiveButton("Close", null)
                        .show();
            }
        });
        // Both views are looked up once per cell. Every branch below sets the label and, unless
        // the cell is blank, either the value or "--".
        TextView valueTextView = (TextView) cellView.findViewById(R.id.gridViewValue);
        TextView fieldTextView = (TextView) cellView.findViewById(R.id.gridViewFieldName);

        // Each branch mirrors a count in getCount and maps positions 0 to count−1 onto fields. A
        // position that a branch does not handle leaves the cell with home_cell's own texts.
        if (jobType.getCurrentSystem().equals(context.getString(R.string.AirConditioning)) &&
            jobType.getFutureSystem().equals(context.getString(R.string.AirConditioning))) {//4 cells
            // Here even positions hold the current system's value and the next odd position holds
            // the future one. A null value shows as "--".
            if (position == 0) {
                fieldTextView.setText(context.getString(R.string.Tons));
                if (jobType.getCurrentTons() != null) {
                    valueTextView.setText(jobType.getCurrentTons().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 1) {
                fieldTextView.setText(context.getString(R.string.Tons));
                if (jobType.getFutureTons() != null) {
                    valueTextView.setText(jobType.getFutureTons().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 2) {
                fieldTextView.setText(context.getString(R.string.SEER));
                if (jobType.getCurrentSEER() != null) {
                    valueTextView.setText(jobType.getCurrentSEER().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 3) {
                fieldTextView.setText(context.getString(R.string.SEER));
                if (jobType.getFutureSEER() != null) {
                    valueTextView.setText(jobType.getFutureSEER().toString());
                } else {
                    valueTextView.setText("--");
                }
            }
        }
        else if (jobType.getCurrentSystem().equals(context.getString(R.string.Furnace)) &&
                 jobType.getFutureSystem().equals(context.getString(R.string.Furnace))) {//6 cells
            // Furnace-only pair: positions 0–1 show output BTU, 2–3 show AFUE and 4–5 show fuel
            // type, each as current then future.
            if (position == 0) {
                fieldTextView.setText(context.getString(R.string.OutputBTU));
                if (jobType.getCurrentOutputBTU() != null) {
                    valueTextView.setText(jobType.getCurrentOutputBTU().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 1) {
                fieldTextView.setText(context.getString(R.string.OutputBTU));
                if (jobType.getFutureOutputBTU() != null) {
                    valueTextView.setText(jobType.getFutureOutputBTU().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 2) {
                fieldTextView.setText(context.getString(R.string.AFUE));
                if (jobType.getCurrentAFUE() != null) {
                    valueTextView.setText(jobType.getCurrentAFUE().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 3) {
                fieldTextView.setText(context.getString(R.string.AFUE));
                if (jobType.getFutureAFUE() != null) {
                    valueTextView.setText(jobType.getFutureAFUE().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 4) {
                // The fuel type is shown through its toString, whatever type the getter returns.
                fieldTextView.setText(context.getString(R.string.FuelType));
                if (jobType.getCurrentFuelType() != null) {
                    valueTextView.setText(jobType.getCurrentFuelType().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 5) {
                fieldTextView.setText(context.getString(R.string.FuelType));
                if (jobType.getFutureFuelType() != null) {
                    valueTextView.setText(jobType.getFutureFuelType().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
        }
        else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) &&
                 jobType.getFutureSystem().equals(context.getString(R.string.FurnaceAirConditioning))) {//10 cells
            // Same first four cells as the air-conditioning pair, then the furnace fields at
            // positions 4–9 in the same order as the furnace-only pair.
            if (position == 0) {
                fieldTextView.setText(context.getString(R.string.Tons));
                if (jobType.getCurrentTons() != null) {
                    valueTextView.setText(jobType.getCurrentTons().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 1) {
                fieldTextView.setText(context.getString(R.string.Tons));
                if (jobType.getFutureTons() != null) {
                    valueTextView.setText(jobType.getFutureTons().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 2) {
                fieldTextView.setText(context.getString(R.string.SEER));
                if (jobType.getCurrentSEER() != null) {
                    valueTextView.setText(jobType.getCurrentSEER().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 3) {
                fieldTextView.setText(context.getString(R.string.SEER));
                if (jobType.getFutureSEER() != null) {
                    valueTextView.setText(jobType.getFutureSEER().toString());
                } else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 4) {
                fieldTextView.setText(context.getString(R.string.OutputBTU));
                if (jobType.getCurrentOutputBTU() != null) {
                    valueTextView.setText(jobType.getCurrentOutputBTU().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 5) {
                fieldTextView.setText(context.getString(R.string.OutputBTU));
                if (jobType.getFutureOutputBTU() != null) {
                    valueTextView.setText(jobType.getFutureOutputBTU().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 6) {
                fieldTextView.setText(context.getString(R.string.AFUE));
                if (jobType.getCurrentAFUE() != null) {
                    valueTextView.setText(jobType.getCurrentAFUE().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 7) {
                fieldTextView.setText(context.getString(R.string.AFUE));
                if (jobType.getFutureAFUE() != null) {
                    valueTextView.setText(jobType.getFutureAFUE().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 8) {
                fieldTextView.setText(context.getString(R.string.FuelType));
                if (jobType.getCurrentFuelType() != null) {
                    valueTextView.setText(jobType.getCurrentFuelType().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 9) {
                fieldTextView.setText(context.getString(R.string.FuelType));
                if (jobType.getFutureFuelType() != null) {
                    valueTextView.setText(jobType.getFutureFuelType().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
        }
        else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) &&
                 jobType.getFutureSystem().equals(context.getString(R.string.FurnaceHeatPump))) {//12 cells
            // Positions 0–9 match the previous branch. Position 10 is a blank cell and 11 shows
            // the future HSPF; this pair shows no current HSPF.
            if (position == 0) {
                fieldTextView.setText(context.getString(R.string.Tons));
                if (jobType.getCurrentTons() != null) {
                    valueTextView.setText(jobType.getCurrentTons().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 1) {
                fieldTextView.setText(context.getString(R.string.Tons));
                if (jobType.getFutureTons() != null) {
                    valueTextView.setText(jobType.getFutureTons().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 2) {
                fieldTextView.setText(context.getString(R.string.SEER));
                if (jobType.getCurrentSEER() != null) {
                    valueTextView.setText(jobType.getCurrentSEER().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 3) {
                fieldTextView.setText(context.getString(R.string.SEER));
                if (jobType.getFutureSEER() != null) {
                    valueTextView.setText(jobType.getFutureSEER().toString());
                } else {
                    valueTextView.setText("--");
                }
            }
            // Begins a second if chain instead of continuing the one above. Positions 0–3 match
            // none of its tests, so each position still sets exactly one cell.
            if (position == 4) {
                fieldTextView.setText(context.getString(R.string.OutputBTU));
                if (jobType.getCurrentOutputBTU() != null) {
                    valueTextView.setText(jobType.getCurrentOutputBTU().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 5) {
                fieldTextView.setText(context.getString(R.string.OutputBTU));
                if (jobType.getFutureOutputBTU() != null) {
                    valueTextView.setText(jobType.getFutureOutputBTU().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 6) {
                fieldTextView.setText(context.getString(R.string.AFUE));
                if (jobType.getCurrentAFUE() != null) {
                    valueTextView.setText(jobType.getCurrentAFUE().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 7) {
                fieldTextView.setText(context.getString(R.string.AFUE));
                if (jobType.getFutureAFUE() != null) {
                    valueTextView.setText(jobType.getFutureAFUE().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 8) {
                fieldTextView.setText(context.getString(R.string.FuelType));
                if (jobType.getCurrentFuelType() != null) {
                    valueTextView.setText(jobType.getCurrentFuelType().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 9) {
                fieldTextView.setText(context.getString(R.string.FuelType));
                if (jobType.getFutureFuelType() != null) {
                    valueTextView.setText(jobType.getFutureFuelType().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 10) {
                // INVISIBLE, unlike GONE, keeps the space this cell takes, so the HSPF cell at
                // position 11 still lands in the slot after it. Its label and value stay as
                // inflated.
                cellView.setVisibility(View.INVISIBLE);
            }
            else if (position == 11) {
                fieldTextView.setText(context.getString(R.string.HSPF));
                if (jobType.getFutureHSPF() != null) {
                    valueTextView.setText(jobType.getFutureHSPF().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
        }
        else if (jobType.getCurrentSystem().equals(context.getString(R.string.FurnaceAirConditioning)) &&
                 jobType.getFutureSystem().equals(context.getString(R.string.HeatPump))) {//9 cells
            // Nine cells: four cooling cells, then current output BTU (4) beside future HSPF (5),
            // current AFUE (6) beside a blank cell (7), and current fuel type (8) with no future
            // partner.
            if (position == 0) {
                fieldTextView.setText(context.getString(R.string.Tons));
                if (jobType.getCurrentTons() != null) {
                    valueTextView.setText(jobType.getCurrentTons().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 1) {
                fieldTextView.setText(context.getString(R.string.Tons));
                if (jobType.getFutureTons() != null) {
                    valueTextView.setText(jobType.getFutureTons().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 2) {
                fieldTextView.setText(context.getString(R.string.SEER));
                if (jobType.getCurrentSEER() != null) {
                    valueTextView.setText(jobType.getCurrentSEER().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 3) {
                fieldTextView.setText(context.getString(R.string.SEER));
                if (jobType.getFutureSEER() != null) {
                    valueTextView.setText(jobType.getFutureSEER().toString());
                } else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 4) {
                fieldTextView.setText(context.getString(R.string.OutputBTU));
                if (jobType.getCurrentOutputBTU() != null) {
                    valueTextView.setText(jobType.getCurrentOutputBTU().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 5) {
                // The slot after the current BTU shows the future HSPF, because no future output
                // BTU is shown for this pair.
                fieldTextView.setText(context.getString(R.string.HSPF));
                if (jobType.getFutureHSPF() != null) {
                    valueTextView.setText(jobType.getFutureHSPF().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 6) {
                fieldTextView.setText(context.getString(R.string.AFUE));
                if (jobType.getCurrentAFUE() != null) {
                    valueTextView.setText(jobType.getCurrentAFUE().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 7) {
                // Blank placeholder: no future AFUE is shown to pair with the current AFUE at
                // position 6.
                cellView.setVisibility(View.INVISIBLE);
            }
            else if (position == 8) {
                fieldTextView.setText(context.getString(R.string.FuelType));
                if (jobType.getCurrentFuelType() != null) {
                    valueTextView.setText(jobType.getCurrentFuelType().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
        }
        else if (jobType.getCurrentSystem().equals(context.getString(R.string.HeatPump)) &&
                 jobType.getFutureSystem().equals(context.getString(R.string.HeatPump))) {//6 cells
            // Heat-pump pair: Tons, SEER and HSPF, each as current then future, at positions 0–5.
            if (position == 0) {
                fieldTextView.setText(context.getString(R.string.Tons));
                if (jobType.getCurrentTons() != null) {
                    valueTextView.setText(jobType.getCurrentTons().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 1) {
                fieldTextView.setText(context.getString(R.string.Tons));
                if (jobType.getFutureTons() != null) {
                    valueTextView.setText(jobType.getFutureTons().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 2) {
                fieldTextView.setText(context.getString(R.string.SEER));
                if (jobType.getCurrentSEER() != null) {
                    valueTextView.setText(jobType.getCurrentSEER().toString());
                } else {
                    valueTextView.setText("--");
                }
            } else if (position == 3) {
                fieldTextView.setText(context.getString(R.string.SEER));
                if (jobType.getFutureSEER() != null) {
                    valueTextView.setText(jobType.getFutureSEER().toString());
                } else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 4) {
                fieldTextView.setText(context.getString(R.string.HSPF));
                // Current HSPF is read only in this branch. The other branches that show HSPF use
                // the future value alone.
                if (jobType.getCurrentHSPF() != null) {
                    valueTextView.setText(jobType.getCurrentHSPF().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
            else if (position == 5) {
                fieldTextView.setText(context.getString(R.string.HSPF));
                if (jobType.getFutureHSPF() != null) {
                    valueTextView.setText(jobType.getFutureHSPF().toString());
                }
                else {
                    valueTextView.setText("--");
                }
            }
        }
        // The cell returned is new on every call, never the convertView passed in.
        return cellView;
    }
}
