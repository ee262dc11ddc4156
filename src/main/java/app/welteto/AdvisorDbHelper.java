/*
 * Keeps advisor profiles and bank details in two tables of a local SQLite file, and gives typed
 * access to the profile table through AdvisorRecord objects. insertAdvisor copies every
 * AdvisorRecord field into a new row, updateAdvisorContact rewrites the email, mobile and
 * server-registration flag of the rows matching an advisorId, and getAllAdvisors turns every row
 * back into an AdvisorRecord. The column names in the create statement, the ContentValues keys and
 * the cursor lookups are the same strings, so a rename has to change all three. Each of these
 * three methods gets its own database handle from the helper and closes it before returning.
 */
package app.welteto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.AdvisorRecord;

public class AdvisorDbHelper extends SQLiteOpenHelper {

	/**
	 * Schema of advisorTable: the autoincrement id is the only key and the only unique column, and
	 * every other column, dates and yes/no flags included, is declared varchar, so values are
	 * stored and read back as text. Nothing makes advisorId unique, so several rows may share one.
	 */
	public String createAdvisorTableSql = " create table advisorTable"+ "(id INTEGER primary key AUTOINCREMENT," +
			"advisorId varchar," +
			"adFullName varchar," +
			"adDob varchar," +
			"adGender varchar," +
			"adEmailID varchar," +
			"adMob varchar," +
			"sadIdCreatedDate varchar," +
			"adIdLastDate varchar," +
            "adAdress varchar," +
            "city varchar," +
			"state varchar," +
            "adCountry varchar," +
            "adPostalCode varchar," +
            "passCode varchar," +
            "advisorrole varchar,"+
			"isadvisoronstatus varchar,"+
            "isadvisoronprobabtion varchar,"+
            "advisorprobationstartdate varchar,"+
            "advisorprobationenddate varchar,"+
			"isadvisorprobabtionextended varchar,"+
			"OriginalProbationEndDate varchar,"+
			"IsRemember varchar,"+
			"advisorprofilelastupdated varchar,"+
			"isKycUpdated varchar,"+
			"isAdvisorKycverified varchar,"+
			"verificationremarks varchar,"+
			"poadocname varchar,"+
			"poadocnumber varchar,"+
			"poadocimagefilename varchar,"+
			"poidocname varchar,"+
			"poidocnumber varchar,"+
			"poidocimagefilename varchar,"+
			"advisorpannumber varchar,"+
			"advisorpanimagefilename varchar,"+
			"advisorqualification varchar,"+
			"advisorqualiimagefilename varchar,"+
			"isadvsiorgymidverified varchar,"+
            "isAdvisorRegisterOnServer varchar )";

            
	/**
	 * Schema of advisorBankDetailsTable, keyed by its own autoincrement id with every other column
	 * varchar; it is created and dropped together with advisorTable in onCreate and onUpgrade.
	 */
	public String createAdvisorBankDetailsTableSql = " create table advisorBankDetailsTable"+
			"(id INTEGER primary key AUTOINCREMENT," +
			"advisorGymID varchar," +
			"accountNumber varchar," +
			"ifscCode varchar," +
			"bankName varchar," +
			"bankBranch varchar," +
			"bankAddress varchar," +
			"bankCity varchar," +
			"bankState varchar," +
			"bankCountry varchar," +
			"bankPostalCode varchar," +
			"supervisordesignation varchar," +
			"supervisoremailid varchar," +
			"supervisormobile varchar," +
			"tpGymId varchar," +
			"tpName varchar," +
			"bdpGymId varchar," +
			"bdpNAme varchar," +
			"sagymid varchar," +
			"saname varchar," +
			"planname varchar," +
			"planDetails varchar," +
			"plantarget varchar," +
			"datalastsyndatetime varchar )";

	/**
	 * Names the database file advisorDb at schema version 1; the file is opened, or created, only
	 * on the first getReadableDatabase or getWritableDatabase call.
	 */
	public AdvisorDbHelper(Context context) {
		super(context, "advisorDb", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database has no schema version yet, that is, on the first open of a
		// new file.
		db.execSQL(createAdvisorTableSql);
		db.execSQL(createAdvisorBankDetailsTableSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops both tables with all their rows and recreates them empty, so
		// stored advisors and bank details don't survive an upgrade; IF EXISTS keeps the drop from
		// failing when a table is absent.
		db.execSQL("DROP TABLE IF EXISTS advisorTable");
		db.execSQL("DROP TABLE IF EXISTS advisorBankDetailsTable");
		onCreate(db);
	}


	// Inserts an advisor, replacing any conflicting row
	public boolean insertAdvisor(AdvisorRecord advisorRecord)
	{


		ContentValues contentValues = new ContentValues();
		boolean result = true;

		// Each AdvisorRecord field maps to one column by name, so the order of these puts doesn't
		// matter; id is left out so SQLite assigns the next autoincrement value.
		contentValues.put("advisorId", advisorRecord.advisorId);
		contentValues.put("adFullName", advisorRecord.fullName);
		contentValues.put("adDob", advisorRecord.dob);
		contentValues.put("adGender", advisorRecord.gender);
		contentValues.put("adEmailID", advisorRecord.email);
		contentValues.put("adMob", advisorRecord.mobile);
		contentValues.put("sadIdCreatedDate", advisorRecord.idCreatedDate);
		contentValues.put("adIdLastDate", advisorRecord.idLastDate);
		contentValues.put("adAdress", advisorRecord.address);
		contentValues.put("city", advisorRecord.city);
		contentValues.put("adCountry", advisorRecord.country);
		contentValues.put("adPostalCode", advisorRecord.postalCode);
		contentValues.put("passCode", advisorRecord.passCode);
		contentValues.put("state", advisorRecord.state);
		contentValues.put("isAdvisorRegisterOnServer", advisorRecord.isRegisterOnServer);
		contentValues.put("advisorrole", advisorRecord.role);
		contentValues.put("isadvisoronstatus", advisorRecord.isOnStatus);
		contentValues.put("isadvisoronprobabtion", advisorRecord.isOnProbation);
		contentValues.put("advisorprobationstartdate", advisorRecord.probationStartDate);
		contentValues.put("advisorprobationenddate", advisorRecord.probationEndDate);
		contentValues.put("isadvisorprobabtionextended", advisorRecord.isProbationExtended);
		contentValues.put("OriginalProbationEndDate", advisorRecord.originalProbationEndDate);
		contentValues.put("IsRemember", advisorRecord.isRemember);
		contentValues.put("advisorprofilelastupdated", advisorRecord.profileLastUpdated);
		contentValues.put("isKycUpdated", advisorRecord.isKycUpdated);
		contentValues.put("isAdvisorKycverified", advisorRecord.isKycVerified);
		contentValues.put("verificationremarks", advisorRecord.verificationRemarks);
		contentValues.put("poadocname", advisorRecord.poaDocName);
		contentValues.put("poadocnumber", advisorRecord.poaDocNumber);
		contentValues.put("poadocimagefilename", advisorRecord.poaDocImageFilename);
		contentValues.put("poidocname", advisorRecord.poiDocName);
		contentValues.put("poidocnumber", advisorRecord.poiDocNumber);
		contentValues.put("poidocimagefilename", advisorRecord.poiDocImageFilename);
		contentValues.put("advisorpannumber", advisorRecord.panNumber);
		contentValues.put("advisorpanimagefilename", advisorRecord.panImageFilename);
		contentValues.put("advisorqualification", advisorRecord.qualification);
		contentValues.put("advisorqualiimagefilename", advisorRecord.qualiImageFilename);
		contentValues.put("isadvsiorgymidverified", advisorRecord.isGymIdVerified);

		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();


		// CONFLICT_REPLACE acts only on a UNIQUE or PRIMARY KEY clash, and the sole such column,
		// id, is not supplied here, so each call adds a new row even when one with the same
		// advisorId exists. The call returns the new row id, or -1 when the insert fails.
		long id = sqLiteDatabase.insertWithOnConflict("advisorTable",null,contentValues,SQLiteDatabase.CONFLICT_REPLACE);

		// Autoincrement ids start at 1, so only the -1 failure value reaches this branch; a failed
		// insert shows up as false rather than as an exception.
		if (id <= 0) {
			result = false;
		}

		// Closing here does not break later calls: the helper opens a fresh handle on the next get
		// call.
		sqLiteDatabase.close();

		return result;
	}

	/**
	 * Sets the email, mobile and registration flag on every row whose advisorId equals the given
	 * one; several rows can match because advisorId is not unique, and when none matches nothing
	 * changes and nothing is reported. advisorId is written back with its own value, so the key
	 * stays the same.
	 */
	public void updateAdvisorContact(String newEmailID, String newMobile, String isRegisterOnServer, String advisorId) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			// The single update runs in a transaction that is marked successful before
			// endTransaction, which commits it.
			db.beginTransaction();
			ContentValues values = new ContentValues();
			values.put("adEmailID", newEmailID);
			values.put("adMob", newMobile);
			values.put("isAdvisorRegisterOnServer", isRegisterOnServer);
			values.put("advisorId", advisorId);
			db.update("advisorTable", values, "advisorId=?", new String[]{advisorId});
			db.setTransactionSuccessful();
			db.endTransaction();
		} finally {
			db.close(); // Make sure to close the database even if an exception occurs
		}
	}


	/**
	 * Reads every row of advisorTable, unfiltered and in storage order; an empty table gives an
	 * empty list, because moveToFirst on an empty cursor leaves it after the last row and the loop
	 * never runs.
	 */
	public List<AdvisorRecord> getAllAdvisors() {
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		List<AdvisorRecord> records = new ArrayList<>();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * "+" FROM " +"advisorTable",null);
		// Column positions are looked up once by name before the loop, so the loop reads by index
		// and doesn't depend on the column order of the create statement.
		int idIndex = cursor.getColumnIndex("advisorId");
		int fNameIndex = cursor.getColumnIndex("adFullName");
		int dobIndex = cursor.getColumnIndex("adDob");
		int genderIndex = cursor.getColumnIndex("adGender");
		int stateIndex = cursor.getColumnIndex("state");
		int emailIndex = cursor.getColumnIndex("adEmailID");
		int mobIndex = cursor.getColumnIndex("adMob");
		int idCreatedIndex = cursor.getColumnIndex("sadIdCreatedDate");
		int idLastIndex = cursor.getColumnIndex("adIdLastDate");
		int addIndex = cursor.getColumnIndex("adAdress");
		int cityIndex = cursor.getColumnIndex("city");
		int adCountIndex = cursor.getColumnIndex("adCountry");
		int postCodeIndex = cursor.getColumnIndex("adPostalCode");
		int passcodeIndex = cursor.getColumnIndex("passCode");
		int isServerIndex = cursor.getColumnIndex("isAdvisorRegisterOnServer");
		int isRoleIndex = cursor.getColumnIndex("advisorrole");
		int advisorIsOnStatus = cursor.getColumnIndex("isadvisoronstatus");
		int advisorIsOnProb = cursor.getColumnIndex("isadvisoronprobabtion");
		int advisorProbStartDate = cursor.getColumnIndex("advisorprobationstartdate");
		int advisorProbEndDate = cursor.getColumnIndex("advisorprobationenddate");
		int isAdvisorProbExtended = cursor.getColumnIndex("isadvisorprobabtionextended");
		int advisorOriginalProbEnddate = cursor.getColumnIndex("OriginalProbationEndDate");
		int advisorIsRemember = cursor.getColumnIndex("IsRemember");
		int advisorprofilelastupdated = cursor.getColumnIndex("advisorprofilelastupdated");
		int advisorisKycUpdated = cursor.getColumnIndex("isKycUpdated");
		int isAdvisorKycverified = cursor.getColumnIndex("isAdvisorKycverified");
		int verificationremarks = cursor.getColumnIndex("verificationremarks");
		int poadocname = cursor.getColumnIndex("poadocname");
		int poadocnumber = cursor.getColumnIndex("poadocnumber");
		int poadocimagefilename = cursor.getColumnIndex("poadocimagefilename");
		int poidocname = cursor.getColumnIndex("poidocname");
		int poidocnumber = cursor.getColumnIndex("poidocnumber");
		int poidocimagefilename = cursor.getColumnIndex("poidocimagefilename");
		int advisorpannumber = cursor.getColumnIndex("advisorpannumber");
		int advisorpanimagefilename = cursor.getColumnIndex("advisorpanimagefilename");
		int advisorQualification = cursor.getColumnIndex("advisorqualification");
		int advisorqualiimagefilename = cursor.getColumnIndex("advisorqualiimagefilename");
		int isadvsiorgymidverified = cursor.getColumnIndex("isadvsiorgymidverified");

		// A plain forward scan: each pass reads one row, and moveToNext has to stay at the end of
		// the body or the loop would repeat the same row forever.
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			String advisorId = cursor.getString(idIndex);
			String fName = cursor.getString(fNameIndex);
			String dob = cursor.getString(dobIndex);
			String gender = cursor.getString(genderIndex);
			String state = cursor.getString(stateIndex);
			String email = cursor.getString(emailIndex);
			String mob = cursor.getString(mobIndex);
			String idCreated = cursor.getString(idCreatedIndex);
			String idLast = cursor.getString(idLastIndex);
			String address = cursor.getString(addIndex);
			String city = cursor.getString(cityIndex);
			String country = cursor.getString(adCountIndex);
			String postalCode = cursor.getString(postCodeIndex);
			String passcode = cursor.getString(passcodeIndex);
			String advisorIsRegisterOnServer = cursor.getString(isServerIndex);
			String advisorRole = cursor.getString(isRoleIndex);
			String advisorisOnStatus = cursor.getString(advisorIsOnStatus);
			String advisorisOnProbation = cursor.getString(advisorIsOnProb);
			String advisorprobationStartDate = cursor.getString(advisorProbStartDate);
			String advisorProbationEndDate = cursor.getString(advisorProbEndDate);
			String isadvisorProbationExtended = cursor.getString(isAdvisorProbExtended);
			String advisorOriginalProbationEndDate = cursor.getString(advisorOriginalProbEnddate);
			String advisorisRemeber = cursor.getString(advisorIsRemember);
			String advisorProfilelastupdated = cursor.getString(advisorprofilelastupdated);
			String adisorisKycUpdated = cursor.getString(advisorisKycUpdated);
			String advisorIisAdvisorKycVerified = cursor.getString(isAdvisorKycverified);
			String advisorverificationremarks = cursor.getString(verificationremarks);
			String advisorpoadocname = cursor.getString(poadocname);
			String advisorpoadocnumber = cursor.getString(poadocnumber);
			String advisorpoadocimagefilename = cursor.getString(poadocimagefilename);
			String advisorpoidocname = cursor.getString(poidocname);
			String advisorpoidocnumber = cursor.getString(poidocnumber);
			String advisorpoidocimagefilename = cursor.getString(poidocimagefilename);
			String advisorpannum = cursor.getString(advisorpannumber);
			String advisorpanimagefile = cursor.getString(advisorpanimagefilename);
			String qualification = cursor.getString(advisorQualification);
			String advisorqualiImage = cursor.getString(advisorqualiimagefilename);
			String isGymVerfied = cursor.getString(isadvsiorgymidverified);




			// Arguments go in name first and advisorId fourteenth, not in table column order; all
			// 38 are Strings, so a swapped pair would still compile and put values in the wrong
			// fields.
			records.add(new AdvisorRecord(fName,dob,gender,state,email,mob,idCreated,idLast,address,city,country,postalCode,passcode,advisorId,advisorIsRegisterOnServer,advisorRole,advisorisOnStatus, advisorisOnProbation, advisorprobationStartDate, advisorProbationEndDate,isadvisorProbationExtended,advisorOriginalProbationEndDate,advisorisRemeber,advisorProfilelastupdated,
					adisorisKycUpdated,advisorIisAdvisorKycVerified,
					advisorverificationremarks,advisorpoadocname,advisorpoadocnumber,
					advisorpoadocimagefilename,advisorpoidocname,advisorpoidocnumber,
					advisorpoidocimagefilename,advisorpannum,advisorpanimagefile,
					qualification,advisorqualiImage,isGymVerfied));

			cursor.moveToNext();

		}
		// Both the cursor and the database are closed before the list is returned; the records
		// hold their own strings and don't need the cursor.
		cursor.close();
		sqLiteDatabase.close();
		return records;

	}
}
