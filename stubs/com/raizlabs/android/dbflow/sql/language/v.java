// Stand-in for DBFlow's Select under the obfuscated name the app also uses.
package com.raizlabs.android.dbflow.sql.language;

public class v extends Select {
}
