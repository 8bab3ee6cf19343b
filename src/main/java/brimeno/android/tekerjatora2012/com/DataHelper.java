/*
 * Keeps a set of integer ids as rows of one SQLite table, opened writable once in the constructor
 * with its insert statement compiled ahead. insert adds an id, removeStar deletes it, selectOne
 * tests whether a given id is present and selectAll tests whether any row exists. close releases
 * the database that every other method uses.
 */
package brimeno.android.tekerjatora2012.com;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

public class DataHelper {
	private static final String DATABASE_NAME = "bank2012.db";
	/**
	 * A changed value on an installed database runs onUpgrade, which discards every stored id.
	 */
	private static final int DATABASE_VERSION = 20120718;
	private static final String TABLE_MAIN = "events";

	private Context context;
	private OpenHelper openHelper;
	private SQLiteDatabase db;
	private SQLiteStatement insertStmt;
	private static final String INSERT = "insert into " + TABLE_MAIN
			+ "(xmlId) values (?)";

	public DataHelper(Context context) {
		this.context = context;
		this.openHelper = new OpenHelper(this.context);
		// On first run this creates the table through onCreate.
		this.db = this.openHelper.getWritableDatabase();
		this.insertStmt = this.db.compileStatement(INSERT);
	}

	/**
	 * Adds a row even if the id is already stored, since xmlId has no unique constraint; returns
	 * the new row id, or -1 on failure.
	 */
	public long insert(int xmlId) {
		this.insertStmt.bindDouble(1, xmlId);
		return this.insertStmt.executeInsert();
	}

	/**
	 * Removes every row with this id, so duplicates from insert go together.
	 */
	public void removeStar(int xmlId) {
		String where = "xmlId=" + xmlId;
		db.delete(TABLE_MAIN, where, null);
	}

	public boolean selectOne(int xmlId) {
		String[] from = { "xmlId" };
		String where = "xmlId = " + xmlId;
		boolean result = false;
		Cursor cursor = db.query(TABLE_MAIN, from, where, null, null, null,
				"xmlId");
		if (cursor.getCount() > 0)
			result = true;
		cursor.close();

		return result;
	}

	/**
	 * True when the table holds any row, whatever its id.
	 */
	public boolean selectAll() {
		String[] from = { "xmlId" };
		boolean result = false;
		Cursor cursor = db.query(TABLE_MAIN, from, null, null, null, null, "xmlId");
		if (cursor.getCount() > 0)
			result = true;
		cursor.close();
		return result;
	}

	public void close() {
		this.openHelper.close();
	}

	private static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE_MAIN
					+ "(id INTEGER PRIMARY KEY, xmlId INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Stored ids are lost here, as the table is rebuilt empty.
			Log.w("Example", "Upgrading database, this will drop tables and recreate.");
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_MAIN);
			onCreate(db);
		}
	}
}
