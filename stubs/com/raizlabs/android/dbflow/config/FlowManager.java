// Stand-in for DBFlow's FlowManager: loads the generated database holders and finds each model's table adapter.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public class FlowManager {
    private static Context context;
    private static final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    public static void init(FlowConfig config) {
        context = config.context;
        for (Class<? extends DatabaseHolder> holderClass : config.databaseHolders) {
            try {
                databaseForTable.putAll(holderClass.newInstance().databaseForTable);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Cannot load database holder " + holderClass, e);
            }
        }
    }

    /**
     * Gives null before init in this stub, while DBFlow's FlowManager throws
     * IllegalStateException.
     */
    public static Context getContext() {
        return context;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = databaseForTable.get(table);
        if (database == null) {
            throw new IllegalStateException("Model " + table + " is not registered with a database. Did you call FlowManager.init()?");
        }
        return database;
    }

    public static ModelAdapter getInstanceAdapter(Class<?> table) {
        return getDatabaseForTable(table).getModelAdapter(table);
    }
}
