/*
 * Feeds a list of GifterItem objects to a RecyclerView, one inflated gifter_listing_adapter row
 * per item. GifterViewHolder looks up the row's text and image views once when the row is created.
 * Binding then copies the item's three texts into those views and loads its image straight from
 * the file path.
 */
package app.nav;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.List;

public class GifterListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<GifterItem> gifters;

    public static class GifterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView closingSentenceView;
        public TextView messageView;
        public TextView salutationView;
        public ImageView imageView;
        public GifterViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            this.closingSentenceView = view.findViewById(R.id.txtClosingSentence);
            this.messageView = view.findViewById(R.id.txtMessage);
            this.salutationView = view.findViewById(R.id.txtSalutation);
            this.imageView = view.findViewById(R.id.img);
            TextView dateView = view.findViewById(R.id.txtDateCreated);
        }

        public void onClick(View view) {
        }
    }

    public int getItemCount() {
        // A null list is shown as an empty list instead of throwing.
        return this.gifters == null ? 0 : this.gifters.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gifter_listing_adapter, parent, false);
        GifterViewHolder holder = new GifterViewHolder(view);
        return holder;
    }

    public GifterListingAdapter(List<GifterItem> gifters, Context context) {
        this.gifters = gifters;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a GifterViewHolder.
        GifterViewHolder gifterHolder = (GifterViewHolder) holder;
        GifterItem currentItem = this.gifters.get(position);

        gifterHolder.closingSentenceView.setText(currentItem.closingSentence);
        gifterHolder.messageView.setText(currentItem.message);
        gifterHolder.salutationView.setText(currentItem.salutation);

        // Concatenation turns a null path into the text "null"; decodeFile returns null for a path
        // it cannot read or decode, and a null bitmap leaves the image view blank.
        String strPath = "" + currentItem.imagePath;
        Bitmap mBitmap = BitmapFactory.decodeFile(strPath);
        gifterHolder.imageView.setImageBitmap(mBitmap);
        // Image clicks go to the shared NO_OP listener, which takes no action.
        gifterHolder.imageView.setOnClickListener(PlaceholderClickListener.NO_OP);
    }
}
