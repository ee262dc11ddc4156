/*
 * Shows ProductItem headings as numbered rows with alternating background colours, and each row
 * opens a detail screen when tapped. onBindViewHolder attaches a SocialInitiativeClickListener
 * that holds this adapter and the row's item. The listener reads the public context field to start
 * its activity, so that field must be set.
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
 * Clase adaptadora para manejar la lista de títulos de productos
 */
public class ProductListAdapter extends RecyclerView.Adapter {

    public List<ProductItem> itemTitle;
    /**
     * Read by SocialInitiativeClickListener to build and start its Intent.
     */
    public Context context;

    public ProductListAdapter(Context ctx, List<ProductItem> itemTitleList) {
        this.itemTitle = itemTitleList;
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        return itemTitle.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.productlist_item, viewGroup, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ProductHolder viewHolder = (ProductHolder)holder;
        ProductItem title = itemTitle.get(position);
        viewHolder.tvheading.setText(String.valueOf(position + 1));
        viewHolder.tvdesc.setText(title.heading);

        // A new listener is made on every bind and captures the current item, so a recycled row
        // opens the item it now shows.
        viewHolder.linearLayout.setOnClickListener(new SocialInitiativeClickListener(this, title));

        // Odd positions are white and even ones light green, so positions 0 and 2 are green and 1
        // is white. Both branches set a colour, so a recycled row never keeps its previous one.
        if (position % 2 == 1) {
            viewHolder.linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.linearLayout.setBackgroundColor(Color.parseColor("#D2EFAF"));
        }

    }

    public class ProductHolder extends RecyclerView.ViewHolder {

        /**
         * tvheading holds the 1-based number and tvdesc the product heading.
         */
        public TextView tvheading, tvdesc;
        public LinearLayout linearLayout;

        public ProductHolder(View itemView) {
            super(itemView);
            tvheading = itemView.findViewById(R.id.tv_heading);
            tvdesc = itemView.findViewById(R.id.tv_desc);
            linearLayout = itemView.findViewById(R.id.linearlayout);
        }
    }
}
