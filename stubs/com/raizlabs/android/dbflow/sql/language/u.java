// Stand-in for DBFlow's SQLite under the obfuscated name the app also uses.
package com.raizlabs.android.dbflow.sql.language;

public class u extends SQLite {
}
