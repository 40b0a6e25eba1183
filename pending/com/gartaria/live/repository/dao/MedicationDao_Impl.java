/*
 * Persists MedicationModel rows in a Room database through one insert adapter, one delete adapter
 * and one update adapter, plus a full-table read. Each write opens its own transaction, runs a
 * single prepared statement, marks success and then ends the transaction in a finally block, so a
 * thrown error rolls the write back. The medication name and the notify flag map to plain columns.
 * The time-cycle list goes through StringTypeConverter in both directions, so that converter's
 * string form is what lives in the medicationTimeCycle column.
 */
package com.gartaria.live.repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartaria.live.bean.model.MedicationModel;
import com.gartaria.live.repository.dao.converter.StringTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicationDao_Impl implements MedicationDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement for one MedicationModel, and is reused by every insert
  // call.
  private final EntityInsertionAdapter<MedicationModel> __insertionAdapterOfMedicationModel;

  // Shared by the insert binder, the update binder and the read loop, so the list-to-string and
  // string-to-list conversions must stay inverses of each other for a row to read back as it was
  // written.
  private final StringTypeConverter __stringTypeConverter = new StringTypeConverter();

  private final EntityDeletionOrUpdateAdapter<MedicationModel> __deletionAdapterOfMedicationModel;

  private final EntityDeletionOrUpdateAdapter<MedicationModel> __updateAdapterOfMedicationModel;

  public MedicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedicationModel = new EntityInsertionAdapter<MedicationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a model whose id was never set lets the database
        // choose the key, while any other id is inserted as given; OR ABORT makes a clash on an
        // existing id throw instead of replacing the row.
        return "INSERT OR ABORT INTO `MedicationModel` (`id`,`medicationName`,`notify`,`medicationTimeCycle`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getMedicationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedicationName());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the read path treats any nonzero value as true.
        _tmp = value.getNotify() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // A null result from the converter is stored as SQL NULL rather than as a string.
        final String _tmp_1 = __stringTypeConverter.someObjectListToString(value.getMedicationTimeCycle());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfMedicationModel = new EntityDeletionOrUpdateAdapter<MedicationModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MedicationModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMedicationModel = new EntityDeletionOrUpdateAdapter<MedicationModel>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value in SET and as the key in WHERE; both come from
        // the same getter, so an update never changes a row's id.
        return "UPDATE OR ABORT `MedicationModel` SET `id` = ?,`medicationName` = ?,`notify` = ?,`medicationTimeCycle` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getMedicationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedicationName());
        }
        final int _tmp;
        _tmp = value.getNotify() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final String _tmp_1 = __stringTypeConverter.someObjectListToString(value.getMedicationTimeCycle());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insertMedicationNotify(final MedicationModel medication) {
    // Throws if this blocking call is made where Room's suspending-transaction rules forbid it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfMedicationModel.insert(medication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMedicationById(final MedicationModel medication) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches only on id, so the other fields of the passed model are ignored; an id with no row
      // deletes nothing and does not throw, and the affected-row count from handle is discarded.
      __deletionAdapterOfMedicationModel.handle(medication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMedicationNotify(final MedicationModel medication) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no matching row updates nothing and raises no error.
      __updateAdapterOfMedicationModel.handle(medication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MedicationModel> queryMedicationNotify() {
    final String _sql = "select * from MedicationModel";
    // Taken from Room's statement pool with no bind arguments and handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it, and null passes no cancellation signal; the
    // read runs outside an explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so a missing column throws
      // here rather than yielding wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMedicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicationName");
      final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
      final int _cursorIndexOfMedicationTimeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "medicationTimeCycle");
      // An empty table yields an empty list, never null.
      final List<MedicationModel> _result = new ArrayList<MedicationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MedicationModel _item;
        _item = new MedicationModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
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
        final List<MedicationModel.MedicationTimeItem> _tmpMedicationTimeCycle_1;
        // The raw string, possibly null, goes to the converter, which decides what a NULL column
        // becomes.
        _tmpMedicationTimeCycle_1 = __stringTypeConverter.stringToSomeObjectList(_tmpMedicationTimeCycle);
        _item.setMedicationTimeCycle(_tmpMedicationTimeCycle_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports no converters that the database must be given from outside.
    return Collections.emptyList();
  }
}
