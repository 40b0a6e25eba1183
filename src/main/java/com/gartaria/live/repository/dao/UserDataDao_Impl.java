/*
 * Implements UserDataDao for the UserInfo table through Room. The constructor builds one insert
 * adapter and one delete adapter, both tied to the same database, which the write methods reuse.
 * Each write runs in its own transaction and commits only if its statement succeeds. The query
 * maps the first row, column by column, back into a UserInfo, or returns null when the table is
 * empty.
 */
package com.gartaria.live.repository.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartaria.live.bean.model.UserInfo;

import java.util.Collections;
import java.util.List;

public final class UserDataDao_Impl implements UserDataDao {
  /**
   * Shared by both adapters and all three DAO methods; every statement and transaction below goes
   * through this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * Used only by deleteUserInfo; its WHERE clause matches on _id alone.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  public UserDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 13 column names fix the order of the bind indexes in bind below, so a column added
        // or moved must change in both places. nullif(?, 0) turns an _id of 0 into NULL so the
        // database assigns the key: get_id() 0 gets a new key, while get_id() 5 stores 5. OR ABORT
        // makes a clashing key throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `UserInfo` (`_id`,`unionId`,`userAccount`,`tokenName`,`userId`,`token`,`nickName`,`orgId`,`orgName`,`mid`,`serviceStatus`,`group`,`loveBindStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final UserInfo value) {
        // Each nullable String, and the Integer loveBindStatus, is bound as SQL NULL when absent.
        // _id, orgId and serviceStatus go straight to bindLong with no null check.
        stmt.bindLong(1, value.get_id());
        if (value.getUnionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnionId());
        }
        if (value.getUserAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserAccount());
        }
        if (value.getTokenName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTokenName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToken());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNickName());
        }
        stmt.bindLong(8, value.getOrgId());
        if (value.getOrgName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrgName());
        }
        if (value.getMid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMid());
        }
        stmt.bindLong(11, value.getServiceStatus());
        if (value.getGroup() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroup());
        }
        if (value.getLoveBindStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLoveBindStatus());
        }
      }
    };
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `UserInfo` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final UserInfo value) {
        // Only the key is bound, so the other fields of the passed UserInfo play no part in
        // choosing the row, and an _id that matches no row deletes nothing.
        stmt.bindLong(1, value.get_id());
      }
    };
  }

  @Override
  public void insertUserInfo(final UserInfo user) {
    // Room's check that this blocking call is not made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on a duplicate key under OR ABORT,
      // setTransactionSuccessful is skipped and endTransaction rolls the write back.
      __insertionAdapterOfUserInfo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserInfo(final UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and this method drops it, so a caller cannot
      // tell whether a row matched.
      __deletionAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserInfo queryUserInfo() {
    // There is no WHERE or ORDER BY, so only the first row the cursor yields is used, and with
    // several stored rows SQL does not fix which one that is. SQLite matches table names without
    // regard to case, so userinfo reaches the UserInfo table.
    final String _sql = "select * from userinfo";
    // Zero bind arguments, since the SQL has no placeholders; release in the finally block returns
    // the statement to Room.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not position, and a missing column throws here before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccount");
      final int _cursorIndexOfTokenName = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfServiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStatus");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfLoveBindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loveBindStatus");
      final UserInfo _result;
      // An empty table makes moveToFirst false and the method returns null, so callers must handle
      // a null result.
      if (_cursor.moveToFirst()) {
        _result = new UserInfo();
        _result.set_id(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        _result.setUnionId(_tmpUnionId);
        final String _tmpUserAccount;
        if (_cursor.isNull(_cursorIndexOfUserAccount)) {
          _tmpUserAccount = null;
        } else {
          _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
        }
        _result.setUserAccount(_tmpUserAccount);
        final String _tmpTokenName;
        if (_cursor.isNull(_cursorIndexOfTokenName)) {
          _tmpTokenName = null;
        } else {
          _tmpTokenName = _cursor.getString(_cursorIndexOfTokenName);
        }
        _result.setTokenName(_tmpTokenName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setNickName(_tmpNickName);
        // orgId and serviceStatus are read with no null check, unlike the String columns and
        // loveBindStatus.
        _result.setOrgId(_cursor.getInt(_cursorIndexOfOrgId));
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        _result.setOrgName(_tmpOrgName);
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        _result.setMid(_tmpMid);
        _result.setServiceStatus(_cursor.getInt(_cursorIndexOfServiceStatus));
        final String _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        }
        _result.setGroup(_tmpGroup);
        final Integer _tmpLoveBindStatus;
        // A NULL here yields a null Integer rather than a number.
        if (_cursor.isNull(_cursorIndexOfLoveBindStatus)) {
          _tmpLoveBindStatus = null;
        } else {
          _tmpLoveBindStatus = _cursor.getInt(_cursorIndexOfLoveBindStatus);
        }
        _result.setLoveBindStatus(_tmpLoveBindStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including a failed column lookup, so the cursor is always closed and
      // the statement released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every mapped field binds as a plain string or number, with no type converter
   * involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
