/*
 * Implements the ad show-record DAO on Room over table ad_project, whose rows are (id, showId,
 * showTime). It can insert one row, delete by id, delete every row, or select the rows matching a
 * showId and showTime pair. Each write runs in its own transaction. The transaction commits only
 * if setTransactionSuccessful is reached before endTransaction, so an exception rolls the write
 * back. The query maps each cursor row into a new AdProjectHasBean.
 */
package com.zenrivo.blackpearl.ad.data.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdProjectHasBeanDao_Impl implements AdProjectHasBeanDao {
  // The database behind every adapter and statement below; all transactions are opened on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdProjectHasBean> __insertionAdapterOfAdProjectHasBean;

  private final EntityDeletionOrUpdateAdapter<AdProjectHasBean> __deletionAdapterOfAdProjectHasBean;

  private final SharedSQLiteStatement __preparedStmtOfDeletePopDialog;

  public AdProjectHasBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a constraint conflict abort the statement and throw, so a duplicate insert
    // fails instead of replacing the row.
    this.__insertionAdapterOfAdProjectHasBean = new EntityInsertionAdapter<AdProjectHasBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ad_project` (`id`,`showId`,`showTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdProjectHasBean value) {
        // The bind indices 1 to 3 follow the column order in the INSERT text, so reordering one
        // means reordering the other. A null id is bound as SQL NULL, which leaves the id up to
        // the table definition.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShowId());
        }
        if (value.getShowTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowTime());
        }
      }
    };
    // Matches on id alone, so other fields of the passed bean are ignored. A null id binds NULL,
    // and because `id = NULL` is never true in SQL, nothing is deleted.
    this.__deletionAdapterOfAdProjectHasBean = new EntityDeletionOrUpdateAdapter<AdProjectHasBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ad_project` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdProjectHasBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // One compiled statement reused across calls; every acquire must be paired with a release.
    this.__preparedStmtOfDeletePopDialog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ad_project";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps straight to Long or String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertItem(AdProjectHasBean popDialog) {
    // Refuses a blocking call from inside a suspending transaction, where it could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdProjectHasBean.insert(popDialog);
      // Marks the transaction successful only after the insert returns. If the insert throws, the
      // finally block ends the transaction without this mark and it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(AdProjectHasBean popDialog) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 0 when no row has that id, 1 when one does.
      _total +=__deletionAdapterOfAdProjectHasBean.handle(popDialog);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePopDialog() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the shared statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePopDialog.acquire();
    __db.beginTransaction();
    try {
      // The statement has no WHERE clause, so this empties the whole table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePopDialog.release(_stmt);
    }
  }

  // Both arguments are matched with '='. A null argument binds NULL, which matches no row, so the
  // result is empty. Each row is one recorded show, which makes the list size a show count. For
  // example, two saves today for id "7" give 2 rows.
  @Override
  public List<AdProjectHasBean> getAdProjectById(String showId, String showTime) {
    final String _sql = "SELECT * FROM ad_project WHERE showId = ? AND showTime = ?";
    // Takes a pooled query with room for 2 arguments; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    _argIndex = 2;
    if (showTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showTime);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal, so the cursor stays open
    // until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks each column index up by name once before the loop; a missing column throws instead
      // of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      // Pre-sized to the row count so the list does not grow while rows are added.
      final List<AdProjectHasBean> _result = new ArrayList<AdProjectHasBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdProjectHasBean _item;
        final Long _tmpId;
        // Checks isNull first so a NULL column becomes null instead of 0 or an empty string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpShowId;
        if (_cursor.isNull(_cursorIndexOfShowId)) {
          _tmpShowId = null;
        } else {
          _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        }
        final String _tmpShowTime;
        if (_cursor.isNull(_cursorIndexOfShowTime)) {
          _tmpShowTime = null;
        } else {
          _tmpShowTime = _cursor.getString(_cursorIndexOfShowTime);
        }
        _item = new AdProjectHasBean(_tmpId,_tmpShowId,_tmpShowTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the query to its pool, even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
