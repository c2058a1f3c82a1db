// Stand-in for DBFlow's DatabaseHolder (obfuscated name the app uses): which database holds each model's table.
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

public abstract class d {
    final Map<Class<?>, c> databaseForTable = new HashMap<>();

    public void putDatabaseForTable(Class<?> table, c databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
    }
}
