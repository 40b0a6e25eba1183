/*
 * Stores and reads HomePageHealthModel rows through a RoomDatabase. The constructor builds an
 * insert adapter and an update adapter, and both fill their statements through bindRow, which
 * binds the nine columns in one fixed order. insertHealthTools and updateHealthTools each run a
 * whole list inside a single transaction, so a failure partway through rolls back the entire list.
 * queryHealthTools reads every row of the table, finds each column's index by name, and maps the
 * row back into a model.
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

import com.gartaria.live.bean.model.HomePageHealthModel;
import com.gartaria.live.repository.dao.HomePageHealthToolDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access for the home page health tool tiles (HomePageHealthModel rows).
 */
public final class HomePageHealthToolDaoImpl implements HomePageHealthToolDao {
  /**
   * Shared by all three operations; each one first asserts that it is not running inside a
   * suspending transaction, because these calls block.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomePageHealthModel> __insertionAdapterOfHomePageHealthModel;

  private final EntityDeletionOrUpdateAdapter<HomePageHealthModel> __updateAdapterOfHomePageHealthModel;

  public HomePageHealthToolDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomePageHealthModel = new EntityInsertionAdapter<HomePageHealthModel>(__db) {
      @Override
      public String createQuery() {
        // The column order must match bindRow's indexes 1 to 9. nullif turns a bound id of 0 into
        // NULL, so an entity whose id is still 0 is written without a chosen key. OR REPLACE lets
        // a row with a clashing key replace the stored one.
        return "INSERT OR REPLACE INTO `HomePageHealthModel` (`title`,`id`,`state`,`stateDesc`,`primaryText`,`secondText`,`bgResId`,`isHomePageDisplay`,`backgroundResId`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HomePageHealthModel entity) {
        bindRow(statement, entity);
      }
    };
    this.__updateAdapterOfHomePageHealthModel = new EntityDeletionOrUpdateAdapter<HomePageHealthModel>(__db) {
      @Override
      public String createQuery() {
        // The SET list takes parameters 1 to 9 in bindRow's order, and the WHERE id is parameter
        // 10. OR ABORT stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `HomePageHealthModel` SET `title` = ?,`id` = ?,`state` = ?,`stateDesc` = ?,`primaryText` = ?,`secondText` = ?,`bgResId` = ?,`isHomePageDisplay` = ?,`backgroundResId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HomePageHealthModel entity) {
        bindRow(statement, entity);
        // bindRow binds the id into SET at index 2, and the same id goes into the WHERE here, so
        // an updated row keeps its key.
        statement.bindLong(10, entity.getId());
      }
    };
  }

  /**
   * The nullable text columns pass through here, so a null field is stored as SQL NULL rather than
   * handed to bindString.
   */
  private static void bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static void bindRow(SupportSQLiteStatement statement, HomePageHealthModel entity) {
    statement.bindString(1, entity.getTitle());
    statement.bindLong(2, entity.getId());
    statement.bindLong(3, entity.getState());
    bindString(statement, 4, entity.getStateDesc());
    bindString(statement, 5, entity.getPrimaryText());
    bindString(statement, 6, entity.getSecondText());
    // bgResId is a nullable Integer. A null value is stored as NULL, and queryHealthTools reads
    // NULL back as null.
    if (entity.getBgResId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.getBgResId());
    }
    // The boolean is stored as 1 or 0; the read side treats any nonzero value as true.
    statement.bindLong(8, entity.isHomePageDisplay() ? 1 : 0);
    statement.bindLong(9, entity.getBackgroundResId());
  }

  /**
   * Every column binds as a string, a long or NULL, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertHealthTools(final List<HomePageHealthModel> tools) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The statement runs once per entity. An empty list commits a transaction that writes
      // nothing.
      __insertionAdapterOfHomePageHealthModel.insert(tools);
      __db.setTransactionSuccessful();
    } finally {
      // If an exception skipped setTransactionSuccessful, ending the transaction here rolls back
      // every row of the batch.
      __db.endTransaction();
    }
  }

  @Override
  public void updateHealthTools(final List<HomePageHealthModel> tools) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is matched by its id. An id with no stored row changes nothing and is not
      // inserted.
      __updateAdapterOfHomePageHealthModel.handleMultiple(tools);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HomePageHealthModel> queryHealthTools() {
    // The query takes no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HomePageHealthModel", 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened directly, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once, before the loop. A missing column throws here instead of on
      // some later row.
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStateDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "stateDesc");
      final int _cursorIndexOfPrimaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryText");
      final int _cursorIndexOfSecondText = CursorUtil.getColumnIndexOrThrow(_cursor, "secondText");
      final int _cursorIndexOfBgResId = CursorUtil.getColumnIndexOrThrow(_cursor, "bgResId");
      final int _cursorIndexOfIsHomePageDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePageDisplay");
      final int _cursorIndexOfBackgroundResId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundResId");
      final List<HomePageHealthModel> _result = new ArrayList<HomePageHealthModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The title is passed through the constructor, and every other field is set afterwards.
        final HomePageHealthModel _item = new HomePageHealthModel(_cursor.getString(_cursorIndexOfTitle));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setStateDesc(_cursor.isNull(_cursorIndexOfStateDesc) ? null : _cursor.getString(_cursorIndexOfStateDesc));
        _item.setPrimaryText(_cursor.isNull(_cursorIndexOfPrimaryText) ? null : _cursor.getString(_cursorIndexOfPrimaryText));
        _item.setSecondText(_cursor.isNull(_cursorIndexOfSecondText) ? null : _cursor.getString(_cursorIndexOfSecondText));
        _item.setBgResId(_cursor.isNull(_cursorIndexOfBgResId) ? null : _cursor.getInt(_cursorIndexOfBgResId));
        // For example, a stored 1 becomes true and a stored 0 becomes false.
        _item.setHomePageDisplay(_cursor.getInt(_cursorIndexOfIsHomePageDisplay) != 0);
        _item.setBackgroundResId(_cursor.getInt(_cursorIndexOfBackgroundResId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even if the mapping throws: the cursor is closed, and the query object is
      // returned to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
