/*
 * Holds a local SQLite database of content tables, among them product lists, share messages,
 * offers, membership info and business cards, and reads or edits a few of them. Each read method
 * runs a SELECT, looks up each column's cursor index by name, then walks the cursor front to back,
 * building one model object per row. updateShareMessage changes one share-message row by its key,
 * and three checks report whether a table holds any rows. Several VARCHAR columns are read back as
 * numbers with getInt.
 */
package app.welteto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.BizCardRecord;
import model.OfferRecord;
import model.Product;

public class MmWelteToHelper extends SQLiteOpenHelper {

	/**
	 * Names the file mm_advisor at version 1; because onUpgrade does nothing, raising the version
	 * leaves existing tables and rows as they are.
	 */
	public MmWelteToHelper(Context context) {
		super(context, "mm_advisor", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// A plain INTEGER primary key takes its value from the inserted row, or from SQLite's next
		// rowid when none is given; only mmgym_appsubscription and mmgymbizcard use AUTOINCREMENT,
		// which never reuses a removed id.
		db.execSQL("CREATE TABLE producttlists" + "(pkpsid INTEGER primary key ," +
				"pstype VARCHAR ," +
				"psislaunched VARCHAR, psisupcoming VARCHAR, psisactive VARCHAR, " +
				"pstitle VARCHAR," +
				"psdescription VARCHAR," +
				"psgeography VARCHAR )");

		// This table has no primary key, so duplicate rows are allowed and rows differ only by
		// SQLite's hidden rowid.
		db.execSQL("CREATE TABLE mmgymadvisor_shared" + "(pkadvisorsharedid INTEGER ," +
				"advisorgymid VARCHAR ," +
				"sendermobile VARCHAR ," +
				"referredname VARCHAR, " +
				"shareddate VARCHAR, " +
				"syncedwithserver VARCHAR )");

		db.execSQL("CREATE TABLE advisormessage_sharemsg" + "(pkadvsharemsgid INTEGER primary key ," +
				"msgusedfor VARCHAR ," +
				"msglang VARCHAR, msgtoshare VARCHAR, activestatus VARCHAR )");

		db.execSQL("CREATE TABLE advisorcommonmsg" + "(pkadvcommonmsgid INTEGER primary key ," +
				"advcommonmsgcat VARCHAR ," +
				"advcommonmsgtitle VARCHAR, advcommonmsgtext VARCHAR, advcommonmsgimgfile1 VARCHAR, advcommonmsgimgfile2 VARCHAR, advcommonmsgactive VARCHAR, advcommonmsgdate VARCHAR )");

		db.execSQL("CREATE TABLE mmgym_appsubscription" + "(cmId INTEGER primary key AUTOINCREMENT ," +
				"pkappsubsid VARCHAR ," +
				"appname VARCHAR ," +
				"osname VARCHAR, substype VARCHAR, price_india VARCHAR, price_region1 VARCHAR," +
				"price_region2 VARCHAR," +
				"is_active VARCHAR )");

		db.execSQL("CREATE TABLE mmgym_appsubscriptionremarks" + "(pkappsubsremid INTEGER primary key ," +
				"subsremarks VARCHAR ," +
				"isactive VARCHAR )");

		db.execSQL("CREATE TABLE mmgym_offers" + "(pkofferid INTEGER primary key ," +
				"productname VARCHAR ," +
				"offerpoint VARCHAR, pointsn VARCHAR, isactive VARCHAR )");

		db.execSQL("CREATE TABLE mmgym_advisormembershipinfo" + "(pkmembershipdetailsid INTEGER primary key ," +
				"infoheading VARCHAR ," +
				"infosubheading VARCHAR ," +
				"infocol1 VARCHAR, infocol2 VARCHAR, infocol3 VARCHAR, infocol4 VARCHAR," +
				"infobgcolor VARCHAR," +
				"infosn VARCHAR," +
				"infosubsn VARCHAR," +
				"isactive VARCHAR )");

		db.execSQL("CREATE TABLE mmgym_advisormembershipremarks" + "(pkmembershipremarksid INTEGER primary key ," +
				"remarks VARCHAR ," +
				"isactive VARCHAR )");

		db.execSQL("CREATE TABLE socialinit" + "(pksocialinitid INTEGER primary key ," +
				"socialheading VARCHAR ," +
				"socialpointers VARCHAR ," +
				"infosn VARCHAR, isactive VARCHAR )");

		db.execSQL("CREATE TABLE advisorteam" + "(pkadvisorteamrecid INTEGER primary key ," +
				"advisorheading VARCHAR ," +
				"advisorpointer VARCHAR ," +
				"infosn VARCHAR ," +
				"isactive VARCHAR )");

		db.execSQL("CREATE TABLE advisorrewards" + "(pkadvisorrewardrecid INTEGER primary key ," +
				"rewardheading VARCHAR ," +
				"rewardpointer VARCHAR ," +
				"infosn VARCHAR ," +
				"isactive VARCHAR )");

		// Business-card rows read by getBizCards; the card key comes from AUTOINCREMENT and
		// advisorid has no unique constraint, so one advisor id can appear on several cards.
		db.execSQL("CREATE TABLE mmgymbizcard" + "(pkmmgymbizcardid INTEGER primary key AUTOINCREMENT ," +
				"advisorid VARCHAR ," +
				"profileimagefile VARCHAR ," +
				"name VARCHAR, designation VARCHAR, area VARCHAR, showentity VARCHAR," +
				"entityname VARCHAR," +
				"entityaddress VARCHAR," +
				"phone VARCHAR," +
				"email VARCHAR," +
				"custommsg VARCHAR," +
				"socialinsta VARCHAR," +
				"socialfb VARCHAR," +
				"socialli VARCHAR," +
				"socialtwitter VARCHAR," +
				"isactive VARCHAR )");

	}

	/**
	 * Writes the four given values into the share-message row whose key equals id; isActive is an
	 * int but the column has TEXT affinity, so 1 is stored as '1'.
	 */
	public boolean updateShareMessage(String id, String usedFor, String lang, String messageToShare,int isActive) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("msgusedfor",usedFor);
		cv.put("msglang",lang);
		cv.put("msgtoshare",messageToShare);
		cv.put("activestatus",isActive);
		// The full-table query only tests whether any row exists; on an empty table the update is
		// skipped, result stays -1, and false is returned.
		Cursor c = db.rawQuery("select * from advisormessage_sharemsg",null);
		long result = -1;
		if(c.getCount() > 0)
		   result = db.update("advisormessage_sharemsg", cv, "pkadvsharemsgid = ?", new String[]{id});
		c.close();
		if (result != -1)
			return true;
		else
			return false;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Returns the offers whose productname equals the argument as OfferRecord objects in storage
	 * order, or an empty list when none match; unlike the emptiness checks, it leaves the database
	 * handle open.
	 */
	public List<OfferRecord> getOffers(String productName) {
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		List<OfferRecord> records = new ArrayList<>();
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT *  FROM ").append("mmgym_offers").append(" WHERE ").append("productname = ?");
		// The name is bound as an argument rather than spliced into the SQL; String.valueOf turns
		// a null name into the text "null", which matches only rows holding that exact text.
		Cursor cursor = sqLiteDatabase.rawQuery(sb.toString(), new String[]{String.valueOf(productName)});

		int idIndex = cursor.getColumnIndex("pkofferid");
		int productNameIndex = cursor.getColumnIndex("productname");
		int offerPointIndex = cursor.getColumnIndex("offerpoint");
		int pointSnindex = cursor.getColumnIndex("pointsn");
		int isActiveIndex = cursor.getColumnIndex("isactive");

		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			int id = cursor.getInt(idIndex);
			String productName1 = cursor.getString(productNameIndex);
			String offerpoint = cursor.getString(offerPointIndex);
			// pointsn and isactive are VARCHAR columns read with getInt: numeric text such as "2"
			// reads as 2, and non-numeric text reads as 0.
			int pointsn = cursor.getInt(pointSnindex);
			int isActive = cursor.getInt(isActiveIndex);

			records.add(new OfferRecord(id,productName1,offerpoint,pointsn,isActive));
			cursor.moveToNext();
		}
		cursor.close();
		return records;
	}

	/**
	 * Returns every business card as a BizCardRecord, unfiltered; showentity stays a string, while
	 * isactive is converted with getInt.
	 */
	public List<BizCardRecord> getBizCards() {
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		List<BizCardRecord> records = new ArrayList<>();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT *  FROM mmgymbizcard",null);

		int idIndex = cursor.getColumnIndex("pkmmgymbizcardid");
		int advisorIdIndex = cursor.getColumnIndex("advisorid");
		int profileimagefileIndex = cursor.getColumnIndex("profileimagefile");
		int nameIndex = cursor.getColumnIndex("name");
		int designationIndex = cursor.getColumnIndex("designation");
		int areaIndex = cursor.getColumnIndex("area");
		int showentityIndex = cursor.getColumnIndex("showentity");
		int entitynameIndex = cursor.getColumnIndex("entityname");
		int entityaddressIndex = cursor.getColumnIndex("entityaddress");
		int phoneindex = cursor.getColumnIndex("phone");
		int emailIndex = cursor.getColumnIndex("email");
		int custom_msgIndex = cursor.getColumnIndex("custommsg");
		int instaIndex = cursor.getColumnIndex("socialinsta");
		int fbIndex = cursor.getColumnIndex("socialfb");
		int liIndex = cursor.getColumnIndex("socialli");
		int twitterIndex = cursor.getColumnIndex("socialtwitter");
		int isActiveIndex = cursor.getColumnIndex("isactive");

		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			int id = cursor.getInt(idIndex);
			String advisorId = cursor.getString(advisorIdIndex);
			String profile = cursor.getString(profileimagefileIndex);
			String name = cursor.getString(nameIndex);
			String desig = cursor.getString(designationIndex);
			String area = cursor.getString(areaIndex);
			String show = cursor.getString(showentityIndex);
			String entityName = cursor.getString(entitynameIndex);
			String entityAdd = cursor.getString(entityaddressIndex);
			String phone = cursor.getString(phoneindex);
			String email = cursor.getString(emailIndex);
			String custom = cursor.getString(custom_msgIndex);
			String insta = cursor.getString(instaIndex);
			String fb = cursor.getString(fbIndex);
			String li = cursor.getString(liIndex);
			String twitter = cursor.getString(twitterIndex);
			int isActive = cursor.getInt(isActiveIndex);

			// Fifteen String arguments come before the int isActive, so a swapped pair among them
			// would still compile and fill the wrong fields.
			records.add(new BizCardRecord(advisorId,profile,name,desig,area,show,entityName,entityAdd,phone,email,custom,insta,fb,li,twitter,isActive));
			cursor.moveToNext();
		}
		cursor.close();
		return records;
	}

	/**
	 * Filters on pstype as text, so typeOfProduct "2" matches rows stored with pstype '2'; each
	 * match's pstype and its three flag columns are then read back as ints, and non-numeric text
	 * reads as 0.
	 */
	public List<Product> getProductLists(String typeOfProduct){
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		List<Product> productLists = new ArrayList<>();
		String sql = "SELECT *  FROM " + "producttlists" + " WHERE " + "pstype = ?";
		Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(typeOfProduct)});

		int idIndex = cursor.getColumnIndex("pkpsid");
		int typeIndex = cursor.getColumnIndex("pstype");
		int isLaunchedIndex = cursor.getColumnIndex("psislaunched");
		int isUpcomingIndex = cursor.getColumnIndex("psisupcoming");
		int isActiveIndex = cursor.getColumnIndex("psisactive");
		int titleIndex = cursor.getColumnIndex("pstitle");
		int descIndex = cursor.getColumnIndex("psdescription");
		int geoIndex = cursor.getColumnIndex("psgeography");

		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			int pkpsid = cursor.getInt(idIndex);
			int prodType = cursor.getInt(typeIndex);
			int isLaunched = cursor.getInt(isLaunchedIndex);
			int isUpcoming = cursor.getInt(isUpcomingIndex);
			int isActive = cursor.getInt(isActiveIndex);
			String title = cursor.getString(titleIndex);
			String desc = cursor.getString(descIndex);
			String geo = cursor.getString(geoIndex);

			productLists.add(new Product(pkpsid, prodType, isLaunched, isUpcoming, isActive, title, desc, geo));
			cursor.moveToNext();
		}
		cursor.close();
		return productLists;
	}

	/**
	 * True when the share-message table has no rows: moveToFirst fails on an empty cursor, which
	 * settles the result before getCount is reached.
	 */
	public boolean isShareMessageTableEmpty() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query("advisormessage_sharemsg", null, null, null, null, null, null);
			boolean isEmpty = (cursor == null || !cursor.moveToFirst() || cursor.getCount() == 0);
			return isEmpty;
		} finally {
			// Close the cursor and database
			cursor.close();
			db.close();
		}
	}

	/**
	 * Applies the same emptiness test as isShareMessageTableEmpty to mmgym_advisormembershipinfo.
	 */
	public boolean isMembershipTableEmpty() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query("mmgym_advisormembershipinfo", null, null, null, null, null, null);
			boolean isEmpty = (cursor == null || !cursor.moveToFirst() || cursor.getCount() == 0);
			return isEmpty;
		} finally {
			// Close the cursor and database
			cursor.close();
			db.close();
		}
	}

	/**
	 * True when the named table holds no rows; the database handle is closed before returning.
	 */
	public boolean isTableEmpty(String table) {
		SQLiteDatabase db = this.getReadableDatabase();
		// queryNumEntries counts rows with a COUNT(*) query instead of fetching any of them; a
		// table holding 3 rows gives 3, so the result is false.
		boolean isEmpty = DatabaseUtils.queryNumEntries(db, table) == 0;
		db.close();
		return isEmpty;
	}

}
