/*
 * Lists learner records as numbered rows that show the product and the user gym ID. Each bind
 * attaches a click listener that starts LearnerInfo and passes the learner's name, gym ID, email,
 * mobile, address, subscription type and dates, amount paid and product key as extras. The
 * listener captures the record for the position being bound, and rebinding a recycled row replaces
 * it, so a tap opens the record that the row currently shows.
 */
package app.advisor.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.LearnerInfo;
import model.GymUserRecord;

import java.util.List;

public class LearnerDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<GymUserRecord> items;


    /**
     * The context is ignored; the listener takes its context from the tapped view.
     */
    public LearnerDetailsAdapter(Context context,  List<GymUserRecord> items) {

        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.learner_details_adapter, parent, false);
        LearnerHolder viewHolder = new LearnerHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        LearnerHolder learnerHolder = (LearnerHolder) holder;

        GymUserRecord item = items.get(position);

        // The serial is the position plus one with a trailing dot, so position 0 shows "1.".
        learnerHolder.snoView.setText((position + 1) + ".");
        learnerHolder.productView.setText(item.product);
        learnerHolder.userGymIdView.setText(item.userGymId);
        // A tap on the row opens this learner's record.
        learnerHolder.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), LearnerInfo.class)
                .putExtra("lName", item.learnerName).putExtra("lGymId", item.learnerGymId).putExtra("lEmail", item.learnerEmailId)
                .putExtra("lMobile", item.learnerMobile).putExtra("lAddress", item.learnerAddress)
                .putExtra("subsType", item.subscriptionType).putExtra("subsDate", item.subscriptionDate)
                .putExtra("subsExpiryDate", item.subscriptionExpiryDate).putExtra("amountPaid", item.paymentAmount)
                .putExtra("productKey", item.productKey)));
    }


    @Override
    public int getItemCount() {
        return items.size();

    }

    public class LearnerHolder extends RecyclerView.ViewHolder
    {
        public TextView snoView, productView, userGymIdView;
        public LearnerHolder(View itemView) {
            super(itemView);
            snoView=itemView.findViewById(R.id.tvSno);
            productView=itemView.findViewById(R.id.tvProduct);
            userGymIdView=itemView.findViewById(R.id.tvUserGymID);
        }
    }

}
