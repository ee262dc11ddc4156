/*
 * Lists product keys as numbered cards that show each key, plus a prepaid label only for records
 * whose isPrepaid flag equals "1". Binding also sets a click listener on the card that starts
 * SubscriptionLearnerAndPayment with the record's product name, key, advisor gym ID, advisor name
 * and subscription amount. The label's visibility is set one way or the other on every bind, so a
 * recycled card does not keep a previous key's label.
 */
package app.advisor.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.SubscriptionLearnerAndPayment;
import model.GymUserRecord;

import java.util.List;

public class ProductKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<GymUserRecord> items;


    /**
     * The context is ignored; the listener takes its context from the tapped card.
     */
    public ProductKeyAdapter(Context context,  List<GymUserRecord> items) {

        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.download_pro_key_adapter, parent, false);
        ProductKeyHolder viewHolder = new ProductKeyHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ProductKeyHolder productKeyHolder = (ProductKeyHolder) holder;

        GymUserRecord item = items.get(position);

        // Position 0 shows "1." and position 9 shows "10.".
        productKeyHolder.serialView.setText((position + 1) + ".");
        productKeyHolder.productKeyView.setText(item.productKey);

        // The flag is compared with "1" ignoring case; any other value hides the label, and a null
        // flag throws NullPointerException.
        boolean isPromocodeAvailed = item.isPrepaid.equalsIgnoreCase("1");

        // GONE rather than INVISIBLE takes the label out of the layout, so the card does not keep
        // space for it.
        productKeyHolder.prepaidView.setVisibility(isPromocodeAvailed ? View.VISIBLE : View.GONE);
        // A tap on the key's card opens the subscription of a learner to this key and its payment.
        productKeyHolder.detailsCard.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), SubscriptionLearnerAndPayment.class)
                .putExtra("productName", item.productName).putExtra("productKey", item.productKey)
                .putExtra("advisorId", item.advisorGymId).putExtra("advisorName", item.advisorName)
                .putExtra("amount", item.subscriptionAmt)));

    }


    @Override
    public int getItemCount() {
        return items.size();

    }

    public class ProductKeyHolder extends RecyclerView.ViewHolder
    {
        public TextView serialView, productKeyView, prepaidView;
        public CardView detailsCard;
        public ProductKeyHolder(View itemView) {
            super(itemView);
            serialView=itemView.findViewById(R.id.tvSno);
            productKeyView=itemView.findViewById(R.id.tvProductKey);
            detailsCard = itemView.findViewById(R.id.lnrDetails);
            prepaidView = itemView.findViewById(R.id.tvIsPrepaid);
        }
    }

}
