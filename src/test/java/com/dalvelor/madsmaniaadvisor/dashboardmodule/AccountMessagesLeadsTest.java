/*
 * Writes rows straight into the dashboard's SQLite tables, opens the account, message, leads and
 * analysis screens, and checks what each row shows and that empty tables give the no-data panel.
 * IncomeCalculatorTest reuses the open and text helpers.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.welteto.AccountDbHelper;
import app.welteto.LeadsJobDbHelper;
import app.welteto.MsgDbHelper;

@RunWith(RobolectricTestRunner.class)
public class AccountMessagesLeadsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup runs the activity through create, start, resume and visible; the looper is then idled
     * so posted work such as list layout is finished before any view is read.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // The search starts from the decor view so that any view in the window can be found.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static View row(Activity screen, int listId, int position) {
        // The child index is used as the row position, which holds only while the list shows its
        // rows from the top with none scrolled away; these lists are short.
        return ((RecyclerView) screen.findViewById(listId)).getChildAt(position);
    }

    /**
     * Column names and values come in alternating pairs, so an odd number of arguments runs past
     * the end of the array. The helper is closed after the insert.
     */
    private static void insert(SQLiteOpenHelper helper, String table, String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        helper.getWritableDatabase().insert(table, null, values);
        helper.close();
    }

    @Test
    public void myAccountListsThePaymentsAndARowOpensItsReceipt() {
        // The header puts the advisorName preference in parentheses after "My Account".
        context.getSharedPreferences("MySP", 0).edit().putString("advisorName", "Ravi").commit();
        insert(new AccountDbHelper(context), "myAccountTab", "amount", "500", "accountRemark1", "Plan fee",
                "remark2", "April", "remark3", "Online", "madsAdvisorPayDate", "01-04-2024", "rcpt_pay", "1",
                "paymentMode", "4", "transStatus", "1", "bankName", "City Bank", "madsAdvisorProductName", "Formula Gym");

        MyAccount account = open(MyAccount.class, new Intent());
        assertEquals("My Account(Ravi)", text(account, R.id.txtheader));
        assertEquals(View.GONE, account.findViewById(R.id.lnrNoData).getVisibility());
        View row = row(account, R.id.rcvPaymentList, 0);
        // In the row, the amount gets an "Rs." prefix, the three remarks are joined by newlines,
        // and rcpt_pay "1" shows as "Rcpt".
        assertEquals("Rs.500", text(row, R.id.tvPaymentAmount));
        assertEquals("Plan fee\nApril\nOnline", text(row, R.id.tvParticular));
        assertEquals("01-04-2024", text(row, R.id.tvPaymentDate));
        assertEquals("Rcpt", text(row, R.id.tvPaymentMode));

        row.findViewById(R.id.lnrDetails).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReceiptDetail.class.getName(), started.getComponent().getClassName());
        ReceiptDetail receipt = open(ReceiptDetail.class, started);
        // The receipt shows the amount without the prefix, turns mode code 4 into its display
        // name, and shows the product name under particulars.
        assertEquals("500", text(receipt, R.id.tvPaymentAmountInReceipt));
        assertEquals("UPI", text(receipt, R.id.tvPaymentMode));
        assertEquals("City Bank", text(receipt, R.id.tvBank));
        assertEquals("Formula Gym", text(receipt, R.id.tvParticular));
    }

    @Test
    public void myMessagesListsTheStoredMessages() {
        insert(new MsgDbHelper(context), "msgTab", "msgdate", "02-05-2024", "msgheadline", "New plan launched",
                "msgfrom", "Head Office");

        MessagePage page = open(MessagePage.class, new Intent());
        assertEquals(View.GONE, page.findViewById(R.id.lnrNoData).getVisibility());
        View row = row(page, R.id.rcvPaymentList, 0);
        assertEquals("02-05-2024", text(row, R.id.tvDate));
        assertEquals("New plan launched", text(row, R.id.tvHeadLine));
        assertEquals("Head Office", text(row, R.id.tvFrom));
    }

    @Test
    public void leadsShowSerialNumberProductAndGymIdInTheirOwnColumns() {
        // The leads table keeps the product in msgheadline, the gym id in advsiorgymid and the
        // status in msgFlag1, as the checks on the second row show.
        insert(new LeadsJobDbHelper(context), "leaddsJobTab", "advsiorgymid", "GYM-1", "msgheadline", "Formula Gym",
                "msgFlag1", "Open");
        insert(new LeadsJobDbHelper(context), "leaddsJobTab", "advsiorgymid", "GYM-2", "msgheadline", "Gym Primary",
                "msgFlag1", "Closed");

        AdvisorLeadsOrJob leads = open(AdvisorLeadsOrJob.class, new Intent());
        assertEquals(View.GONE, leads.findViewById(R.id.lnrNoData).getVisibility());
        View second = row(leads, R.id.rcvLeads, 1);
        // Serial numbers start at 1, so the second row shows 2.
        assertEquals("2", text(second, R.id.tvSno));
        assertEquals("Gym Primary", text(second, R.id.tvProduct));
        assertEquals("GYM-2", text(second, R.id.tvGymId));
        assertEquals("Closed", text(second, R.id.tvActionStatus));
    }

    @Test
    public void withNoStoredRowsEachListAndTheAnalysisShowTheNoDataPanel() {
        // This test inserts no rows, so every listed screen, the analysis page included, must show
        // lnrNoData.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(MyAccount.class, MessagePage.class,
                AdvisorLeadsOrJob.class, AnalysisPage.class)) {
            Activity activity = open(screen, new Intent());
            assertEquals(screen.getSimpleName(), View.VISIBLE, activity.findViewById(R.id.lnrNoData).getVisibility());
        }
    }
}
