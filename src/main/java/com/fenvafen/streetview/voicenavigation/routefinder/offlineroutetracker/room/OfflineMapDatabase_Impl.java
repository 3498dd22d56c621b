/*
 * Concrete Room database for the NearbyModel and MapMakerModel tables. createOpenHelper builds the
 * SQLite helper, whose callbacks create the tables on a new file, drop them on destructive
 * migration, and check on each open that both tables have the expected columns. A mismatch fails
 * the open with an expected and found description. createInvalidationTracker watches both tables
 * for change notifications, the DAO getters lazily create one DAO each, and clearAllTables empties
 * both tables off the main thread.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class OfflineMapDatabase_Impl extends OfflineMapDatabase {
  /**
   * volatile so a DAO built under the lock is seen fully built by threads that read the field
   * without locking.
   */
  private volatile NearbyDao _nearbyDao;

  private volatile MapMakerDao _mapMakerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 is the schema version handed to Room; with fallbackToDestructiveMigration, a different
    // stored version with no migration drops and recreates both tables through dropAllTables and
    // createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These CREATE statements must agree column for column with onValidateSchema, or the next
        // open fails; IF NOT EXISTS keeps a rerun from failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NearbyModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeName` TEXT, `placeImage` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MapMakerModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemLatitude` REAL NOT NULL, `itemLongitude` REAL NOT NULL, `itemAddress` TEXT, `itemTitle` TEXT, `itemDescription` TEXT, `itemContactNum` TEXT, `itemImageUrl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity string in a fixed row, replacing any earlier one, so later opens can
        // compare it with the string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13805aee9f3326d8e504c9a69f5687a9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables, then tells each registered callback about the
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `NearbyModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MapMakerModel`");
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
        // Keeps the open database and starts invalidation tracking before the callbacks' onOpen
        // runs, so callbacks already see a working database.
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
        // Removes FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNearbyModel = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, not-null flag, primary-key position (1 for id, 0 for
        // every other column) and default value.
        _columnsNearbyModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNearbyModel.put("placeName", new TableInfo.Column("placeName", "TEXT", false, 0, null, 1));
        _columnsNearbyModel.put("placeImage", new TableInfo.Column("placeImage", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearbyModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNearbyModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNearbyModel = new TableInfo("NearbyModel", _columnsNearbyModel, _foreignKeysNearbyModel, _indicesNearbyModel);
        final TableInfo _existingNearbyModel = TableInfo.read(_db, "NearbyModel");
        // TableInfo.equals compares columns, foreign keys and indices; a placeImage column stored
        // as nullable, for example, would fail here because the expected entry is not-null.
        if (!_infoNearbyModel.equals(_existingNearbyModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NearbyModel(com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.models.NearbyModel).\n"
                  + " Expected:\n" + _infoNearbyModel + "\n"
                  + " Found:\n" + _existingNearbyModel);
        }
        final HashMap<String, TableInfo.Column> _columnsMapMakerModel = new HashMap<String, TableInfo.Column>(8);
        _columnsMapMakerModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMapMakerModel.put("itemLatitude", new TableInfo.Column("itemLatitude", "REAL", true, 0, null, 1));
        _columnsMapMakerModel.put("itemLongitude", new TableInfo.Column("itemLongitude", "REAL", true, 0, null, 1));
        _columnsMapMakerModel.put("itemAddress", new TableInfo.Column("itemAddress", "TEXT", false, 0, null, 1));
        _columnsMapMakerModel.put("itemTitle", new TableInfo.Column("itemTitle", "TEXT", false, 0, null, 1));
        _columnsMapMakerModel.put("itemDescription", new TableInfo.Column("itemDescription", "TEXT", false, 0, null, 1));
        _columnsMapMakerModel.put("itemContactNum", new TableInfo.Column("itemContactNum", "TEXT", false, 0, null, 1));
        _columnsMapMakerModel.put("itemImageUrl", new TableInfo.Column("itemImageUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapMakerModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapMakerModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapMakerModel = new TableInfo("MapMakerModel", _columnsMapMakerModel, _foreignKeysMapMakerModel, _indicesMapMakerModel);
        final TableInfo _existingMapMakerModel = TableInfo.read(_db, "MapMakerModel");
        if (!_infoMapMakerModel.equals(_existingMapMakerModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MapMakerModel(com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.models.MapMakerModel).\n"
                  + " Expected:\n" + _infoMapMakerModel + "\n"
                  + " Found:\n" + _existingMapMakerModel);
        }
        // Both tables matched, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "13805aee9f3326d8e504c9a69f5687a9", "0219251e7fcf9aa5cd040c7635ca49fd");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The configured factory creates the actual helper from the database name and the callback
    // built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Watches both tables; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NearbyModel","MapMakerModel");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, unlike the DAO calls, which the builder allows there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NearbyModel`");
      _db.execSQL("DELETE FROM `MapMakerModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the deletes commit, a full WAL checkpoint and then VACUUM reclaim file space; VACUUM
      // runs only when no outer transaction is still open, because SQLite forbids it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NearbyDao getNearbyDao() {
    // Fast path without locking once the DAO exists; the second null check under the lock stops
    // two threads from each creating one.
    if (_nearbyDao != null) {
      return _nearbyDao;
    } else {
      synchronized(this) {
        if(_nearbyDao == null) {
          _nearbyDao = new NearbyDaoImpl(this);
        }
        return _nearbyDao;
      }
    }
  }

  @Override
  public MapMakerDao getMapMakerDao() {
    if (_mapMakerDao != null) {
      return _mapMakerDao;
    } else {
      synchronized(this) {
        if(_mapMakerDao == null) {
          _mapMakerDao = new MapMakerDaoImpl(this);
        }
        return _mapMakerDao;
      }
    }
  }
}
