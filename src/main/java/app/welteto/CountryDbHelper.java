/*
 * Stores country records in a database file named countryDb and turns them back into Country
 * objects. insertCountry adds one row per call, and getCountries reads every row of the table.
 * Each method opens its own database handle and closes it before returning, so no connection is
 * held between calls.
 */
package app.welteto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import model.Country;

public class CountryDbHelper extends SQLiteOpenHelper {

    public String createTableSql = "CREATE TABLE country(id INTEGER primary key AUTOINCREMENT," +
            "mmCountry_name VARCHAR," +
            "mmCountry_shortcode VARCHAR," +
            "mmCountry_capital VARCHAR," +
            "mmCountry_flag VARCHAR," +
            "mmCountry_status VARCHAR," +
            "pkMmCountry_Id VARCHAR)";


    public CountryDbHelper(Context context) {
        super(context, "countryDb" , null,1);
    }

    public List<Country> getCountries(){
        List<Country> CountryList = new ArrayList<>();
            SQLiteDatabase db = this.getReadableDatabase();
            // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
            String sql = "SELECT * "+" FROM country";
            Cursor rs = db.rawQuery(sql, null);

            // Column indexes are looked up once, before the loop. getColumnIndex returns -1 for an
            // unknown name, so these names must match createTableSql exactly.
            int index_pkMmCountryId = rs.getColumnIndex("pkMmCountry_Id");
            int index_mmCountryShortcode = rs.getColumnIndex("mmCountry_shortcode");
            int index_mmCountryName = rs.getColumnIndex("mmCountry_name");
            int index_mmCountryFlag = rs.getColumnIndex("mmCountry_flag");
            int index_mmCountryStatus = rs.getColumnIndex("mmCountry_status");
            int index_mmCountryCapital = rs.getColumnIndex("mmCountry_capital");

            // On an empty table the cursor is already past the end after moveToFirst, so the loop
            // body never runs and an empty list is returned.
            rs.moveToFirst();
            while (!rs.isAfterLast()) {
                String key = rs.getString(index_pkMmCountryId);
                String cshort = rs.getString(index_mmCountryShortcode);
                String cName = rs.getString(index_mmCountryName);
                String cFlag = rs.getString(index_mmCountryFlag);
                String cStatus = rs.getString(index_mmCountryStatus);
                String cCapital = rs.getString(index_mmCountryCapital);
                // The Country constructor takes id, name, short code, capital, flag and status,
                // which differs from both the column order and the parameter order of
                // insertCountry.
                Country mmCountry = new Country(key,cName,cshort,cCapital,cFlag,cStatus);
                CountryList.add(mmCountry);
                rs.moveToNext();

            }
            rs.close();
            // Because the database is closed here, the next call reopens it through
            // getReadableDatabase or getWritableDatabase.
            db.close();

        return CountryList;
    }

    /**
     * Parameters arrive as name, short code, capital, flag, pk id and status. Nothing checks for
     * an existing pkMmCountry_Id, so inserting the same country twice stores two rows and
     * getCountries returns both.
     */
    public void insertCountry (String cName, String cShort, String cCapital, String cFlag,String pkId, String cStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("mmCountry_name", cName);
        contentValues.put("mmCountry_shortcode", cShort);
        contentValues.put("mmCountry_capital", cCapital);
        contentValues.put("mmCountry_flag", cFlag);
        contentValues.put("pkMmCountry_Id", pkId);
        contentValues.put("mmCountry_status", cStatus);
        // The row id returned by insert is not used.
        db.insert("country", null, contentValues);
        db.close();

    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
        Log.d("In create","Database in OnCreate");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On a version increase, all stored countries are dropped and the table is recreated
        // empty.
        db.execSQL("DROP TABLE IF EXISTS country");
        db.execSQL(createTableSql);
        Log.d("In create","Database in OnCreate");
    }
}
