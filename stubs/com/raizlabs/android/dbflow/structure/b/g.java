// Stand-in for DBFlow's DatabaseWrapper (obfuscated name the app uses), over an SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.b;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class g {
    private final SQLiteDatabase database;

    public g(SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor rawQuery(String query) {
        return database.rawQuery(query, null);
    }

    public f compileStatement(String query) {
        return new f(database.compileStatement(query));
    }

    public int update(String table, ContentValues values, String whereClause) {
        return database.update(table, values, whereClause, null);
    }
}
