/*
 * Shows plan items as rows of title and description. The description is rendered from markup when
 * the isHtml flag equals "1" ignoring case, and is otherwise set as plain text, so tags in other
 * descriptions appear literally. equalsIgnoreCase is called on the flag itself, so a null flag
 * throws NullPointerException.
 */
package app.advisor.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import model.PlanItem;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<PlanItem> items;


    public PlanAdapter(Context context, List<PlanItem> items) {

        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.my_plan_adapter, parent, false);
        PlanHolder viewHolder = new PlanHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PlanHolder planHolder = (PlanHolder) holder;

        PlanItem item = items.get(position);

        // The title is always set as plain text; only the description below may be rendered as
        // HTML.
        planHolder.titleView.setText(item.title);
        // "1" marks a description stored as HTML
        planHolder.descView.setText(item.isHtml.equalsIgnoreCase("1") ? Html.fromHtml(item.description) : item.description);
    }


    @Override
    public int getItemCount() {
        return items.size();

    }

    public class PlanHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView, descView;
        public PlanHolder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.tvTitle);
            descView=itemView.findViewById(R.id.tvDesc);
        }
    }

}
