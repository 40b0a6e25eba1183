/*
 * Defines a Room database with six tables at schema version 8 and supplies the hooks Room calls to
 * run it. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates the
 * tables, and it hands the resulting callback to a SQLite open helper. createInvalidationTracker
 * names the same six tables so that writes to them can notify observers. Each DAO getter builds
 * its implementation once, passes it this database, and caches it in a volatile field.
 * clearAllTables deletes every row inside one transaction, then checkpoints the write-ahead log
 * and vacuums the file.
 */
package com.gartaria.live.repository.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.impl.BloodGlucoseDaoImpl;
import dao.impl.EcgDataModelDaoImpl;
import dao.impl.HomePageHealthToolDaoImpl;
import dao.impl.MedicationDaoImpl;
import dao.impl.TrackLogDaoImpl;
import dao.impl.UserDataDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase that Room instantiates. Its table names, column lists and index lists must
 * agree in three places: createAllTables, onValidateSchema and createInvalidationTracker.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of these six volatile fields caches one DAO and stays null until its getter first runs.
   * Because the field is volatile, the unsynchronized fast-path read in the getter sees a fully
   * constructed instance.
   */
  private volatile MedicationDao _medicationDao;

  private volatile HomePageHealthToolDao _homePageHealthToolDao;

  /**
   * Holds the UserDataDao instance that getUserInfoDao returns.
   */
  private volatile UserDataDao _userInfoDao;

  private volatile BloodGlucoseDao _bloodGlucoseDao;

  private volatile EcgDataModelDao _ecgDataModelDao;

  /**
   * Holds the TrackLogDao instance that getTrackDao returns.
   */
  private volatile TrackLogDao _trackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(8) sets the schema version to 8. The first string after the delegate is the
    // identity hash that RoomOpenHelper compares with the row stored in room_master_table when the
    // database opens. It must match the value createAllTables writes, or opening the database
    // fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `MedicationModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicationName` TEXT NOT NULL, `notify` INTEGER NOT NULL, `medicationTimeCycle` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HomePageHealthModel` (`title` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` INTEGER NOT NULL, `stateDesc` TEXT, `primaryText` TEXT, `secondText` TEXT, `bgResId` INTEGER, `isHomePageDisplay` INTEGER NOT NULL, `backgroundResId` INTEGER NOT NULL)");
        // `group` is an SQL keyword, so the backtick quoting around every column name is required
        // here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unionId` TEXT, `userAccount` TEXT, `tokenName` TEXT, `userId` TEXT, `token` TEXT, `nickName` TEXT, `orgId` INTEGER NOT NULL, `orgName` TEXT, `mid` TEXT, `serviceStatus` INTEGER NOT NULL, `group` TEXT, `loveBindStatus` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BloodGlucoseNotifyModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notify` INTEGER NOT NULL, `notifyList` TEXT, `notifyFrequency` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceEcgSaveRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ecgData` TEXT NOT NULL, `zeroPoint` INTEGER NOT NULL, `gain` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `sampleRate` INTEGER NOT NULL, `switched` INTEGER NOT NULL)");
        // DEFAULT '' on module and app, and DEFAULT 'Android' on os, must match the default
        // strings given to these columns in onValidateSchema. Otherwise a freshly created table
        // would fail its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrackModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `module` TEXT NOT NULL DEFAULT '', `op` TEXT NOT NULL, `extra_data` TEXT, `app` TEXT NOT NULL DEFAULT '', `app_version` TEXT NOT NULL, `os` TEXT NOT NULL DEFAULT 'Android', `os_version` TEXT NOT NULL, `network` TEXT NOT NULL, `is_proxy` INTEGER NOT NULL, `memory` TEXT NOT NULL, `has_nfc` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // Each of these three non-unique indexes must also appear in the TrackModel index set in
        // onValidateSchema, because TableInfo.equals compares indexes as well as columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TrackModel_op` ON `TrackModel` (`op`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TrackModel_network` ON `TrackModel` (`network`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TrackModel_timestamp` ON `TrackModel` (`timestamp`)");
        // room_master_table holds a single row with the fixed id 42. INSERT OR REPLACE overwrites
        // that row instead of adding a second one, so the stored identity hash is always the one
        // for this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a889b181954fb57c98a62726bd71e2f4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `MedicationModel`");
        db.execSQL("DROP TABLE IF EXISTS `HomePageHealthModel`");
        db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        db.execSQL("DROP TABLE IF EXISTS `BloodGlucoseNotifyModel`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceEcgSaveRequest`");
        db.execSQL("DROP TABLE IF EXISTS `TrackModel`");
        // mCallbacks is null when no database callbacks were registered, so each callback loop
        // checks for null before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker is initialised on this connection.
        // Callbacks run last, so they see a database that is already fully wired.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops the triggers Room uses to keep full-text-search content tables in sync, so
        // migrations can change tables without them firing. createAllTables creates no such
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsMedicationModel = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, type affinity, notNull, primary key position, default
        // value and origin. For example, id is INTEGER and NOT NULL with position 1, meaning it is
        // the first and only primary key column, while a position of 0 marks a column outside the
        // key.
        _columnsMedicationModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationModel.put("medicationName", new TableInfo.Column("medicationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationModel.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationModel.put("medicationTimeCycle", new TableInfo.Column("medicationTimeCycle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table declares no foreign keys or indexes. They still
        // take part in equals, so adding an index to the CREATE statement without adding it here
        // would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicationModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicationModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedicationModel = new TableInfo("MedicationModel", _columnsMedicationModel, _foreignKeysMedicationModel, _indicesMedicationModel);
        final TableInfo _existingMedicationModel = TableInfo.read(db, "MedicationModel");
        if (!_infoMedicationModel.equals(_existingMedicationModel)) {
          // The message names both the table and the entity class it maps to, which points
          // straight at the class whose schema drifted.
          return new RoomOpenHelper.ValidationResult(false, "MedicationModel(com.gartaria.live.bean.model.MedicationModel).\n"
                  + " Expected:\n" + _infoMedicationModel + "\n"
                  + " Found:\n" + _existingMedicationModel);
        }
        final HashMap<String, TableInfo.Column> _columnsHomePageHealthModel = new HashMap<String, TableInfo.Column>(9);
        _columnsHomePageHealthModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageHealthModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageHealthModel.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Columns declared without NOT NULL, such as stateDesc, pass false for notNull. A mismatch
        // in either direction fails validation.
        _columnsHomePageHealthModel.put("stateDesc", new TableInfo.Column("stateDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageHealthModel.put("primaryText", new TableInfo.Column("primaryText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageHealthModel.put("secondText", new TableInfo.Column("secondText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bgResId is nullable, while backgroundResId below is NOT NULL. Both flags have to match
        // the CREATE statement exactly.
        _columnsHomePageHealthModel.put("bgResId", new TableInfo.Column("bgResId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageHealthModel.put("isHomePageDisplay", new TableInfo.Column("isHomePageDisplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageHealthModel.put("backgroundResId", new TableInfo.Column("backgroundResId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomePageHealthModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomePageHealthModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomePageHealthModel = new TableInfo("HomePageHealthModel", _columnsHomePageHealthModel, _foreignKeysHomePageHealthModel, _indicesHomePageHealthModel);
        final TableInfo _existingHomePageHealthModel = TableInfo.read(db, "HomePageHealthModel");
        if (!_infoHomePageHealthModel.equals(_existingHomePageHealthModel)) {
          return new RoomOpenHelper.ValidationResult(false, "HomePageHealthModel(com.gartaria.live.bean.model.HomePageHealthModel).\n"
                  + " Expected:\n" + _infoHomePageHealthModel + "\n"
                  + " Found:\n" + _existingHomePageHealthModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(13);
        // In this table the primary key column is `_id` rather than `id`, and the expected map has
        // to use the same name.
        _columnsUserInfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("unionId", new TableInfo.Column("unionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userAccount", new TableInfo.Column("userAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("tokenName", new TableInfo.Column("tokenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("orgName", new TableInfo.Column("orgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("serviceStatus", new TableInfo.Column("serviceStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Column names are map keys and are compared as plain names. The backticks only matter in
        // SQL text.
        _columnsUserInfo.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("loveBindStatus", new TableInfo.Column("loveBindStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(db, "UserInfo");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfo(com.gartaria.live.bean.model.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsBloodGlucoseNotifyModel = new HashMap<String, TableInfo.Column>(4);
        _columnsBloodGlucoseNotifyModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseNotifyModel.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseNotifyModel.put("notifyList", new TableInfo.Column("notifyList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseNotifyModel.put("notifyFrequency", new TableInfo.Column("notifyFrequency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodGlucoseNotifyModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodGlucoseNotifyModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodGlucoseNotifyModel = new TableInfo("BloodGlucoseNotifyModel", _columnsBloodGlucoseNotifyModel, _foreignKeysBloodGlucoseNotifyModel, _indicesBloodGlucoseNotifyModel);
        final TableInfo _existingBloodGlucoseNotifyModel = TableInfo.read(db, "BloodGlucoseNotifyModel");
        if (!_infoBloodGlucoseNotifyModel.equals(_existingBloodGlucoseNotifyModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BloodGlucoseNotifyModel(com.gartaria.live.bean.model.BloodGlucoseNotifyModel).\n"
                  + " Expected:\n" + _infoBloodGlucoseNotifyModel + "\n"
                  + " Found:\n" + _existingBloodGlucoseNotifyModel);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceEcgSaveRequest = new HashMap<String, TableInfo.Column>(8);
        _columnsDeviceEcgSaveRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEcgSaveRequest.put("ecgData", new TableInfo.Column("ecgData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEcgSaveRequest.put("zeroPoint", new TableInfo.Column("zeroPoint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEcgSaveRequest.put("gain", new TableInfo.Column("gain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEcgSaveRequest.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEcgSaveRequest.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEcgSaveRequest.put("sampleRate", new TableInfo.Column("sampleRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEcgSaveRequest.put("switched", new TableInfo.Column("switched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceEcgSaveRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceEcgSaveRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceEcgSaveRequest = new TableInfo("DeviceEcgSaveRequest", _columnsDeviceEcgSaveRequest, _foreignKeysDeviceEcgSaveRequest, _indicesDeviceEcgSaveRequest);
        final TableInfo _existingDeviceEcgSaveRequest = TableInfo.read(db, "DeviceEcgSaveRequest");
        if (!_infoDeviceEcgSaveRequest.equals(_existingDeviceEcgSaveRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceEcgSaveRequest(com.gartaria.live.bean.entity.device.DeviceEcgSaveRequest).\n"
                  + " Expected:\n" + _infoDeviceEcgSaveRequest + "\n"
                  + " Found:\n" + _existingDeviceEcgSaveRequest);
        }
        final HashMap<String, TableInfo.Column> _columnsTrackModel = new HashMap<String, TableInfo.Column>(13);
        _columnsTrackModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the SQL literal text, quotes included: "''" stands for DEFAULT
        // ''. Writing an empty Java string instead would not match what TableInfo.read reports.
        _columnsTrackModel.put("module", new TableInfo.Column("module", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackModel.put("op", new TableInfo.Column("op", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackModel.put("extra_data", new TableInfo.Column("extra_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackModel.put("app", new TableInfo.Column("app", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackModel.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default must be "'Android'" with its single quotes, matching DEFAULT 'Android' in
        // the CREATE statement.
        _columnsTrackModel.put("os", new TableInfo.Column("os", "TEXT", true, 0, "'Android'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackModel.put("os_version", new TableInfo.Column("os_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackModel.put("network", new TableInfo.Column("network", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackModel.put("is_proxy", new TableInfo.Column("is_proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackModel.put("memory", new TableInfo.Column("memory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackModel.put("has_nfc", new TableInfo.Column("has_nfc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackModel.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackModel = new HashSet<TableInfo.ForeignKey>(0);
        // The Index arguments are name, unique set to false, the column list, and the sort orders.
        // Each index here covers one column in ascending order.
        final HashSet<TableInfo.Index> _indicesTrackModel = new HashSet<TableInfo.Index>(3);
        _indicesTrackModel.add(new TableInfo.Index("index_TrackModel_op", false, Arrays.asList("op"), Arrays.asList("ASC")));
        _indicesTrackModel.add(new TableInfo.Index("index_TrackModel_network", false, Arrays.asList("network"), Arrays.asList("ASC")));
        _indicesTrackModel.add(new TableInfo.Index("index_TrackModel_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoTrackModel = new TableInfo("TrackModel", _columnsTrackModel, _foreignKeysTrackModel, _indicesTrackModel);
        final TableInfo _existingTrackModel = TableInfo.read(db, "TrackModel");
        if (!_infoTrackModel.equals(_existingTrackModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackModel(com.gartaria.live.bean.model.TrackModel).\n"
                  + " Expected:\n" + _infoTrackModel + "\n"
                  + " Found:\n" + _existingTrackModel);
        }
        // Reached only when all six tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a889b181954fb57c98a62726bd71e2f4", "3dcd3c51fcd4621cf9ad2f6bf7f7f316");
    // Configures the low-level helper with the app context, the file name Room was given, and the
    // callback built above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from Room's configuration. The returned helper opens the file lazily, on
    // the first request for a readable or writable database, and that request is what runs the
    // delegate hooks.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text-search shadow tables and no views.
    // The tracker watches the six tables listed by name, and those names must match the tables
    // that createAllTables builds.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MedicationModel","HomePageHealthModel","UserInfo","BloodGlucoseNotifyModel","DeviceEcgSaveRequest","TrackModel");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETE statements run in one transaction, so a failure part-way rolls back and no
      // table is left partly cleared. No table declares foreign keys, so the order of the deletes
      // does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MedicationModel`");
      _db.execSQL("DELETE FROM `HomePageHealthModel`");
      _db.execSQL("DELETE FROM `UserInfo`");
      _db.execSQL("DELETE FROM `BloodGlucoseNotifyModel`");
      _db.execSQL("DELETE FROM `DeviceEcgSaveRequest`");
      _db.execSQL("DELETE FROM `TrackModel`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so that an exception still closes the transaction. The FULL
      // checkpoint that follows copies write-ahead log pages back into the main file, and the
      // returned cursor is closed straight away because only the side effect matters.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer one, the file
      // is left un-vacuumed rather than raising an error.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MedicationDao.class, MedicationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HomePageHealthToolDao.class, HomePageHealthToolDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDataDao.class, UserDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BloodGlucoseDao.class, BloodGlucoseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EcgDataModelDao.class, EcgDataModelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TrackLogDao.class, TrackLogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are provided, so any upgrade to version 8 depends on migrations Room
    // receives elsewhere.
    return Arrays.asList();
  }

  /**
   * Double-checked lazy init. The first read of the volatile field skips locking once the DAO
   * exists. Otherwise the method locks on this and checks again, so two threads arriving together
   * build only one MedicationDaoImpl.
   */
  @Override
  public MedicationDao getMedicationDao() {
    if (_medicationDao != null) {
      return _medicationDao;
    } else {
      synchronized(this) {
        // The second null check matters: a thread that waited for the lock finds the instance
        // another thread already built and returns it instead of replacing it.
        if(_medicationDao == null) {
          _medicationDao = new MedicationDaoImpl(this);
        }
        return _medicationDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching a single HomePageHealthToolDaoImpl bound to this
   * database.
   */
  @Override
  public HomePageHealthToolDao getHomePageHealthToolDao() {
    if (_homePageHealthToolDao != null) {
      return _homePageHealthToolDao;
    } else {
      synchronized(this) {
        if(_homePageHealthToolDao == null) {
          _homePageHealthToolDao = new HomePageHealthToolDaoImpl(this);
        }
        return _homePageHealthToolDao;
      }
    }
  }

  /**
   * Same pattern. The UserDataDaoImpl is stored in the field named _userInfoDao.
   */
  @Override
  public UserDataDao getUserInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserDataDaoImpl(this);
        }
        return _userInfoDao;
      }
    }
  }

  /**
   * Same pattern, caching a single BloodGlucoseDaoImpl. All six getters lock on this same monitor,
   * so their first calls run one at a time.
   */
  @Override
  public BloodGlucoseDao getBloodGlucoseDao() {
    if (_bloodGlucoseDao != null) {
      return _bloodGlucoseDao;
    } else {
      synchronized(this) {
        if(_bloodGlucoseDao == null) {
          _bloodGlucoseDao = new BloodGlucoseDaoImpl(this);
        }
        return _bloodGlucoseDao;
      }
    }
  }

  /**
   * Same pattern, caching a single EcgDataModelDaoImpl that is created with this database.
   */
  @Override
  public EcgDataModelDao getEcgDataModelDao() {
    if (_ecgDataModelDao != null) {
      return _ecgDataModelDao;
    } else {
      synchronized(this) {
        if(_ecgDataModelDao == null) {
          _ecgDataModelDao = new EcgDataModelDaoImpl(this);
        }
        return _ecgDataModelDao;
      }
    }
  }

  /**
   * Same pattern. The TrackLogDaoImpl is stored in _trackDao and returned on every later call
   * without taking the lock.
   */
  @Override
  public TrackLogDao getTrackDao() {
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackLogDaoImpl(this);
        }
        return _trackDao;
      }
    }
  }
}
