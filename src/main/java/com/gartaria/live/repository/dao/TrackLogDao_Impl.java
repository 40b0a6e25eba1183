/*
 * Stores TrackModel event rows in a Room database and reads them back, either all at once or
 * within a timestamp window. Inserts, deletes and updates of whole models go through entity
 * adapters keyed on id. Clearing the table and pruning rows older than a cutoff use two shared
 * compiled statements that are acquired and released around each call. Every write runs inside its
 * own transaction that is marked successful only after the statement finishes, so a failure inside
 * a batch rolls back the whole batch. The two read methods map cursor columns to the 13-argument
 * TrackModel constructor with the same code, which must be changed together.
 */
package com.gartaria.live.repository.dao;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackLogDao_Impl implements TrackLogDao {
  private final RoomDatabase __db;

  // Binds one model at a time and also serves the batch insert, which runs the same INSERT for
  // every element.
  private final EntityInsertionAdapter<TrackModel> __insertionAdapterOfTrackModel;

  private final EntityDeletionOrUpdateAdapter<TrackModel> __deletionAdapterOfTrackModel;

  private final EntityDeletionOrUpdateAdapter<TrackModel> __updateAdapterOfTrackModel;

  // Compiled once and lent out through acquire and release, so clearing the table does not rebuild
  // its SQL on each call.
  private final SharedSQLiteStatement __preparedStmtOfClearAllTracks;

  // Follows the same pattern as the clear statement; its single placeholder is rebound on every
  // call, overwriting the previous cutoff.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredTracks;

  public TrackLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackModel = new EntityInsertionAdapter<TrackModel>(__db) {
      @Override
      public String createQuery() {
        // With nullif, an id of 0 is bound as NULL so the database assigns the key and
        // insertAndReturnId reports it; a nonzero id is kept, and a clash on an existing id aborts
        // with an exception because of OR ABORT.
        return "INSERT OR ABORT INTO `TrackModel` (`id`,`module`,`op`,`extra_data`,`app`,`app_version`,`os`,`os_version`,`network`,`is_proxy`,`memory`,`has_nfc`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackModel value) {
        // Bind positions follow the column order in the SQL above. Several Java names differ from
        // their columns, for example getEtc fills extra_data and getNativeVersion fills
        // app_version, so adding a field means editing the SQL and these positions together.
        stmt.bindLong(1, value.getId());
        if (value.getModule() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModule());
        }
        if (value.getOp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOp());
        }
        if (value.getEtc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEtc());
        }
        if (value.getApp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApp());
        }
        if (value.getNativeVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNativeVersion());
        }
        if (value.getOs() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOs());
        }
        if (value.getSystemVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSystemVersion());
        }
        if (value.getNetwork() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNetwork());
        }
        final int _tmp;
        // Stored as 1 or 0, and reads turn any nonzero integer back into true.
        _tmp = value.getUseProxy() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getMemory() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMemory());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasNFC() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // This is the value that deleteExpiredTracks and getTracksByTimeRange compare against.
        stmt.bindLong(13, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfTrackModel = new EntityDeletionOrUpdateAdapter<TrackModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TrackModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTrackModel = new EntityDeletionOrUpdateAdapter<TrackModel>(__db) {
      @Override
      public String createQuery() {
        // The trailing placeholder, bound to the same id as the first, selects the row, so the
        // update rewrites every column but leaves the key as it was.
        return "UPDATE OR ABORT `TrackModel` SET `id` = ?,`module` = ?,`op` = ?,`extra_data` = ?,`app` = ?,`app_version` = ?,`os` = ?,`os_version` = ?,`network` = ?,`is_proxy` = ?,`memory` = ?,`has_nfc` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getModule() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModule());
        }
        if (value.getOp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOp());
        }
        if (value.getEtc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEtc());
        }
        if (value.getApp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApp());
        }
        if (value.getNativeVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNativeVersion());
        }
        if (value.getOs() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOs());
        }
        if (value.getSystemVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSystemVersion());
        }
        if (value.getNetwork() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNetwork());
        }
        final int _tmp;
        _tmp = value.getUseProxy() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getMemory() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMemory());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasNFC() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getTimestamp());
        // Position 14 is the WHERE key; an unbound parameter is NULL in SQLite, and id = NULL
        // matches no row.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfClearAllTracks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TrackModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpiredTracks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses strict less-than, so a row whose timestamp equals the cutoff survives.
        final String _query = "DELETE FROM TrackModel WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public long insertTrack(final TrackModel track) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row; for a model with id 0 this is the key the database
      // chose.
      long _result = __insertionAdapterOfTrackModel.insertAndReturnId(track);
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
      // Ids come back in the order of the input list, and all rows share one transaction, so if
      // any insert aborts, none of the batch is kept; an empty list inserts nothing and returns an
      // empty list.
      List<Long> _result = __insertionAdapterOfTrackModel.insertAndReturnIdsList(tracks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTrack(final TrackModel track) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 1 when the id exists and 0 when it does not.
      _total +=__deletionAdapterOfTrackModel.handle(track);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTracks(final List<TrackModel> tracks) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the per-model counts, so three models of which one id is already gone
      // return 2, all within one transaction.
      _total +=__deletionAdapterOfTrackModel.handleMultiple(tracks);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTrack(final TrackModel track) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 if a row with the model's id was rewritten and 0 if no such row exists; no row
      // is inserted in that case.
      _total +=__updateAdapterOfTrackModel.handle(track);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearAllTracks() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released after it ends in the finally block, so
    // the shared statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllTracks.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, which is 0 for an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllTracks.release(_stmt);
    }
  }

  @Override
  public int deleteExpiredTracks(final long expiredTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredTracks.acquire();
    int _argIndex = 1;
    // Bound before the transaction begins; with expiredTime 1000, rows stamped 999 are deleted and
    // rows stamped 1000 or later are kept.
    _stmt.bindLong(_argIndex, expiredTime);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpiredTracks.release(_stmt);
    }
  }

  @Override
  public List<TrackModel> getAllTracks() {
    final String _sql = "SELECT * FROM TrackModel";
    // Pooled query with no arguments, returned by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal, and the read runs outside an explicit
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once before the loop, so a renamed column makes
      // getColumnIndexOrThrow throw instead of reading the wrong field.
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
      // Capacity is the row count, and an empty table gives an empty list, not null.
      final List<TrackModel> _result = new ArrayList<TrackModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrackModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpModule;
        // Each text column is checked for NULL first, so a database NULL becomes a Java null
        // rather than going through getString.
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
        // Booleans come back through integers: 0 is false and any other value, such as 1 or 2, is
        // true.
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
        // Argument order must match the TrackModel constructor exactly; most arguments are
        // strings, so a swap still compiles and silently misplaces values.
        _item = new TrackModel(_tmpId,_tmpModule,_tmpOp,_tmpEtc,_tmpApp,_tmpNativeVersion,_tmpOs,_tmpSystemVersion,_tmpNetwork,_tmpUseProxy,_tmpMemory,_tmpHasNFC,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TrackModel> getTracksByTimeRange(final long start, final long end) {
    // BETWEEN includes both ends: with start 100 and end 200, rows stamped 100 and 200 are
    // returned, and if start is greater than end, no row matches.
    final String _sql = "SELECT * FROM TrackModel WHERE timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // start binds to the first placeholder and end to the second, so swapping the arguments gives
    // an empty result rather than an error.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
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
      // Sized to the number of rows in range, so a range with none gives an empty list.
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
        // Uses the same mapping as getAllTracks, so a column change has to be made in both loops.
        _item = new TrackModel(_tmpId,_tmpModule,_tmpOp,_tmpEtc,_tmpApp,_tmpNativeVersion,_tmpOs,_tmpSystemVersion,_tmpNetwork,_tmpUseProxy,_tmpMemory,_tmpHasNFC,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports no converters that must be supplied from outside.
    return Collections.emptyList();
  }
}
