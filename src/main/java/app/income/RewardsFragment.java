/*
 * Shows the distinct reward headings from the advisorrewards table in a vertical list.
 * onCreateView first queries the table, and when it has no rows it seeds it from the
 * advisor_reward array in the bundled advisor_reward.json asset. It then reads every row back into
 * RewardItem objects. Each heading is kept once, in first-seen order, and handed to
 * RewardTitleAdapter. The read comes after seeding, so a first launch lists the rows just
 * inserted.
 */
package app.income;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.advisor.ui.RewardTitleAdapter;
import app.welteto.MmWelteToHelper;
import model.RewardItem;

public class RewardsFragment extends Fragment {
    public RecyclerView recyclerView;
    public RewardTitleAdapter rewardsAdapter;
    public String rewardsJson;
    public MmWelteToHelper databaseHelper;
    public List<String> headings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__income_and__reward, container, false);
        headings = new ArrayList<>();
        databaseHelper = new MmWelteToHelper(getActivity());
        recyclerView = view.findViewById(R.id.recyclerView);
        ImageView backArrow = view.findViewById(R.id.backArrow);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        Cursor cursor = null;
        boolean isNewUser = false;
        try {
            cursor = db.query("advisorrewards", null, null, null, null, null, null);
            // Having no cursor or no first row counts as an empty table and triggers seeding.
            if (cursor == null || !cursor.moveToFirst() || cursor.getCount() == 0) {
                isNewUser = true;
            }
        } finally {
            cursor.close();
            db.close();
        }


        // Seed the table from the bundled asset when it is empty
        if (isNewUser) {
            InputStream inputStream = null;
            try {
                // The asset is read whole and decoded as UTF-8; on IOException the trace is
                // printed and rewardsJson is set to null.
                inputStream = getActivity().getAssets().open("advisor_reward.json");
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                rewardsJson = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                rewardsJson = null;
            }
            // A JSONException, from a malformed document or a missing or mistyped key in any
            // element, ends the loop at that element. Rows inserted before it stay, since each
            // insert is written through its own database handle.
            try {
                JSONObject jsonObject = new JSONObject(rewardsJson);
                JSONArray advisorRewards = jsonObject.getJSONArray("advisor_reward");

                for (int i = 0; i < advisorRewards.length(); i++) {
                    JSONObject rewardObject = advisorRewards.getJSONObject(i);
                    int pkadvisorrewardrecid = rewardObject.getInt("pkadvisorrewardrecid");
                    String rewardHeading = rewardObject.getString("rewardheading");
                    String rewardPointer = rewardObject.getString("rewardpointer");
                    int infoSn = rewardObject.getInt("infosn");
                    int isActive = rewardObject.getInt("isactive");
                    // A failure in one insert is printed and the loop moves on to the next
                    // element.
                    try {
                        ContentValues values = new ContentValues();
                        values.put("pkadvisorrewardrecid", pkadvisorrewardrecid);
                        values.put("rewardheading", rewardHeading);
                        values.put("rewardpointer", rewardPointer);
                        values.put("infosn", infoSn);
                        values.put("isactive", isActive);
                        db = databaseHelper.getWritableDatabase();
                        // CONFLICT_REPLACE replaces an existing row that violates a uniqueness
                        // constraint instead of aborting the insert.
                        db.insertWithOnConflict("advisorrewards", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.close();

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Runs whether or not seeding happened, and reads every column of every row.
        SQLiteDatabase databaseReader = databaseHelper.getReadableDatabase();
        ArrayList<RewardItem> rewardItems = new ArrayList<>();
        Cursor readerCursor = databaseReader.rawQuery("SELECT * " +
                " FROM advisorrewards", null);
        int recIdIndex = readerCursor.getColumnIndex("pkadvisorrewardrecid");
        int headingIndex = readerCursor.getColumnIndex("rewardheading");
        int pointerIndex = readerCursor.getColumnIndex("rewardpointer");
        int infoSnIndex = readerCursor.getColumnIndex("infosn");
        int isActiveIndex = readerCursor.getColumnIndex("isactive");


        // On an empty cursor moveToFirst fails and isAfterLast is already true, so no items are
        // added.
        for (readerCursor.moveToFirst(); !readerCursor.isAfterLast(); readerCursor.moveToNext()) {
            int recID = readerCursor.getInt(recIdIndex);
            String title = readerCursor.getString(headingIndex);
            String pointer = readerCursor.getString(pointerIndex);
            int infoSn = readerCursor.getInt(infoSnIndex);
            int isActive = readerCursor.getInt(isActiveIndex);
            rewardItems.add(new RewardItem(recID, title, pointer, infoSn, isActive));
        }
        readerCursor.close();
        if (rewardItems.size() > 0) {
            for (RewardItem reward : rewardItems) {
                String heading=reward.rewardHeading;
                // List.contains is a linear scan, so this keeps first-seen order at a cost that
                // grows with the square of the row count; headings A, B, A give [A, B].
                if (!headings.contains(heading)) {
                    headings.add(heading);
                }
            }
        }
        // The adapter gets only the heading strings, not the RewardItem objects.
        rewardsAdapter = new RewardTitleAdapter(getActivity(), headings);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(rewardsAdapter);

        return view;
    }
}
