/*
 * Implements scoreDao on a RoomDatabase, using SQL statements built once in the constructor. Each
 * write method binds its arguments and runs inside a transaction. The transaction is marked
 * successful only if the statement did not throw, so endTransaction rolls it back on failure.
 * Shared statements are acquired per call and released in finally so they can be reused.
 * getAllScores turns each cursor row into a ScoreEntry, newest id first.
 */
package com.example.capitalquiz;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class scoreDao_Impl implements scoreDao {
  private final RoomDatabase __db;

  // Deletes match on id alone, so an entry's text fields need not match the stored row.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfScoreEntry;

  private final SharedSQLiteStatement __preparedStmtOfSave;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public scoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfScoreEntry = new EntityDeletionOrUpdateAdapter<ScoreEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `score` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScoreEntry value) {
        // Binds the entry's id to the single placeholder; an id with no row deletes nothing.
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfSave = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT INTO score (content, percentContent)  VALUES(?,?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM score";
        return _query;
      }
    };
  }

  @Override
  public void deleteScore(ScoreEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScoreEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(String myInput, String percentInput) {
    __db.assertNotSuspendingTransaction();
    // Reuses the prepared insert; the release in finally hands it back even if the insert throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSave.acquire();
    int _argIndex = 1;
    // Null arguments are bound as SQL NULL rather than as text; index 1 is content and index 2 is
    // percentContent.
    if (myInput == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myInput);
    }
    _argIndex = 2;
    if (percentInput == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, percentInput);
    }
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSave.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement inside the transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ScoreEntry> getAllScores() {
    final String _sql = "SELECT * FROM score ORDER BY id DESC";
    // The 0 is the number of bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so the mapping does not depend on the table's column order; a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPercentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "percentContent");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<ScoreEntry> _result = new ArrayList<ScoreEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScoreEntry _item;
        _item = new ScoreEntry();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.percentContent = _cursor.getString(_cursorIndexOfPercentContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees them even if the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
