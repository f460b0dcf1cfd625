/*
 * Opens an SQLite database that SQLiteAssetHelper supplies from the app's assets under a fixed
 * name and version, and hands out ORMLite DAOs for the JobType and Locations tables. Each DAO is
 * built lazily on the first getter call through one shared connection source and cached in a
 * field. close drops both cached DAOs, so the next getter call looks one up or creates it again.
 */
package com.meldarex.esaver.database;

import android.content.Context;

import com.meldarex.esaver.pojo.JobType;
import com.meldarex.esaver.pojo.Locations;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper extends SQLiteAssetHelper {

    private final static String DATABASE_NAME = "northwind.db";
    private final static int DATABASE_VERSION = 1;

    /**
     * Wraps this helper so every DAO runs its queries against the same SQLite database; it is
     * created as part of constructing the helper.
     */
    protected AndroidConnectionSource connectionSource = new AndroidConnectionSource(this);

    /**
     * Both DAO fields stay null until their getter is first called, and return to null after
     * close.
     */
    private Dao<Locations, Integer> locationsDao = null;
    private Dao<JobType, Integer> jobTypeDao = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public Dao<JobType, Integer> getJobTypeDao() throws SQLException {
        // The null check with no lock means two threads calling at once may both run
        // getOrCreateDao, each getting a DAO for the same table.
        if (null == jobTypeDao)
            jobTypeDao = getOrCreateDao(JobType.class);
        return jobTypeDao;
    }

    public Dao<Locations, Integer> getLocationsDao() throws SQLException {
        if (null == locationsDao) {
            locationsDao = getOrCreateDao(Locations.class);
        }
        return locationsDao;
    }

    @Override
    public void close() {
        super.close();
        // Clearing happens after the database closes, so later getters fetch a DAO again instead
        // of reusing the old reference.
        locationsDao = null;
        jobTypeDao = null;
    }

    // Reuses a cached DAO if one exists, otherwise creates it (from the table config when available)
    private <D extends Dao<T, ?>, T> D getOrCreateDao(Class<T> c) throws SQLException {
        // The unchecked cast relies on the caller's generic types matching the entity class; a
        // mismatch only fails later, when the DAO is used.
        D dao = (D) DaoManager.lookupDao(connectionSource, c);
        if (null == dao) {
            DatabaseTableConfig<T> dtc = DatabaseTableConfigUtil.fromClass(connectionSource, c);
            if (null == dtc) {
                dao = (D) DaoManager.createDao(connectionSource, c);
            } else {
                dao = (D) DaoManager.createDao(connectionSource, dtc);
            }
        }

        return dao;
    }

}
