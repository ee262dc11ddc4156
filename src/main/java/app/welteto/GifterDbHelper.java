/*
 * Defines a local SQLite file with two tables, gifter and gifterInfo, in which every column except
 * the autoincrement id is VARCHAR. Both tables are created together on first open and dropped
 * together on a version change.
 */
package app.welteto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class GifterDbHelper extends SQLiteOpenHelper {

	public String createGifterTableSql = "CREATE TABLE gifter" +
			"(id INTEGER primary key AUTOINCREMENT," +
			"message VARCHAR," +
			"salutation VARCHAR," +
			"closingSentence VARCHAR," +
			"imagePath VARCHAR," +
			"dateCreated VARCHAR," +
			"isActive VARCHAR," +
			"gifterGymId VARCHAR" +
			")";


	public String createGifterInfoTableSql = "CREATE TABLE gifterInfo" +
			"(id INTEGER primary key AUTOINCREMENT," +
			"pkGifterInfoID VARCHAR," +
			"productKey VARCHAR," +
			"gifterInfoGymId VARCHAR," +
			"gifterShortMessage VARCHAR," +
			"gifterFullMessage VARCHAR," +
			"gifterImage300300 VARCHAR," +
			"gifterImage100100 VARCHAR," +
			"gifteraudiofileLink VARCHAR," +
			"giftervideofileLink VARCHAR," +
			"isactive VARCHAR," +
			"createddate VARCHAR," +
			"isAudioFile VARCHAR," +
			"isVideoFile VARCHAR," +
			"lastupdateddate VARCHAR" +
			")";




	/**
	 * Names the file gifterDb at version 1; it opens lazily on the first database request.
	 */
	public GifterDbHelper(Context context) {
		super(context, "gifterDb", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createGifterTableSql);
		db.execSQL(createGifterInfoTableSql);
		// Logs that the tables were just created, which happens once per new file.
		Log.d("In create", "Database in OnCreate");
	}

	/**
	 * Runs when the version rises. Both tables are dropped before onCreate runs again.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + "gifter");
		db.execSQL("DROP TABLE IF EXISTS " + "gifterInfo");
		onCreate(db);
	}
}
