// Stand-in for DBFlow's DatabaseDefinition (obfuscated name the app uses): one SQLite database and its tables' adapters.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.g;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class c {
    private final Map<Class<?>, g> modelAdapters = new LinkedHashMap<>();
    private com.raizlabs.android.dbflow.structure.b.g database;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected void addModelAdapter(d holder, g modelAdapter) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    public g getModelAdapter(Class<?> table) {
        return modelAdapters.get(table);
    }

    public synchronized com.raizlabs.android.dbflow.structure.b.g getWritableDatabase() {
        if (database == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (g modelAdapter : modelAdapters.values()) {
                        db.execSQL(modelAdapter.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db);
                }
            };
            database = new com.raizlabs.android.dbflow.structure.b.g(helper.getWritableDatabase());
        }
        return database;
    }
}
