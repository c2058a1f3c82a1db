/*
 * Registers the itinerary table with the DBFlow holder when built, and reports the name and
 * version from GalvaLixDatabase's constants.
 */
package com.raizlabs.android.dbflow.config;

import com.galvalix.app.module.db.GalvaLixDatabase;
import com.galvalix.app.module.db.Itinerary_Table;

/**
 * This is generated code: the database galvalix with the table itinerary.
 */
public final class GalvaLixDatabase_Database extends DatabaseDefinition {

    public GalvaLixDatabase_Database(DatabaseHolder holder) {
        // The adapter gets this definition, so the table is tied to this database.
        addModelAdapter(holder, new Itinerary_Table(holder, this));
    }

    @Override
    public final String getDatabaseName() {
        return GalvaLixDatabase.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        return GalvaLixDatabase.VERSION;
    }
}
