// Stand-in for DBFlow's SQLCondition: a piece of a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

public interface SQLCondition {

    String getQuery();
}
