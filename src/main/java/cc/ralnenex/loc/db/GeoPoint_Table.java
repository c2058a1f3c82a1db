/*
 * Maps GeoPoint objects onto the SQLite table `record` for DBFlow. Static properties name the
 * thirteen columns, loadFromCursor copies one row into a point, and the bind methods copy a
 * point's fields into statements or ContentValues. The id column is auto-incremented, so the plain
 * insert query and bindToInsertValues leave it out. updateAutoIncrement writes the generated id
 * back, and exists treats an id of zero or below as unsaved. The column order is repeated in the
 * creation query, both insert queries, the bind methods and ALL_COLUMN_PROPERTIES, and must stay
 * the same in all of them.
 */
package cc.ralnenex.loc.db;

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
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class GeoPoint_Table extends ModelAdapter<GeoPoint> {
   /**
    * Each property is a typed reference to one column, used to build conditions;
    * getPrimaryConditionClause, for example, builds its where clause from id.eq.
    */
   public static final LongProperty id = new LongProperty(GeoPoint.class, "id");
   public static final Property<String> route_index = new Property<>(GeoPoint.class, "route_index");
   public static final DoubleProperty latitude = new DoubleProperty(GeoPoint.class, "latitude");
   public static final DoubleProperty longitude = new DoubleProperty(GeoPoint.class, "longitude");
   public static final DoubleProperty speed = new DoubleProperty(GeoPoint.class, "speed");
   public static final LongProperty time = new LongProperty(GeoPoint.class, "time");
   public static final DoubleProperty altitude = new DoubleProperty(GeoPoint.class, "altitude");
   public static final DoubleProperty distance = new DoubleProperty(GeoPoint.class, "distance");
   public static final DoubleProperty second = new DoubleProperty(GeoPoint.class, "second");
   public static final DoubleProperty accuracy = new DoubleProperty(GeoPoint.class, "accuracy");
   public static final DoubleProperty direction = new DoubleProperty(GeoPoint.class, "direction");
   public static final DoubleProperty raw_latitude = new DoubleProperty(GeoPoint.class, "raw_latitude");
   public static final DoubleProperty raw_longitude = new DoubleProperty(GeoPoint.class, "raw_longitude");
   /**
    * Filled in by the static block at the end, in the same order as the columns in the creation
    * query.
    */
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   public GeoPoint_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
   }

   @Override
   public final Class<GeoPoint> getModelClass() {
      return GeoPoint.class;
   }

   @Override
   public final String getTableName() {
      // The table is named `record` rather than after the model class, so raw SQL against this
      // data must use that name.
      return "`record`";
   }

   @Override
   public final BaseProperty getProperty(String columnName) {
      // quoteIfNeeded adds backticks to a bare name, so both "latitude" and "`latitude`" reach the
      // same case; any name that is not one of the thirteen columns throws.
      switch(QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
         return id;
      case "`route_index`":
         return route_index;
      case "`latitude`":
         return latitude;
      case "`longitude`":
         return longitude;
      case "`speed`":
         return speed;
      case "`time`":
         return time;
      case "`altitude`":
         return altitude;
      case "`distance`":
         return distance;
      case "`second`":
         return second;
      case "`accuracy`":
         return accuracy;
      case "`direction`":
         return direction;
      case "`raw_latitude`":
         return raw_latitude;
      case "`raw_longitude`":
         return raw_longitude;
      default:
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
   }

   @Override
   public final String getCompiledStatementQuery() {
      // This form includes id as the first placeholder and pairs with bindToStatement: id binds at
      // 1, then route_index at 2 through raw_longitude at 13.
      return "INSERT INTO `record`(`id`,`route_index`,`latitude`,`longitude`,`speed`,`time`,`altitude`,`distance`,`second`,`accuracy`,`direction`,`raw_latitude`,`raw_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // All columns except id accept NULL; id is assigned by SQLite when an insert leaves it out.
      return "CREATE TABLE IF NOT EXISTS `record`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`route_index` TEXT,`latitude` REAL,`longitude` REAL,`speed` REAL,`time` INTEGER,`altitude` REAL,`distance` REAL,`second` REAL,`accuracy` REAL,`direction` REAL,`raw_latitude` REAL,`raw_longitude` REAL);";
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   @Override
   public final void loadFromCursor(Cursor cursor, GeoPoint point) {
      // getColumnIndex returns -1 when the cursor lacks the column, for example a narrower
      // projection. In that case, or when the value is NULL, the field is reset to its default, so
      // a reused point keeps nothing from an earlier row.
      int columnIndex = cursor.getColumnIndex("id");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setId(cursor.getLong(columnIndex));
      } else {
         // An id of 0 marks the point as not yet stored, which exists relies on.
         point.setId(0L);
      }

      columnIndex = cursor.getColumnIndex("route_index");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setRoute_index(cursor.getString(columnIndex));
      } else {
         point.setRoute_index(null);
      }

      columnIndex = cursor.getColumnIndex("latitude");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setLatitude(cursor.getDouble(columnIndex));
      } else {
         point.setLatitude(0.0D);
      }

      columnIndex = cursor.getColumnIndex("longitude");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setLongitude(cursor.getDouble(columnIndex));
      } else {
         point.setLongitude(0.0D);
      }

      columnIndex = cursor.getColumnIndex("speed");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setSpeed(cursor.getDouble(columnIndex));
      } else {
         point.setSpeed(0.0D);
      }

      columnIndex = cursor.getColumnIndex("time");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setTime(cursor.getLong(columnIndex));
      } else {
         point.setTime(0L);
      }

      columnIndex = cursor.getColumnIndex("altitude");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setAltitude(cursor.getDouble(columnIndex));
      } else {
         point.setAltitude(0.0D);
      }

      columnIndex = cursor.getColumnIndex("distance");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setDistance(cursor.getDouble(columnIndex));
      } else {
         point.setDistance(0.0D);
      }

      columnIndex = cursor.getColumnIndex("second");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setSecond(cursor.getDouble(columnIndex));
      } else {
         point.setSecond(0.0D);
      }

      columnIndex = cursor.getColumnIndex("accuracy");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setAccuracy(cursor.getDouble(columnIndex));
      } else {
         point.setAccuracy(0.0D);
      }

      columnIndex = cursor.getColumnIndex("direction");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setDirection(cursor.getDouble(columnIndex));
      } else {
         point.setDirection(0.0D);
      }

      columnIndex = cursor.getColumnIndex("raw_latitude");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setRaw_latitude(cursor.getDouble(columnIndex));
      } else {
         point.setRaw_latitude(0.0D);
      }

      columnIndex = cursor.getColumnIndex("raw_longitude");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         point.setRaw_longitude(cursor.getDouble(columnIndex));
      } else {
         point.setRaw_longitude(0.0D);
      }

   }

   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, GeoPoint point, int start) {
      // Positions are offsets from start: with start 0 route_index binds at 1 and raw_longitude at
      // 12, matching the id-less insert query. bindToStatement passes 1 to shift everything past
      // id.
      String routeIndex = point.getRoute_index();
      if(routeIndex != null) {
         statement.bindString(start + 1, routeIndex);
      } else {
         statement.bindNull(start + 1);
      }

      // The numeric fields are primitives, so they bind directly with no null branch; an unset
      // value is stored as 0.
      statement.bindDouble(start + 2, point.getLatitude());
      statement.bindDouble(start + 3, point.getLongitude());
      statement.bindDouble(start + 4, point.getSpeed());
      statement.bindLong(start + 5, point.getTime());
      statement.bindDouble(start + 6, point.getAltitude());
      statement.bindDouble(start + 7, point.getDistance());
      statement.bindDouble(start + 8, point.getSecond());
      statement.bindDouble(start + 9, point.getAccuracy());
      statement.bindDouble(start + 10, point.getDirection());
      statement.bindDouble(start + 11, point.getRaw_latitude());
      statement.bindDouble(start + 12, point.getRaw_longitude());
   }

   @Override
   public final void bindToContentValues(ContentValues values, GeoPoint point) {
      // The full ContentValues form adds id, while bindToInsertValues alone omits it so the
      // database can assign one.
      values.put("id", Long.valueOf(point.getId()));
      this.bindToInsertValues(values, point);
   }

   @Override
   public final void bindToInsertValues(ContentValues values, GeoPoint point) {
      String routeIndex = point.getRoute_index();
      if(routeIndex != null) {
         values.put("route_index", routeIndex);
      } else {
         // Putting an explicit null keeps the key in the map, so the column is written as NULL
         // rather than left out.
         values.put("route_index", (String)null);
      }

      values.put("latitude", Double.valueOf(point.getLatitude()));
      values.put("longitude", Double.valueOf(point.getLongitude()));
      values.put("speed", Double.valueOf(point.getSpeed()));
      values.put("time", Long.valueOf(point.getTime()));
      values.put("altitude", Double.valueOf(point.getAltitude()));
      values.put("distance", Double.valueOf(point.getDistance()));
      values.put("second", Double.valueOf(point.getSecond()));
      values.put("accuracy", Double.valueOf(point.getAccuracy()));
      values.put("direction", Double.valueOf(point.getDirection()));
      values.put("raw_latitude", Double.valueOf(point.getRaw_latitude()));
      values.put("raw_longitude", Double.valueOf(point.getRaw_longitude()));
   }

   @Override
   public final void bindToStatement(DatabaseStatement statement, GeoPoint point) {
      // Example: id 7 binds at 1, and route_index "r1" then lands at 1 + 1 = 2.
      statement.bindLong(1, point.getId());
      this.bindToInsertStatement(statement, point, 1);
   }

   @Override
   public final void updateAutoIncrement(GeoPoint point, Number number) {
      // The key generated by the insert is stored back as a long, so later updates and deletes
      // address the right row.
      point.setId(number.longValue());
   }

   @Override
   public final Number getAutoIncrementingId(GeoPoint point) {
      return Long.valueOf(point.getId());
   }

   @Override
   public final String getAutoIncrementingColumnName() {
      return "id";
   }

   @Override
   public final ConditionGroup getPrimaryConditionClause(GeoPoint point) {
      ConditionGroup clause = ConditionGroup.clause();
      // A row is identified by id alone; no other column takes part in matching.
      clause.and(id.eq(point.getId()));
      return clause;
   }

   @Override
   public final boolean exists(GeoPoint point, DatabaseWrapper wrapper) {
      // The id check short-circuits, so a point with id 0 is reported missing without a query;
      // otherwise a count query on id decides.
      return point.getId() > 0L && SQLite.selectCountOf().from(GeoPoint.class).where(this.getPrimaryConditionClause(point)).hasData(wrapper);
   }

   @Override
   public final String getInsertStatementQuery() {
      // Twelve placeholders with no id, so SQLite generates the key; values come from
      // bindToInsertStatement starting at position 1.
      return "INSERT INTO `record`(`route_index`,`latitude`,`longitude`,`speed`,`time`,`altitude`,`distance`,`second`,`accuracy`,`direction`,`raw_latitude`,`raw_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final GeoPoint newInstance() {
      // Returns a blank point whose fields all hold defaults until a cursor or caller fills them.
      return new GeoPoint();
   }

   static {
      // The order must match the creation query so that column lists built from this array line up
      // with the table.
      ALL_COLUMN_PROPERTIES = new IProperty[]{id, route_index, latitude, longitude, speed, time, altitude, distance, second, accuracy, direction, raw_latitude, raw_longitude};
   }
}
