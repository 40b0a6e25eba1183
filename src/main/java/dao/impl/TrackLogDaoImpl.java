/*
 * Records, reads and prunes track log rows in the TrackModel table through a Room database. The
 * constructor prepares insert, delete-by-id and update-by-id adapters, plus two reusable delete
 * statements: one for the whole table and one for rows older than a cutoff. Each write runs in its
 * own transaction, which commits only if the statement returns normally, and most writes return a
 * row count or new row ids so callers can see what changed. The two read methods share one mapping
 * from columns to the thirteen-argument TrackModel constructor and differ only in the timestamp
 * filter. Several model properties live in columns with other names, such as extra_data for getEtc
 * and app_version for getNativeVersion.
 */
package dao.impl;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartaria.live.bean.model.TrackModel;
import com.gartaria.live.repository.dao.TrackLogDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackLogDaoImpl implements TrackLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackModel> __insertionAdapterOfTrackModel;

  private final EntityDeletionOrUpdateAdapter<TrackModel> __deletionAdapterOfTrackModel;

  private final EntityDeletionOrUpdateAdapter<TrackModel> __updateAdapterOfTrackModel;

  /**
   * The statement is compiled once and shared. acquire hands it out, and release must follow so
   * the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllTracks;

  /**
   * This statement has one bind slot for the cutoff timestamp, which is rebound on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredTracks;

  public TrackLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackModel = new EntityInsertionAdapter<TrackModel>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, so a new TrackModel with id 0 gets a key chosen by
        // SQLite when id is the integer primary key. That assigned key is what insertTrack and
        // insertTracks return.
        return "INSERT OR ABORT INTO `TrackModel` (`id`,`module`,`op`,`extra_data`,`app`,`app_version`,`os`,`os_version`,`network`,`is_proxy`,`memory`,`has_nfc`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TrackModel entity) {
        // Slots follow the column list in createQuery: getEtc goes to extra_data, getNativeVersion
        // to app_version, getSystemVersion to os_version and getUseProxy to is_proxy.
        statement.bindLong(1, entity.getId());
        if (entity.getModule() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getModule());
        }
        if (entity.getOp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOp());
        }
        if (entity.getEtc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEtc());
        }
        if (entity.getApp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getApp());
        }
        if (entity.getNativeVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNativeVersion());
        }
        if (entity.getOs() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOs());
        }
        if (entity.getSystemVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSystemVersion());
        }
        if (entity.getNetwork() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNetwork());
        }
        // Both booleans are stored as 1 or 0 and read back as true for any nonzero value.
        final int _tmp = entity.getUseProxy() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getMemory() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMemory());
        }
        final int _tmp_1 = entity.getHasNFC() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        // The timestamp is bound as a plain long. deleteExpiredTracks and getTracksByTimeRange
        // compare against this column, so every caller must use the same unit for it.
        statement.bindLong(13, entity.getTimestamp());
      }
    };
    this.__deletionAdapterOfTrackModel = new EntityDeletionOrUpdateAdapter<TrackModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TrackModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TrackModel entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTrackModel = new EntityDeletionOrUpdateAdapter<TrackModel>(__db) {
      @Override
      public String createQuery() {
        // The fourteenth slot repeats the id for the WHERE clause, so SET id writes back the same
        // key. A TrackModel with id 12 updates only the row with id 12.
        return "UPDATE OR ABORT `TrackModel` SET `id` = ?,`module` = ?,`op` = ?,`extra_data` = ?,`app` = ?,`app_version` = ?,`os` = ?,`os_version` = ?,`network` = ?,`is_proxy` = ?,`memory` = ?,`has_nfc` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TrackModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getModule() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getModule());
        }
        if (entity.getOp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOp());
        }
        if (entity.getEtc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEtc());
        }
        if (entity.getApp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getApp());
        }
        if (entity.getNativeVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNativeVersion());
        }
        if (entity.getOs() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOs());
        }
        if (entity.getSystemVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSystemVersion());
        }
        if (entity.getNetwork() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNetwork());
        }
        final int _tmp = entity.getUseProxy() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getMemory() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMemory());
        }
        final int _tmp_1 = entity.getHasNFC() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        statement.bindLong(13, entity.getTimestamp());
        statement.bindLong(14, entity.getId());
      }
    };
    this.__preparedStmtOfClearAllTracks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every row in one statement; clearAllTracks returns the number of deleted
        // rows.
        final String _query = "DELETE FROM TrackModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpiredTracks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strictly less than: with a cutoff of 1000, a row stamped 999 is
        // deleted and a row stamped 1000 is kept.
        final String _query = "DELETE FROM TrackModel WHERE timestamp < ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int clearAllTracks() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally only after
    // endTransaction, so it stays checked out for the whole write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllTracks.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllTracks.release(_stmt);
    }
  }

  @Override
  public int deleteExpiredTracks(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredTracks.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when no row is older than the cutoff.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpiredTracks.release(_stmt);
    }
  }

  @Override
  public int deleteTrack(final TrackModel track) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the delete touched: 1 when a row with this id existed, 0 when
      // none did.
      _total +=__deletionAdapterOfTrackModel.handle(track);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTracks(final List<TrackModel> tracks) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per list entry and sums the rows touched. For three
      // tracks where one no longer exists the result is 2, and an empty list gives 0. All deletes
      // share one transaction, so an exception rolls back every one of them.
      _total +=__deletionAdapterOfTrackModel.handleMultiple(tracks);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TrackModel> getAllTracks() {
    final String _sql = "SELECT * FROM TrackModel";
    // There are no bind arguments; the pooled query object is released in the finally block after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name, so the column order of SELECT * does not matter. A
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
      final int _cursorIndexOfOp = CursorUtil.getColumnIndexOrThrow(_cursor, "op");
      final int _cursorIndexOfEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_data");
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfNativeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
      final int _cursorIndexOfUseProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_proxy");
      final int _cursorIndexOfMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "memory");
      final int _cursorIndexOfHasNFC = CursorUtil.getColumnIndexOrThrow(_cursor, "has_nfc");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is sized from the cursor's row count. An empty table returns an empty list, never
      // null, and the order is not guaranteed because the query has no ORDER BY.
      final List<TrackModel> _result = new ArrayList<TrackModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrackModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpModule;
        if (_cursor.isNull(_cursorIndexOfModule)) {
          _tmpModule = null;
        } else {
          _tmpModule = _cursor.getString(_cursorIndexOfModule);
        }
        final String _tmpOp;
        if (_cursor.isNull(_cursorIndexOfOp)) {
          _tmpOp = null;
        } else {
          _tmpOp = _cursor.getString(_cursorIndexOfOp);
        }
        final String _tmpEtc;
        if (_cursor.isNull(_cursorIndexOfEtc)) {
          _tmpEtc = null;
        } else {
          _tmpEtc = _cursor.getString(_cursorIndexOfEtc);
        }
        final String _tmpApp;
        if (_cursor.isNull(_cursorIndexOfApp)) {
          _tmpApp = null;
        } else {
          _tmpApp = _cursor.getString(_cursorIndexOfApp);
        }
        final String _tmpNativeVersion;
        if (_cursor.isNull(_cursorIndexOfNativeVersion)) {
          _tmpNativeVersion = null;
        } else {
          _tmpNativeVersion = _cursor.getString(_cursorIndexOfNativeVersion);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpSystemVersion;
        if (_cursor.isNull(_cursorIndexOfSystemVersion)) {
          _tmpSystemVersion = null;
        } else {
          _tmpSystemVersion = _cursor.getString(_cursorIndexOfSystemVersion);
        }
        final String _tmpNetwork;
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmpNetwork = null;
        } else {
          _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
        }
        final boolean _tmpUseProxy;
        final int _tmp;
        // is_proxy and has_nfc are read with getInt and no null check, then turned into booleans
        // with != 0, so a stored 2 also reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfUseProxy);
        _tmpUseProxy = _tmp != 0;
        final String _tmpMemory;
        if (_cursor.isNull(_cursorIndexOfMemory)) {
          _tmpMemory = null;
        } else {
          _tmpMemory = _cursor.getString(_cursorIndexOfMemory);
        }
        final boolean _tmpHasNFC;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasNFC);
        _tmpHasNFC = _tmp_1 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // Constructor arguments follow the order the binders use: id, module, op, extra_data, app,
        // app_version, os, os_version, network, is_proxy, memory, has_nfc, timestamp.
        _item = new TrackModel(_tmpId,_tmpModule,_tmpOp,_tmpEtc,_tmpApp,_tmpNativeVersion,_tmpOs,_tmpSystemVersion,_tmpNetwork,_tmpUseProxy,_tmpMemory,_tmpHasNFC,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TrackModel> getTracksByTimeRange(final long startTime, final long endTime) {
    // BETWEEN is inclusive at both ends: for start 100 and end 200, rows stamped 100, 150 and 200
    // all match. If start is greater than end, nothing matches.
    final String _sql = "SELECT * FROM TrackModel WHERE timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slot 1 takes the lower bound and slot 2 the upper. Swapped, the arguments would return an
    // empty list whenever start is below end.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
      final int _cursorIndexOfOp = CursorUtil.getColumnIndexOrThrow(_cursor, "op");
      final int _cursorIndexOfEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_data");
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfNativeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
      final int _cursorIndexOfUseProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_proxy");
      final int _cursorIndexOfMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "memory");
      final int _cursorIndexOfHasNFC = CursorUtil.getColumnIndexOrThrow(_cursor, "has_nfc");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<TrackModel> _result = new ArrayList<TrackModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrackModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpModule;
        if (_cursor.isNull(_cursorIndexOfModule)) {
          _tmpModule = null;
        } else {
          _tmpModule = _cursor.getString(_cursorIndexOfModule);
        }
        final String _tmpOp;
        if (_cursor.isNull(_cursorIndexOfOp)) {
          _tmpOp = null;
        } else {
          _tmpOp = _cursor.getString(_cursorIndexOfOp);
        }
        final String _tmpEtc;
        if (_cursor.isNull(_cursorIndexOfEtc)) {
          _tmpEtc = null;
        } else {
          _tmpEtc = _cursor.getString(_cursorIndexOfEtc);
        }
        final String _tmpApp;
        if (_cursor.isNull(_cursorIndexOfApp)) {
          _tmpApp = null;
        } else {
          _tmpApp = _cursor.getString(_cursorIndexOfApp);
        }
        final String _tmpNativeVersion;
        if (_cursor.isNull(_cursorIndexOfNativeVersion)) {
          _tmpNativeVersion = null;
        } else {
          _tmpNativeVersion = _cursor.getString(_cursorIndexOfNativeVersion);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpSystemVersion;
        if (_cursor.isNull(_cursorIndexOfSystemVersion)) {
          _tmpSystemVersion = null;
        } else {
          _tmpSystemVersion = _cursor.getString(_cursorIndexOfSystemVersion);
        }
        final String _tmpNetwork;
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmpNetwork = null;
        } else {
          _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
        }
        final boolean _tmpUseProxy;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseProxy);
        _tmpUseProxy = _tmp != 0;
        final String _tmpMemory;
        if (_cursor.isNull(_cursorIndexOfMemory)) {
          _tmpMemory = null;
        } else {
          _tmpMemory = _cursor.getString(_cursorIndexOfMemory);
        }
        final boolean _tmpHasNFC;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasNFC);
        _tmpHasNFC = _tmp_1 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // This is the same mapping as in getAllTracks, so a column change must be made in both
        // readers and in both binders.
        _item = new TrackModel(_tmpId,_tmpModule,_tmpOp,_tmpEtc,_tmpApp,_tmpNativeVersion,_tmpOs,_tmpSystemVersion,_tmpNetwork,_tmpUseProxy,_tmpMemory,_tmpHasNFC,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertTrack(final TrackModel track) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned. Under OR ABORT a constraint conflict throws instead,
      // and the transaction is rolled back.
      final long _result = __insertionAdapterOfTrackModel.insertAndReturnId(track);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertTracks(final List<TrackModel> tracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the input list. All rows go in one transaction, so if
      // one insert throws, none of the list is kept.
      final List<Long> _result = __insertionAdapterOfTrackModel.insertAndReturnIdsList(tracks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTrack(final TrackModel track) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 when a row with the track's id was updated and 0 when no such row exists; in the
      // second case the model is not inserted.
      _total +=__updateAdapterOfTrackModel.handle(track);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
