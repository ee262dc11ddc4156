/*
 * Fills a membership detail table from MembershipInfo objects, one row each with particulars,
 * trail and prime columns. A row whose particulars text is exactly "Particulars" is styled as a
 * header with its own background and text colour. Each holder records its starting text colours
 * when it is created, so binding can choose between the two styles with no other state.
 */
package app.advisor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import model.MembershipInfo;

import java.util.List;

public class ParticularsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MembershipInfo> items;


    /**
     * The context is not stored; the list is kept and read on every bind.
     */
    public ParticularsAdapter(Context context,  List<MembershipInfo> items) {

        this.items = items;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.advisor_membership_detail_subitem, parent, false);
        SubItemHolder viewHolder = new SubItemHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") int position) {

        SubItemHolder subItemHolder = (SubItemHolder) holder;
        MembershipInfo info = items.get(position);
        subItemHolder.particularsView.setText(info.particulars);
        subItemHolder.trailView.setText(info.trail);
        subItemHolder.primeView.setText(info.prime);
        // The match is exact and case-sensitive, so "particulars" counts as a normal row; a null
        // particulars throws NullPointerException here.
        if (info.particulars.equals("Particulars")) {
            subItemHolder.rowLayout.setBackgroundColor(Color.parseColor("#696969"));
            subItemHolder.particularsView.setTextColor(Color.parseColor("#FFFFFFFF"));
            subItemHolder.trailView.setTextColor(Color.parseColor("#FFFFFFFF"));
            subItemHolder.primeView.setTextColor(Color.parseColor("#FFFFFFFF"));

        } else {
            // Every other row gets the light background and the text colours its views started
            // with, which a holder recycled from the header row would otherwise keep white.
            subItemHolder.rowLayout.setBackgroundColor(Color.parseColor("#D2EFAF"));
            subItemHolder.particularsView.setTextColor(subItemHolder.defaultColors);
            subItemHolder.trailView.setTextColor(subItemHolder.defaultColors);
            subItemHolder.primeView.setTextColor(subItemHolder.defaultColors);
        }


    }


    @Override
    public int getItemCount() {
        return items.size();

    }

    public class SubItemHolder extends RecyclerView.ViewHolder
    {
        public TextView particularsView, trailView, primeView;
        public LinearLayout rowLayout;
        public ColorStateList defaultColors;
        public SubItemHolder(View itemView) {
            super(itemView);
            particularsView=itemView.findViewById(R.id.tv_Particulars);
            trailView=itemView.findViewById(R.id.tv_Trail);
            primeView=itemView.findViewById(R.id.tv_Prime);
            rowLayout=itemView.findViewById(R.id.linearlayout);
            // This is captured before any bind changes a colour, so it holds the layout's own text
            // colours; all three columns are reset to this one list, taken from the particulars
            // view.
            defaultColors = particularsView.getTextColors();


        }
    }

}
