/*
 * Creates the advisorMsgDb database with a single table, msgTab. Its columns mirror the leads
 * table, except that it has pkadvisormsgId and msgType in place of pkAdvisorLidsId and leadorjob.
 */
package app.welteto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MsgDbHelper extends SQLiteOpenHelper {
    public String createTableSql = "CREATE TABLE msgTab(id INTEGER primary key AUTOINCREMENT," +
            "pkadvisormsgId VARCHAR," +
            "advsiorgymid VARCHAR," +
            "advsiorname VARCHAR," +
            "msgType VARCHAR," +
            "msgfrom VARCHAR," +
            "msgheadline VARCHAR," +
            "msgdetails VARCHAR," +
            "msgremarks1 VARCHAR," +
            "msgremarks2 VARCHAR," +
            "msgFlag1 VARCHAR," +
            "msgFlag2 VARCHAR," +
            "msgdate VARCHAR)";
    public MsgDbHelper(Context context) {
        super(context, "advisorMsgDb", null ,1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
        Log.d("In create", "Database in OnCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On a version increase, every stored message is discarded and msgTab is recreated empty
        // from createTableSql.
        db.execSQL("DROP TABLE IF EXISTS msgTab");
        db.execSQL(createTableSql);
        Log.d("In create", "Database in OnCreate");
    }
}
