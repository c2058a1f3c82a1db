/*
 * Maps Itinerary objects to and from the `itinerary` SQLite table through DBFlow's ModelAdapter.
 * The static property objects name the fourteen columns for query building, and getProperty
 * resolves a column name to one of them. There are two write paths. The insert path leaves out id
 * so SQLite assigns it, and updateAutoIncrement is the hook that writes the assigned key back into
 * the model. The full path binds id first and shifts every other column by one. Reads go through
 * loadFromCursor, which fills a model column by column, and exists checks the id before it
 * queries.
 */
package com.galvalix.app.module.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * This is generated code. Please do not modify
 */
public final class Itinerary_Table extends ModelAdapter<Itinerary> {

    /**
     * id is the autoincrementing primary key; it appears in ALL_COLUMN_PROPERTIES and the compiled
     * query but not in the plain insert query.
     */
    public static final LongProperty id = new LongProperty(Itinerary.class, "id");
    /**
     * IntProperty columns are stored as INTEGER and bound with bindLong, which widens the Java int
     * value.
     */
    public static final IntProperty itinerary_id = new IntProperty(Itinerary.class, "itinerary_id");

    public static final Property<String> bike_no = new Property<>(Itinerary.class, "bike_no");

    /**
     * amount is the only REAL column; it is bound with bindDouble and read back with getDouble.
     */
    public static final DoubleProperty amount = new DoubleProperty(Itinerary.class, "amount");

    public static final Property<String> channel = new Property<>(Itinerary.class, "channel");

    public static final Property<String> end_location = new Property<>(Itinerary.class, "end_location");

    public static final Property<String> end_time = new Property<>(Itinerary.class, "end_time");

    public static final Property<String> flag = new Property<>(Itinerary.class, "flag");

    public static final Property<String> order_flag = new Property<>(Itinerary.class, "order_flag");

    public static final IntProperty order_id = new IntProperty(Itinerary.class, "order_id");

    public static final Property<String> pay_time = new Property<>(Itinerary.class, "pay_time");

    public static final Property<String> start_location = new Property<>(Itinerary.class, "start_location");

    public static final Property<String> start_time = new Property<>(Itinerary.class, "start_time");

    public static final IntProperty time_length = new IntProperty(Itinerary.class, "time_length");

    /**
     * The order matches the column order of getCreationQuery and getCompiledStatementQuery;
     * getAllColumnProperties returns this same array, so all callers share one instance.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, itinerary_id, bike_no, amount, channel, end_location, end_time, flag, order_flag, order_id, pay_time, start_location, start_time, time_length};

    /**
     * Only the second argument reaches the superclass; the first is not used by this constructor.
     */
    public Itinerary_Table(DatabaseHolder databaseDefinition, DatabaseDefinition holder) {
        super(holder);
    }

    @Override
    public final Class<Itinerary> getModelClass() {
        return Itinerary.class;
    }

    @Override
    public final String getTableName() {
        // The backticks let the name go straight into SQL and match the quoting used in the fixed
        // query strings below.
        return "`itinerary`";
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Normalizes the name to the backtick-quoted form the cases expect, so both "amount" and
        // "`amount`" resolve to amount.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`itinerary_id`": {
                return itinerary_id;
            }
            case "`bike_no`": {
                return bike_no;
            }
            case "`amount`": {
                return amount;
            }
            case "`channel`": {
                return channel;
            }
            case "`end_location`": {
                return end_location;
            }
            case "`end_time`": {
                return end_time;
            }
            case "`flag`": {
                return flag;
            }
            case "`order_flag`": {
                return order_flag;
            }
            case "`order_id`": {
                return order_id;
            }
            case "`pay_time`": {
                return pay_time;
            }
            case "`start_location`": {
                return start_location;
            }
            case "`start_time`": {
                return start_time;
            }
            case "`time_length`": {
                return time_length;
            }
            // Any name not in this table, including one with different letter case, raises an
            // exception instead of returning null.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(Itinerary model, Number id) {
        // Receives the key SQLite assigned; longValue converts whatever Number subtype is passed.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(Itinerary model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // This name is unquoted, unlike the one from getTableName.
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves out id so an insert lets SQLite's AUTOINCREMENT choose it; the keys are bare column
     * names without backticks.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Itinerary model) {
        values.put("itinerary_id", model.itinerary_id);

        // A null string is put as a SQL NULL rather than skipped, so the column is still part of
        // the values.
        values.put("bike_no", model.getBike_no() != null ? model.getBike_no() : null);
        values.put("amount", model.getAmount());
        values.put("channel", model.getChannel() != null ? model.getChannel() : null);
        values.put("end_location", model.getEnd_location() != null ? model.getEnd_location() : null);
        values.put("end_time", model.getEnd_time() != null ? model.getEnd_time() : null);
        values.put("flag", model.getFlag() != null ? model.getFlag() : null);
        values.put("order_flag", model.getOrder_flag() != null ? model.getOrder_flag() : null);
        values.put("order_id", model.getOrder_id());
        values.put("pay_time", model.getPay_time() != null ? model.getPay_time() : null);
        values.put("start_location", model.getStart_location() != null ? model.getStart_location() : null);
        values.put("start_time", model.getStart_time() != null ? model.getStart_time() : null);
        values.put("time_length", model.getTime_length());
    }

    @Override
    public final void bindToContentValues(ContentValues values, Itinerary model) {
        // Puts id first and then the other thirteen columns, so the full row, key included, is
        // written.
        values.put("id", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Itinerary model, int start) {
        // Placeholders are 1-based; with start 0 the thirteen values fill slots 1 to 13 of
        // getInsertStatementQuery, with time_length at 13.
        statement.bindLong(1 + start, model.itinerary_id);
        // Each nullable string takes either its value or an explicit NULL, so every slot gets
        // bound on every call.
        if (model.getBike_no() != null) {
            statement.bindString(2 + start, model.getBike_no());
        } else {
            statement.bindNull(2 + start);
        }
        statement.bindDouble(3 + start, model.getAmount());
        if (model.getChannel() != null) {
            statement.bindString(4 + start, model.getChannel());
        } else {
            statement.bindNull(4 + start);
        }
        if (model.getEnd_location() != null) {
            statement.bindString(5 + start, model.getEnd_location());
        } else {
            statement.bindNull(5 + start);
        }
        if (model.getEnd_time() != null) {
            statement.bindString(6 + start, model.getEnd_time());
        } else {
            statement.bindNull(6 + start);
        }
        if (model.getFlag() != null) {
            statement.bindString(7 + start, model.getFlag());
        } else {
            statement.bindNull(7 + start);
        }
        if (model.getOrder_flag() != null) {
            statement.bindString(8 + start, model.getOrder_flag());
        } else {
            statement.bindNull(8 + start);
        }
        // Numeric columns have no null branch; they always bind a number.
        statement.bindLong(9 + start, model.getOrder_id());
        if (model.getPay_time() != null) {
            statement.bindString(10 + start, model.getPay_time());
        } else {
            statement.bindNull(10 + start);
        }
        if (model.getStart_location() != null) {
            statement.bindString(11 + start, model.getStart_location());
        } else {
            statement.bindNull(11 + start);
        }
        if (model.getStart_time() != null) {
            statement.bindString(12 + start, model.getStart_time());
        } else {
            statement.bindNull(12 + start);
        }
        statement.bindLong(13 + start, model.getTime_length());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Itinerary model) {
        // Slot 1 holds id, and passing start 1 shifts the other columns to slots 2 to 14 to match
        // the fourteen placeholders of getCompiledStatementQuery; time_length, for example, lands
        // at 13 + 1 = 14.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        // There are thirteen placeholders, one per column except id, in the order
        // bindToInsertStatement binds them.
        return "INSERT INTO `itinerary`(`itinerary_id`,`bike_no`,`amount`,`channel`,`end_location`,`end_time`,`flag`,`order_flag`,`order_id`,`pay_time`,`start_location`,`start_time`,`time_length`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `itinerary`(`id`,`itinerary_id`,`bike_no`,`amount`,`channel`,`end_location`,`end_time`,`flag`,`order_flag`,`order_id`,`pay_time`,`start_location`,`start_time`,`time_length`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation a no-op; only id carries a constraint, so every
        // other column accepts NULL.
        return "CREATE TABLE IF NOT EXISTS `itinerary`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`itinerary_id` INTEGER,`bike_no` TEXT,`amount` REAL,`channel` TEXT,`end_location` TEXT,`end_time` TEXT,`flag` TEXT,`order_flag` TEXT,`order_id` INTEGER,`pay_time` TEXT,`start_location` TEXT,`start_time` TEXT,`time_length` INTEGER);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Itinerary model) {
        // getColumnIndex returns -1 when the cursor lacks the column, for example when a query
        // selected only some columns.
        int indexId = cursor.getColumnIndex("id");
        if (indexId != -1 && !cursor.isNull(indexId)) {
            model.setId(cursor.getLong(indexId));
        } else {
            // A missing or NULL column resets the field to 0 or null instead of leaving it alone,
            // so a reused model object keeps no value from an earlier row.
            model.setId(0);
        }
        int indexItineraryid = cursor.getColumnIndex("itinerary_id");
        if (indexItineraryid != -1 && !cursor.isNull(indexItineraryid)) {
            // itinerary_id is assigned directly on the field, as in the bind methods, not through
            // a setter.
            model.itinerary_id = cursor.getInt(indexItineraryid);
        } else {
            model.itinerary_id = 0;
        }
        int indexBikeNo = cursor.getColumnIndex("bike_no");
        if (indexBikeNo != -1 && !cursor.isNull(indexBikeNo)) {
            model.setBike_no(cursor.getString(indexBikeNo));
        } else {
            model.setBike_no(null);
        }
        int indexAmount = cursor.getColumnIndex("amount");
        if (indexAmount != -1 && !cursor.isNull(indexAmount)) {
            model.setAmount(cursor.getDouble(indexAmount));
        } else {
            model.setAmount(0);
        }
        int indexChannel = cursor.getColumnIndex("channel");
        if (indexChannel != -1 && !cursor.isNull(indexChannel)) {
            model.setChannel(cursor.getString(indexChannel));
        } else {
            model.setChannel(null);
        }
        int indexEndLocation = cursor.getColumnIndex("end_location");
        if (indexEndLocation != -1 && !cursor.isNull(indexEndLocation)) {
            model.setEnd_location(cursor.getString(indexEndLocation));
        } else {
            model.setEnd_location(null);
        }
        int indexEndTime = cursor.getColumnIndex("end_time");
        if (indexEndTime != -1 && !cursor.isNull(indexEndTime)) {
            model.setEnd_time(cursor.getString(indexEndTime));
        } else {
            model.setEnd_time(null);
        }
        int indexFlag = cursor.getColumnIndex("flag");
        if (indexFlag != -1 && !cursor.isNull(indexFlag)) {
            model.setFlag(cursor.getString(indexFlag));
        } else {
            model.setFlag(null);
        }
        int indexOrderFlag = cursor.getColumnIndex("order_flag");
        if (indexOrderFlag != -1 && !cursor.isNull(indexOrderFlag)) {
            model.setOrder_flag(cursor.getString(indexOrderFlag));
        } else {
            model.setOrder_flag(null);
        }
        int indexOrderId = cursor.getColumnIndex("order_id");
        if (indexOrderId != -1 && !cursor.isNull(indexOrderId)) {
            model.setOrder_id(cursor.getInt(indexOrderId));
        } else {
            model.setOrder_id(0);
        }
        int indexPayTime = cursor.getColumnIndex("pay_time");
        if (indexPayTime != -1 && !cursor.isNull(indexPayTime)) {
            model.setPay_time(cursor.getString(indexPayTime));
        } else {
            model.setPay_time(null);
        }
        int indexStartLocation = cursor.getColumnIndex("start_location");
        if (indexStartLocation != -1 && !cursor.isNull(indexStartLocation)) {
            model.setStart_location(cursor.getString(indexStartLocation));
        } else {
            model.setStart_location(null);
        }
        int indexStartTime = cursor.getColumnIndex("start_time");
        if (indexStartTime != -1 && !cursor.isNull(indexStartTime)) {
            model.setStart_time(cursor.getString(indexStartTime));
        } else {
            model.setStart_time(null);
        }
        int indexTimeLength = cursor.getColumnIndex("time_length");
        if (indexTimeLength != -1 && !cursor.isNull(indexTimeLength)) {
            model.setTime_length(cursor.getInt(indexTimeLength));
        } else {
            model.setTime_length(0);
        }
    }

    @Override
    public final boolean exists(Itinerary model, DatabaseWrapper wrapper) {
        // A model with an id of 0 or below, such as one never saved or one loaded with a NULL id,
        // is reported absent without a query; otherwise a COUNT query filtered by id decides.
        return model.getId() > 0 && SQLite.selectCountOf().from(Itinerary.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Itinerary model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The primary key is id alone, so this clause is the single condition id equals the
        // model's id; exists uses it to filter its count query.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final Itinerary newInstance() {
        // Returns an empty model for loadFromCursor to fill.
        return new Itinerary();
    }
}
