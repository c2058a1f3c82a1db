/*
 * Maps GeoRoute objects to rows of the SQLite table `route` through DBFlow's ModelAdapter. Static
 * column properties describe each field for query building. The bind methods copy model values
 * into ContentValues or prepared statements, and loadFromCursor copies a row back into a model.
 * exists and getPrimaryConditionClause locate a row by its auto-increment id. Bind order and the
 * SQL column lists must stay aligned, and recordBytes passes through the shared
 * typeConverterByteConverter in both directions.
 */
package cc.ralnenex.loc.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.FloatProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class GeoRoute_Table extends ModelAdapter<GeoRoute> {
    public static final LongProperty id = new LongProperty(GeoRoute.class, "id");

    public static final Property<String> route_index = new Property(GeoRoute.class, "route_index");

    public static final FloatProperty distanceKm = new FloatProperty(GeoRoute.class, "distanceKm");

    public static final FloatProperty sportTimeH = new FloatProperty(GeoRoute.class, "sportTimeH");

    public static final FloatProperty avaSpeedKmH = new FloatProperty(GeoRoute.class, "avaSpeedKmH");

    public static final FloatProperty maxSpeedKmH = new FloatProperty(GeoRoute.class, "maxSpeedKmH");

    public static final LongProperty create_time = new LongProperty(GeoRoute.class, "create_time");

    public static final LongProperty end_time = new LongProperty(GeoRoute.class, "end_time");

    /**
     * Stored as a BLOB but held in the model as byte[]. The getter looks up the registered adapter
     * for the table when a converter is needed and reuses that adapter's converter instance, so
     * this static property keeps no converter of its own.
     */
    public static final TypeConvertedProperty<Blob, byte[]> recordBytes = new TypeConvertedProperty<Blob, byte[]>(GeoRoute.class, "recordBytes", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> table) {
                    return ((GeoRoute_Table) FlowManager.getInstanceAdapter(table)).typeConverterByteConverter;
                }
            });

    public static final Property<Boolean> hasUploaded = new Property(GeoRoute.class, "hasUploaded");

    /**
     * Listed in the same order as the columns of the creation and compiled insert queries.
     * getAllColumnProperties returns this same array instance, so a change made through one caller
     * would be seen by all.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, route_index, distanceKm, sportTimeH, avaSpeedKmH, maxSpeedKmH, create_time, end_time, recordBytes, hasUploaded};

    /**
     * One converter instance shared by every bind and load call on this adapter, and reached by
     * the recordBytes property through FlowManager.
     */
    private final ByteConverter typeConverterByteConverter = new ByteConverter();

    public GeoRoute_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<GeoRoute> getModelClass() {
        return GeoRoute.class;
    }

    public final String getTableName() {
        // The name carries backticks so it can be placed directly into SQL, matching the quoting
        // in the query strings below.
        return "`route`";
    }

    public final BaseProperty getProperty(String columnName) {
        // The name is first brought into its backtick-quoted form, so both id and `id` match the
        // cases below. An unknown name throws rather than returning null.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;
            case "`route_index`":
                return route_index;
            case "`distanceKm`":
                return distanceKm;
            case "`sportTimeH`":
                return sportTimeH;
            case "`avaSpeedKmH`":
                return avaSpeedKmH;
            case "`maxSpeedKmH`":
                return maxSpeedKmH;
            case "`create_time`":
                return create_time;
            case "`end_time`":
                return end_time;
            case "`recordBytes`":
                return recordBytes;
            case "`hasUploaded`":
                return hasUploaded;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Receives the row id assigned by an insert so the in-memory model learns its key; for
     * example, a new row given rowid 7 leaves the model with id 7.
     */
    public final void updateAutoIncrement(GeoRoute model, Number number) {
        model.setId(number.longValue());
    }

    public final Number getAutoIncrementingId(GeoRoute model) {
        return Long.valueOf(model.getId());
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Fills every column except id, leaving id for SQLite to assign. A null route index or null
     * recordBytes is written as SQL NULL.
     */
    public final void bindToInsertValues(ContentValues values, GeoRoute model) {
        byte[] recordBlob = null;
        String routeIndex = model.getRoute_index();
        Blob recordBytes_seri = null;
        values.put("route_index", routeIndex != null ? routeIndex : null);
        values.put("distanceKm", Float.valueOf(model.getDistanceKm()));
        values.put("sportTimeH", Float.valueOf(model.getSportTimeH()));
        values.put("avaSpeedKmH", Float.valueOf(model.getAvaSpeedKmH()));
        values.put("maxSpeedKmH", Float.valueOf(model.getMaxSpeedKmH()));
        values.put("create_time", Long.valueOf(model.getCreate_time()));
        values.put("end_time", Long.valueOf(model.getEnd_time()));
        // Only non-null bytes go through the converter. If the converter returns null, the column
        // is written as NULL as well.
        if (model.recordBytes != null) {
            recordBytes_seri = this.typeConverterByteConverter.getDBValue(model.recordBytes);
        }
        if (recordBytes_seri != null) {
            recordBlob = recordBytes_seri.getBlob();
        }
        values.put("recordBytes", recordBlob);
        values.put("hasUploaded", Integer.valueOf(model.isHasUploaded() ? 1 : 0));
    }

    /**
     * Same columns as bindToInsertValues plus an explicit id, so the key held by the model is
     * written as well.
     */
    public final void bindToContentValues(ContentValues values, GeoRoute model) {
        values.put("id", Long.valueOf(model.getId()));
        bindToInsertValues(values, model);
    }

    /**
     * Binds the nine non-id columns at positions start+1 through start+9, in the column order of
     * getInsertStatementQuery; with start 0 they fill placeholders 1 to 9.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, GeoRoute model, int start) {
        String routeIndex = model.getRoute_index();
        if (routeIndex != null) {
            statement.bindString(start + 1, routeIndex);
        } else {
            statement.bindNull(start + 1);
        }
        // The float fields are widened to double when bound into the REAL columns.
        statement.bindDouble(start + 2, model.getDistanceKm());
        statement.bindDouble(start + 3, model.getSportTimeH());
        statement.bindDouble(start + 4, model.getAvaSpeedKmH());
        statement.bindDouble(start + 5, model.getMaxSpeedKmH());
        statement.bindLong(start + 6, model.getCreate_time());
        statement.bindLong(start + 7, model.getEnd_time());
        Blob recordBytes_seri = null;
        if (model.recordBytes != null) {
            recordBytes_seri = this.typeConverterByteConverter.getDBValue(model.recordBytes);
        }
        if (recordBytes_seri != null) {
            statement.bindBlob(start + 8, recordBytes_seri.getBlob());
        } else {
            statement.bindNull(start + 8);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column, and loadFromCursor reads only 1
        // back as true.
        statement.bindLong(start + 9, model.isHasUploaded() ? 1 : 0);
    }

    public final void bindToStatement(DatabaseStatement statement, GeoRoute model) {
        // Id takes placeholder 1, then start 1 shifts the other columns onto 2 to 10, matching the
        // ten placeholders of getCompiledStatementQuery.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    public final String getInsertStatementQuery() {
        // Leaves out id so SQLite chooses the next auto-increment value.
        return "INSERT INTO `route`(`route_index`,`distanceKm`,`sportTimeH`,`avaSpeedKmH`,`maxSpeedKmH`,`create_time`,`end_time`,`recordBytes`,`hasUploaded`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `route`(`id`,`route_index`,`distanceKm`,`sportTimeH`,`avaSpeedKmH`,`maxSpeedKmH`,`create_time`,`end_time`,`recordBytes`,`hasUploaded`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    public final String getCreationQuery() {
        // With AUTOINCREMENT, SQLite gives inserted rows positive ids starting at 1, which is why
        // exists treats an id of zero or less as not stored. route_index carries no unique
        // constraint.
        return "CREATE TABLE IF NOT EXISTS `route`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`route_index` TEXT,`distanceKm` REAL,`sportTimeH` REAL,`avaSpeedKmH` REAL,`maxSpeedKmH` REAL,`create_time` INTEGER,`end_time` INTEGER,`recordBytes` BLOB,`hasUploaded` INTEGER);";
    }

    /**
     * Each column is looked up by name. A column absent from the cursor (index -1) or holding NULL
     * leaves the field at 0, null or false, so a query that selects only some columns still yields
     * a usable model.
     */
    public final void loadFromCursor(Cursor cursor, GeoRoute model) {
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            model.setId(0);
        } else {
            model.setId(cursor.getLong(columnIndex));
        }
        int routeIndexColumn = cursor.getColumnIndex("route_index");
        if (routeIndexColumn == -1 || cursor.isNull(routeIndexColumn)) {
            model.setRoute_index(null);
        } else {
            model.setRoute_index(cursor.getString(routeIndexColumn));
        }
        int distanceKmColumn = cursor.getColumnIndex("distanceKm");
        if (distanceKmColumn == -1 || cursor.isNull(distanceKmColumn)) {
            model.setDistanceKm(0.0f);
        } else {
            model.setDistanceKm(cursor.getFloat(distanceKmColumn));
        }
        int sportTimeHColumn = cursor.getColumnIndex("sportTimeH");
        if (sportTimeHColumn == -1 || cursor.isNull(sportTimeHColumn)) {
            model.setSportTimeH(0.0f);
        } else {
            model.setSportTimeH(cursor.getFloat(sportTimeHColumn));
        }
        int avaSpeedKmHColumn = cursor.getColumnIndex("avaSpeedKmH");
        if (avaSpeedKmHColumn == -1 || cursor.isNull(avaSpeedKmHColumn)) {
            model.setAvaSpeedKmH(0.0f);
        } else {
            model.setAvaSpeedKmH(cursor.getFloat(avaSpeedKmHColumn));
        }
        int maxSpeedKmHColumn = cursor.getColumnIndex("maxSpeedKmH");
        if (maxSpeedKmHColumn == -1 || cursor.isNull(maxSpeedKmHColumn)) {
            model.setMaxSpeedKmH(0.0f);
        } else {
            model.setMaxSpeedKmH(cursor.getFloat(maxSpeedKmHColumn));
        }
        int createTimeColumn = cursor.getColumnIndex("create_time");
        if (createTimeColumn == -1 || cursor.isNull(createTimeColumn)) {
            model.setCreate_time(0);
        } else {
            model.setCreate_time(cursor.getLong(createTimeColumn));
        }
        int endTimeColumn = cursor.getColumnIndex("end_time");
        if (endTimeColumn == -1 || cursor.isNull(endTimeColumn)) {
            model.setEnd_time(0);
        } else {
            model.setEnd_time(cursor.getLong(endTimeColumn));
        }
        int recordBytesColumn = cursor.getColumnIndex("recordBytes");
        // A missing or NULL blob is still handed to the converter, as null, so the converter
        // decides the model value in that case too.
        Blob typeConverted = (recordBytesColumn == -1 || cursor.isNull(recordBytesColumn)) ? null : new Blob(cursor.getBlob(recordBytesColumn));
        if (typeConverted != null) {
            model.recordBytes = this.typeConverterByteConverter.getModelValue(typeConverted);
        } else {
            model.recordBytes = this.typeConverterByteConverter.getModelValue(null);
        }
        int hasUploadedColumn = cursor.getColumnIndex("hasUploaded");
        if (hasUploadedColumn != -1 && !cursor.isNull(hasUploadedColumn)) {
            // Any stored value other than 1, such as 2, reads back as false.
            model.setHasUploaded(cursor.getInt(hasUploadedColumn) == 1);
        } else {
            model.setHasUploaded(false);
        }
    }

    public final boolean exists(GeoRoute model, DatabaseWrapper databaseWrapper) {
        // An id of zero or less returns false without touching the database. Otherwise a COUNT
        // query filtered by the primary key clause decides.
        if (model.getId() <= 0 || !SQLite.selectCountOf().from(GeoRoute.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper)) {
            return false;
        }
        return true;
    }

    public final ConditionGroup getPrimaryConditionClause(GeoRoute model) {
        // Matches on id alone, the only primary key column.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    public final GeoRoute newInstance() {
        return new GeoRoute();
    }
}
