/*
 * Defines and opens the SQLite storage behind PlutoNetworkDatabase: one table, network_mock,
 * holding rows with a URL, method, timestamp and mock data. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates that schema at version 1, and
 * hands it to the configured SQLite open-helper factory. Each raw SQL statement is routed through
 * SQLiteInstrumentation when the handle is a platform SQLiteDatabase, and is otherwise run
 * directly on the SupportSQLiteDatabase. createInvalidationTracker and onOpen together let change
 * observers watch network_mock.
 */
package com.ralvovio.plugins.network.internal.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mock.ConverterKey;
import mock.EmptyMockClassProvider;

@Instrumented
public final class PlutoNetworkDatabase_Impl extends PlutoNetworkDatabase {
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, endTransaction runs without setTransactionSuccessful, so the delete
      // is rolled back but the checkpoint and VACUUM below still run.
      super.beginTransaction();
      if(!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `network_mock`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `network_mock`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full WAL checkpoint so the deleted pages are written back to the main file before
      // VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "network_mock");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; a stored version that differs sends opening through migration
    // or dropAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // id is the only nullable column and autoincrements, so it is assigned on insert; the
          // other four columns must be given.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `network_mock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `request_url` TEXT NOT NULL, `request_method` TEXT NOT NULL, `mock_data` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `network_mock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `request_url` TEXT NOT NULL, `request_method` TEXT NOT NULL, `mock_data` TEXT NOT NULL)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // Unique on request_url, so the table holds at most one row per URL; a second insert
          // with the same URL hits this constraint.
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_network_mock_request_url` ON `network_mock` (`request_url`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_network_mock_request_url` ON `network_mock` (`request_url`)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // Records the schema identity in fixed row 42; on later opens RoomOpenHelper compares it
          // with the first string passed below to detect a schema that no longer matches.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e0745d033457ecc3b89c25691830990f')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e0745d033457ecc3b89c25691830990f')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `network_mock`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `network_mock`");
        }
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
        // The handle and invalidation tracker are set up before user callbacks run, so a
        // callback's onOpen can already use the database.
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
        // Runs before any migration step, removing FTS sync triggers via DBUtil.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNetworkMock = new HashMap<String, TableInfo.Column>(5);
        // false marks id nullable and 1 makes it the first primary-key column; the other columns
        // pass true and 0, meaning not null and not part of the key.
        _columnsNetworkMock.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkMock.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkMock.put("request_url", new TableInfo.Column("request_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkMock.put("request_method", new TableInfo.Column("request_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkMock.put("mock_data", new TableInfo.Column("mock_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkMock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetworkMock = new HashSet<TableInfo.Index>(1);
        _indicesNetworkMock.add(new TableInfo.Index("index_network_mock_request_url", true, Arrays.asList("request_url"), Arrays.asList("ASC")));
        final TableInfo _infoNetworkMock = new TableInfo("network_mock", _columnsNetworkMock, _foreignKeysNetworkMock, _indicesNetworkMock);
        final TableInfo _existingNetworkMock = TableInfo.read(_db, "network_mock");
        // Any difference fails the open with a message holding both the expected and the found
        // table description.
        if (! _infoNetworkMock.equals(_existingNetworkMock)) {
          return new RoomOpenHelper.ValidationResult(false, "network_mock(com.ralvovio.plugins.network.internal.mock.logic.dao.MockSettingsEntity).\n"
                  + " Expected:\n" + _infoNetworkMock + "\n"
                  + " Found:\n" + _existingNetworkMock);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e0745d033457ecc3b89c25691830990f", "9a2aee97b448a897e28dad2d4fbc5d40");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration builds the real helper, with the RoomOpenHelper as its
    // callback for create, upgrade and open events.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so any version change relies on manual migrations or
    // destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConverterKey.class, EmptyMockClassProvider.emptyClassList());
    return _typeConvertersMap;
  }
}
