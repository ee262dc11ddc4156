/*
 * Checks the query methods of ProductKeyDbHelper and MmWelteToHelper: licenses filtered by product
 * and by active state, products filtered by type, and offers filtered by product name. Licenses go
 * in through insertLicense, products and offers as raw ContentValues, and all come back as model
 * records whose fields the assertions read.
 */
package app.welteto;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import model.GymUserRecord;
import model.OfferRecord;
import model.Product;

@RunWith(RobolectricTestRunner.class)
public class ProductQueriesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a GymUserRecord from fifty string fields that are all null except the product id at
     * index 3, the key at index 5 and the learner gym id at index 9, followed by the ints 1 and
     * active.
     */
    private static GymUserRecord license(String productId, String key, String learnerGymId, int active) {
        String[] s = new String[50];
        s[3] = productId;
        s[5] = key;
        s[9] = learnerGymId;
        return new GymUserRecord(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12],
                s[13], s[14], s[15], s[16], s[17], s[18], s[19], s[20], s[21], s[22], s[23], s[24], s[25], s[26],
                s[27], s[28], s[29], s[30], s[31], s[32], s[33], s[34], s[35], s[36], s[37], s[38], s[39], s[40],
                s[41], s[42], s[43], s[44], s[45], s[46], s[47], s[48], s[49], 1, active);
    }

    @Test
    public void keysComeBackForTheirProductAndLearnersOnlyWhileActive() {
        ProductKeyDbHelper helper = new ProductKeyDbHelper(context);
        // Two licenses belong to product 100002, one active and one not, plus an active license of
        // 100004 that neither query may return.
        helper.insertLicense(license("100002", "K-1", "L1", 1));
        helper.insertLicense(license("100002", "K-2", "L2", 0));
        helper.insertLicense(license("100004", "K-3", "L3", 1));

        List<GymUserRecord> keys = helper.queryByProductId("100002");
        // queryByProductId returns both 100002 licenses whatever their state, in insertion order,
        // and the inactive one reads back getAssignedTo as 0.
        assertEquals(2, keys.size());
        assertEquals("K-1", keys.get(0).getKey());
        assertEquals(0, keys.get(1).getAssignedTo());

        List<GymUserRecord> learners = helper.queryActiveByProductId("100002");
        // queryActiveByProductId drops the inactive license, so only learner L1 is left.
        assertEquals(1, learners.size());
        assertEquals("L1", learners.get(0).userGymId);
    }

    @Test
    public void productListsComeBackByTypeAndOffersByProduct() {
        MmWelteToHelper helper = new MmWelteToHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Only the first product has pstype 2, so getProductLists("2") returns that product alone.
        String[][] products = {{"1", "2", "Formula Gym"}, {"2", "1", "Primary Gym"}};
        for (String[] row : products) {
            ContentValues values = new ContentValues();
            values.put("pkpsid", row[0]);
            values.put("pstype", row[1]);
            values.put("pstitle", row[2]);
            db.insert("producttlists", null, values);
        }
        String[][] offers = {{"1", "Formula Gym App", "Free trial"}, {"2", "Other App", "Discount"}};
        for (String[] row : offers) {
            ContentValues values = new ContentValues();
            values.put("pkofferid", row[0]);
            values.put("productname", row[1]);
            values.put("offerpoint", row[2]);
            db.insert("mmgym_offers", null, values);
        }

        List<Product> launched = helper.getProductLists("2");
        assertEquals(1, launched.size());
        assertEquals("Formula Gym", launched.get(0).getTitle());
        // getOffers returns only the offer whose productname is the one asked for; the second
        // offer is left out.
        List<OfferRecord> formulaOffers = helper.getOffers("Formula Gym App");
        assertEquals(1, formulaOffers.size());
        assertEquals("Free trial", formulaOffers.get(0).description);
    }
}
