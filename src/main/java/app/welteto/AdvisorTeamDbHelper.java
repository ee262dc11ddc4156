/*
 * Opens a SQLite database file named "advisorTeam" that holds one table of the same name. Each row
 * pairs an advisor with several related contacts, and each contact is stored as text columns for
 * gym id, name, mobile, email, city and country. The class defines only how the schema is created
 * and reset; it offers no query methods.
 */
package app.welteto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AdvisorTeamDbHelper extends SQLiteOpenHelper {
    /**
     * Every column except the auto-incremented id is VARCHAR, so ids and phone numbers are kept as
     * text. onCreate and onUpgrade both run whatever this string holds.
     */
    public String createTableSql = "CREATE TABLE advisorTeam(id INTEGER primary key AUTOINCREMENT," +
            "advGymId VARCHAR," +
            "advname VARCHAR," +
            "advsioremailid VARCHAR," +
            "advisorcity VARCHAR," +
            "suname VARCHAR," +
            "pkTeamId VARCHAR," +
            "sumobile VARCHAR," +
            "suemail VARCHAR," +
            "sucity VARCHAR," +
            "advisorcountry VARCHAR," +
            "sucountry VARCHAR," +
            "bdgymid VARCHAR," +
            "advisorMobile VARCHAR," +
            "bdpname VARCHAR," +
            "bdpmobile VARCHAR," +
            "bdpemailid VARCHAR," +
            "bdpcity VARCHAR," +
            "bdpcountry VARCHAR," +
            "tpgymid VARCHAR," +
            "tpname VARCHAR," +
            "tpmobile VARCHAR," +
            "tpemailid VARCHAR," +
            "tpcity VARCHAR," +
            "tpcountry VARCHAR," +
            "advType VARCHAR," +
            "sugymid VARCHAR)";
    public AdvisorTeamDbHelper(Context context) {
        // The schema version is 1 and the cursor factory is null; raising the version makes
        // onUpgrade run on existing installs the next time the database is opened.
        super(context, "advisorTeam", null ,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
        Log.d("In create", "Database in OnCreate");

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table and recreates it empty, so every stored row is lost whenever the version
        // number is raised.
        db.execSQL("DROP TABLE IF EXISTS advisorTeam");
        db.execSQL(createTableSql);
        Log.d("In create", "Database in OnCreate");
    }
}
