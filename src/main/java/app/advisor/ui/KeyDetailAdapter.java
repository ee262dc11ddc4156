/*
 * Shows gym user records as numbered rows with the key and user name. Tapping a row's detail area
 * opens that record's detail screen through an ActionClickListener2 built with this adapter and
 * the record. The listener starts that screen with the context kept here. Rows are read straight
 * from the items list by position.
 */
package app.advisor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.List;

import model.GymUserRecord;

public class KeyDetailAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so later changes to the list show only after the adapter is notified.
     */
    public List<GymUserRecord> items;
public Context context;

    public KeyDetailAdapter(Context context,List<GymUserRecord> items) {
        this.items=items;
this.context=context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pro_key_details_adapter, parent, false);
        return new KeyDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyDetailViewHolder viewholder = (KeyDetailViewHolder) holder;
        GymUserRecord keyItem=items.get(position);
        // The serial number is 1-based: position 0 shows "1.".
        viewholder.serialView.setText(position+1 +".");
        viewholder.keyView.setText(keyItem.getKey());
        viewholder.userNameView.setText(keyItem.getUserName());
        // A fresh listener is set on every bind, so a recycled holder opens the record it now
        // shows, not the one it showed before.
        viewholder.detailsLayout.setOnClickListener(new ActionClickListener2(this,keyItem));
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

  public class KeyDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView serialView, keyView, userNameView;

        public LinearLayout detailsLayout;


        public KeyDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            serialView = itemView.findViewById(R.id.tvSno);
            keyView = itemView.findViewById(R.id.tvKey);
            TextView statusView=itemView.findViewById(R.id.tvStatus);
            userNameView=itemView.findViewById(R.id.tvUserName);
            detailsLayout=itemView.findViewById(R.id.lnrKeyDet);
        }
    }
}
