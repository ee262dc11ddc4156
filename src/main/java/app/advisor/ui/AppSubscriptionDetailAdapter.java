/*
 * Shows one app's subscription plans as rows of OS name, subscription type and three regional
 * prices, taken straight from the AppSubscriptionItem list it is given. AppSubscriptionAdapter
 * builds one per parent row with rows it has already read from the database. This adapter keeps
 * that list and reads nothing on its own.
 */
package app.advisor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import model.AppSubscriptionItem;

import java.util.List;

public class AppSubscriptionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AppSubscriptionItem> items;


    /**
     * The context argument is not stored; only the list is kept, and getItemCount reads its size
     * on each call.
     */
    public AppSubscriptionDetailAdapter(Context context,  List<AppSubscriptionItem> items) {

        this.items = items;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.app_subscription_subitem, parent, false);
        SubscriptionDetailHolder viewHolder = new SubscriptionDetailHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        SubscriptionDetailHolder subItemHolder = (SubscriptionDetailHolder) holder;
        AppSubscriptionItem appSub = items.get(position);

        // The prices are set as the stored strings with no formatting; the item's id, appName and
        // isActive are not displayed.
        subItemHolder.osView.setText(appSub.osName);
        subItemHolder.subTypeView.setText(appSub.subsType);
        subItemHolder.indiaView.setText(appSub.priceIndia);
        subItemHolder.region1View.setText(appSub.priceRegion1);
        subItemHolder.region2View.setText(appSub.priceRegion2);



    }


    @Override
    public int getItemCount() {
        return items.size();

    }

    public class SubscriptionDetailHolder extends RecyclerView.ViewHolder
    {
        public TextView osView, subTypeView, indiaView, region1View, region2View;
        public SubscriptionDetailHolder(View itemView) {
            super(itemView);
            osView=itemView.findViewById(R.id.tv_os);
            subTypeView=itemView.findViewById(R.id.tv_sub_type);
            indiaView=itemView.findViewById(R.id.tv_india);
            region1View=itemView.findViewById(R.id.tv_region1);
            region2View=itemView.findViewById(R.id.tv_region2);


        }
    }

}
