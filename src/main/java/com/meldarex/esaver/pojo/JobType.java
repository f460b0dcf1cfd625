/*
 * Maps the ZJOBTYPE table to an ORMLite entity with two parallel sets of seven fields, one
 * prefixed current and one prefixed future: AFUE, fuel type, HSPF, output BTU, SEER, system and
 * tons. Rows are fetched through DatabaseHelper.getJobTypeDao. Every mapped field except the key
 * has a getter and a setter, so callers can read a row and change it in memory before any DAO
 * write.
 */
package com.meldarex.esaver.pojo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ZJOBTYPE")
public class JobType {

    /**
     * The key has no accessor; an object created with new keeps 0 here until ORMLite fills it from
     * a row.
     */
    @DatabaseField(columnName = "Z_PK", id = true)
    int Z_PK;

    /**
     * Numeric fields are boxed so NULL columns map to null; callers that unbox them must check
     * first or risk a NullPointerException.
     */
    @DatabaseField(columnName = "ZCURRENTAFUE")
    Integer currentAFUE;

    @DatabaseField(columnName = "ZCURRENTFUELTYPE")
    String currentFuelType;

    /**
     * HSPF and tons are Float while AFUE, SEER and output BTU are Integer, so only the Float
     * fields keep fractional values, e.g. 2.5 tons.
     */
    @DatabaseField(columnName = "ZCURRENTHSPF")
    Float currentHSPF;

    @DatabaseField(columnName = "ZCURRENTOUTPUTBTU")
    Integer currentOutputBTU;

    @DatabaseField(columnName = "ZCURRENTSEER")
    Integer currentSEER;

    /**
     * System and fuel type are plain strings with no validation here; any text the database or a
     * setter provides is kept as it is.
     */
    @DatabaseField(columnName = "ZCURRENTSYSTEM")
    String currentSystem;

    @DatabaseField(columnName = "ZCURRENTTONS")
    Float currentTons;

    @DatabaseField(columnName = "ZFUTUREAFUE")
    Integer futureAFUE;

    @DatabaseField(columnName = "ZFUTUREFUELTYPE")
    String futureFuelType;

    @DatabaseField(columnName = "ZFUTUREHSPF")
    Float futureHSPF;

    @DatabaseField(columnName = "ZFUTUREOUTPUTBTU")
    Integer futureOutputBTU;

    @DatabaseField(columnName = "ZFUTURESEER")
    Integer futureSEER;

    @DatabaseField(columnName = "ZFUTURESYSTEM")
    String futureSystem;

    @DatabaseField(columnName = "ZFUTURETONS")
    Float futureTons;


    /**
     * Getters return the stored field directly, null included.
     */
    public Integer getCurrentAFUE() {
        return currentAFUE;
    }

    public String getCurrentFuelType() {
        return currentFuelType;
    }

    public Float getCurrentHSPF() {
        return currentHSPF;
    }

    public Integer getCurrentOutputBTU() {
        return currentOutputBTU;
    }

    public Integer getCurrentSEER() {
        return currentSEER;
    }

    public String getCurrentSystem() {
        return currentSystem;
    }

    public Float getCurrentTons() {
        return currentTons;
    }

    public Integer getFutureAFUE() {
        return futureAFUE;
    }

    public String getFutureFuelType() {
        return futureFuelType;
    }

    public Float getFutureHSPF() {
        return futureHSPF;
    }

    public Integer getFutureOutputBTU() {
        return futureOutputBTU;
    }

    public Integer getFutureSEER() {
        return futureSEER;
    }

    public String getFutureSystem() {
        return futureSystem;
    }

    public Float getFutureTons() {
        return futureTons;
    }


    /**
     * Setters change only this object; nothing reaches the database until a DAO update or create
     * is run with it.
     */
    public void setCurrentAFUE(Integer currentAFUE) {
        this.currentAFUE = currentAFUE;
    }

    public void setCurrentFuelType(String currentFuelType) {
        this.currentFuelType = currentFuelType;
    }

    public void setCurrentHSPF(Float currentHSPF) {
        this.currentHSPF = currentHSPF;
    }

    public void setCurrentOutputBTU(Integer currentOutputBTU) {
        this.currentOutputBTU = currentOutputBTU;
    }

    public void setCurrentSEER(Integer currentSEER) {
        this.currentSEER = currentSEER;
    }

    public void setCurrentSystem(String currentSystem) {
        this.currentSystem = currentSystem;
    }

    public void setCurrentTons(Float currentTons) {
        this.currentTons = currentTons;
    }

    /**
     * The future setters mirror the current ones field for field, keeping the two sets the same
     * shape.
     */
    public void setFutureAFUE(Integer futureAFUE) {
        this.futureAFUE = futureAFUE;
    }

    public void setFutureFuelType(String futureFuelType) {
        this.futureFuelType = futureFuelType;
    }

    public void setFutureHSPF(Float futureHSPF) {
        this.futureHSPF = futureHSPF;
    }

    public void setFutureOutputBTU(Integer futureOutputBTU) {
        this.futureOutputBTU = futureOutputBTU;
    }

    public void setFutureSEER(Integer futureSEER) {
        this.futureSEER = futureSEER;
    }

    public void setFutureSystem(String futureSystem) {
        this.futureSystem = futureSystem;
    }

    public void setFutureTons(Float futureTons) {
        this.futureTons = futureTons;
    }
}
