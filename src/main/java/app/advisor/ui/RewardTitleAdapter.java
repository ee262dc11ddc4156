/*
 * Lists reward titles and nests, under each one, the reward entries stored for it. On every bind
 * it opens the database through MmWelteToHelper and reads the advisorrewards rows whose
 * rewardheading equals the title. It turns each row into a RewardItem and closes the cursor and
 * the helper. It then gives the result to a new RewardSubitemAdapter on the row's nested
 * RecyclerView. Titles themselves are not numbered, but their nested entries are.
 */
package app.advisor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.welteto.MmWelteToHelper;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.ArrayList;
import java.util.List;

import model.RewardItem;

/**
 * Clase adaptadora para manejar la lista de títulos de recompensas
 */
public class RewardTitleAdapter extends RecyclerView.Adapter {

    /**
     * Each title is both the text shown and the value matched against rewardheading.
     */
    public List<String> rewardTitles;
    /**
     * Needed to build the database helper and the nested layout manager on each bind.
     */
    public Context context;

    public RewardTitleAdapter(Context ctx, List<String> itemList) {
        rewardTitles = itemList;
        context = ctx;
    }

    @Override
    public int getItemCount() {
        return rewardTitles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup itemgroup, int viewType) {
        View itemView = LayoutInflater.from(itemgroup.getContext()).inflate(R.layout.reward_title_item, itemgroup, false);
        return new RewardTitleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        RewardTitleHolder titleHolder = (RewardTitleHolder) holder;
        titleHolder.descriptionText.setText(rewardTitles.get(position));

        List<RewardItem> rewardList = new ArrayList<>();
        SQLiteOpenHelper mDbHelper = new MmWelteToHelper(context);
        String titlename = rewardTitles.get(position);
        SQLiteDatabase queryDb = mDbHelper.getReadableDatabase();

        List<RewardItem> subPlan = new ArrayList<RewardItem>();
        // The title is a bound argument for the ? placeholder. A title with no matching rows
        // yields an empty nested list.
        Cursor c = queryDb.rawQuery("SELECT *  FROM advisorrewards WHERE rewardheading = ?", new String[]{titlename});

        // The indices are resolved once before the loop. A column missing from the result gives
        // -1.
        final int idColumnIndex = c.getColumnIndex("pkadvisorrewardrecid");
        final int itemnameColumnIndex = c.getColumnIndex("rewardheading");
        final int descriptionColumnIndex = c.getColumnIndex("rewardpointer");
        final int infosnColumnIndex = c.getColumnIndex("infosn");
        final int activeColumnIndex = c.getColumnIndex("isactive");

        // On an empty cursor moveToFirst fails and isAfterLast is true, so no RewardItem is
        // created.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){

            final int currentID = c.getInt(idColumnIndex);
            final String currentItem = c.getString(itemnameColumnIndex);
            final String currentDescription = c.getString(descriptionColumnIndex);
            final int currentSortOrder = c.getInt(infosnColumnIndex);
            final int currentIsActive = c.getInt(activeColumnIndex);
            RewardItem toBind = new RewardItem(currentID, currentItem, currentDescription, currentSortOrder, currentIsActive);
            subPlan.add(toBind);
        }

        // The cursor is closed before the helper, so reading has ended before the database closes.
        c.close();
        mDbHelper.close();

        // A new adapter and layout manager replace whatever a recycled holder held for its
        // previous title.
        RewardSubitemAdapter mAdapter = new RewardSubitemAdapter(context, subPlan);
        titleHolder.subitemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        titleHolder.subitemRecyclerView.setAdapter(mAdapter);
    }
    public class RewardTitleHolder extends RecyclerView.ViewHolder {

        public TextView descriptionText;
        /**
         * The RecyclerView nested inside the row that shows this title's reward entries.
         */
        public RecyclerView subitemRecyclerView;

        public RewardTitleHolder(View titleView) {
            super(titleView);
            descriptionText = titleView.findViewById(R.id.tv_desc);
            subitemRecyclerView = titleView.findViewById(R.id.recyclerView);
        }
    }
}
