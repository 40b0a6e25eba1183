/*
 * Persists a BloodGlucoseNotifyModel record in a Room database table through insert, update and
 * read-one operations. Two statement adapters built in the constructor bind the model's fields to
 * positional parameters. They turn the boolean into 1 or 0 and both list fields into strings
 * through the two type converters, and queryBloodGlucoseNotify reverses that mapping from a
 * cursor. Writes run inside a database transaction, and all three operations first assert they are
 * not inside a suspending transaction.
 */
package dao.impl;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartaria.live.bean.model.BloodGlucoseNotifyModel;
import com.gartaria.live.repository.dao.BloodGlucoseDao;
import com.gartaria.live.repository.dao.converter.BloodGlucoseNotifyTypeConverter;
import com.gartaria.live.repository.dao.converter.StringTypeConverter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BloodGlucoseDaoImpl implements BloodGlucoseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BloodGlucoseNotifyModel> __insertionAdapterOfBloodGlucoseNotifyModel;

  private final EntityDeletionOrUpdateAdapter<BloodGlucoseNotifyModel> __updateAdapterOfBloodGlucoseNotifyModel;

  /**
   * The converter instances live as long as the DAO and are shared by both adapters and the query.
   */
  private final BloodGlucoseNotifyTypeConverter __bloodGlucoseNotifyTypeConverter = new BloodGlucoseNotifyTypeConverter();

  private final StringTypeConverter __stringTypeConverter = new StringTypeConverter();

  public BloodGlucoseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodGlucoseNotifyModel = new EntityInsertionAdapter<BloodGlucoseNotifyModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) means a model whose id is still 0 is inserted with a NULL key instead of a
        // literal 0. OR ABORT makes a conflicting row abort the statement.
        return "INSERT OR ABORT INTO `BloodGlucoseNotifyModel` (`id`,`notify`,`notifyList`,`notifyFrequency`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodGlucoseNotifyModel value) {
        stmt.bindLong(1, value.getId());
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        final int _tmp = value.getNotify() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final String _tmp_1 = __bloodGlucoseNotifyTypeConverter.someObjectListToString(value.getNotifyList());
        // A null string from the converter is bound as SQL NULL rather than passed to bindString.
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __stringTypeConverter.someObjectListToString(value.getNotifyFrequency());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfBloodGlucoseNotifyModel = new EntityDeletionOrUpdateAdapter<BloodGlucoseNotifyModel>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: parameter 1 sets the column and parameter 5 picks the row in the
        // WHERE clause. An update whose id matches no row changes nothing.
        return "UPDATE OR ABORT `BloodGlucoseNotifyModel` SET `id` = ?,`notify` = ?,`notifyList` = ?,`notifyFrequency` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodGlucoseNotifyModel value) {
        stmt.bindLong(1, value.getId());
        final int _tmp = value.getNotify() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final String _tmp_1 = __bloodGlucoseNotifyTypeConverter.someObjectListToString(value.getNotifyList());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __stringTypeConverter.someObjectListToString(value.getNotifyFrequency());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insertBloodGlucoseNotify(final BloodGlucoseNotifyModel info) {
    __db.assertNotSuspendingTransaction();
    // The write is committed only if setTransactionSuccessful runs. An exception from insert skips
    // that call, and endTransaction in finally then ends the transaction without committing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBloodGlucoseNotifyModel.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBloodGlucoseNotify(final BloodGlucoseNotifyModel info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model through the update adapter and executes the UPDATE statement.
      __updateAdapterOfBloodGlucoseNotifyModel.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BloodGlucoseNotifyModel queryBloodGlucoseNotify() {
    final String _sql = "select * from BloodGlucoseNotifyModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
      final int _cursorIndexOfNotifyList = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyList");
      final int _cursorIndexOfNotifyFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyFrequency");
      final BloodGlucoseNotifyModel _result;
      // Only the first row is read. An empty table gives null, so callers must handle a missing
      // record, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new BloodGlucoseNotifyModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpNotify;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotify);
        // Any non-zero stored integer reads back as true.
        _tmpNotify = _tmp != 0;
        _result.setNotify(_tmpNotify);
        final String _tmpNotifyList;
        // A NULL column reaches the converter as null rather than as an empty string.
        if (_cursor.isNull(_cursorIndexOfNotifyList)) {
          _tmpNotifyList = null;
        } else {
          _tmpNotifyList = _cursor.getString(_cursorIndexOfNotifyList);
        }
        _result.setNotifyList(__bloodGlucoseNotifyTypeConverter.stringToSomeObjectList(_tmpNotifyList));
        final String _tmpNotifyFrequency;
        if (_cursor.isNull(_cursorIndexOfNotifyFrequency)) {
          _tmpNotifyFrequency = null;
        } else {
          _tmpNotifyFrequency = _cursor.getString(_cursorIndexOfNotifyFrequency);
        }
        _result.setNotifyFrequency(__stringTypeConverter.stringToSomeObjectList(_tmpNotifyFrequency));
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
   * Returns an empty list, so no converter classes are declared here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
