/*
 * Stores MapMakerModel objects in the MapMakerModel SQLite table through the Room database passed
 * to the constructor. The constructor prepares one reusable statement adapter for each write:
 * insert, delete by id, update by id, and delete every row. Each write method wraps its adapter
 * call in its own transaction, so a failure rolls that write back. The read methods run a plain
 * SELECT, look up column positions by name once, and copy each row into a new model through its
 * setters. Every method blocks the calling thread and releases the cursor, query or statement it
 * borrowed, even when it throws.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.models.MapMakerModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MapMakerDaoImpl implements MapMakerDao {
  // Shared by all adapters and queries; it supplies the transactions and the SQLite connection.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MapMakerModel> __insertionAdapterOfMapMakerModel;

  private final EntityDeletionOrUpdateAdapter<MapMakerModel> __deletionAdapterOfMapMakerModel;

  private final EntityDeletionOrUpdateAdapter<MapMakerModel> __updateAdapterOfMapMakerModel;

  // Reusable compiled delete of every row; it must be acquired before use and released afterwards,
  // as deleteAll does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only prepares SQL and binding logic; no statement runs until a DAO method is called, so
  // construction reads and writes no data.
  public MapMakerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMapMakerModel = new EntityInsertionAdapter<MapMakerModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the AUTOINCREMENT id column picks the next
        // key; a new model with id 0 might be stored as 7, while one with id 5 is written as 5,
        // and if row 5 already exists OR ABORT makes the insert fail with a constraint error.
        return "INSERT OR ABORT INTO `MapMakerModel` (`id`,`itemLatitude`,`itemLongitude`,`itemAddress`,`itemTitle`,`itemDescription`,`itemContactNum`,`itemImageUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapMakerModel value) {
        // Parameter positions follow the column list in the query: 1 is id, 2 latitude, 3
        // longitude, then the five text columns take 4 to 8.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getItemLatitude());
        stmt.bindDouble(3, value.getItemLongitude());
        // Null text fields are stored as SQL NULL, which the nullable TEXT columns accept;
        // latitude and longitude are primitives and are always bound as numbers.
        if (value.getItemAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemAddress());
        }
        if (value.getItemTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemTitle());
        }
        if (value.getItemDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemDescription());
        }
        if (value.getItemContactNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemContactNum());
        }
        if (value.getItemImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getItemImageUrl());
        }
      }
    };
    this.__deletionAdapterOfMapMakerModel = new EntityDeletionOrUpdateAdapter<MapMakerModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id, so every other field of the passed model is ignored; an id
        // with no row deletes nothing and raises no error.
        return "DELETE FROM `MapMakerModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapMakerModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMapMakerModel = new EntityDeletionOrUpdateAdapter<MapMakerModel>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including id, on the row whose id equals the model's id; parameter 9
        // repeats the id for the WHERE clause.
        return "UPDATE OR ABORT `MapMakerModel` SET `id` = ?,`itemLatitude` = ?,`itemLongitude` = ?,`itemAddress` = ?,`itemTitle` = ?,`itemDescription` = ?,`itemContactNum` = ?,`itemImageUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapMakerModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getItemLatitude());
        stmt.bindDouble(3, value.getItemLongitude());
        if (value.getItemAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemAddress());
        }
        if (value.getItemTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemTitle());
        }
        if (value.getItemDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemDescription());
        }
        if (value.getItemContactNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemContactNum());
        }
        if (value.getItemImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getItemImageUrl());
        }
        // Binding the same id in SET and WHERE means an update keeps the row's key; a model whose
        // id has no row changes nothing.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row; under SQLite AUTOINCREMENT the key counter
        // is kept, so later inserts do not reuse old ids.
        final String _query = "DELETE FROM MapMakerModel";
        return _query;
      }
    };
  }

  @Override
  public void insertSingle(MapMakerModel placeItem) {
    // Room's guard against running this blocking call inside a suspending transaction; it is
    // checked before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapMakerModel.insert(placeItem);
      // Reached only if insert returns normally; if it throws, this is skipped and endTransaction
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSingle(MapMakerModel placeItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is discarded here, so deleting a missing
      // row is silent.
      __deletionAdapterOfMapMakerModel.handle(placeItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSingle(MapMakerModel placeItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped as in deleteSingle; a constraint failure under UPDATE OR
      // ABORT throws and the transaction rolls back.
      __updateAdapterOfMapMakerModel.handle(placeItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction with the shared statement; it is acquired before the
  // transaction and released in finally after endTransaction, so it goes back for reuse even when
  // the delete throws.
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MapMakerModel> getAll() {
    // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
    final String _sql = "SELECT* FROM MapMakerModel";
    // Borrows a pooled query with zero bound arguments; it must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copy, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; a missing column throws here
      // rather than on each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLatitude");
      final int _cursorIndexOfItemLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLongitude");
      final int _cursorIndexOfItemAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAddress");
      final int _cursorIndexOfItemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "itemTitle");
      final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "itemDescription");
      final int _cursorIndexOfItemContactNum = CursorUtil.getColumnIndexOrThrow(_cursor, "itemContactNum");
      final int _cursorIndexOfItemImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "itemImageUrl");
      // Sized to the row count up front; an empty table yields an empty list, not null.
      final List<MapMakerModel> _result = new ArrayList<MapMakerModel>(_cursor.getCount());
      // The cursor starts before the first row, so each pass reads exactly one row into a new
      // model.
      while (_cursor.moveToNext()) {
        final MapMakerModel _item;
        _item = new MapMakerModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final double _tmpItemLatitude;
        _tmpItemLatitude = _cursor.getDouble(_cursorIndexOfItemLatitude);
        _item.setItemLatitude(_tmpItemLatitude);
        final double _tmpItemLongitude;
        _tmpItemLongitude = _cursor.getDouble(_cursorIndexOfItemLongitude);
        _item.setItemLongitude(_tmpItemLongitude);
        final String _tmpItemAddress;
        _tmpItemAddress = _cursor.getString(_cursorIndexOfItemAddress);
        _item.setItemAddress(_tmpItemAddress);
        final String _tmpItemTitle;
        _tmpItemTitle = _cursor.getString(_cursorIndexOfItemTitle);
        _item.setItemTitle(_tmpItemTitle);
        final String _tmpItemDescription;
        _tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
        _item.setItemDescription(_tmpItemDescription);
        final String _tmpItemContactNum;
        _tmpItemContactNum = _cursor.getString(_cursorIndexOfItemContactNum);
        _item.setItemContactNum(_tmpItemContactNum);
        final String _tmpItemImageUrl;
        _tmpItemImageUrl = _cursor.getString(_cursorIndexOfItemImageUrl);
        _item.setItemImageUrl(_tmpItemImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled query released, even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by key and returns it, or null when no row has that id; the int argument is
  // widened to the long id column.
  public MapMakerModel getById(int id) {
    final String _sql = "SELECT* FROM MapMakerModel WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the single placeholder; the index is 1 because SQLite parameters are
    // 1-based.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLatitude");
      final int _cursorIndexOfItemLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLongitude");
      final int _cursorIndexOfItemAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAddress");
      final int _cursorIndexOfItemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "itemTitle");
      final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "itemDescription");
      final int _cursorIndexOfItemContactNum = CursorUtil.getColumnIndexOrThrow(_cursor, "itemContactNum");
      final int _cursorIndexOfItemImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "itemImageUrl");
      final MapMakerModel _result;
      // Only the first row is read; since id is the primary key there is at most one.
      if (_cursor.moveToFirst()) {
        _result = new MapMakerModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final double _tmpItemLatitude;
        _tmpItemLatitude = _cursor.getDouble(_cursorIndexOfItemLatitude);
        _result.setItemLatitude(_tmpItemLatitude);
        final double _tmpItemLongitude;
        _tmpItemLongitude = _cursor.getDouble(_cursorIndexOfItemLongitude);
        _result.setItemLongitude(_tmpItemLongitude);
        final String _tmpItemAddress;
        _tmpItemAddress = _cursor.getString(_cursorIndexOfItemAddress);
        _result.setItemAddress(_tmpItemAddress);
        final String _tmpItemTitle;
        _tmpItemTitle = _cursor.getString(_cursorIndexOfItemTitle);
        _result.setItemTitle(_tmpItemTitle);
        final String _tmpItemDescription;
        _tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
        _result.setItemDescription(_tmpItemDescription);
        final String _tmpItemContactNum;
        _tmpItemContactNum = _cursor.getString(_cursorIndexOfItemContactNum);
        _result.setItemContactNum(_tmpItemContactNum);
        final String _tmpItemImageUrl;
        _tmpItemImageUrl = _cursor.getString(_cursorIndexOfItemImageUrl);
        _result.setItemImageUrl(_tmpItemImageUrl);
      } else {
        // No row has that id, so the caller gets null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
