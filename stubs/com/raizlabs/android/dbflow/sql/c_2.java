// Stand-in for DBFlow's QueryBuilder (obfuscated name the app uses): quoting of column names.
package com.raizlabs.android.dbflow.sql;

public class c_2 {

    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name + "`";
        }
        return name;
    }
}
