// Stand-in for the B4A runtime's SQL library over android.database.sqlite. Written for this app
// from its callers; not the B4A runtime itself.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Passes each call straight to Android's SQLiteDatabase; ResultSetWrapper reads a Cursor's columns
 * by name and throws when a column name is absent.
 */
public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
	}

	public void ExecNonQuery(String statement) {
		getObject().execSQL(statement);
	}

	public void ExecNonQuery2(String statement, anywheresoftware.b4a.objects.collections.List args) {
		getObject().execSQL(statement, args.getObject().toArray());
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return getObject().rawQuery(query, args);
	}

	public void BeginTransaction() {
		getObject().beginTransaction();
	}

	public void TransactionSuccessful() {
		getObject().setTransactionSuccessful();
	}

	public void EndTransaction() {
		getObject().endTransaction();
	}

	public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
		public boolean NextRow() {
			return getObject().moveToNext();
		}

		public int GetInt(String column) {
			return getObject().getInt(getObject().getColumnIndexOrThrow(column));
		}

		public byte[] GetBlob(String column) {
			return getObject().getBlob(getObject().getColumnIndexOrThrow(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}
