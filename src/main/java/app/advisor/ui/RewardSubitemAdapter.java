/*
 * Shows RewardItem descriptions as numbered rows in reward_subitem_item. RewardTitleAdapter
 * creates one of these for each title row, using the rewards it read for that title.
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

import model.RewardItem;

/**
 * Clase adaptadora para manejar la lista de datos descriptivos dentro de
 * {@link RewardTitleAdapter}
 */
public class RewardSubitemAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the Context argument is not kept.
     */
    public List<RewardItem> subitemrewards;

    public RewardSubitemAdapter(Context ctx, List<RewardItem> subitemList) {
        subitemrewards = subitemList;
    }

    @Override
    public int getItemCount() {
        return subitemrewards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View subitemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_subitem_item, parent, false);
        return new RewardSubitemHolder(subitemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int subposition) {

        RewardSubitemHolder subitemHolder = (RewardSubitemHolder) holder;
        RewardItem subitemreward = subitemrewards.get(subposition);
        // Numbering uses this nested list's own position, so each title's entries restart at "1".
        subitemHolder.headingText.setText(String.valueOf(subposition + 1));
        subitemHolder.descriptionText.setText(subitemreward.description);
    }

    public class RewardSubitemHolder extends RecyclerView.ViewHolder {

        public TextView headingText, descriptionText;

        public RewardSubitemHolder(View itemView) {
            super(itemView);
            headingText = itemView.findViewById(R.id.tv_heading);
            descriptionText = itemView.findViewById(R.id.tv_desc);
        }
    }
}
