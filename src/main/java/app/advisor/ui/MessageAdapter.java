/*
 * Binds a list of MessageItem records to rows that show each message's date, headline and sender,
 * one row per item in list order. It holds only the list it was given, and getItemCount reads that
 * list's current size, so changes to the list appear once the owner notifies the adapter.
 */
package app.advisor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import model.MessageItem;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MessageItem> items;

    /**
     * The context parameter is accepted but not kept; layouts are inflated from the parent's
     * context instead.
     */
    public MessageAdapter(Context context,  List<MessageItem> items) {

        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.mymessage_page_adapter, parent, false);
        MessageHolder viewHolder = new MessageHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MessageHolder messageHolder = (MessageHolder) holder;

        MessageItem item = items.get(position);

        // Each text is set straight from the item with no formatting, so the date appears exactly
        // as stored.
        messageHolder.dateView.setText(item.date);
        messageHolder.headlineView.setText(item.headline);
        messageHolder.fromView.setText(item.sender);
    }


    @Override
    public int getItemCount() {
        return items.size();

    }

    public class MessageHolder extends RecyclerView.ViewHolder
    {
        public TextView dateView, headlineView, fromView;
        public MessageHolder(View itemView) {
            super(itemView);
            dateView=itemView.findViewById(R.id.tvDate);
            headlineView=itemView.findViewById(R.id.tvHeadLine);
            fromView=itemView.findViewById(R.id.tvFrom);
        }
    }

}
