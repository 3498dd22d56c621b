/*
 * Reads and writes PlaceSummary rows in the NearbyModel table of a Room database. The constructor
 * prepares each SQL statement once: an insert adapter, delete and update adapters keyed by id, and
 * a shared statement that empties the table. Each write method runs its statement inside its own
 * transaction and marks the transaction successful only after the statement returns, so a
 * statement that throws is rolled back. The read methods turn each cursor row into a PlaceSummary
 * built from name and image and then set its id.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.PlaceSummary;

import java.util.ArrayList;
import java.util.List;

public final class NearbyDaoImpl implements NearbyDao {
    /**
     * Owns the connection and every transaction these methods open.
     */
    private final RoomDatabase db;

    private final androidx.room.EntityInsertionAdapter<PlaceSummary> insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<PlaceSummary> deletionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<PlaceSummary> updateAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public NearbyDaoImpl(RoomDatabase database) {
        this.db = database;
        // The id goes through nullif(?, 0), so a PlaceSummary whose id is 0 is inserted with a
        // NULL id rather than 0. OR ABORT makes a constraint conflict, such as an id already in
        // the table, throw and abort the statement.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<PlaceSummary>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `NearbyModel` (`id`,`placeName`,`placeImage`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaceSummary value) {
                // Bind positions follow the placeholder order in the query: 1 is id, 2 is
                // placeName, 3 is placeImage.
                statement.bindLong(1, value.getId());
                // A null name goes in as SQL NULL through bindNull; any other name goes through
                // bindString.
                if (value.getPlaceName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPlaceName());
                }
                statement.bindLong(3, value.getPlaceImage());
            }
        };
        // Rows are matched by id alone, so the name and image of the passed object play no part in
        // the delete.
        this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<PlaceSummary>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `NearbyModel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaceSummary value) {
                statement.bindLong(1, value.getId());
            }
        };
        // The row is found by the id in placeholder 4, and all three columns are rewritten.
        // Placeholder 1 writes back the same id, so the key does not change. An object with no
        // matching row changes nothing.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<PlaceSummary>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `NearbyModel` SET `id` = ?,`placeName` = ?,`placeImage` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaceSummary value) {
                statement.bindLong(1, value.getId());
                if (value.getPlaceName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPlaceName());
                }
                statement.bindLong(3, value.getPlaceImage());
                statement.bindLong(4, value.getId());
            }
        };
        // A single statement serves the whole table. Each acquire must be paired with a release so
        // the statement can be reused.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NearbyModel";
            }
        };
    }

    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens. It is released in the finally
        // block, after endTransaction, even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Removes the row whose id equals place's id. When no row matches, nothing is deleted and no
     * exception is raised.
     */
    public void deleteSingle(PlaceSummary place) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deletionAdapter.handle(place);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<PlaceSummary> getAll() {
        final String _sql = "SELECT* FROM NearbyModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first, and null means no
        // cancellation signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // instead of reading the wrong column.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlaceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
            final int _cursorIndexOfPlaceImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "placeImage");
            // The list is sized to the row count. An empty table gives an empty list, never null.
            final List<PlaceSummary> _result = new ArrayList<PlaceSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlaceSummary _item;
                final String _tmpPlaceName;
                _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
                final int _tmpPlaceImage;
                _tmpPlaceImage = _cursor.getInt(_cursorIndexOfPlaceImage);
                // The constructor takes only name and image, so the id is set afterwards from its
                // own column.
                _item = new PlaceSummary(_tmpPlaceName, _tmpPlaceImage);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one row by id and reads only the first row of the result. It returns null when no
     * row has that id.
     */
    public PlaceSummary getById(int id) {
        final String _sql = "SELECT* FROM NearbyModel WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlaceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
            final int _cursorIndexOfPlaceImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "placeImage");
            final PlaceSummary _result;
            if (_cursor.moveToFirst()) {
                final String _tmpPlaceName;
                _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
                final int _tmpPlaceImage;
                _tmpPlaceImage = _cursor.getInt(_cursorIndexOfPlaceImage);
                _result = new PlaceSummary(_tmpPlaceName, _tmpPlaceImage);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertSingle(PlaceSummary place) {
        // Inserts one row through the insert adapter. A conflict under OR ABORT propagates out of
        // this method, and the transaction is rolled back.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(place);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public void updateSingle(PlaceSummary place) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handle(place);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
