/*
 * Lets the user view and edit stored energy values (run hours, fuel prices and two percentages)
 * for the location whose city and state are kept in shared preferences. On every resume, a
 * background task loads all Locations rows and the one row that matches that city and state, then
 * fills the text fields. Region run hours are shown when no custom hours are set. A picker dialog
 * either switches the location, which rewrites the preferences and reloads, or fills a percentage
 * field from a string array. Saving runs from the menu item or from the Done key on the natural
 * gas field. It checks every field, then writes the values into the loaded row through the DAO
 * that the task obtained.
 */
package com.meldarex.esaver.CustomEnergyValues;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meldarex.esaver.Base.BaseFragment;
import com.meldarex.esaver.database.DatabaseHelper;
import com.meldarex.esaver.pojo.Locations;
import com.meldarex.rheemcalcusave.residential.R;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Custom_Energy_Values_fragment extends BaseFragment {

	/**
	 * Runs the database reads off the UI thread and writes its results into the fragment's
	 * locations, locationDao and selectedLocation fields. The UI work happens in onPreExecute and
	 * onPostExecute.
	 */
	class LocationLoadTask extends AsyncTask<String, Void, Void> {
		Custom_Energy_Values_activity activity;
		ProgressDialog progressDialog;

		public LocationLoadTask(Custom_Energy_Values_activity activity) {
			this.activity = activity;
			// The dialog needs a non-null activity, so the task must be created while the fragment
			// is attached, as it is in onResume and in the picker's Set handler.
			progressDialog = new ProgressDialog(this.activity);
		}

		@Override
		protected Void doInBackground(String... params) {

			try {

				/*** Get a location DAO to query Locations. */
				locationDao = databaseHelper.getLocationsDao();

				/** Locations list */
				locations = locationDao.queryBuilder().query();

				/*** QueryBuilder to query the database. */
				QueryBuilder<Locations, Integer> queryBuilder = locationDao.queryBuilder();

				// Both default to an empty string when no location has been chosen yet.
				String closestCity = preferences.getString(getString(R.string.PREF_CLOSEST_RELEVANT_CITY), "");
				String closestState = preferences.getString(getString(R.string.PREF_CLOSEST_RELEVANT_STATE), "");

				// The state must match exactly. The city goes to LIKE with no wildcards added, so
				// it only matches a whole name, within LIKE's case rules. The picker stores the
				// city title-cased.
				queryBuilder.where().eq("ZSTATE", closestState).and().like("ZCITY", closestCity);

				/*** Prepare the query from the given QueryBuilder. */
				PreparedQuery<Locations> prepare = queryBuilder.prepare();

				List<Locations> selectedLocationList = locationDao.query(prepare);
				// If several rows match, the first one wins. If none match, selectedLocation keeps
				// whatever it held before.
				if(selectedLocationList.size() > 0){
					selectedLocation = selectedLocationList.get(0);
				}

			} catch (SQLException e) {
				// SQL errors are only printed. onPostExecute still runs, so the progress dialog is
				// still dismissed.
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setTitle("Loading");
			progressDialog.setMessage("Please wait...");
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (selectedLocation != null) {
				// Null custom hours fall back to the region's default. For example, a null custom
				// value with region cooling hours of 1200 shows "1200".
				if (selectedLocation.getCustomCoolingRunHours() == null) {
					coolingRunHours.setText(Integer.toString(selectedLocation.getRegions().getCoolingRunHours()));
				} else {
					coolingRunHours.setText(Integer.toString(selectedLocation.getCustomCoolingRunHours()));
				}

				if (selectedLocation.getCustomHeatingRunHours() == null) {
					heatingRunHours.setText(Integer.toString(selectedLocation.getRegions().getHeatingRunHours()));
				} else {
					heatingRunHours.setText(Integer.toString(selectedLocation.getCustomHeatingRunHours()));
				}

				// A null price leaves whatever text the field already held.
				if (selectedLocation.getElectricPrice() != null) {
					electricPrice.setText(Float.toString(selectedLocation.getElectricPrice()));
				}

				if (selectedLocation.getOilPrice() != null) {
					oilPrice.setText(Float.toString(selectedLocation.getOilPrice()));
				}

				if (selectedLocation.getPropanePrice() != null) {
					propanePrice.setText(Float.toString(selectedLocation.getPropanePrice()));
				}

				if (selectedLocation.getNaturalGasPrice() != null) {
					naturalGasPrice.setText(Float.toString(selectedLocation.getNaturalGasPrice()));
				}

				// Percentages are shown with a trailing "%", for example 25 becomes "25%". The
				// picker and saveValues strip that sign before comparing or parsing.
				if (selectedLocation.getBlowerCostPercentage() != null) {
					blowerCostPercentage
							.setText(Integer.toString(selectedLocation.getBlowerCostPercentage()) + "%");
				}

				if (selectedLocation.getBalancePointLoadHourPercentage() != null) {
					balancePointLoadHourPercentage.setText(Integer.toString(selectedLocation.getBalancePointLoadHourPercentage()) + "%");
				}
			}

			// Dismissed even when no row matched or the query failed.
			progressDialog.dismiss();
		}
	}

	Button selectLocationButton;

	EditText coolingRunHours;
	EditText heatingRunHours;
	EditText electricPrice;
	EditText oilPrice;
	EditText propanePrice;
	EditText naturalGasPrice;
	EditText blowerCostPercentage;
	EditText balancePointLoadHourPercentage;

	/**
	 * Null until the first task finishes. The location picker iterates over it.
	 */
	List<Locations> locations;
	/**
	 * The row being edited. saveValues does nothing while this is null.
	 */
	Locations selectedLocation;

	SharedPreferences preferences;

	DatabaseHelper databaseHelper;
	Dao<Locations, Integer> locationDao;

	/**
	 * Creates the helper once and reuses it for the life of the fragment instance.
	 */
	private DatabaseHelper getDatabaseHelper() {
		if (databaseHelper == null)
			databaseHelper = new DatabaseHelper(getActivity());
		return databaseHelper;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so field edits that were not saved are replaced by the stored
		// values when the fragment returns.
		new LocationLoadTask((Custom_Energy_Values_activity) getActivity()).execute("");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Enables options-menu handling so that the save_Button item reaches onOptionsItemSelected(MenuItem).
		setHasOptionsMenu(true);

		View rootview = inflater.inflate(
				R.layout.custom_energy_values_fragment, container, false);
		// Must run before any bound view field is used below; it assigns them through the
		// ViewBinding class.
		ButterKnife.bind(this, rootview);

		preferences = getActivity().getSharedPreferences(getString(R.string.PREFS),
				Context.MODE_PRIVATE);

		databaseHelper = getDatabaseHelper();

		/**
		 * Display alert message
		 * */

		String shownMessage = preferences.getString(
				getString(R.string.PREF_CUSTOM_ENERGY_VALUE_NOTICE), "");
		// The notice keeps appearing until "Got It!" stores "YES". "Take Me Back" leaves the flag
		// unset and leaves the screen.
		if (!shownMessage.equals("YES")) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					getActivity());

			alertDialogBuilder
					.setMessage(
							"This allows you to alter the stored values for each location selected on the previous screen. **Please realize that if you do a sync you will loose the set values here.")
					.setPositiveButton("Got It!",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									SharedPreferences.Editor edit = preferences
											.edit();
									edit.putString(
											getString(R.string.PREF_CUSTOM_ENERGY_VALUE_NOTICE),
											"YES");
									// commit writes synchronously, so the flag is stored before
									// the dialog closes.
									edit.commit();
								}
							})
					.setNegativeButton("Take Me Back",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									getActivity().onBackPressed();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}

		naturalGasPrice
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Done on this last field saves just like the menu item does. Returning
						// true marks the action as handled, and any other action keeps its default
						// handling.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							saveValues();
							return true;
						}
						return false;
					}
				});

		// The arrow is white when either build-variant resource equals "RheemSaver", and gray
		// otherwise.
		int colorRes = "RheemSaver".equals(getString(R.string.buildVariantrheemSaver)) || "RheemSaver".equals(getString(R.string.buildVariantruudSaver))
				? R.color.white : R.color.Gray;

		IconicsDrawable arrow = new IconicsDrawable(getActivity(), FontAwesome.Icon.faw_arrow_right);
		arrow.color(IconicsColor.colorRes(colorRes));
		arrow.size(IconicsSize.dp(18));
		int intrinsicHeight = arrow.getIntrinsicHeight();
		// setCompoundDrawables uses the bounds exactly as set, so they must be set first. The
		// width here is the icon's width plus 20 pixels.
		arrow.setBounds(0, 0, arrow.getIntrinsicWidth() + 20, intrinsicHeight);

		String closestCity = preferences.getString(
				getString(R.string.PREF_CLOSEST_RELEVANT_CITY), "");
		// An empty stored city means no location has been picked, so the button shows a prompt
		// instead.
		if (closestCity.length() == 0) {
			selectLocationButton.setText("Select Location");
		} else {
			
			String closestState = preferences.getString(
					getString(R.string.PREF_CLOSEST_RELEVANT_STATE), "");
			selectLocationButton.setText(closestCity + ", " + closestState);
		}

		selectLocationButton.setCompoundDrawables(null, null, arrow, null);
		selectLocationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An empty current value is passed because the location picker starts at the
				// stored city instead.
				showValuePicker(getString(R.string.Location), "");
			}
		});

		blowerCostPercentage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The "%" is removed so the text can match the array entries, for example "25%"
				// becomes "25".
				showValuePicker(getString(R.string.BlowerCostPercentage),
						blowerCostPercentage.getText().toString()
								.replace("%", ""));
			}
		});

		balancePointLoadHourPercentage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showValuePicker(getString(R.string.BalancePointLoadHourPercentage),
                        balancePointLoadHourPercentage.getText().toString()
								.replace("%", ""));
			}
		});

		return rootview;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// This menu item reaches this method only because setHasOptionsMenu(true) was called in
		// onCreateView.
		case R.id.save_Button:
			saveValues();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any view in the fragment's window would work here; this one only supplies the window
		// token.
		imm.hideSoftInputFromWindow(blowerCostPercentage.getWindowToken(), 0);
	}

	/**
	 * Reports every failing field at once rather than stopping at the first one. Run hours must be
	 * digits only. A price fails when it is 0 or not a number, such as a lone decimal point. The
	 * percentages are checked only for being non-empty.
	 */
	public void saveValues() {
		boolean validated = true;
		if (coolingRunHours.length() == 0) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(), "Please Enter Cooling Run Hours!",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		} else if (!TextUtils.isDigitsOnly(coolingRunHours.getText())) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(),
							"Please Enter Only Numerical Values For Cooling Run Hours",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		}

		if (heatingRunHours.length() == 0) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(), "Please Enter Heating Run Hours!",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		} else if (!TextUtils.isDigitsOnly(heatingRunHours.getText())) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(),
							"Please Enter Only Numerical Values For Heating Run Hours",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		}

		if (electricPrice.length() == 0) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(), "Please Enter Electric Price!",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		} else if ((org.apache.commons.lang3.math.NumberUtils.toFloat(electricPrice.getText().toString()) == 0)) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(),
							"Please Enter Only Numerical Values For Electric Prices",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		}

		if (oilPrice.length() == 0) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(), "Please Enter Oil Price!", de.keyboardsurfer.android.widget.crouton.Style.ALERT)
					.show();

			validated = false;
		} else if ((org.apache.commons.lang3.math.NumberUtils.toFloat(oilPrice.getText().toString()) == 0)) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(), "Please Enter Only Numerical Values For Oil Prices",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		}

		if (propanePrice.length() == 0) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(), "Please Enter Propane Price!",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		} else if ((org.apache.commons.lang3.math.NumberUtils.toFloat(propanePrice.getText().toString()) == 0)) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(),
							"Please Enter Only Numerical Values For Propane Prices",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		}

		if (naturalGasPrice.length() == 0) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(), "Please Enter Natural Gas Price!",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		} else if ((org.apache.commons.lang3.math.NumberUtils.toFloat(naturalGasPrice.getText().toString()) == 0)) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(),
							"Please Enter Only Numerical Values For Natural Gas Prices",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		}

		// No format check is done here. The parseInt below relies on the text holding only digits
		// plus an optional "%".
		if (blowerCostPercentage.length() == 0) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(), "Please Enter Blower Cost Percentage!",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		}
		
		if (balancePointLoadHourPercentage.length() == 0) {
			de.keyboardsurfer.android.widget.crouton.Crouton
					.makeText(getActivity(), "Please Enter Balance Point Load Hour Percentage!",
							de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();

			validated = false;
		}

		if (validated) {
			// When no row has loaded, nothing is saved and no message appears.
			if (selectedLocation != null) {

				selectedLocation.setCustomCoolingRunHours(Integer
						.parseInt(coolingRunHours.getText().toString()));

				selectedLocation
						.setCustomHeatingRunHours(Integer
								.parseInt(heatingRunHours.getText().toString()));
				selectedLocation.setElectricPrice(Float
						.parseFloat(electricPrice.getText().toString()));
				selectedLocation.setOilPrice(Float.parseFloat(oilPrice
						.getText().toString()));
				selectedLocation
						.setPropanePrice(Float.parseFloat(propanePrice.getText()
								.toString()));
				selectedLocation.setNaturalGasPrice(Float
						.parseFloat(naturalGasPrice.getText().toString()));
				// The "%" is stripped before parsing, for example "25%" becomes 25.
				selectedLocation.setBlowerCostPercentage(Integer
						.parseInt(blowerCostPercentage.getText().toString()
								.replace("%", "")));
				selectedLocation
						.setBalancePointLoadHourPercentage(Integer
								.parseInt(balancePointLoadHourPercentage.getText()
										.toString().replace("%", "")));

				try {
					// The flag, the hidden keyboard and the confirmation happen only if the update
					// does not throw.
					locationDao.update(selectedLocation);
					SharedPreferences.Editor edit = preferences.edit();
					edit.putString(
							getString(R.string.PREF_SET_CUSTOM_VALUES),
							"Yes");
					edit.commit();
					hideKeyboard();
					de.keyboardsurfer.android.widget.crouton.Crouton
							.makeText(getActivity(), "Saved Successfully",
									de.keyboardsurfer.android.widget.crouton.Style.CONFIRM).show();
				} catch (SQLException e) {
					// A failed update is only printed, and the user sees no message.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * field must equal one of the resource strings Location, BlowerCostPercentage or
	 * BalancePointLoadHourPercentage. It selects the list shown and what Set does.
	 */
	public void showValuePicker(final String field, String currentValue) {

		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
		final NumberPicker numberPicker = new NumberPicker(getActivity());

		String[] displayedValues = new String[0];
		int closestLocationIndex = 0;
		if (field.equals(getString(R.string.Location))) {
			String closestCity = preferences.getString(
					getString(R.string.PREF_CLOSEST_RELEVANT_CITY), "");
			String closestState = preferences.getString(
					getString(R.string.PREF_CLOSEST_RELEVANT_STATE), "");
			List<String> strings = new ArrayList<String>();
			int closestIndex = 0;
			// closestIndex ends at the last row whose city and state match, ignoring case. It
			// stays 0 when there is no match or no stored city.
			for (int i = 0; i < locations.size(); i++) {
				if (closestCity.length() != 0
						&& closestCity.equalsIgnoreCase(locations.get(i)
								.getCity())
						&& closestState.equalsIgnoreCase(locations.get(i)
								.getState())) {
					closestIndex = i;
				}
				// Each label is "City, State", built in the same order as locations.
				strings.add(locations.get(i).getCity() + ", "
						+ locations.get(i).getState());
			}

			displayedValues = strings.toArray(new String[strings.size()]);
			closestLocationIndex = closestIndex;
		} else if (field.equals(getString(R.string.BlowerCostPercentage))) {
			displayedValues = getResources().getStringArray(
					R.array.blower_Cost_Percentage_Array);
		} else if (field.equals(getString(R.string.BalancePointLoadHourPercentage))) {
			displayedValues = getResources().getStringArray(
					R.array.balance_Point_Load_Hour_Percentage_Array);
		}

		numberPicker.setMinValue(0);
		// The index range 0 to length-1 maps directly onto displayedValues.
		numberPicker.setMaxValue(displayedValues.length - 1);
		numberPicker.setDisplayedValues(displayedValues);

		int initialIndex = 0;
		// A percentage starts at the entry equal to currentValue, or at 0 when nothing matches.
		if (!field.equals(getString(R.string.Location))) {

			for (int i = 0; i < displayedValues.length; i++) {
				if (displayedValues[i].equals(currentValue)) {
					initialIndex = i;
					break;
				}
			}
		} else {
			initialIndex = closestLocationIndex;
		}

		System.out.println(currentValue);

		numberPicker.setValue(initialIndex);
		// Blocking descendant focus stops the picker's inner text box from being edited with the
		// keyboard.
		numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		numberPicker.setWrapSelectorWheel(false);

		// Tracks the picked index and whether the picker was moved at all
		final String[] values = displayedValues;
		// Single-element arrays let the anonymous listeners below update state that they capture
		// as final locals.
		final int[] pickedIndex = { 0 };
		final int[] changed = { 0 };
		numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				pickedIndex[0] = newVal;
				changed[0] = 1;
			}
		});

		alertDialogBuilder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Nothing is applied unless the wheel was moved. Without this check, an untouched
				// picker would apply index 0, because pickedIndex starts at 0 rather than at
				// initialIndex.
				if (changed[0] == 1) {
					if (field.equals(getString(R.string.Location))) {
						if (changed[0] == 1) {
							SharedPreferences.Editor edit = preferences.edit();

							String closestCityValue = "" + locations.get(pickedIndex[0]).getCity();
							// The stored city is title-cased, for example "SAN DIEGO" becomes "San
							// diego". LocationLoadTask's LIKE query then uses that value.
							closestCityValue = closestCityValue.substring(0, 1)
									.toUpperCase()
									+ closestCityValue.substring(1)
											.toLowerCase();
							String closestStateValue = ""
									+ locations.get(pickedIndex[0]).getState();

							edit.putString(
									getString(R.string.PREF_CLOSEST_RELEVANT_CITY),
									closestCityValue);
							edit.putString(
									getString(R.string.PREF_CLOSEST_RELEVANT_STATE),
									closestStateValue);
							edit.commit();

							// The button shows the row's raw city, not the title-cased value
							// stored above.
							selectLocationButton.setText(locations.get(
									pickedIndex[0]).getCity()
									+ ", " + locations.get(pickedIndex[0]).getState());

							// A new task reloads the fields for the newly chosen location.
							new LocationLoadTask((Custom_Energy_Values_activity) getActivity())
									.execute("");
						}
					} else if (field.equals(getString(R.string.BlowerCostPercentage))) {
						// The "%" is added back so the field matches the format LocationLoadTask
						// writes.
						blowerCostPercentage.setText(values[pickedIndex[0]]
								+ "%");
					} else if (field.equals(getString(R.string.BalancePointLoadHourPercentage))) {
						balancePointLoadHourPercentage.setText(values[pickedIndex[0]]
								+ "%");
					}
				}
			}
		});
		// A null listener means Cancel only closes the dialog.
		alertDialogBuilder.setNegativeButton("Cancel", null);

		// The picker is wrapped in a FrameLayout so it sits centered in the dialog rather than
		// stretched.
		FrameLayout frameLayout = new FrameLayout(getActivity());
		frameLayout
				.addView(
						numberPicker,
						new FrameLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT,
								Gravity.CENTER_HORIZONTAL
										| Gravity.CENTER_VERTICAL));

		alertDialogBuilder.setView(frameLayout);
		AlertDialog alertDialog = alertDialogBuilder.create();
		// For example, the title becomes "Select " followed by the field's resource text.
		alertDialog.setTitle("Select " + field);
		alertDialog.show();
	}
}
