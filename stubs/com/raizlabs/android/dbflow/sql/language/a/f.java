// Stand-in for DBFlow's IProperty (obfuscated name the app uses): a column of a table.
package com.raizlabs.android.dbflow.sql.language.a;

public interface f {

    String getQuery();
}
