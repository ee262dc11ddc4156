/*
 * Keeps two unrelated tables, appKey and tabBadges, in one database file named appKeyValDb, with
 * every non-id column stored as text. Both tables are created together and dropped together, so
 * they always share one schema version.
 */
package app.welteto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AppKeyValDbHelper extends SQLiteOpenHelper {
    /**
     * The count columns are VARCHAR, so counts are held as strings, and SQL comparisons on them
     * order as text unless cast.
     */
    public String createAppKeySql = "CREATE TABLE appKey(id INTEGER primary key AUTOINCREMENT," +
            "productId VARCHAR," +
            "userGymId VARCHAR," +
            "quizCorrectCount VARCHAR," +
            "certificateCount VARCHAR," +
            "type VARCHAR," +
            "dateCreated VARCHAR)";

    public String createBadgesSql = "CREATE TABLE tabBadges(id INTEGER primary key AUTOINCREMENT," +
            "badgefile1 VARCHAR," +
            "badgefile2 VARCHAR," +
            "badgesTitle VARCHAR," +
            "badgesDesc VARCHAR," +
            "badgesAudioLink VARCHAR," +
            "badgevideolink VARCHAR," +
            "dateCreated VARCHAR)";


    public AppKeyValDbHelper(Context context) {
        super(context, "appKeyValDb" , null,1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(createAppKeySql);
        db.execSQL(createBadgesSql);
        Log.d("In create","Database in OnCreate");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rows in appKey and tabBadges are discarded on any version bump.
        db.execSQL("DROP TABLE IF EXISTS appKey");
        db.execSQL("DROP TABLE IF EXISTS tabBadges");
        // Reusing onCreate keeps the rebuilt schema identical to a fresh install. Both drops must
        // run first, because CREATE TABLE without IF NOT EXISTS fails if the table still exists.
        onCreate(db);
    }
}
