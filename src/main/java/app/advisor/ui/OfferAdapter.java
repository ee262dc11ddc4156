/*
 * Shows offer descriptions, one text row per OfferRecord, and colours each row's background by its
 * position in the list, not by anything in the record. Positions fall into fixed bands, so
 * reordering or inserting offers changes which colour an offer gets.
 */
package app.advisor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import model.OfferRecord;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<OfferRecord> items;


    /**
     * The context is not stored; only the list is kept.
     */
    public OfferAdapter(Context context, List<OfferRecord> items) {

        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.offers_item, parent, false);
        OfferHolder viewHolder = new OfferHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        OfferHolder offerHolder = (OfferHolder) holder;

        OfferRecord item = items.get(position);
        offerHolder.descView.setText(item.description);
        // Bands: positions 0 to 4 share the first colour, 5 to 10 the second, 11 to 13 the third
        // and 14 to 17 the fourth, and 18 onward get the default; position 12, for example, falls
        // in the third band.
        switch(position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                offerHolder.descView.setBackgroundColor(Color.parseColor("#074C83"));
                break;

            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                offerHolder.descView.setBackgroundColor(Color.parseColor("#6785ff"));
                break;

            case 11:
            case 12:
            case 13:
                offerHolder.descView.setBackgroundColor(Color.parseColor("#ff6767"));
                break;

            case 14:
            case 15:
            case 16:
            case 17:
                offerHolder.descView.setBackgroundColor(Color.parseColor("#01796F"));
                break;

            // The default branch also sets a colour, so every position sets one and a recycled
            // view never keeps the previous row's background.
            default:
                offerHolder.descView.setBackgroundColor(Color.parseColor("#FF000000"));
                break;

        }

    }


    @Override
    public int getItemCount() {
        return items.size();

    }

    public class OfferHolder extends RecyclerView.ViewHolder
    {
        public TextView descView;
        public OfferHolder(View itemView) {
            super(itemView);
            descView=itemView.findViewById(R.id.tv_desc);
        }
    }

}
