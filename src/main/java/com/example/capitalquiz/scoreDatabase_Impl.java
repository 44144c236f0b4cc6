/*
 * Gives Room the open helper, invalidation tracker and DAO for scoreDatabase's single `score`
 * table. createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and validates that
 * table, and it checks the identity hash kept in the master table against IDENTITY_HASH on each
 * open. createInvalidationTracker registers `score` so that writes to it are reported to
 * observers. scoreDao lazily builds one scoreDao_Impl, which every caller then shares.
 */
package com.example.capitalquiz;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written by hand in the shape of Room's generated code, beside scoreDao_Impl: Room finds this
 * class by name when scoreDatabase is built.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class scoreDatabase_Impl extends scoreDatabase {
  private static final String IDENTITY_HASH = "5da8e47f05106e905b8f8f8d16ecf6cd";

  private volatile scoreDao _scoreDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. It matches version = 1 in scoreDatabase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must stay in step with the expected columns in onValidateSchema below. A
        // change to one without the other makes every open fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `percentContent` TEXT)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records IDENTITY_HASH in Room's master table so that later opens can compare the stored
        // hash with the current one.
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `score`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is initialised because the tracker works on
        // this open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsScore = new HashMap<String, TableInfo.Column>(3);
        // The flags read: type INTEGER, not null (true), primary-key position 1. The other two
        // columns use 0 because they are not part of the key.
        _columnsScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScore.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScore.put("percentContent", new TableInfo.Column("percentContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoScore = new TableInfo("score", _columnsScore, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingScore = TableInfo.read(_db, "score");
        // If the table on disk differs from the expected layout, the open fails, and the message
        // names both the expected and the found table.
        if (! _infoScore.equals(_existingScore)) {
          return new RoomOpenHelper.ValidationResult(false, "score(com.example.capitalquiz.ScoreEntry).\n"
                  + " Expected:\n" + _infoScore + "\n"
                  + " Found:\n" + _existingScore);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // "score" must match the created table's name so that changes to it reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "score");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction. endTransaction in the finally block closes it even
      // when the delete throws, and that case is rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `score`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public scoreDao scoreDao() {
    // This is double-checked locking. The field is volatile so that the unsynchronised read here
    // sees a fully built DAO, and the synchronized block ensures only one scoreDao_Impl is ever
    // created.
    if (_scoreDao != null) {
      return _scoreDao;
    }
    synchronized(this) {
      if (_scoreDao == null) {
        _scoreDao = new scoreDao_Impl(this);
      }
      return _scoreDao;
    }
  }
}
