/*
 * Lists heading strings as numbered rows and nests, under each one, the advisor team entries
 * stored for that heading. On every bind it opens the database through MmWelteToHelper and selects
 * the advisorteam rows whose advisorheading equals the bound heading. It maps each row to an
 * AdvisorTeamItem and closes the cursor and the helper. It then hands the list to a new
 * AdvisorTeamDetailAdapter on the row's nested RecyclerView. The stored context is needed because
 * that helper and the nested layout manager are built from it.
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

import model.AdvisorTeamItem;

/*
* Clase adaptadora para manejar la lista de títulos del equipo de asesores
* */
public class AdvisorTeamHeadingAdapter extends RecyclerView.Adapter {

    /**
     * Each string is both the text shown in the row and the value matched against advisorheading
     * for its nested entries.
     */
    public List<String> teamHeading;
    public Context context;

    public AdvisorTeamHeadingAdapter(Context ctx, List<String> destinationList) {
        this.teamHeading = destinationList;
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        return teamHeading.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.advisor_team_item, viewGroup, false);
        return new TeamHeadingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        TeamHeadingHolder viewHolder = (TeamHeadingHolder) holder;
        // Row numbers are 1-based, so position 0 shows "1" and position 4 shows "5".
        viewHolder.tvheading.setText(String.valueOf(position + 1));
        viewHolder.tvdesc.setText(this.teamHeading.get(position));

        List<AdvisorTeamItem> listItems = new ArrayList<>();
        SQLiteOpenHelper mDbHelper = new MmWelteToHelper(context);
        String itemname = this.teamHeading.get(position);
        SQLiteDatabase queryDb = mDbHelper.getReadableDatabase();


        List<AdvisorTeamItem> teamItemsList = new ArrayList<AdvisorTeamItem>();
        // The heading goes in as a bound argument for the ? placeholder, so it is matched as a
        // plain value. A heading with no matching rows gives an empty nested list.
        Cursor c = queryDb.rawQuery("SELECT *  FROM advisorteam WHERE advisorheading = ?", new String[]{itemname});
        // Column indices are looked up once before the loop. getColumnIndex returns -1 for a
        // column the result does not have.
        final int idColumnIndex = c.getColumnIndex("pkadvisorteamrecid");
        final int itemnameColumnIndex = c.getColumnIndex("advisorheading");
        final int descriptionColumnIndex = c.getColumnIndex("advisorpointer");
        final int infosnColumnIndex = c.getColumnIndex("infosn");
        final int activeColumnIndex = c.getColumnIndex("isactive");

        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the body never
        // runs and teamItemsList stays empty.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){

            final int currentID = c.getInt(idColumnIndex);
            final String currentItem = c.getString(itemnameColumnIndex);
            final String currentDescription = c.getString(descriptionColumnIndex);
            final int currentSortOrder = c.getInt(infosnColumnIndex);
            final int currentIsActive = c.getInt(activeColumnIndex);
            AdvisorTeamItem toBind = new AdvisorTeamItem(currentID, currentItem, currentDescription, currentSortOrder, currentIsActive);
            teamItemsList.add(toBind);
        }

        // The cursor is closed before the helper, so every read finishes while the database is
        // still open.
        c.close();
        mDbHelper.close();

        // A fresh detail adapter and layout manager are set on every bind. This replaces whatever
        // a recycled holder showed for its previous heading.
        AdvisorTeamDetailAdapter mAdapter = new AdvisorTeamDetailAdapter(context, teamItemsList);
        viewHolder.subRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.subRecyclerView.setAdapter(mAdapter);
    }

    public class TeamHeadingHolder extends RecyclerView.ViewHolder {

        /**
         * tvheading holds the 1-based row number and tvdesc the heading text.
         */
        public TextView tvheading, tvdesc;
        public RecyclerView subRecyclerView;

        public TeamHeadingHolder(View itemView) {
            super(itemView);
            tvheading = itemView.findViewById(R.id.tv_heading);
            tvdesc = itemView.findViewById(R.id.tv_desc);
            subRecyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
