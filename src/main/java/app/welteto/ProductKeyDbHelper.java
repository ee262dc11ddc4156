/*
 * Keeps license, subscription, payment, invoice and receipt records for learners in one local
 * SQLite table, and converts them to and from GymUserRecord objects. insertLicense writes one
 * record's fields as named columns. The two query methods select rows by product id (one of them
 * only active rows), read every column by name and rebuild records with the model's constructor.
 * Column names appear in the create statement, the insert and both queries, so all four must keep
 * the same spelling, including recepitRemarks. Each insert or query opens the database, does its
 * work and closes it before returning.
 */
package app.welteto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.advisor.ui.QueryHelper;
import model.GymUserRecord;

import java.util.ArrayList;
import java.util.List;

public class ProductKeyDbHelper extends SQLiteOpenHelper {

	/**
	 * Maps each GymUserRecord field to the column with the same name, except receiptRemarks, which
	 * goes to the column spelled recepitRemarks. The id column is left out so that SQLite assigns
	 * it. Returns true when a row id above zero comes back.
	 */
	public boolean insertLicense(GymUserRecord license){
		ContentValues cValues = new ContentValues();
		
		// ContentValues.put with a null value stores SQL NULL in that column, so fields left unset
		// on the record are saved as NULL.
		cValues.put("advisorName" , license.advisorName);
		cValues.put("advisorGymId" , license.advisorGymId);
		cValues.put("refProductId" , license.refProductId);
		cValues.put("productName" , license.productName);
		cValues.put("productKey" , license.productKey);
		cValues.put("downloadDate" , license.downloadDate);
		cValues.put("subscriptionType" , license.subscriptionType);
		cValues.put("learnerGymId" , license.learnerGymId);
		cValues.put("learnerName" , license.learnerName);
		cValues.put("learnerAddress" , license.learnerAddress);
		cValues.put("learnerCity" , license.learnerCity);
		cValues.put("learnerState" , license.learnerState);
		cValues.put("learnerCountry" , license.learnerCountry);
		cValues.put("learnerPostalCode" , license.learnerPostalCode);
		cValues.put("learnerEmailId" , license.learnerEmailId);
		cValues.put("learnerMobile" , license.learnerMobile);
		cValues.put("subscriptionDate" , license.subscriptionDate);
		cValues.put("subscriptionExpiryDate" , license.subscriptionExpiryDate);
		cValues.put("pkAdvisorLicense" , license.pkAdvisorLicense);
		cValues.put("subscriptionAmt" , license.subscriptionAmt);

		cValues.put("paymentMode" , license.paymentMode);
		cValues.put("paymentBank" , license.paymentBank);
		cValues.put("paymentBranchCode" , license.paymentBranchCode);
		cValues.put("paymentBranchName" , license.paymentBranchName);
		cValues.put("paymentBranchCity" , license.paymentBranchCity);
		cValues.put("paymentBranchCountry" , license.paymentBranchCountry);
		cValues.put("paymentAmount" , license.paymentAmount);
		cValues.put("transactionStatus" , license.transactionStatus);
		cValues.put("bankAuthCode" , license.bankAuthCode);
		cValues.put("pgId" , license.pgId);
		
		cValues.put("invoiceNumber" , license.invoiceNumber);
		cValues.put("invoiceDate" , license.invoiceDate);
		cValues.put("invoiceParticular" , license.invoiceParticular);
		cValues.put("invoiceBasicAmount" , license.invoiceBasicAmount);
		cValues.put("invoiceDiscount" , license.invoiceDiscount);
		cValues.put("invoiceGross" , license.invoiceGross);
		cValues.put("invoiceTax1" , license.invoiceTax1);
		cValues.put("invoiceTax2" , license.invoiceTax2);
		cValues.put("invoiceTax3" , license.invoiceTax3);
		cValues.put("invoiceNetAmount" , license.invoiceNetAmount);
		
		cValues.put("receiptNumber" , license.receiptNumber);
		cValues.put("receiptDate" , license.receiptDate);
		cValues.put("downloadRemarks" , license.downloadRemarks);
		cValues.put("paymentRemarks" , license.paymentRemarks);
		cValues.put("invoiceRemarks" , license.invoiceRemarks);
		// The table spells this column recepitRemarks, so this key must keep that spelling or the
		// insert fails on an unknown column.
		cValues.put("recepitRemarks" , license.receiptRemarks);
		cValues.put("otherRemarks" , license.otherRemarks);
		cValues.put("flag1" , license.flag1);
		cValues.put("flag2" , license.flag2);
		cValues.put("flag3" , license.flag3);
		// learnerIsActive is stored in a column with text affinity, so a numeric 1 is kept as the
		// text '1', which is the value queryActiveByProductId compares against.
		cValues.put("learnerIsActive" , license.learnerIsActive);
		cValues.put("isDownloaded" , license.isDownloaded);
	
		// The first call to getWritableDatabase reaches onCreate, which builds the table from
		// createLicenseTableSql before the insert runs.
		SQLiteDatabase database = this.getWritableDatabase();

		// insertWithOnConflict returns the new row id, or -1 when the insert fails, so the > 0
		// test turns a failure into false. CONFLICT_REPLACE acts only on a uniqueness conflict.
		// The only declared key is the autoincrement id, which is not set here, so each call adds
		// a new row.
		boolean result = database.insertWithOnConflict("userKeyLicenseTable", null, cValues, SQLiteDatabase.CONFLICT_REPLACE) > 0;

		// The database is closed after every insert, so the next call reopens it.
		database.close();

		return result;
	}
	
	public ProductKeyDbHelper(Context context){
		// Opens the file productKeyDb at schema version 1. The table is not made until the first
		// getReadableDatabase or getWritableDatabase call reaches onCreate.
		super(context, "productKeyDb", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase database)
	{

		// Runs only when the database file is first created, so later edits to
		// createLicenseTableSql do not reach databases that already exist.
		database.execSQL(createLicenseTableSql);
	}

	/**
	 * The version passed to super is 1, so this runs only for a stored database with a lower
	 * version, and it leaves the table unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}
	
	/**
	 * The product id of a product name from productArrays, matched ignoring case: the first name
	 * maps to 100002, the second to 100003 and any other name to 100004.
	 */
	public static String productIdOf(String productName)
	{
		// For example, "acme gym primary" gives "100003" and "Yoga" gives "100004", because only
		// the two names are tested and every other name falls through. A null name throws
		// NullPointerException, since equalsIgnoreCase is called on it.
		return productName.equalsIgnoreCase("Acme Formula Gym") ? "100002"
				: productName.equalsIgnoreCase("Acme Gym Primary") ? "100003" : "100004";
	}

	/**
	 * Returns every row whose refProductId equals the given id, in whatever order SQLite yields
	 * them, since there is no ORDER BY. The id is bound as a parameter, so quotes in it are
	 * matched literally. A null id becomes the text "null" through String.valueOf and matches only
	 * rows that store that text.
	 */
	public List<GymUserRecord> queryByProductId(String productid)
	{
		SQLiteDatabase database = this.getReadableDatabase();

		List<GymUserRecord> userList = new ArrayList<GymUserRecord>();

		// The bound string is compared as text, so it must equal the stored value exactly. For
		// example, "100003" with a trailing space does not match "100003".
		Cursor cursor = database.rawQuery("SELECT *  FROM userKeyLicenseTable WHERE refProductId = ?", new String[]{String.valueOf(productid)});
				
		// Column positions are looked up once, by name, before the loop. A name missing from the
		// table gives -1.
		int clmAdvisor = cursor.getColumnIndex("advisorName");
		int clmAdvisorGymId = cursor.getColumnIndex("advisorGymId");
		int clmRefProductId = cursor.getColumnIndex("refProductId");
		int clmProductName = cursor.getColumnIndex("productName");
		int clmProductKey = cursor.getColumnIndex("productKey");
		int clmDownloadDate = cursor.getColumnIndex("downloadDate");
		int clmSubscriptionType = cursor.getColumnIndex("subscriptionType");
		int clmLearnerGymId = cursor.getColumnIndex("learnerGymId");
		int clmLearner = cursor.getColumnIndex("learnerName");
		int clmLearnerAddress = cursor.getColumnIndex("learnerAddress");
		int clmLearnerCity = cursor.getColumnIndex("learnerCity");
		int clmLearnerState = cursor.getColumnIndex("learnerState");
		int clmLearnerCountry = cursor.getColumnIndex("learnerCountry");
		int clmLearnerPostal = cursor.getColumnIndex("learnerPostalCode");
		int clmLearnerEmail = cursor.getColumnIndex("learnerEmailId");
		int clmLearnerMobile = cursor.getColumnIndex("learnerMobile");
		int clmSubscriptionDate = cursor.getColumnIndex("subscriptionDate");
		int clmSubscriptionExpiryDate = cursor.getColumnIndex("subscriptionExpiryDate");
		int clmPkAdvisor = cursor.getColumnIndex("pkAdvisorLicense");
		int clmSubscriptionAmt = cursor.getColumnIndex("subscriptionAmt");
		
		int clmPaymentMode = cursor.getColumnIndex("paymentMode");
		int clmPaymentBank = cursor.getColumnIndex("paymentBank");
		int clmPaymentBranchCode = cursor.getColumnIndex("paymentBranchCode");
		int clmPaymentBranchName = cursor.getColumnIndex("paymentBranchName");
		int clmPaymentBranchCity = cursor.getColumnIndex("paymentBranchCity");
		int clmPaymentBranchCountry = cursor.getColumnIndex("paymentBranchCountry");
		int clmPaymentAmount = cursor.getColumnIndex("paymentAmount");
		int clmTransactionStatus = cursor.getColumnIndex("transactionStatus");
		int clmBankAuthCode = cursor.getColumnIndex("bankAuthCode");
		int clmPgId = cursor.getColumnIndex("pgId");
		
		int clmInvoiceNumber = cursor.getColumnIndex("invoiceNumber");
		int clmInvoiceDate = cursor.getColumnIndex("invoiceDate");
		int clmInvoiceParticular = cursor.getColumnIndex("invoiceParticular");
		int clmInvoiceBasic = cursor.getColumnIndex("invoiceBasicAmount");
		int clmInvoiceDiscount = cursor.getColumnIndex("invoiceDiscount");
		int clmInvoiceGross = cursor.getColumnIndex("invoiceGross");
		int clmInvoiceTax1 = cursor.getColumnIndex("invoiceTax1");
		int clmInvoiceTax2 = cursor.getColumnIndex("invoiceTax2");
		int clmInvoiceTax3 = cursor.getColumnIndex("invoiceTax3");
		int clmInvoiceNetAmount = cursor.getColumnIndex("invoiceNetAmount");
		
		int clmReceiptNumber = cursor.getColumnIndex("receiptNumber");
		int clmReceiptDate = cursor.getColumnIndex("receiptDate");
		int clmDownloadRemarks = cursor.getColumnIndex("downloadRemarks");
		int clmPaymentRemarks = cursor.getColumnIndex("paymentRemarks");
		int clmInvoiceRemarks = cursor.getColumnIndex("invoiceRemarks");
		int clmReceiptRemarks = cursor.getColumnIndex("recepitRemarks");
		int clmOtherRemarks = cursor.getColumnIndex("otherRemarks");
		
		int clmFlag1 = cursor.getColumnIndex("flag1");
		int clmFlag2 = cursor.getColumnIndex("flag2");
		int clmFlag3 = cursor.getColumnIndex("flag3");
		
		int clmActive = cursor.getColumnIndex("learnerIsActive");
		int clmDownloadStatus = cursor.getColumnIndex("isDownloaded");

		
		// On an empty result, moveToFirst leaves the cursor with no row and isAfterLast is true at
		// once, so the loop is skipped and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {		
			// getString returns null for a NULL column, so any field the insert left null comes
			// back null in the record.
			String s1 = cursor.getString(clmAdvisor);
			String s2 = cursor.getString(clmAdvisorGymId);
			String s3 = cursor.getString(clmRefProductId);
			String s4 = cursor.getString(clmProductName);
			String s5 = cursor.getString(clmProductKey);
			String s6 = cursor.getString(clmDownloadDate);
			String s7 = cursor.getString(clmSubscriptionType);
			String s8 = cursor.getString(clmLearnerGymId);
			String s9 = cursor.getString(clmLearner);
			String s10 = cursor.getString(clmLearnerAddress);
			String s11 = cursor.getString(clmLearnerCity);
			String s12 = cursor.getString(clmLearnerState);
			String s13 = cursor.getString(clmLearnerCountry);
			String s14 = cursor.getString(clmLearnerPostal);
			String s15 = cursor.getString(clmLearnerEmail);
			String s16 = cursor.getString(clmLearnerMobile);
			String s17 = cursor.getString(clmSubscriptionDate);
			String s18 = cursor.getString(clmSubscriptionExpiryDate);
			String s19 = cursor.getString(clmPkAdvisor);
			String s20 = cursor.getString(clmSubscriptionAmt);
			
			String s21 = cursor.getString(clmPaymentMode);
			String s22 = cursor.getString(clmPaymentBank);
			String s23 = cursor.getString(clmPaymentBranchCode);
			String s24 = cursor.getString(clmPaymentBranchName);
			String s25 = cursor.getString(clmPaymentBranchCity);
			String s26 = cursor.getString(clmPaymentBranchCountry);
			String s27 = cursor.getString(clmPaymentAmount);
			String s28 = cursor.getString(clmTransactionStatus);
			String s29 = cursor.getString(clmBankAuthCode);
			String s30 = cursor.getString(clmPgId);
			
			String s31 = cursor.getString(clmInvoiceNumber);
			String s32 = cursor.getString(clmInvoiceDate);
			String s33 = cursor.getString(clmInvoiceParticular);
			String s34 = cursor.getString(clmInvoiceBasic);
			String s35 = cursor.getString(clmInvoiceDiscount);
			String s36 = cursor.getString(clmInvoiceGross);
			String s37 = cursor.getString(clmInvoiceTax1);
			String s38 = cursor.getString(clmInvoiceTax2);
			String s39 = cursor.getString(clmInvoiceTax3);
			String s40 = cursor.getString(clmInvoiceNetAmount);
			
			String s41 = cursor.getString(clmReceiptNumber);
			String s42 = cursor.getString(clmReceiptDate);
			String s43 = cursor.getString(clmDownloadRemarks);
			String s44 = cursor.getString(clmPaymentRemarks);
			String s45 = cursor.getString(clmInvoiceRemarks);
			String s46 = cursor.getString(clmReceiptRemarks);
			String s47 = cursor.getString(clmOtherRemarks);
			
			String s48 = cursor.getString(clmFlag1);
			String s49 = cursor.getString(clmFlag2);
			String s50 = cursor.getString(clmFlag3);
			
			// Both status columns are read with getInt, so the stored text '1' comes back as 1.
			int s51 = cursor.getInt(clmActive);
			int s52 = cursor.getInt(clmDownloadStatus);
				
			// The arguments do not follow column order. pkAdvisorLicense (s19) comes first,
			// advisorGymId comes before advisorName, subscriptionAmt (s20) sits after
			// subscriptionType, and isDownloaded (s52) precedes learnerIsActive (s51). Any change
			// must follow GymUserRecord's constructor parameter order, and the same call in
			// queryActiveByProductId must change with it.
			GymUserRecord temp= new GymUserRecord(s19,s2,s1,s3,s4,s5,s6,s7,s20,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s18,s21,s22,s23,s24,s25,s26,s27,s28,s29,s30,s31,s32,s33,s34,s35,s36,s37,s38,s39,s40,s41,s42,s43,s44,s45,s46,s47,s48,s49,s50,s52,s51);
			userList.add(temp);
			// Moving past the last row makes isAfterLast true, which ends the loop.
			cursor.moveToNext();
		}
		
		// The cursor is closed before the database. The returned records hold only the strings and
		// ints already read out, so they stay usable after both are closed.
		cursor.close();
		database.close();
		return userList;
	}
	
	/**
	 * Does the same read as queryByProductId with one extra filter, so the column lookups and the
	 * constructor call below must be kept identical to those in that method.
	 */
	public List<GymUserRecord> queryActiveByProductId(String productid)
	{
		SQLiteDatabase database = this.getReadableDatabase();

		List<GymUserRecord> userList = new ArrayList<GymUserRecord>();

		// learnerIsActive is compared with the text '1'. Rows holding '0', NULL or any other
		// value, such as 'true', are left out.
		Cursor cursor = database.rawQuery("SELECT *  FROM userKeyLicenseTable WHERE refProductId = ? "+
										  "AND learnerIsActive = '1'", new String[]{String.valueOf(productid)});
				
		int clmAdvisor = cursor.getColumnIndex("advisorName");
		int clmAdvisorGymId = cursor.getColumnIndex("advisorGymId");
		int clmRefProductId = cursor.getColumnIndex("refProductId");
		int clmProductName = cursor.getColumnIndex("productName");
		int clmProductKey = cursor.getColumnIndex("productKey");
		int clmDownloadDate = cursor.getColumnIndex("downloadDate");
		int clmSubscriptionType = cursor.getColumnIndex("subscriptionType");
		int clmLearnerGymId = cursor.getColumnIndex("learnerGymId");
		int clmLearner = cursor.getColumnIndex("learnerName");
		int clmLearnerAddress = cursor.getColumnIndex("learnerAddress");
		int clmLearnerCity = cursor.getColumnIndex("learnerCity");
		int clmLearnerState = cursor.getColumnIndex("learnerState");
		int clmLearnerCountry = cursor.getColumnIndex("learnerCountry");
		int clmLearnerPostal = cursor.getColumnIndex("learnerPostalCode");
		int clmLearnerEmail = cursor.getColumnIndex("learnerEmailId");
		int clmLearnerMobile = cursor.getColumnIndex("learnerMobile");
		int clmSubscriptionDate = cursor.getColumnIndex("subscriptionDate");
		int clmSubscriptionExpiryDate = cursor.getColumnIndex("subscriptionExpiryDate");
		int clmPkAdvisor = cursor.getColumnIndex("pkAdvisorLicense");
		int clmSubscriptionAmt = cursor.getColumnIndex("subscriptionAmt");
		
		int clmPaymentMode = cursor.getColumnIndex("paymentMode");
		int clmPaymentBank = cursor.getColumnIndex("paymentBank");
		int clmPaymentBranchCode = cursor.getColumnIndex("paymentBranchCode");
		int clmPaymentBranchName = cursor.getColumnIndex("paymentBranchName");
		int clmPaymentBranchCity = cursor.getColumnIndex("paymentBranchCity");
		int clmPaymentBranchCountry = cursor.getColumnIndex("paymentBranchCountry");
		int clmPaymentAmount = cursor.getColumnIndex("paymentAmount");
		int clmTransactionStatus = cursor.getColumnIndex("transactionStatus");
		int clmBankAuthCode = cursor.getColumnIndex("bankAuthCode");
		int clmPgId = cursor.getColumnIndex("pgId");
		
		int clmInvoiceNumber = cursor.getColumnIndex("invoiceNumber");
		int clmInvoiceDate = cursor.getColumnIndex("invoiceDate");
		int clmInvoiceParticular = cursor.getColumnIndex("invoiceParticular");
		int clmInvoiceBasic = cursor.getColumnIndex("invoiceBasicAmount");
		int clmInvoiceDiscount = cursor.getColumnIndex("invoiceDiscount");
		int clmInvoiceGross = cursor.getColumnIndex("invoiceGross");
		int clmInvoiceTax1 = cursor.getColumnIndex("invoiceTax1");
		int clmInvoiceTax2 = cursor.getColumnIndex("invoiceTax2");
		int clmInvoiceTax3 = cursor.getColumnIndex("invoiceTax3");
		int clmInvoiceNetAmount = cursor.getColumnIndex("invoiceNetAmount");
		
		int clmReceiptNumber = cursor.getColumnIndex("receiptNumber");
		int clmReceiptDate = cursor.getColumnIndex("receiptDate");
		int clmDownloadRemarks = cursor.getColumnIndex("downloadRemarks");
		int clmPaymentRemarks = cursor.getColumnIndex("paymentRemarks");
		int clmInvoiceRemarks = cursor.getColumnIndex("invoiceRemarks");
		int clmReceiptRemarks = cursor.getColumnIndex("recepitRemarks");
		int clmOtherRemarks = cursor.getColumnIndex("otherRemarks");
		
		int clmFlag1 = cursor.getColumnIndex("flag1");
		int clmFlag2 = cursor.getColumnIndex("flag2");
		int clmFlag3 = cursor.getColumnIndex("flag3");
		
		int clmActive = cursor.getColumnIndex("learnerIsActive");
		int clmDownloadStatus = cursor.getColumnIndex("isDownloaded");

		
		// An empty match set skips the loop and yields an empty list, just as in queryByProductId.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {		
			String s1 = cursor.getString(clmAdvisor);
			String s2 = cursor.getString(clmAdvisorGymId);
			String s3 = cursor.getString(clmRefProductId);
			String s4 = cursor.getString(clmProductName);
			String s5 = cursor.getString(clmProductKey);
			String s6 = cursor.getString(clmDownloadDate);
			String s7 = cursor.getString(clmSubscriptionType);
			String s8 = cursor.getString(clmLearnerGymId);
			String s9 = cursor.getString(clmLearner);
			String s10 = cursor.getString(clmLearnerAddress);
			String s11 = cursor.getString(clmLearnerCity);
			String s12 = cursor.getString(clmLearnerState);
			String s13 = cursor.getString(clmLearnerCountry);
			String s14 = cursor.getString(clmLearnerPostal);
			String s15 = cursor.getString(clmLearnerEmail);
			String s16 = cursor.getString(clmLearnerMobile);
			String s17 = cursor.getString(clmSubscriptionDate);
			String s18 = cursor.getString(clmSubscriptionExpiryDate);
			String s19 = cursor.getString(clmPkAdvisor);
			String s20 = cursor.getString(clmSubscriptionAmt);
			
			String s21 = cursor.getString(clmPaymentMode);
			String s22 = cursor.getString(clmPaymentBank);
			String s23 = cursor.getString(clmPaymentBranchCode);
			String s24 = cursor.getString(clmPaymentBranchName);
			String s25 = cursor.getString(clmPaymentBranchCity);
			String s26 = cursor.getString(clmPaymentBranchCountry);
			String s27 = cursor.getString(clmPaymentAmount);
			String s28 = cursor.getString(clmTransactionStatus);
			String s29 = cursor.getString(clmBankAuthCode);
			String s30 = cursor.getString(clmPgId);
			
			String s31 = cursor.getString(clmInvoiceNumber);
			String s32 = cursor.getString(clmInvoiceDate);
			String s33 = cursor.getString(clmInvoiceParticular);
			String s34 = cursor.getString(clmInvoiceBasic);
			String s35 = cursor.getString(clmInvoiceDiscount);
			String s36 = cursor.getString(clmInvoiceGross);
			String s37 = cursor.getString(clmInvoiceTax1);
			String s38 = cursor.getString(clmInvoiceTax2);
			String s39 = cursor.getString(clmInvoiceTax3);
			String s40 = cursor.getString(clmInvoiceNetAmount);
			
			String s41 = cursor.getString(clmReceiptNumber);
			String s42 = cursor.getString(clmReceiptDate);
			String s43 = cursor.getString(clmDownloadRemarks);
			String s44 = cursor.getString(clmPaymentRemarks);
			String s45 = cursor.getString(clmInvoiceRemarks);
			String s46 = cursor.getString(clmReceiptRemarks);
			String s47 = cursor.getString(clmOtherRemarks);
			
			String s48 = cursor.getString(clmFlag1);
			String s49 = cursor.getString(clmFlag2);
			String s50 = cursor.getString(clmFlag3);
			
			int s51 = cursor.getInt(clmActive);
			int s52 = cursor.getInt(clmDownloadStatus);
				
			GymUserRecord temp= new GymUserRecord(s19,s2,s1,s3,s4,s5,s6,s7,s20,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s18,s21,s22,s23,s24,s25,s26,s27,s28,s29,s30,s31,s32,s33,s34,s35,s36,s37,s38,s39,s40,s41,s42,s43,s44,s45,s46,s47,s48,s49,s50,s52,s51);
			userList.add(temp);
			cursor.moveToNext();
		}
		
		cursor.close();
		database.close();
		return userList;
	}

	/**
	 * Every column except id is declared varchar, which gives text affinity, so numeric values
	 * written by insertLicense are stored as text. id is the only key. subscriptionExpiryDate is
	 * declared last even though it is inserted and read next to subscriptionDate. This does no
	 * harm because every access uses column names, not positions. Changing this string affects
	 * only databases created afterwards, because onCreate runs once per file and onUpgrade does
	 * nothing.
	 */
	public String createLicenseTableSql = " create table userKeyLicenseTable("
		                                   +"id" + " INTEGER primary key AUTOINCREMENT,"
		
		                                   +"advisorName" + " varchar,"
		                                   +"advisorGymId" + " varchar,"
		                                   +"refProductId" + " varchar,"
		                                   +"productName" + " varchar,"
		                                   +"productKey" + " varchar,"
		                                   +"downloadDate" + " varchar,"
		                                   +"subscriptionType" + " varchar,"
		
		                                   +"learnerGymId" + " varchar,"
		                                   +"learnerName" + " varchar,"
		                                   +"learnerAddress" + " varchar,"
		                                   +"learnerCity" + " varchar,"
		                                   +"learnerState" + " varchar,"
		                                   +"learnerCountry" + " varchar,"
		                                   +"learnerPostalCode" + " varchar,"
		                                   +"learnerEmailId" + " varchar,"
		                                   +"learnerMobile" + " varchar,"
		
		                                   +"subscriptionDate" + " varchar,"
		
		                                   +"pkAdvisorLicense" + " varchar,"
		                                   +"subscriptionAmt" + " varchar,"
		                                   +"paymentMode" + " varchar,"
		                                   +"paymentBank" + " varchar,"
		                                   +"paymentBranchCode" + " varchar,"
		                                   +"paymentBranchName" + " varchar,"
		                                   +"paymentBranchCity" + " varchar,"
		                                   +"paymentBranchCountry" + " varchar,"
		                                   +"paymentAmount" + " varchar,"
		                                   +"transactionStatus" + " varchar,"
		                                   +"bankAuthCode" + " varchar,"
		                                   +"pgId" + " varchar,"
		
		                                   +"invoiceNumber" + " varchar,"
		                                   +"invoiceDate" + " varchar,"
		                                   +"invoiceParticular" + " varchar,"
		                                   +"invoiceBasicAmount" + " varchar,"
		                                   +"invoiceDiscount" + " varchar,"
		                                   +"invoiceGross" + " varchar,"
		                                   +"invoiceTax1" + " varchar,"
		                                   +"invoiceTax2" + " varchar,"
		                                   +"invoiceTax3" + " varchar,"
		                                   +"invoiceNetAmount" + " varchar,"
		
		                                   +"receiptNumber" + " varchar,"
		                                   +"receiptDate" + " varchar,"
		                                   +"downloadRemarks" + " varchar,"
		                                   +"paymentRemarks" + " varchar,"
		                                   +"invoiceRemarks" + " varchar,"
		                                   +"recepitRemarks" + " varchar,"
		                                   +"otherRemarks" + " varchar,"
		                                   +"flag1" + " varchar,"
		                                   +"flag2" + " varchar,"
		                                   +"flag3" + " varchar,"
		
		                                   +"learnerIsActive" + " varchar,"
		                                   +"isDownloaded" + " varchar,"
		                                   +"subscriptionExpiryDate" + " varchar"
		
		                                   +" )";

}
