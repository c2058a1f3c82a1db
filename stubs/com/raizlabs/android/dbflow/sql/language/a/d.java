// Stand-in for DBFlow's DoubleProperty (obfuscated name the app uses).
package com.raizlabs.android.dbflow.sql.language.a;

public class d extends a_2 {

    public d(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
