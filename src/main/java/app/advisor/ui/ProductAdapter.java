/*
 * Shows products as numbered rows with their title and alternating background colours. Tapping a
 * row starts the product detail screen through a ProductClickListener that holds this adapter and
 * the bound product. Rows are read straight from the products list by position.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.List;

import model.Product;

public class ProductAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so later changes show only after the adapter is notified.
     */
    public List<Product> products;
public Context context;

    public ProductAdapter(Context context,List<Product> products) {
        this.products =products;
this.context=context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.productlist_item, parent, false);


        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ProductViewHolder pv = (ProductViewHolder) holder;
        Product product=products.get(position);
        // Serial numbers are 1-based: position 2 shows "3".
        int srno=position+1;
        pv.serialView.setText(String.valueOf(srno));
        pv.descView.setText(product.getTitle());
        // The listener keeps the product itself rather than the position, so a tap opens the item
        // bound here.
        pv.rowLayout.setOnClickListener(new ProductClickListener(this,product));
               // Odd positions get white and even ones light green; both branches set a colour so
               // a recycled row never keeps the old one.
               if (position %2 ==1){
                   pv.rowLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
               }
               else {
                   pv.rowLayout.setBackgroundColor(Color.parseColor("#D2EFAF"));
            }

    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView serialView,descView;
        public LinearLayout rowLayout;
        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            serialView=itemView.findViewById(R.id.tv_heading);
            descView= itemView.findViewById(R.id.tv_desc);
            rowLayout=itemView.findViewById(R.id.linearlayout);
        }
    }
}
