package com.meldarex.esaver.Utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Patterns;

import java.util.LinkedHashMap;

/**
 * Variable speed efficiency tables by future tonnage, keyed by the text of a Float tonnage as in
 * tons_array, and small app helpers.
 */
public class EfficiencyTables {

    private static LinkedHashMap<String, String> table(String... tonsAndValues) {
        LinkedHashMap<String, String> table = new LinkedHashMap<>();
        for (int i = 0; i < tonsAndValues.length; i += 2) {
            table.put(tonsAndValues[i], tonsAndValues[i + 1]);
        }
        return table;
    }

    // SEER of the variable speed air conditioner
    public static LinkedHashMap<String, String> getSeerTable() {
        return table("1.5", "21", "2.0", "21", "2.5", "20", "3.0", "20", "3.5", "19", "4.0", "19", "5.0", "18");
    }

    // SEER of the variable speed air conditioner paired with a furnace
    public static LinkedHashMap<String, String> getEerTable() {
        return table("1.5", "20", "2.0", "20", "2.5", "19", "3.0", "19", "3.5", "18", "4.0", "18", "5.0", "17");
    }

    // HSPF of the variable speed heat pump
    public static LinkedHashMap<String, String> getHspfTable() {
        return table("1.5", "10.0", "2.0", "10.0", "2.5", "9.8", "3.0", "9.8", "3.5", "9.5", "4.0", "9.5", "5.0", "9.2");
    }

    public static LinkedHashMap<String, String> getAcSeerByTons() {
        return getSeerTable();
    }

    public static LinkedHashMap<String, String> getFurnaceAcSeerByTons() {
        return getEerTable();
    }

    public static LinkedHashMap<String, String> getHspfByTons() {
        return getHspfTable();
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
