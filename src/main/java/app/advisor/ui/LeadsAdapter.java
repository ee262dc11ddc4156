/*
 * Shows one row per LeadItem, with a 1-based serial number followed by the item's product, gymId
 * and actionStatus strings, each in its own TextView of leadsitem_adapter. Unlike the other list
 * adapters in this package, it inflates rows from the Context given to the constructor rather than
 * from the parent's context.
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

import model.LeadItem;

/**
 * Clase adaptadora para manejar la lista de leads
 * Recibe una lista de {@link LeadItem}
 */
public class LeadsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference, so changes to the caller's list show only after the adapter is notified.
     */
    public List<LeadItem> leadList;

    public LeadsAdapter(Context contextData, List<LeadItem> data) {
        this.context = contextData;
        this.leadList = data;
    }

    @Override
    public int getItemCount() {
        return leadList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for its layout params. attachToRoot is false because
        // RecyclerView attaches the row view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        return new LeadHolder(layoutInflater.inflate(R.layout.leadsitem_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LeadHolder leadHolder = (LeadHolder) holder;
        LeadItem leaditem = leadList.get(position);
        // The serial is position plus one, so the third row (position 2) shows "3".
        leadHolder.tvsnolead.setText(String.valueOf(position + 1));
        leadHolder.tvproduct.setText(leaditem.product);
        leadHolder.tvgymid.setText(leaditem.gymId);
        leadHolder.tvactionstatus.setText(leaditem.actionStatus);

    }

    public class LeadHolder extends RecyclerView.ViewHolder {

        /**
         * The four views are found once per holder and reused on every bind.
         */
        public TextView tvsnolead, tvproduct, tvgymid, tvactionstatus;

        public LeadHolder(View itemView) {
            super(itemView);
            tvsnolead = itemView.findViewById(R.id.tvSno);
            tvproduct = itemView.findViewById(R.id.tvProduct);
            tvgymid = itemView.findViewById(R.id.tvGymId);
            tvactionstatus = itemView.findViewById(R.id.tvActionStatus);
        }
    }
}
