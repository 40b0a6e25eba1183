/*
 * Saves, reads and removes a user record in the UserInfo table through a Room database. The
 * constructor prepares an insert adapter and a delete-by-_id adapter, and each write runs in its
 * own transaction. queryUserInfo maps only the first row, column by column, into a UserInfo and
 * returns null when the table is empty. This class offers no update, so a stored record can only
 * be replaced by deleting it and inserting again.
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

import com.gartaria.live.bean.model.UserInfo;
import com.gartaria.live.repository.dao.UserDataDao;

import java.util.Collections;
import java.util.List;

public final class UserDataDaoImpl implements UserDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  public UserDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // `group` is quoted because GROUP is an SQL keyword. nullif maps an _id of 0 to NULL, so a
        // fresh UserInfo gets a key chosen by SQLite when _id is the integer primary key.
        return "INSERT OR ABORT INTO `UserInfo` (`_id`,`unionId`,`userAccount`,`tokenName`,`userId`,`token`,`nickName`,`orgId`,`orgName`,`mid`,`serviceStatus`,`group`,`loveBindStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo entity) {
        // Slots follow the createQuery column list. orgId and serviceStatus are always bound as
        // numbers, while loveBindStatus is a nullable Integer that is bound as NULL when absent.
        statement.bindLong(1, entity.get_id());
        if (entity.getUnionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUnionId());
        }
        if (entity.getUserAccount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserAccount());
        }
        if (entity.getTokenName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTokenName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserId());
        }
        if (entity.getToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getToken());
        }
        if (entity.getNickName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNickName());
        }
        statement.bindLong(8, entity.getOrgId());
        if (entity.getOrgName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getOrgName());
        }
        if (entity.getMid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMid());
        }
        statement.bindLong(11, entity.getServiceStatus());
        if (entity.getGroup() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getGroup());
        }
        if (entity.getLoveBindStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getLoveBindStatus());
        }
      }
    };
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Only _id decides which row is deleted; the other fields of the passed UserInfo are
        // ignored.
        return "DELETE FROM `UserInfo` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo entity) {
        statement.bindLong(1, entity.get_id());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteUserInfo(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a UserInfo whose _id is not stored changes nothing and does not throw. An
      // exception skips setTransactionSuccessful, so endTransaction rolls the delete back.
      __deletionAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserInfo(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR ABORT a constraint conflict, for example a duplicate key, throws here and the
      // transaction rolls back. The new key is not returned to the caller.
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserInfo queryUserInfo() {
    // SQLite matches table names case-insensitively, so userinfo reads the UserInfo table.
    final String _sql = "select * from userinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The key column here is _id, not id as in the other two tables, and a missing column name
      // throws.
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
      // Only the first row is mapped, and any further rows are ignored. Because the query has no
      // ORDER BY, which row comes first is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new UserInfo();
        final long _tmp_id;
        _tmp_id = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp_id);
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
        final int _tmpOrgId;
        // orgId and serviceStatus are read with getInt and no null check, unlike the text columns
        // and loveBindStatus.
        _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
        _result.setOrgId(_tmpOrgId);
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
        final int _tmpServiceStatus;
        _tmpServiceStatus = _cursor.getInt(_cursorIndexOfServiceStatus);
        _result.setServiceStatus(_tmpServiceStatus);
        final String _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        }
        _result.setGroup(_tmpGroup);
        final Integer _tmpLoveBindStatus;
        // A NULL loveBindStatus stays a null Integer, so callers must handle a missing value here.
        if (_cursor.isNull(_cursorIndexOfLoveBindStatus)) {
          _tmpLoveBindStatus = null;
        } else {
          _tmpLoveBindStatus = _cursor.getInt(_cursorIndexOfLoveBindStatus);
        }
        _result.setLoveBindStatus(_tmpLoveBindStatus);
      } else {
        // An empty table gives null rather than an empty UserInfo, so callers must check the
        // result before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
