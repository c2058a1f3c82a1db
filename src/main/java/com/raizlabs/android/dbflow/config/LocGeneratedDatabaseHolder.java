package com.raizlabs.android.dbflow.config;

/**
 * This is generated code: the app's databases, registered by APP.initDatabase.
 */
public final class LocGeneratedDatabaseHolder extends DatabaseHolder {

    public LocGeneratedDatabaseHolder() {
        // Only the constructors' effects on this holder matter; the instances aren't kept.
        new QiDatabase_Database(this);
        new GalvaLixDatabase_Database(this);
    }
}
