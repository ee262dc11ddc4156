/*
 * RecyclerView adapter over a list of GymUserRecord product keys. onCreateViewHolder inflates one
 * row layout and caches its views in a ProductKeyViewHolder, and onBindViewHolder fills that
 * holder from the record at the given position. The list is held by reference, so changes to it
 * show only after the adapter is notified.
 */
package app.advisor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.List;

import model.GymUserRecord;

/**
 * Shows product keys with prepaid and assigned markers. Share taps are handled by
 * ActionClickListener.
 */
public class ProductKeyListAdapter extends RecyclerView.Adapter {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    public List<GymUserRecord> items;
public Context context;

    public ProductKeyListAdapter(Context context,List<GymUserRecord> items) {
        this.items=items;
this.context=context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that the layout's parameters apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prokey_lis_adapter, parent, false);
        return new ProductKeyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ProductKeyViewHolder; adding a
        // second view type would need a check here.
        ProductKeyViewHolder viewholder = (ProductKeyViewHolder) holder;
        GymUserRecord keyItem=items.get(position);
        // Serial is 1-based: position 0 shows "1.", because the addition runs before the string
        // join.
        viewholder.serialView.setText(position+1 +".");
        viewholder.productKeyView.setText(keyItem.getKey());
        // Only "1", in any case, marks a key as prepaid. A null value throws here.
        if (keyItem.getPrepaid().equalsIgnoreCase("1"))
        viewholder.prepaidView.setVisibility(View.VISIBLE);
        else
            viewholder.prepaidView.setVisibility(View.GONE);
        // Both visibility branches are set on every bind so a recycled row doesn't keep the
        // previous key's markers. An assignedTo of 0 means unassigned.
        if (keyItem.getAssignedTo()==0)
            viewholder.assignedView.setVisibility(View.GONE);
        else
            viewholder.assignedView.setVisibility(View.VISIBLE);
        // Only the share icon takes clicks, not the whole row.
        viewholder.shareView.setOnClickListener(new ActionClickListener(this,keyItem));
    }



    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return items.size();
    }

  /**
   * An inner (non-static) class, so each holder keeps a reference to its adapter.
   */
  public class ProductKeyViewHolder extends RecyclerView.ViewHolder {

        public TextView serialView, productKeyView, assignedView, prepaidView;
        public ImageView shareView;

        public ProductKeyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder here rather than on every bind.
            serialView = itemView.findViewById(R.id.tvSno);
            productKeyView = itemView.findViewById(R.id.tvProductKey);
            assignedView=itemView.findViewById(R.id.tvAssigned);
            prepaidView=itemView.findViewById(R.id.tvPrepaid);
            shareView=itemView.findViewById(R.id.imgShare);
        }
    }
}
