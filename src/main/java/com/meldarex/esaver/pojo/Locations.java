/*
 * Maps the ZLOCATIONS table to an ORMLite entity holding a place's city, state, coordinates,
 * energy prices, industry minimum ratings, custom run hours and load percentages. Three columns
 * are foreign keys that ORMLite resolves on load into CoolingHourPercentage, HeatingHourPercentage
 * and Regions objects, refreshed one level deep. Rows come from DatabaseHelper.getLocationsDao.
 * The id, foreign objects, coordinates and industry minimums have getters only, while prices,
 * city, state and the custom hour and percentage fields also have setters that change the object
 * in memory.
 */
package com.meldarex.esaver.pojo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ZLOCATIONS")
public class Locations {

    /**
     * Column names in ZLOCATIONS used by the foreign-key annotations below; each such column
     * stores the Z_PK of a row in the linked table.
     */
    public static final String COOLINGHOURPERCENTAGE = "ZCOOLINGHOURPERCENTAGE";
    public static final String HEATINGHOURPERCENTAGE = "ZHEATINGHOURPERCENTAGE";
    public static final String REGION = "ZREGION";

    /**
     * Exposed only through getLocationId; there is no setter.
     */
    @DatabaseField(columnName = "Z_PK", id = true)
    int Z_PK;

    /**
     * Boxed Integer keeps a NULL column distinct from zero for the percentage fields.
     */
    @DatabaseField(columnName = "ZBALANCEPOINTLOADHOURPERCENTAGE")
    Integer balancePointLoadHourPercentage;

    @DatabaseField(columnName = "ZBLOWERCOSTPERCENTAGE")
    Integer blowerCostPercentage;

    @DatabaseField(columnName = "ZCITY")
    String city;

    /**
     * foreignAutoRefresh makes ORMLite query the linked ZCOOLINGHOURPERCENTAGE row when a location
     * loads, so the getter returns a filled object; maxForeignAutoRefreshLevel = 1 stops the
     * refresh from following links beyond that object.
     */
    @DatabaseField(columnName = COOLINGHOURPERCENTAGE, foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1)
    CoolingHourPercentage coolingHourPercentage;

    /**
     * Same one-level refresh for the region, giving direct access to its cooling and heating run
     * hours and HSPF pro-rate.
     */
    @DatabaseField(columnName = Locations.REGION, foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1)
    Regions regions;

    /**
     * Boxed so a missing custom value reads as null rather than 0.
     */
    @DatabaseField(columnName = "ZCUSTOMCOOLINGRUNHOURS")
    Integer customCoolingRunHours;

    @DatabaseField(columnName = "ZCUSTOMHEATINGRUNHOURS")
    Integer customHeatingRunHours;

    /**
     * Prices are single-precision Float and may be null when the column is NULL.
     */
    @DatabaseField(columnName = "ZELECTRICPRICE")
    Float electricPrice;

    /**
     * A NULL foreign column leaves this field null, so callers must check before reading monthly
     * values.
     */
    @DatabaseField(columnName = Locations.HEATINGHOURPERCENTAGE, foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1)
    HeatingHourPercentage heatingHourPercentage;

    /**
     * SEER minimums are Integer while the HSPF minimum is Float, matching the column types read
     * from the table.
     */
    @DatabaseField(columnName = "ZINDUSTRYMINACSEER")
    Integer industryMinACSEER;

    @DatabaseField(columnName = "ZINDUSTRYMINHPHSPF")
    Float industryMinHPHSPF;

    @DatabaseField(columnName = "ZINDUSTRYMINHPSEER")
    Integer industryMinHPSEER;

    /**
     * Coordinates are single-precision Float, which keeps about seven significant digits.
     */
    @DatabaseField(columnName = "ZLATITUDE")
    Float latitude;

    @DatabaseField(columnName = "ZLONGITUDE")
    Float longitude;

    @DatabaseField(columnName = "ZNATURALGASPRICE")
    Float naturalGasPrice;

    @DatabaseField(columnName = "ZOILPRICE")
    Float oilPrice;

    @DatabaseField(columnName = "ZPROPANEPRICE")
    Float propanePrice;

    @DatabaseField(columnName = "ZSTATE")
    String state;

    public Integer getBalancePointLoadHourPercentage() {
        return balancePointLoadHourPercentage;
    }

    public Integer getBlowerCostPercentage() {
        return blowerCostPercentage;
    }

    public String getCity() {
        return city;
    }

    public CoolingHourPercentage getCoolingHourPercentage() {
        return coolingHourPercentage;
    }

    public Integer getCustomCoolingRunHours() {
        return customCoolingRunHours;
    }

    public Integer getCustomHeatingRunHours() {
        return customHeatingRunHours;
    }

    public Float getElectricPrice() {
        return electricPrice;
    }

    public HeatingHourPercentage getHeatingHourPercentage() {
        return heatingHourPercentage;
    }

    public Integer getIndustryMinACSEER() {
        return industryMinACSEER;
    }

    public Float getIndustryMinHPHSPF() {
        return industryMinHPHSPF;
    }

    public Integer getIndustryMinHPSEER() {
        return industryMinHPSEER;
    }

    public Float getLatitude() {
        return latitude;
    }

    /**
     * Only accessor for the Z_PK key; it returns 0 for an object not loaded from the database.
     */
    public int getLocationId() {
        return Z_PK;
    }

    public Float getLongitude() {
        return longitude;
    }

    public Float getNaturalGasPrice() {
        return naturalGasPrice;
    }

    public Float getOilPrice() {
        return oilPrice;
    }

    public Float getPropanePrice() {
        return propanePrice;
    }

    public Regions getRegions() {
        return regions;
    }

    public String getState() {
        return state;
    }

    /**
     * Setters change only this object; a DAO update is needed to store them, and the foreign
     * objects and coordinates have no setters.
     */
    public void setBalancePointLoadHourPercentage(Integer balancePointLoadHourPercentage) {
        this.balancePointLoadHourPercentage = balancePointLoadHourPercentage;
    }

    public void setBlowerCostPercentage(Integer blowerCostPercentage) {
        this.blowerCostPercentage = blowerCostPercentage;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomCoolingRunHours(Integer customCoolingRunHours) {
        this.customCoolingRunHours = customCoolingRunHours;
    }

    public void setCustomHeatingRunHours(Integer customHeatingRunHours) {
        this.customHeatingRunHours = customHeatingRunHours;
    }

    public void setElectricPrice(Float electricPrice) {
        this.electricPrice = electricPrice;
    }

    public void setNaturalGasPrice(Float naturalGasPrice) {
        this.naturalGasPrice = naturalGasPrice;
    }

    public void setOilPrice(Float oilPrice) {
        this.oilPrice = oilPrice;
    }

    public void setPropanePrice(Float propanePrice) {
        this.propanePrice = propanePrice;
    }

    public void setState(String state) {
        this.state = state;
    }
}
