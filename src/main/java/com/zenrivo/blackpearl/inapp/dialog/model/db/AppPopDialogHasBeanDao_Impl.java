/*
 * Stores, deletes and looks up rows of the popdialog table, whose rows hold the strings id, name
 * and popLastTime. The constructor builds three reusable pieces bound to one RoomDatabase: an
 * insert-or-replace adapter, a delete-by-id adapter and a shared statement that clears the table.
 * Each write method wraps its single statement in a transaction that is marked successful only
 * after the statement returns, so a thrown exception rolls it back. getPopDialogById reads at most
 * one row into an AppPopDialogHasBean.
 */
package com.zenrivo.blackpearl.inapp.dialog.model.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class AppPopDialogHasBeanDao_Impl implements AppPopDialogHasBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppPopDialogHasBean> __insertionAdapterOfAppPopDialogHasBean;

  private final EntityDeletionOrUpdateAdapter<AppPopDialogHasBean> __deletionAdapterOfAppPopDialogHasBean;

  private final SharedSQLiteStatement __preparedStmtOfDeletePopDialog;

  public AppPopDialogHasBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppPopDialogHasBean = new EntityInsertionAdapter<AppPopDialogHasBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique or primary key is
        // deleted and the new one inserted, instead of the insert failing.
        return "INSERT OR REPLACE INTO `popdialog` (`id`,`name`,`popLastTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPopDialogHasBean value) {
        // Placeholders are numbered from 1 in column order; a null property is bound as SQL NULL
        // rather than skipped.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPopLastTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPopLastTime());
        }
      }
    };
    this.__deletionAdapterOfAppPopDialogHasBean = new EntityDeletionOrUpdateAdapter<AppPopDialogHasBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only; the name and popLastTime of the passed bean are ignored.
        return "DELETE FROM `popdialog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPopDialogHasBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeletePopDialog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM popdialog";
        return _query;
      }
    };
  }

  @Override
  public void insertItem(AppPopDialogHasBean entity) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppPopDialogHasBean.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(AppPopDialogHasBean entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, so the result is 0 when no row has that id.
      _total +=__deletionAdapterOfAppPopDialogHasBean.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePopDialog() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from a shared holder and released in the finally block after the
    // transaction ends, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePopDialog.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePopDialog.release(_stmt);
    }
  }

  @Override
  public AppPopDialogHasBean getPopDialogById(String id, String popLastTime) {
    // Both columns must match; binding null gives "= NULL", which SQL never treats as true, so a
    // null argument always makes this return null.
    final String _sql = "SELECT * FROM popdialog WHERE id = ? AND popLastTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (popLastTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, popLastTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter, and a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPopLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "popLastTime");
      final AppPopDialogHasBean _result;
      // Only the first matching row is read; with no match the method returns null, and the cursor
      // and query are released either way.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPopLastTime;
        if (_cursor.isNull(_cursorIndexOfPopLastTime)) {
          _tmpPopLastTime = null;
        } else {
          _tmpPopLastTime = _cursor.getString(_cursorIndexOfPopLastTime);
        }
        _result = new AppPopDialogHasBean(_tmpId,_tmpName,_tmpPopLastTime);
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
   * Empty list: this DAO needs no type converters, since all three columns are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
