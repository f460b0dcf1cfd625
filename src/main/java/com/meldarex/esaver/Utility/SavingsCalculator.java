/*
 * Computes running costs for furnaces, cooling and heat pumps from load, run hours, efficiency and
 * unit prices, and formats the savings of one cost against a base. calculateFurnaceCost picks one
 * of three fuel routines by comparing the fuel type with localized resource strings. Each routine
 * turns the unit price into a rate through normalizeFuelCost and then applies the same formula for
 * load, hours, efficiency and markup.
 */
package com.meldarex.esaver.Utility;

import com.meldarex.esaver.Base.App;
import com.meldarex.rheemcalcusave.residential.R;

import java.text.DecimalFormat;

public class SavingsCalculator {
    static Float oilFactor = 138690f;
    static Float propaneFactor = 91333f;
    static Float naturalGasFactor = 1.0200002E06f;

    static Float elec2ngRatio = 3412f;

    public static float calculateFurnaceCost(
            String fuelType,
            Float demandLoad,
            Float systemEfficiency,
            Float averageLoadHoursMonth,
            Float suppliersPercentMarkup,
            Float averageCostGasTherm,
            Float averageCostOilGallon,
            Float averageCostPropaneGallon
    ) {

        // Percentages come in as whole numbers: a markup of 10 becomes 0.1 and later a factor of
        // 1.1, and an efficiency of 80 becomes 0.8.
        Float multiplier = suppliersPercentMarkup / 100;
        Float annualRuntime = averageLoadHoursMonth;
        Float decimalSystemEfficiency = systemEfficiency / 100;

        if (fuelType.equals(App.getContext().getString(R.string.NaturalGas))) {
            return naturalGasCost(
                demandLoad,
                annualRuntime,
                decimalSystemEfficiency,
                multiplier,
                averageCostGasTherm
            );
        } else if (fuelType.equals(App.getContext().getString(R.string.Oil))) {
            return oilCost(
                demandLoad,
                annualRuntime,
                decimalSystemEfficiency,
                multiplier,
                averageCostOilGallon
            );
        } else if (fuelType.equals(App.getContext().getString(R.string.Propane))) {
            return propaneCost(
                demandLoad,
                annualRuntime,
                decimalSystemEfficiency,
                multiplier,
                averageCostPropaneGallon
            );
        } else {
            // A fuel type that matches none of the three strings costs 0.
            return 0;
        }
    }

    private static float normalizeFuelCost(
            String fuelType,
            Float averageCostFuelUnit
    ) {
        Float normalizeFactor;

        if (fuelType.equals(App.getContext().getString(R.string.Oil))) {
            normalizeFactor = oilFactor;

        } else if (fuelType.equals(App.getContext().getString(R.string.Propane))) {
            normalizeFactor = propaneFactor;

        } else if (fuelType.equals(App.getContext().getString(R.string.NaturalGas))) {
            normalizeFactor = naturalGasFactor;

        } else {
            normalizeFactor = 1f;
        }

        // For example, oil at 3.0 per unit gives 3.0 / 138690 * 1 000 000 / 10, about 2.16; an
        // unknown type divides by 1.
        return (averageCostFuelUnit / normalizeFactor) * 1000000 / 10;
    }

    private static float propaneCost(
            Float demandLoad,
            Float annualRuntime,
            Float decimalSystemEfficiency,
            Float multiplier,
            Float averageCostFuelUnit
    ) {
        float annualizeRate = normalizeFuelCost(App.getContext().getString(R.string.Propane), averageCostFuelUnit);

        return demandLoad * annualRuntime / decimalSystemEfficiency / (100 * 1000) *
                (annualizeRate * (multiplier + 1));
    }

    private static float oilCost(
            Float demandLoad,
            Float annualRuntime,
            Float decimalSystemEfficiency,
            Float multiplier,
            Float averageCostFuelUnit
    ) {
        float annualizeRate = normalizeFuelCost(App.getContext().getString(R.string.Oil), averageCostFuelUnit);

        return demandLoad * annualRuntime / decimalSystemEfficiency / (100 * 1000) *
                (annualizeRate * (multiplier + 1));
    }

    private static float naturalGasCost(
            Float demandLoad,
            Float annualRuntime,
            Float decimalSystemEfficiency,
            Float multiplier,
            Float averageCostFuelUnit
    ) {
        float annualizeRate = normalizeFuelCost(App.getContext().getString(R.string.NaturalGas), averageCostFuelUnit);

        // Traced: load 60 000, 1 000 hours, efficiency 0.8 and no markup give 60 000 * 1 000 / 0.8
        // / 100 000 = 750. A price of 1.2 normalizes to about 0.1176, for a cost of about 88.2.
        return demandLoad * annualRuntime / decimalSystemEfficiency / (100 * 1000) *
                (annualizeRate * (multiplier + 1));
    }

    private static float annualize(Float monthlyHours) {
        // Multiplies by 12 and by 1 000, so 100 hours becomes 1 200 000.
        return (12 * 1000) * monthlyHours;
    }

    public static float calculateCoolingCost(
        Float demandLoad,
        Float heatContentUnit,
        Float monthlyRunHours,
        Float fuelCostUnit) {

        return annualize(monthlyRunHours) * demandLoad * fuelCostUnit
                / heatContentUnit / 1000;
    }

    public static float calculateHeatPumpCost(
        Float averageRunHoursMonth,
        Float demandLoad,
        Float heatContentUnit,
        Float electricCostKwh,
        Float existingUnitSystemEfficiency) {

        // Same shape as the cooling cost, but also divided by the existing unit's efficiency and
        // then scaled by 0.77.
        return annualize(averageRunHoursMonth) * electricCostKwh * demandLoad / (heatContentUnit * existingUnitSystemEfficiency) / 1000 * .77f;
    }

    public static int savingsPercent(Float baseCost, Float costValue) {
        // For example, base 200 and cost 150 give round((1 - 0.75) * 100) = 25, and a cost above
        // the base gives a negative result. A zero base divides by zero in float, so a positive
        // cost rounds to Integer.MIN_VALUE and a zero cost rounds to 0.
        return Math.round((1 - (costValue / baseCost)) * 100);
    }

    public static String calculatePercentageSavings(Float baseCost, Float costValue) {
        return String.format("%d", savingsPercent(baseCost, costValue)) + "%";
    }

    public static String calculateCostSavings(Float baseCost, Float costValue) {
        Float value = baseCost - costValue;
        // The pattern rounds to a whole number with no grouping, so 120.7 gives $121 and a
        // difference of -30 gives $-30.
        DecimalFormat formatter = new DecimalFormat("#");

        return "$" + formatter.format(value);
    }
}
