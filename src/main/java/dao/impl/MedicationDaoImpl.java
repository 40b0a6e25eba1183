/*
 * Stores and reads medication reminder rows in the MedicationModel table through a Room database.
 * The constructor builds three statement adapters, one each for insert, delete by id and update by
 * id, and each write method runs one of them inside its own transaction. The read method maps
 * every row back into a MedicationModel. The time-cycle list passes through the shared converter
 * field in both directions: it becomes a string on write and a list again on read, so both
 * conversions must agree. Apart from the database handle, the converter and the prepared adapters,
 * no state is kept between calls.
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

import com.gartaria.live.bean.model.MedicationModel;
import com.gartaria.live.repository.dao.MedicationDao;
import com.gartaria.live.repository.dao.converter.StringTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MedicationDaoImpl implements MedicationDao {
  private final RoomDatabase __db;

  /**
   * One converter is shared by the insert binder, the update binder and the query mapping, so any
   * change to its string form also changes how already stored rows are read back.
   */
  private final StringTypeConverter converter = new StringTypeConverter();

  private final EntityInsertionAdapter<MedicationModel> __insertionAdapterOfMedicationModel;

  private final EntityDeletionOrUpdateAdapter<MedicationModel> __deletionAdapterOfMedicationModel;

  private final EntityDeletionOrUpdateAdapter<MedicationModel> __updateAdapterOfMedicationModel;

  public MedicationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedicationModel = new EntityInsertionAdapter<MedicationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new model with id 0 is not stored under key
        // 0; if id is the integer primary key, SQLite then picks the next rowid. OR ABORT makes a
        // constraint conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `MedicationModel` (`id`,`medicationName`,`notify`,`medicationTimeCycle`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MedicationModel entity) {
        // Parameter order must match the column list in createQuery: 1 id, 2 medicationName, 3
        // notify, 4 medicationTimeCycle.
        statement.bindLong(1, entity.getId());
        if (entity.getMedicationName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMedicationName());
        }
        // The boolean is stored as 1 or 0, and queryMedicationNotify reads any nonzero value back
        // as true.
        final int _tmp = entity.getNotify() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The converter may return null, which is bound as SQL NULL rather than as text.
        final String _tmp_1 = converter.someObjectListToString(entity.getMedicationTimeCycle());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfMedicationModel = new EntityDeletionOrUpdateAdapter<MedicationModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MedicationModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MedicationModel entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMedicationModel = new EntityDeletionOrUpdateAdapter<MedicationModel>(__db) {
      @Override
      public String createQuery() {
        // The same getter supplies the id for both SET and WHERE, so the key itself never changes.
        // For id 7 this updates the row WHERE id = 7 and writes 7 back into it.
        return "UPDATE OR ABORT `MedicationModel` SET `id` = ?,`medicationName` = ?,`notify` = ?,`medicationTimeCycle` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MedicationModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getMedicationName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMedicationName());
        }
        final int _tmp = entity.getNotify() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final String _tmp_1 = converter.someObjectListToString(entity.getMedicationTimeCycle());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteMedicationById(final MedicationModel medicationModel) {
    // This Room check refuses to run the blocking transaction below while a suspending transaction
    // is active on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A model whose id matches no row deletes nothing and does not throw.
      // setTransactionSuccessful is reached only if handle returns normally; otherwise
      // endTransaction rolls the delete back.
      __deletionAdapterOfMedicationModel.handle(medicationModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMedicationNotify(final MedicationModel medicationModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR ABORT a constraint conflict throws here and skips setTransactionSuccessful, so
      // endTransaction rolls the insert back. The key SQLite assigns is not returned to the
      // caller.
      __insertionAdapterOfMedicationModel.insert(medicationModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MedicationModel> queryMedicationNotify() {
    final String _sql = "select * from MedicationModel";
    // The query object is borrowed from Room with no bind arguments and is returned to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of select * does not matter; a missing
      // column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMedicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicationName");
      final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
      final int _cursorIndexOfMedicationTimeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "medicationTimeCycle");
      // The query has no ORDER BY, so rows arrive in whatever order SQLite returns them. An empty
      // table yields an empty list, never null.
      final List<MedicationModel> _result = new ArrayList<MedicationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MedicationModel _item;
        _item = new MedicationModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMedicationName;
        if (_cursor.isNull(_cursorIndexOfMedicationName)) {
          _tmpMedicationName = null;
        } else {
          _tmpMedicationName = _cursor.getString(_cursorIndexOfMedicationName);
        }
        _item.setMedicationName(_tmpMedicationName);
        final boolean _tmpNotify;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotify);
        _tmpNotify = _tmp != 0;
        _item.setNotify(_tmpNotify);
        final String _tmpMedicationTimeCycle;
        if (_cursor.isNull(_cursorIndexOfMedicationTimeCycle)) {
          _tmpMedicationTimeCycle = null;
        } else {
          _tmpMedicationTimeCycle = _cursor.getString(_cursorIndexOfMedicationTimeCycle);
        }
        // A NULL column reaches the converter as null, and whatever the converter returns for null
        // becomes the model's list.
        _item.setMedicationTimeCycle(converter.stringToSomeObjectList(_tmpMedicationTimeCycle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateMedicationNotify(final MedicationModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The method returns nothing, so a caller cannot tell whether a row with this id existed;
      // matching zero rows is not an error.
      __updateAdapterOfMedicationModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
