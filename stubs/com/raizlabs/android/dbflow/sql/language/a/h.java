// Stand-in for DBFlow's IntProperty (obfuscated name the app uses).
package com.raizlabs.android.dbflow.sql.language.a;

public class h extends a_2 {

    public h(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
