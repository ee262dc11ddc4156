/*
 * Shows account items as rows with the amount prefixed by "Rs.", three lines of particulars, the
 * date and a mode label, alternating two background colours. Tapping a row's details area is
 * handed to an ActionClickListener built with this adapter and the row's item. Rows are read
 * straight from the payments list by position.
 */
package app.advisor.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.List;

import model.AccountItem;

public class PaymentListAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so later changes show only after the adapter is notified.
     */
    public List<AccountItem> payments;
public Context context;
    public PaymentListAdapter(Context context, List<AccountItem> payments) {
        this.payments =payments;
this.context=context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.paymentlistitem_adapter, parent, false);


        return new PaymentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentViewHolder pv = (PaymentViewHolder) holder;
        // Odd positions get dark grey and even ones black; both branches set a colour because a
        // recycled row would otherwise keep its last one.
        if (position %2 ==1){
            pv.itemView.setBackgroundColor(Color.parseColor("#FF575454"));
        }
        else {
            pv.itemView.setBackgroundColor(Color.parseColor("#FF000000"));
        }
        AccountItem accountItem=payments.get(position);
        // The amount is joined onto the prefix, so an amount of 500 shows as "Rs.500".
        pv.amountView.setText("Rs."+accountItem.getAmount());
            // The three lines are joined with newlines; a null line prints as the text "null".
            pv.particularsView.setText(accountItem.getLine1()+"\n"+accountItem.getLine2()+"\n"+accountItem.getLine3());
        pv.dateView.setText(accountItem.getDate());
            // A mode of "1" shows Rcpt, and any other value shows Payment; a null mode throws
            // NullPointerException here.
            if(accountItem.getMode().equalsIgnoreCase("1"))
                pv.modeView.setText("Rcpt");
           else
                pv.modeView.setText("Payment");

            pv.detailsLayout.setOnClickListener(new ActionClickListener(this,accountItem));
        }


    @Override
    public int getItemCount() {
        return payments.size();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        public TextView amountView,particularsView,dateView,modeView;
        public LinearLayout detailsLayout;
        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            amountView=itemView.findViewById(R.id.tvPaymentAmount);
            particularsView=itemView.findViewById(R.id.tvParticular);
            dateView=itemView.findViewById(R.id.tvPaymentDate);
            modeView=itemView.findViewById(R.id.tvPaymentMode);
            detailsLayout=itemView.findViewById(R.id.lnrDetails);
        }
    }
}
