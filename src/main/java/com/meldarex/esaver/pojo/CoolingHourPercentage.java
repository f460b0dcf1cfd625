/*
 * Maps the ZCOOLINGHOURPERCENTAGE table to an ORMLite entity keyed by Z_PK, with twelve nullable
 * Float fields holding one value per month. The class has getters and no setters, and Locations
 * loads it as a foreign object.
 */
package com.meldarex.esaver.pojo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ZCOOLINGHOURPERCENTAGE")
public class CoolingHourPercentage {

    /**
     * No getter reads this key; ORMLite sets the field by reflection, and Locations links to a row
     * through this value.
     */
    @DatabaseField(columnName = "Z_PK", id = true)
    int Z_PK;

    /**
     * Boxed Float lets a NULL column arrive as null, so unboxing a month without a check can throw
     * NullPointerException.
     */
    @DatabaseField(columnName = "ZJAN")
    Float jan;
    @DatabaseField(columnName = "ZFEB")
    Float feb;
    @DatabaseField(columnName = "ZMAR")
    Float mar;
    @DatabaseField(columnName = "ZAPR")
    Float apr;
    @DatabaseField(columnName = "ZMAY")
    Float may;
    /**
     * Column names are not uniform: ZJUNE, ZJULY and ZSEPT break the three-letter pattern, so new
     * mappings must copy the exact names.
     */
    @DatabaseField(columnName = "ZJUNE")
    Float june;
    @DatabaseField(columnName = "ZJULY")
    Float july;
    @DatabaseField(columnName = "ZAUG")
    Float aug;
    @DatabaseField(columnName = "ZSEPT")
    Float sept;
    @DatabaseField(columnName = "ZOCT")
    Float oct;
    @DatabaseField(columnName = "ZNOV")
    Float nov;
    @DatabaseField(columnName = "ZDEC")
    Float dec;
    /**
     * Getters are ordered alphabetically, not by calendar month.
     */
    public Float getApr() {
        return apr;
    }
    public Float getAug() {
        return aug;
    }
    public Float getDec() {
        return dec;
    }
    public Float getFeb() {
        return feb;
    }
    public Float getJan() {
        return jan;
    }
    public Float getJuly() {
        return july;
    }
    public Float getJune() {
        return june;
    }
    public Float getMar() {
        return mar;
    }
    public Float getMay() {
        return may;
    }
    public Float getNov() {
        return nov;
    }
    public Float getOct() {
        return oct;
    }
    public Float getSept() {
        return sept;
    }
}
