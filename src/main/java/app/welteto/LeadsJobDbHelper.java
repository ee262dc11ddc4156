/*
 * Creates the advisorLeadsJobDb database with a single table, leaddsJobTab. Each row holds an
 * advisor id and name, a leadorjob value, and message fields for sender, headline, details, two
 * remarks, two flags and a date, all stored as text. Only schema creation and reset are defined
 * here.
 */
package app.welteto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LeadsJobDbHelper extends SQLiteOpenHelper {
    public String createTableSql = "CREATE TABLE leaddsJobTab(id INTEGER primary key AUTOINCREMENT," +
            "pkAdvisorLidsId VARCHAR," +
            "advsiorgymid VARCHAR," +
            "advsiorname VARCHAR," +
            "leadorjob VARCHAR," +
            "msgfrom VARCHAR," +
            "msgheadline VARCHAR," +
            "msgdetails VARCHAR," +
            "msgremarks1 VARCHAR," +
            "msgremarks2 VARCHAR," +
            "msgFlag1 VARCHAR," +
            "msgFlag2 VARCHAR," +
            "msgdate VARCHAR)";
    public LeadsJobDbHelper(Context context) {
        super(context, "advisorLeadsJobDb", null ,1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
        Log.d("In create", "Database in OnCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This name must keep the same spelling as in createTableSql; otherwise the drop misses
        // the table and the following CREATE fails because the table already exists.
        db.execSQL("DROP TABLE IF EXISTS leaddsJobTab");
        db.execSQL(createTableSql);
        Log.d("In create", "Database in OnCreate");
    }
}
