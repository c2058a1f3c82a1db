// Stand-in for DBFlow's LongProperty (obfuscated name the app uses).
package com.raizlabs.android.dbflow.sql.language.a;

public class i extends a_2 {

    public i(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
