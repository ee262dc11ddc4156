/*
 * Lists a social initiative's content, one row per ProductItem showing its description, with
 * backgrounds striped by position. Rows carry no number and no click handler, and the Context
 * argument is not stored.
 */
package app.advisor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.List;

import model.ProductItem;

/**
 * Clase adaptadora para manejar la lista de contenido de una iniciativa social
 */
public class SocialInitiativeDetailAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; only each item's description is used here.
     */
    public List<ProductItem> socialInitiativeItems;

    public SocialInitiativeDetailAdapter(Context ctx, List<ProductItem> itemList) {
        socialInitiativeItems = itemList;
    }

    @Override
    public int getItemCount() {
        return socialInitiativeItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup subitemGroup, int viewType) {
        View subitemView = LayoutInflater.from(subitemGroup.getContext()).inflate(R.layout.social_init_detail_item, subitemGroup, false);
        return new SocialInitiativeDetailHolder(subitemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int subposition) {
        SocialInitiativeDetailHolder subitemHolder = (SocialInitiativeDetailHolder) holder;
        ProductItem socialinit = socialInitiativeItems.get(subposition);
        subitemHolder.tvdesc.setText(socialinit.description);

        // This uses the same stripe rule as ProductListAdapter: odd positions are white and even
        // ones light green, so positions 0 and 2 are green. Both branches assign a colour, so
        // recycled rows are reset.
        if (subposition % 2 == 1) {
            subitemHolder.linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            subitemHolder.linearLayout.setBackgroundColor(Color.parseColor("#D2EFAF"));
        }
    }

    public class SocialInitiativeDetailHolder extends RecyclerView.ViewHolder {

        public TextView tvdesc;

        /**
         * The row container whose background carries the stripe colour.
         */
        public LinearLayout linearLayout;

        public SocialInitiativeDetailHolder(View itemView) {
            super(itemView);
            tvdesc = itemView.findViewById(R.id.tv_desc);
            linearLayout = itemView.findViewById(R.id.linearlayout);
        }
    }
}
