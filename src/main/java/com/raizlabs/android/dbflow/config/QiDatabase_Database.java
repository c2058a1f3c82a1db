package com.raizlabs.android.dbflow.config;

import cc.ralnenex.loc.db.GeoPoint_Table;
import cc.ralnenex.loc.db.GeoRoute_Table;
import cc.ralnenex.loc.db.QiDatabase;

/**
 * This is generated code: the database qi_loc with the tables route and record.
 */
public final class QiDatabase_Database extends DatabaseDefinition {

    /**
     * Both tables get their adapters registered with the holder as soon as this database
     * definition is built.
     */
    public QiDatabase_Database(DatabaseHolder holder) {
        addModelAdapter(holder, new GeoRoute_Table(holder, this));
        addModelAdapter(holder, new GeoPoint_Table(holder, this));
    }

    @Override
    public final String getDatabaseName() {
        return QiDatabase.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        return QiDatabase.VERSION;
    }
}
