/*
 * Shows one row per TeamMember with five text fields: city, gymId, advisorName, mobile and
 * superiorName, each bound to its own TextView in team_adapter. The list is kept by reference and
 * the Context argument is unused.
 */
package app.advisor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.List;

import model.TeamMember;

/**
 * Clase adaptadora para la vista de tipo {@link RecyclerView}
 * Muestra los datos de los miembros del equipo
 */

public class TeamMemberAdapter extends RecyclerView.Adapter {

    /**
     * Its size sets the row count, and each index maps to one row.
     */
    public List<TeamMember> list_team;

    /**
     *
     * @param ctx - Manejador de contexto
     * @param itemList - Lista de datos con el contenido correspondiente a presentar
     */
    public TeamMemberAdapter(Context ctx, List<TeamMember> itemList) {
        list_team = itemList;
    }

    @Override
    public int getItemCount() {

        return list_team.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup itemGroup, int viewType) {
        View teamListView = LayoutInflater.from(itemGroup.getContext()).inflate(R.layout.team_adapter, itemGroup, false);
        return new TeamMemberHolder(teamListView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int itemPosition) {
        TeamMemberHolder tmItemHolder = (TeamMemberHolder)holder;
        // The index comes from RecyclerView and lies between 0 and getItemCount() - 1.
        TeamMember member = list_team.get(itemPosition);
        tmItemHolder.tvcity.setText(member.city);
        tmItemHolder.tvgynid.setText(member.gymId);
        tmItemHolder.tvadvname.setText(member.advisorName);
        tmItemHolder.tvmobile.setText(member.mobile);
        tmItemHolder.tvsup_name.setText(member.superiorName);
    }

    public class TeamMemberHolder extends RecyclerView.ViewHolder {

        /**
         * Each view is found once in the holder's constructor. team_adapter must contain all five
         * ids, or the bind fails on a null view.
         */
        public TextView tvcity,tvgynid,tvadvname,tvmobile,tvsup_name;


        public TeamMemberHolder(View itemView) {
            super(itemView);
            tvcity = itemView.findViewById(R.id.tvCity);
            tvgynid = itemView.findViewById(R.id.tvAdvisorGymId);
            tvadvname = itemView.findViewById(R.id.tvAdvName);
            tvmobile = itemView.findViewById(R.id.tvMobile);
            tvsup_name = itemView.findViewById(R.id.tvSuperiorName);
        }
    }
}
