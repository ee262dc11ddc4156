/*
 * Reads every row of msgTab through MsgDbHelper and shows them as a vertical list of MessageItem
 * objects, or a no-data panel when the table is empty. All work happens once in onCreate: column
 * indices are resolved by name, the cursor is walked from first to last row copying each column as
 * a string, cursor and database are closed, and then either the panel or the RecyclerView adapter
 * is set up. Nothing reloads the list later, so rows added while the screen is open appear only
 * when it is created again.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.advisor.ui.MessageAdapter;

import app.nav.NavClickListener;

import model.MessageItem;

import app.welteto.MsgDbHelper;

public class MessagePage extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public MsgDbHelper dbHelper;
    public RecyclerView messageList;
    public MessageAdapter messageAdapter;
    /**
     * Starts as an empty list and is then replaced by the loaded list, which is the one the
     * adapter receives.
     */
    public List<MessageItem> messages;
    public TextView headerText;
    public ImageView backButton;
    public LinearLayout noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.my_message_page);
        
        dbHelper = new MsgDbHelper(getApplicationContext());
        messageList = findViewById(R.id.rcvPaymentList);
        headerText = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        noDataLayout = findViewById(R.id.lnrNoData);
        
        headerText.setText("My Messages");
        backButton.setOnClickListener(new NavClickListener(this));
        
        messages = new ArrayList<>();
        ArrayList<MessageItem> list = new ArrayList<>();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        // No ORDER BY clause, so rows arrive in whatever order SQLite returns them.
        Cursor cursor = readableDatabase.rawQuery("SELECT *  FROM msgTab", null);
        // Indices are looked up once, before the loop; each name must match a msgTab column
        // exactly, since getColumnIndex returns -1 for an unknown name.
        int msgDateIndex = cursor.getColumnIndex("msgdate");
        int gymIdIndex = cursor.getColumnIndex("advsiorgymid");
        int msgIdIndex = cursor.getColumnIndex("pkadvisormsgId");
        int msgTypeIndex = cursor.getColumnIndex("msgType");
        int msgFromIndex = cursor.getColumnIndex("msgfrom");
        int advisorNameIndex = cursor.getColumnIndex("advsiorname");
        int headlineIndex = cursor.getColumnIndex("msgheadline");
        int detailsIndex = cursor.getColumnIndex("msgdetails");
        int remarks1Index = cursor.getColumnIndex("msgremarks1");
        int remarks2Index = cursor.getColumnIndex("msgremarks2");
        int flag1Index = cursor.getColumnIndex("msgFlag1");
        int flag2Index = cursor.getColumnIndex("msgFlag2");
        cursor.moveToFirst();
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop body
        // runs zero times and list stays empty.
        while (!cursor.isAfterLast()) {
            String msgDate = cursor.getString(msgDateIndex);
            String gymId = cursor.getString(gymIdIndex);
            String msgId = cursor.getString(msgIdIndex);
            String msgType = cursor.getString(msgTypeIndex);
            String msgFrom = cursor.getString(msgFromIndex);
            String advisorName = cursor.getString(advisorNameIndex);
            String headline = cursor.getString(headlineIndex);
            String details = cursor.getString(detailsIndex);
            String remarks1 = cursor.getString(remarks1Index);
            String remarks2 = cursor.getString(remarks2Index);
            String flag1 = cursor.getString(flag1Index);
            String flag2 = cursor.getString(flag2Index);
            // The argument order differs from the read order above (msgId comes first, msgDate
            // fifth), so changing either side needs care to keep the columns in their places.
            list.add(new MessageItem(msgId, gymId, advisorName, msgType, msgDate, msgFrom, headline, details,
                    remarks1, remarks2, flag1, flag2));
            cursor.moveToNext();
        }
        // Every value has already been copied into a String, so cursor and database can be closed
        // before the list is shown.
        cursor.close();
        readableDatabase.close();
        messages = list;
        
        // With no rows only the panel is made visible; the RecyclerView then gets no layout
        // manager and no adapter.
        if (list.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            messageAdapter = new MessageAdapter(getApplicationContext(), messages);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            messageList.setLayoutManager(layoutManager);
            messageList.setAdapter(messageAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then finish closes the screen.
        super.onBackPressed();
        finish();
    }
}
