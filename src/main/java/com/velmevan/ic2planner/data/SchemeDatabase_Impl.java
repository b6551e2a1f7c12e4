/*
 * Implements the Room database holding two tables, reactor_scheme and reactor_tick.
 * createOpenHelper wraps a delegate that creates, drops and validates those tables and forwards
 * open, create and destructive-migration events to any registered callbacks.
 * createInvalidationTracker watches both tables so observers learn of writes. clearAllTables
 * empties both tables in one transaction and then compacts the file. schemeDAO lazily builds one
 * shared DAO bound to this database.
 */
package com.velmevan.ic2planner.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SchemeDatabase_Impl extends SchemeDatabase {
  /**
   * volatile so that the unlocked read in schemeDAO sees a fully built instance published by
   * another thread; without it, double-checked locking could hand out a partly built object.
   */
  private volatile SchemeDAO _schemeDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version; the two hash strings after the delegate
    // are matched against the identity hash that createAllTables stores in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // schemeCode is the sole primary key; the primitive-backed columns are NOT NULL, while
        // name, author, imagePath and imageName may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reactor_scheme` (`schemeCode` TEXT NOT NULL, `startHeat` INTEGER NOT NULL, `factoryId` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT, `author` TEXT, `imagePath` TEXT, `imageName` TEXT, `totalEnergy` INTEGER NOT NULL, `averageEUTickOutput` REAL NOT NULL, PRIMARY KEY(`schemeCode`))");
        // Ticks hold schemeCode as a plain column with no foreign key or index, which matches the
        // empty key and index sets that onValidateSchema expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reactor_tick` (`tickId` TEXT NOT NULL, `schemeCode` TEXT NOT NULL, `coreHeat` INTEGER NOT NULL, `maxCoreHeat` INTEGER NOT NULL, `totalEnergy` INTEGER NOT NULL, `energyTick` REAL NOT NULL, `heatEffect` INTEGER NOT NULL, `isFuelOk` INTEGER NOT NULL, `damageData` TEXT, `brokenData` TEXT, `averageEUTickOutput` REAL NOT NULL, `minEUTickOutput` REAL NOT NULL, `maxEUTickOutput` REAL NOT NULL, `tickNumber` INTEGER NOT NULL, PRIMARY KEY(`tickId`))");
        // room_master_table holds a single row, id 42, and INSERT OR REPLACE overwrites it instead
        // of adding a duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87c20ee24424f95b1b98d4d7c95d15d4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `reactor_scheme`");
        _db.execSQL("DROP TABLE IF EXISTS `reactor_tick`");
        // mCallbacks is null when none were registered, so each forwarding loop is skipped in that
        // case; here callbacks hear of the destructive migration only after both drops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before callbacks run, so code
        // they trigger finds this database open and tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run; the schema here
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed once a migration finishes.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns for reactor_scheme: the third Column argument is NOT NULL and the
        // fourth is the position in the primary key, 1 for schemeCode and 0 for the rest. These
        // must agree with the CREATE TABLE statement exactly, or validation fails on a freshly
        // created table.
        final HashMap<String, TableInfo.Column> _columnsReactorScheme = new HashMap<String, TableInfo.Column>(10);
        _columnsReactorScheme.put("schemeCode", new TableInfo.Column("schemeCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorScheme.put("startHeat", new TableInfo.Column("startHeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorScheme.put("factoryId", new TableInfo.Column("factoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorScheme.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorScheme.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorScheme.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorScheme.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorScheme.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorScheme.put("totalEnergy", new TableInfo.Column("totalEnergy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorScheme.put("averageEUTickOutput", new TableInfo.Column("averageEUTickOutput", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReactorScheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReactorScheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReactorScheme = new TableInfo("reactor_scheme", _columnsReactorScheme, _foreignKeysReactorScheme, _indicesReactorScheme);
        // TableInfo.read takes the table's real shape from the opened file; equals compares
        // columns, foreign keys and indices.
        final TableInfo _existingReactorScheme = TableInfo.read(_db, "reactor_scheme");
        // On the first mismatch the method returns at once with the expected and found shapes in
        // the message, so reactor_tick is not checked when reactor_scheme already differs. For
        // example, averageEUTickOutput stored as INTEGER instead of REAL would fail here.
        if (! _infoReactorScheme.equals(_existingReactorScheme)) {
          return new RoomOpenHelper.ValidationResult(false, "reactor_scheme(com.velmevan.ic2planner.data.ReactorScheme).\n"
                  + " Expected:\n" + _infoReactorScheme + "\n"
                  + " Found:\n" + _existingReactorScheme);
        }
        // Same check for reactor_tick, with tickId as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsReactorTick = new HashMap<String, TableInfo.Column>(14);
        _columnsReactorTick.put("tickId", new TableInfo.Column("tickId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("schemeCode", new TableInfo.Column("schemeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("coreHeat", new TableInfo.Column("coreHeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("maxCoreHeat", new TableInfo.Column("maxCoreHeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("totalEnergy", new TableInfo.Column("totalEnergy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("energyTick", new TableInfo.Column("energyTick", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("heatEffect", new TableInfo.Column("heatEffect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("isFuelOk", new TableInfo.Column("isFuelOk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("damageData", new TableInfo.Column("damageData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("brokenData", new TableInfo.Column("brokenData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("averageEUTickOutput", new TableInfo.Column("averageEUTickOutput", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("minEUTickOutput", new TableInfo.Column("minEUTickOutput", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("maxEUTickOutput", new TableInfo.Column("maxEUTickOutput", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactorTick.put("tickNumber", new TableInfo.Column("tickNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReactorTick = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReactorTick = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReactorTick = new TableInfo("reactor_tick", _columnsReactorTick, _foreignKeysReactorTick, _indicesReactorTick);
        final TableInfo _existingReactorTick = TableInfo.read(_db, "reactor_tick");
        if (! _infoReactorTick.equals(_existingReactorTick)) {
          return new RoomOpenHelper.ValidationResult(false, "reactor_tick(com.velmevan.ic2planner.data.ReactorTick).\n"
                  + " Expected:\n" + _infoReactorTick + "\n"
                  + " Found:\n" + _existingReactorTick);
        }
        // Reached only when both tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "87c20ee24424f95b1b98d4d7c95d15d4", "858ad720aa02ba36901194900d76fb69");
    // The helper is built from the caller's context and database name, using the callback above;
    // the configuration's factory decides which SQLite helper implementation is returned.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and the tracker watches just the two
    // named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reactor_scheme","reactor_tick");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because deleting rows and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: either both tables are emptied or, on failure, neither
      // is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `reactor_scheme`");
      _db.execSQL("DELETE FROM `reactor_tick`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and VACUUM shrink the file. VACUUM
      // cannot run inside a transaction, so it is skipped when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SchemeDAO schemeDAO() {
    // Fast path without locking; the second null check under the lock stops two threads that both
    // saw null from creating two DAOs.
    if (_schemeDAO != null) {
      return _schemeDAO;
    } else {
      synchronized(this) {
        if(_schemeDAO == null) {
          _schemeDAO = new SchemeDAO_Impl(this);
        }
        return _schemeDAO;
      }
    }
  }
}
