/*
 * Implements SchemeDAO over a Room database for two tables, reactor_scheme and reactor_tick.
 * Writes go through two INSERT OR REPLACE adapters and four reusable DELETE statements, each run
 * inside its own transaction on __db after checking that no suspending transaction is active.
 * Reads bind their arguments into a pooled RoomSQLiteQuery, look up each column by name, copy the
 * row values into ReactorScheme or ReactorTick objects, and close the cursor and release the query
 * in a finally block. getAllReactorSchemes instead returns LiveData whose query reruns whenever
 * reactor_scheme is invalidated.
 */
package com.velmevan.ic2planner.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SchemeDAO_Impl implements SchemeDAO {
  /**
   * Database that every adapter and statement below is bound to; it also supplies the transactions
   * and the invalidation tracker used by getAllReactorSchemes.
   */
  private final RoomDatabase __db;

  /**
   * Writes reactor_tick rows; a row that conflicts with an existing one replaces it instead of
   * aborting the insert.
   */
  private final EntityInsertionAdapter<ReactorTick> reactorTickInsertionAdapter;

  private final EntityInsertionAdapter<ReactorScheme> reactorSchemeInsertionAdapter;

  /**
   * Each SharedSQLiteStatement compiles its DELETE once and hands it out through acquire/release,
   * so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement removeAllReactorTicksStatement;

  private final SharedSQLiteStatement removeAllReactorTicksBySchemeStatement;

  private final SharedSQLiteStatement removeReactorSchemeStatement;

  private final SharedSQLiteStatement removeReactorSchemesStatement;

  public SchemeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding positions 1 to 14 must follow the column order in createQuery exactly, or values
    // land in the wrong columns.
    this.reactorTickInsertionAdapter = new EntityInsertionAdapter<ReactorTick>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reactor_tick` (`tickId`,`schemeCode`,`coreHeat`,`maxCoreHeat`,`totalEnergy`,`energyTick`,`heatEffect`,`isFuelOk`,`damageData`,`brokenData`,`averageEUTickOutput`,`minEUTickOutput`,`maxEUTickOutput`,`tickNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReactorTick value) {
        // bindString does not accept null, so each nullable text field is bound as SQL NULL
        // instead.
        if (value.tickId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tickId);
        }
        if (value.schemeCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.schemeCode);
        }
        stmt.bindLong(3, value.coreHeat);
        stmt.bindLong(4, value.maxCoreHeat);
        stmt.bindLong(5, value.totalEnergy);
        stmt.bindDouble(6, value.energyTick);
        stmt.bindLong(7, value.heatEffect);
        // Booleans are stored as integers: true becomes 1 and false 0, and reads turn them back
        // with != 0.
        final int _tmp;
        _tmp = value.isFuelOk ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.damageData == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.damageData);
        }
        if (value.brokenData == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.brokenData);
        }
        stmt.bindDouble(11, value.averageEUTickOutput);
        stmt.bindDouble(12, value.minEUTickOutput);
        stmt.bindDouble(13, value.maxEUTickOutput);
        // tickNumber is the value getLastReactorTick takes MAX over to find a scheme's latest
        // tick.
        stmt.bindLong(14, value.tickNumber);
      }
    };
    // Writes reactor_scheme rows with the same replace-on-conflict rule as the tick adapter.
    this.reactorSchemeInsertionAdapter = new EntityInsertionAdapter<ReactorScheme>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reactor_scheme` (`schemeCode`,`startHeat`,`factoryId`,`isDefault`,`name`,`author`,`imagePath`,`imageName`,`totalEnergy`,`averageEUTickOutput`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReactorScheme value) {
        if (value.schemeCode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.schemeCode);
        }
        stmt.bindLong(2, value.startHeat);
        stmt.bindLong(3, value.factoryId);
        final int _tmp;
        _tmp = value.isDefault ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.author == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.author);
        }
        if (value.imagePath == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.imagePath);
        }
        if (value.imageName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imageName);
        }
        stmt.bindLong(9, value.totalEnergy);
        stmt.bindDouble(10, value.averageEUTickOutput);
      }
    };
    this.removeAllReactorTicksStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the ticks of every scheme at once, not just one.
        final String _query = "DELETE FROM reactor_tick";
        return _query;
      }
    };
    this.removeAllReactorTicksBySchemeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null schemeCode this deletes nothing, since an SQL comparison with NULL is never
        // true.
        final String _query = "DELETE FROM reactor_tick WHERE schemeCode=?";
        return _query;
      }
    };
    this.removeReactorSchemeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only reactor_scheme; the scheme's ticks are cleared separately through
        // removeAllReactorTicks(schemeCode).
        final String _query = "DELETE FROM reactor_scheme WHERE reactor_scheme.schemeCode=?";
        return _query;
      }
    };
    this.removeReactorSchemesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every scheme whose isDefault column equals the bound 1 or 0.
        final String _query = "DELETE FROM reactor_scheme WHERE reactor_scheme.isDefault=?";
        return _query;
      }
    };
  }

  /**
   * All ticks are inserted in one transaction, so if any insert throws, none of them are kept; an
   * empty array commits an empty transaction.
   */
  @Override
  public void insertTickResult(final ReactorTick... ticks) {
    // Room throws here if a suspending transaction is active, before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      reactorTickInsertionAdapter.insert(ticks);
      // Marks the transaction to commit; if insert threw, this is skipped and endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all given schemes atomically, same pattern as insertTickResult.
   */
  @Override
  public void insertReactorScheme(final ReactorScheme... schemes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      reactorSchemeInsertionAdapter.insert(schemes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllReactorTicks() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the share even when the delete fails.
    final SupportSQLiteStatement _stmt = removeAllReactorTicksStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      removeAllReactorTicksStatement.release(_stmt);
    }
  }

  /**
   * Deletes only the ticks of one scheme; the code is bound to the single placeholder before the
   * transaction starts.
   */
  @Override
  public void removeAllReactorTicks(final String schemeCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = removeAllReactorTicksBySchemeStatement.acquire();
    if (schemeCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, schemeCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      removeAllReactorTicksBySchemeStatement.release(_stmt);
    }
  }

  @Override
  public void removeReactorScheme(final String schemeCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = removeReactorSchemeStatement.acquire();
    if (schemeCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, schemeCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      removeReactorSchemeStatement.release(_stmt);
    }
  }

  /**
   * Removes either all default schemes or all non-default ones in one statement.
   */
  @Override
  public void removeReactorSchemes(final boolean isDefault) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = removeReactorSchemesStatement.acquire();
    final int _tmp;
    // Converts the flag to the same 1/0 encoding the scheme adapter writes.
    _tmp = isDefault ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      removeReactorSchemesStatement.release(_stmt);
    }
  }

  /**
   * Runs synchronously on the calling thread and returns the first matching scheme, or null when
   * no row has that code.
   */
  @Override
  public ReactorScheme getReactorSchemeDirectly(final String schemeCode) {
    final String _sql = "SELECT * FROM reactor_scheme WHERE schemeCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schemeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schemeCode);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as is rather than copied; null means the query takes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once before reading rows; a missing column throws instead of
      // reading the wrong index.
      final int _cursorIndexOfSchemeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeCode");
      final int _cursorIndexOfStartHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "startHeat");
      final int _cursorIndexOfFactoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryId");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfTotalEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEnergy");
      final int _cursorIndexOfAverageEUTickOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "averageEUTickOutput");
      final ReactorScheme _result;
      // Only the first row is mapped, so any further rows with the same code are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ReactorScheme();
        _result.schemeCode = _cursor.getString(_cursorIndexOfSchemeCode);
        _result.startHeat = _cursor.getInt(_cursorIndexOfStartHeat);
        _result.factoryId = _cursor.getInt(_cursorIndexOfFactoryId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.isDefault = _tmp != 0;
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.author = _cursor.getString(_cursorIndexOfAuthor);
        _result.imagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.imageName = _cursor.getString(_cursorIndexOfImageName);
        _result.totalEnergy = _cursor.getInt(_cursorIndexOfTotalEnergy);
        _result.averageEUTickOutput = _cursor.getFloat(_cursorIndexOfAverageEUTickOutput);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns matching schemes sorted by averageEUTickOutput from lowest to highest; no match gives
   * an empty list, not null.
   */
  @Override
  public List<ReactorScheme> getReactorSchemesDirectly(final boolean isDefault) {
    final String _sql = "SELECT * FROM reactor_scheme WHERE isDefault=? ORDER BY reactor_scheme.averageEUTickOutput ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDefault ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSchemeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeCode");
      final int _cursorIndexOfStartHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "startHeat");
      final int _cursorIndexOfFactoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryId");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfTotalEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEnergy");
      final int _cursorIndexOfAverageEUTickOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "averageEUTickOutput");
      // Sized up front from the row count so the list does not grow while rows are added.
      final List<ReactorScheme> _result = new ArrayList<ReactorScheme>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReactorScheme _item;
        _item = new ReactorScheme();
        _item.schemeCode = _cursor.getString(_cursorIndexOfSchemeCode);
        _item.startHeat = _cursor.getInt(_cursorIndexOfStartHeat);
        _item.factoryId = _cursor.getInt(_cursorIndexOfFactoryId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.isDefault = _tmp_1 != 0;
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.imageName = _cursor.getString(_cursorIndexOfImageName);
        _item.totalEnergy = _cursor.getInt(_cursorIndexOfTotalEnergy);
        _item.averageEUTickOutput = _cursor.getFloat(_cursorIndexOfAverageEUTickOutput);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the tick with the highest tickNumber for one scheme, or null when the scheme has no
   * ticks because the subquery then yields NULL and matches nothing.
   */
  @Override
  public ReactorTick getLastReactorTick(final String schemeCode) {
    // The outer schemeCode filter is needed because tick numbers repeat across schemes: if scheme
    // A has ticks 1, 2, 3 and scheme B also has a tick 3, MAX for A is 3 and the filter keeps only
    // A's row.
    final String _sql = "SELECT * FROM reactor_tick WHERE tickNumber=(SELECT MAX(tickNumber) FROM reactor_tick WHERE schemeCode=?) AND schemeCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (schemeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schemeCode);
    }
    // The same code is bound again for the second placeholder in the outer WHERE clause.
    _argIndex = 2;
    if (schemeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schemeCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTickId = CursorUtil.getColumnIndexOrThrow(_cursor, "tickId");
      final int _cursorIndexOfSchemeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeCode");
      final int _cursorIndexOfCoreHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "coreHeat");
      final int _cursorIndexOfMaxCoreHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCoreHeat");
      final int _cursorIndexOfTotalEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEnergy");
      final int _cursorIndexOfEnergyTick = CursorUtil.getColumnIndexOrThrow(_cursor, "energyTick");
      final int _cursorIndexOfHeatEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "heatEffect");
      final int _cursorIndexOfIsFuelOk = CursorUtil.getColumnIndexOrThrow(_cursor, "isFuelOk");
      final int _cursorIndexOfDamageData = CursorUtil.getColumnIndexOrThrow(_cursor, "damageData");
      final int _cursorIndexOfBrokenData = CursorUtil.getColumnIndexOrThrow(_cursor, "brokenData");
      final int _cursorIndexOfAverageEUTickOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "averageEUTickOutput");
      final int _cursorIndexOfMinEUTickOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "minEUTickOutput");
      final int _cursorIndexOfMaxEUTickOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "maxEUTickOutput");
      final int _cursorIndexOfTickNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tickNumber");
      final ReactorTick _result;
      // If several rows share the top tickNumber, only the first one the cursor returns is used.
      if(_cursor.moveToFirst()) {
        _result = new ReactorTick();
        _result.tickId = _cursor.getString(_cursorIndexOfTickId);
        _result.schemeCode = _cursor.getString(_cursorIndexOfSchemeCode);
        _result.coreHeat = _cursor.getInt(_cursorIndexOfCoreHeat);
        _result.maxCoreHeat = _cursor.getInt(_cursorIndexOfMaxCoreHeat);
        _result.totalEnergy = _cursor.getInt(_cursorIndexOfTotalEnergy);
        _result.energyTick = _cursor.getFloat(_cursorIndexOfEnergyTick);
        _result.heatEffect = _cursor.getInt(_cursorIndexOfHeatEffect);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFuelOk);
        _result.isFuelOk = _tmp != 0;
        _result.damageData = _cursor.getString(_cursorIndexOfDamageData);
        _result.brokenData = _cursor.getString(_cursorIndexOfBrokenData);
        _result.averageEUTickOutput = _cursor.getFloat(_cursorIndexOfAverageEUTickOutput);
        _result.minEUTickOutput = _cursor.getFloat(_cursorIndexOfMinEUTickOutput);
        _result.maxEUTickOutput = _cursor.getFloat(_cursorIndexOfMaxEUTickOutput);
        _result.tickNumber = _cursor.getLong(_cursorIndexOfTickNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData of all schemes sorted by averageEUTickOutput ascending, rerun on each change
   * to reactor_scheme.
   */
  @Override
  public LiveData<List<ReactorScheme>> getAllReactorSchemes() {
    final String _sql = "SELECT * FROM reactor_scheme ORDER BY reactor_scheme.averageEUTickOutput ASC";
    // Acquired once and reused for every rerun of the query below, so it is released only in
    // finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only reactor_scheme is observed, so scheme inserts or deletes refresh the list while tick
    // changes do not; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"reactor_scheme"}, false, new Callable<List<ReactorScheme>>() {
      @Override
      public List<ReactorScheme> call() throws Exception {
        // Called each time the observed table is invalidated while the LiveData is active; each
        // run opens and closes its own cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSchemeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeCode");
          final int _cursorIndexOfStartHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "startHeat");
          final int _cursorIndexOfFactoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryId");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfTotalEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEnergy");
          final int _cursorIndexOfAverageEUTickOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "averageEUTickOutput");
          final List<ReactorScheme> _result = new ArrayList<ReactorScheme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReactorScheme _item;
            _item = new ReactorScheme();
            _item.schemeCode = _cursor.getString(_cursorIndexOfSchemeCode);
            _item.startHeat = _cursor.getInt(_cursorIndexOfStartHeat);
            _item.factoryId = _cursor.getInt(_cursorIndexOfFactoryId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _item.isDefault = _tmp != 0;
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.imageName = _cursor.getString(_cursorIndexOfImageName);
            _item.totalEnergy = _cursor.getInt(_cursorIndexOfTotalEnergy);
            _item.averageEUTickOutput = _cursor.getFloat(_cursorIndexOfAverageEUTickOutput);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared query to its pool once this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
