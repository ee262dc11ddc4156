/*
 * Checks the SQLite helpers' schemas: each table accepts the columns its screens read, filters on
 * those columns pick the expected rows, and onUpgrade leaves each table empty but usable. Rows are
 * written as raw ContentValues and counted with raw queries, so only the table and column names
 * have to match.
 */
package app.welteto;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns how many rows the query yields; try-with-resources closes the cursor, so several
     * counts in one test leave no cursor open.
     */
    private static int count(SQLiteDatabase db, String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.getCount();
        }
    }

    @Test
    public void activeGiftsOfOneGymComeBackAsTheListingReadsThem() {
        SQLiteDatabase db = new GifterDbHelper(context).getWritableDatabase();
        // Only one row has gym G1 together with isActive "1"; the other G1 row is inactive and the
        // third row belongs to G2.
        for (String[] row : new String[][]{{"G1", "1"}, {"G1", "0"}, {"G2", "1"}}) {
            ContentValues values = new ContentValues();
            values.put("message", "Happy learning");
            values.put("gifterGymId", row[0]);
            // isActive is stored as the text "1", which matches the quoted '1' in the query.
            values.put("isActive", row[1]);
            db.insert("gifter", null, values);
        }
        assertEquals(1, count(db, "SELECT *  FROM gifter WHERE gifterGymId = ? AND isActive = '1'", "G1"));
    }

    @Test
    public void onlyLearnerNamesAreListedFromTheKeyValueTable() {
        SQLiteDatabase db = new AppKeyValDbHelper(context).getWritableDatabase();
        for (String type : new String[]{"userName", "quiz"}) {
            ContentValues values = new ContentValues();
            values.put("productId", "100002");
            values.put("type", type);
            db.insert("appKey", null, values);
        }
        // Both rows share the product id, but only the one typed userName passes the type filter.
        assertEquals(1, count(db, "SELECT * FROM appKey WHERE type = ?", "userName"));
    }

    @Test
    public void aVersionUpgradeDropsAndRecreatesEachTable() {
        // Each entry pairs a helper with one of its tables and a column that table must have; the
        // insert below fails if the column is missing.
        Object[][] tables = {{new AppKeyValDbHelper(context), "tabBadges", "badgesTitle"},
                {new AccountDbHelper(context), "myAccountTab", "amount"},
                {new AdvisorDbHelper(context), "advisorBankDetailsTable", "bankName"},
                {new GifterDbHelper(context), "gifterInfo", "productKey"}};
        for (Object[] table : tables) {
            SQLiteOpenHelper helper = (SQLiteOpenHelper) table[0];
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("INSERT INTO " + table[1] + " (" + table[2] + ") VALUES ('x')");
            // Running the upgrade from 1 to 2 is enough here: the later query still succeeds and
            // finds 0 rows, so the table exists again but is empty.
            helper.onUpgrade(db, 1, 2);
            assertEquals((String) table[1], 0, count(db, "SELECT * FROM " + table[1]));
        }
    }

    @Test
    public void messagesLeadsAndPaymentsHaveTheColumnsTheirScreensRead() {
        SQLiteDatabase msg = new MsgDbHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        // Names such as advsiorgymid and leaddsJobTab are used exactly as spelled, because they
        // must match the schema.
        values.put("advsiorgymid", "A1");
        values.put("msgheadline", "Welcome");
        msg.insert("msgTab", null, values);
        try (Cursor cursor = msg.rawQuery("SELECT *  FROM msgTab", null)) {
            cursor.moveToFirst();
            // getColumnIndex gives -1 for a missing column, and getString would then fail, so this
            // also proves msgheadline exists.
            assertEquals("Welcome", cursor.getString(cursor.getColumnIndex("msgheadline")));
        }
        values = new ContentValues();
        values.put("leadorjob", "lead");
        new LeadsJobDbHelper(context).getWritableDatabase().insert("leaddsJobTab", null, values);
        values = new ContentValues();
        values.put("rcpt_pay", "1");
        new AccountDbHelper(context).getWritableDatabase().insert("myAccountTab", null, values);
        // New helper instances open the same database files, so these counts see the rows that
        // were inserted through the earlier instances.
        assertEquals(1, count(new LeadsJobDbHelper(context).getReadableDatabase(), "SELECT * FROM leaddsJobTab"));
        assertEquals(1, count(new AccountDbHelper(context).getReadableDatabase(), "SELECT * FROM myAccountTab"));
    }
}
