/*
 * Shows one text row per AdvisorTeamItem, putting only each item's description into the tv_desc
 * view of an inflated advisor_team_detial_item layout. AdvisorTeamHeadingAdapter builds one of
 * these for each heading row from the rows it queried and attaches it to that row's nested
 * RecyclerView.
 */
package app.advisor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.List;

import model.AdvisorTeamItem;

/**
 * Clase adaptadora para manejar la lista de detalles de contenidos dentro de {@link AdvisorTeamHeadingAdapter}
 */
public class AdvisorTeamDetailAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference rather than copied. getItemCount and onBindViewHolder read it directly, so
     * after changing the list the adapter must be notified before the rows refresh.
     */
    public List<AdvisorTeamItem> teamitems;

    /**
     * The Context argument is neither stored nor used; only the list is kept.
     */
    public AdvisorTeamDetailAdapter(Context ctx, List<AdvisorTeamItem> itemList) {
        teamitems = itemList;
    }

    @Override
    public int getItemCount() {
        return teamitems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup subitemGroup, int viewType) {
        View subitemView = LayoutInflater.from(subitemGroup.getContext()).inflate(R.layout.advisor_team_detial_item, subitemGroup, false);
        return new TeamDetailHolder(subitemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int subposition) {
        TeamDetailHolder subitemHolder = (TeamDetailHolder)holder;
        // RecyclerView passes an index from 0 to getItemCount() - 1, so the lookup stays inside
        // the list.
        AdvisorTeamItem advisorteam = teamitems.get(subposition);
        subitemHolder.tvdesc.setText(advisorteam.description);
    }

    public class TeamDetailHolder extends RecyclerView.ViewHolder {

        public TextView tvdesc;

        public TeamDetailHolder(View itemView) {
            super(itemView);
            tvdesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
