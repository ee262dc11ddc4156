/*
 * Creates and opens a local SQLite database holding one table of account payment records, in which
 * every column except the key is declared as varchar text. The table definition is kept in one
 * string that both the create path and the upgrade path run, so both paths build the same table
 * shape.
 */
package app.welteto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AccountDbHelper extends SQLiteOpenHelper {

	public AccountDbHelper(Context context){
		super(context, "myAccountDb", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(createTableSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// Any version change discards every stored row: the table is dropped and then rebuilt
		// empty from createTableSql, and no old data is copied across.
		database.execSQL("DROP TABLE IF EXISTS myAccountTab");
		database.execSQL(createTableSql);
	}

	
	public String createTableSql = " create table myAccountTab(" 
							+"id" + " INTEGER primary key AUTOINCREMENT,"
							+"advisorId" + " varchar,"
							+"adFullName" + " varchar,"
							+"rcpt_pay" + " varchar,"
							+"refproductid" + " varchar,"
							+"madsAdvisorProductName" + " varchar,"
							+"madsAdvisorPayDate" + " varchar,"
							+"amount" + " varchar,"
							+"accountRemark1" + " varchar,"
							+"remark2" + " varchar,"
							+"remark3" + " varchar,"
							+"tds" + " varchar,"
							+"paymentMode" + " varchar,"
							+"bankName" + " varchar,"
							+"branchName" + " varchar,"
							+"ifscCode" + " varchar,"
							+"authorisationID" + " varchar,"
							+"transStatus" + " varchar,"
							+"accountNumber" + " varchar,"
							+"transationDate" + " varchar,"
							+"flag1" + " varchar,"
							+"flag2" + " varchar,"
							+"bankCity" + " varchar,"
							+"bankState" + " varchar,"
							+"bankCountry" + " varchar,"
							+"grossAmount" + " varchar"
							+" )";
}
