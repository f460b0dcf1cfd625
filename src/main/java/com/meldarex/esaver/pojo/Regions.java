/*
 * Maps the ZREGIONS table to a read-only ORMLite entity keyed by Z_PK, holding cooling and heating
 * run hours as Integers and an HSPF pro-rate as a Float, all nullable. Locations reaches it
 * through its ZREGION foreign column.
 */
package com.meldarex.esaver.pojo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ZREGIONS")
public class Regions {


    @DatabaseField(columnName = "Z_PK", id = true)
    int Z_PK;

    @DatabaseField(columnName = "ZCOOLINGRUNHOURS")
    Integer coolingRunHours;

    @DatabaseField(columnName = "ZHEATINGRUNHOURS")
    Integer heatingRunHours;

    @DatabaseField(columnName = "ZHSPFPRORATE")
    Float hspfProRate;

    public Integer getCoolingRunHours() {
        return coolingRunHours;
    }

    public Integer getHeatingRunHours() {
        return heatingRunHours;
    }

    public Float getHspfProRate() {
        return hspfProRate;
    }
}
