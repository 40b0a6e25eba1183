/*
 * Both write methods run in their own transaction and share bindRow, so positions 1 to 8 line up
 * with the column order of the INSERT and the UPDATE alike. The update also binds its WHERE key at
 * position 9. Both queries go through readRows, which maps columns by name and always releases the
 * cursor and the query. getListCount and deleteAll work on the whole table.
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

import com.gartaria.live.bean.entity.device.DeviceEcgSaveRequest;
import com.gartaria.live.repository.dao.EcgDataModelDao;
import com.gartaria.live.repository.dao.converter.StringTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access for the ECG segments not yet uploaded (DeviceEcgSaveRequest rows). The sample list
 * is stored as JSON text through StringTypeConverter.
 */
public final class EcgDataModelDaoImpl implements EcgDataModelDao {
  private final RoomDatabase __db;

  /**
   * The same converter instance writes ecgData in bindRow and reads it back in readRows.
   */
  private final StringTypeConverter converter = new StringTypeConverter();

  private final EntityInsertionAdapter<DeviceEcgSaveRequest> __insertionAdapterOfDeviceEcgSaveRequest;

  private final EntityDeletionOrUpdateAdapter<DeviceEcgSaveRequest> __updateAdapterOfDeviceEcgSaveRequest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EcgDataModelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With REPLACE, inserting a model whose nonzero id already exists overwrites that stored row
    // instead of failing.
    this.__insertionAdapterOfDeviceEcgSaveRequest = new EntityInsertionAdapter<DeviceEcgSaveRequest>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so SQLite picks the key of a new row.
        return "INSERT OR REPLACE INTO `DeviceEcgSaveRequest` (`id`,`ecgData`,`zeroPoint`,`gain`,`startTime`,`endTime`,`sampleRate`,`switched`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeviceEcgSaveRequest entity) {
        // Insert and update bind the same first eight values through bindRow.
        bindRow(statement, entity);
      }
    };
    this.__updateAdapterOfDeviceEcgSaveRequest = new EntityDeletionOrUpdateAdapter<DeviceEcgSaveRequest>(__db) {
      @Override
      public String createQuery() {
        // The id set in SET comes from the same getter as the WHERE key, so the id never changes.
        // If no row matches, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `DeviceEcgSaveRequest` SET `id` = ?,`ecgData` = ?,`zeroPoint` = ?,`gain` = ?,`startTime` = ?,`endTime` = ?,`sampleRate` = ?,`switched` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeviceEcgSaveRequest entity) {
        bindRow(statement, entity);
        // Position 9 is the WHERE key and has no counterpart in the insert.
        statement.bindLong(9, entity.getId());
      }
    };
    // One compiled statement is kept and reused across calls to deleteAll, through acquire and
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DeviceEcgSaveRequest";
      }
    };
  }

  /**
   * The binding order must follow the column order of both the INSERT and the UPDATE column lists.
   */
  private void bindRow(SupportSQLiteStatement statement, DeviceEcgSaveRequest entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, converter.someObjectListToString(entity.getEcgData()));
    statement.bindLong(3, entity.getZeroPoint());
    statement.bindLong(4, entity.getGain());
    statement.bindString(5, entity.getStartTime());
    statement.bindString(6, entity.getEndTime());
    statement.bindLong(7, entity.getSampleRate());
    statement.bindLong(8, entity.getSwitched());
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertDeviceEcgSaveRequest(final DeviceEcgSaveRequest model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEcgSaveRequest.insert(model);
      // Must run before endTransaction for the write to commit. An exception skips it, and the
      // transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeviceEcgSaveRequest(final DeviceEcgSaveRequest model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceEcgSaveRequest.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceEcgSaveRequest> queryAllDeviceEcgSaveRequest() {
    // Without ORDER BY, SQLite returns rows in no guaranteed order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeviceEcgSaveRequest", 0);
    return readRows(_statement);
  }

  @Override
  public DeviceEcgSaveRequest queryDeviceEcgSaveRequest(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeviceEcgSaveRequest WHERE id = ?", 1);
    _statement.bindLong(1, id);
    final List<DeviceEcgSaveRequest> _rows = readRows(_statement);
    // Since id is the key, at most one row can match. No match returns null.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  private List<DeviceEcgSaveRequest> readRows(RoomSQLiteQuery _statement) {
    // Throws when called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEcgData = CursorUtil.getColumnIndexOrThrow(_cursor, "ecgData");
      final int _cursorIndexOfZeroPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "zeroPoint");
      final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "gain");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfSwitched = CursorUtil.getColumnIndexOrThrow(_cursor, "switched");
      // The list is sized from the cursor's row count, so adding rows never has to grow it.
      final List<DeviceEcgSaveRequest> _result = new ArrayList<DeviceEcgSaveRequest>(_cursor.getCount());
      // The cursor starts before the first row, so an empty table yields an empty list rather than
      // null.
      while (_cursor.moveToNext()) {
        final DeviceEcgSaveRequest _item = new DeviceEcgSaveRequest();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setEcgData((List) converter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfEcgData)));
        _item.setZeroPoint(_cursor.getInt(_cursorIndexOfZeroPoint));
        _item.setGain(_cursor.getInt(_cursorIndexOfGain));
        _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        _item.setSampleRate(_cursor.getInt(_cursorIndexOfSampleRate));
        _item.setSwitched(_cursor.getInt(_cursorIndexOfSwitched));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, so the cursor and the acquired query are always
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getListCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Count(*) FROM DeviceEcgSaveRequest", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row, and the 0 fallback only covers a cursor with no rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and handed back in finally, so it can be
    // reused even after a failed delete.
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
}
