/*
 * Builds one ViewPager page per banner item, each showing that item's image, and makes a tap on
 * pages 0 to 6 open a web address in a browser. Each page is inflated in instantiateItem, attached
 * to the container and returned as its own key object. That is why isViewFromObject is plain
 * equality and destroyItem can remove the key directly. Nothing is saved as pager state, so pages
 * are rebuilt from the slides list rather than restored.
 */
package app.advisor.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.ArrayList;

import model.BannerItem;

public class SlidingImagesAdapter extends PagerAdapter {

    /**
     * Kept by reference; getCount reads its size each time it is called.
     */
    public final ArrayList<BannerItem> slides;
    public final LayoutInflater inflater;
    public final Context context;


    public SlidingImagesAdapter(Context context, ArrayList<BannerItem> slides) {
        this.context = context;
        this.slides = slides;
        // Built once from the constructor context and reused for every page.
        inflater = LayoutInflater.from(context);

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);

        final ImageView imageView = imageLayout.findViewById(R.id.image);


        // The resource id comes from the banner item at this position, so the list must hold at
        // least position + 1 items.
        imageView.setImageResource(slides.get(position).getImageRes());


        // The page has to be attached to the container before it is returned, as PagerAdapter
        // expects of instantiateItem.
        container.addView(imageLayout, 0);

        // each slide opens the web site in a browser
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the page is built; a page at position 7 or above
                // matches no branch and a tap does nothing.
                if (position == 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://vendor.example/"));
                    (SlidingImagesAdapter.this.context).startActivity(intent);
                } else if (position == 1) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setData(Uri.parse("https://vendor.example/"));
                    (SlidingImagesAdapter.this.context).startActivity(intent1);
                } else if (position == 2) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("https://vendor.example/"));
                    (SlidingImagesAdapter.this.context).startActivity(intent2);
                } else if (position == 3) {
                    Intent intent3 = new Intent(Intent.ACTION_VIEW);
                    intent3.setData(Uri.parse("https://vendor.example/"));
                    (SlidingImagesAdapter.this.context).startActivity(intent3);
                } else if (position == 4) {
                    Intent intent4 = new Intent(Intent.ACTION_VIEW);
                    intent4.setData(Uri.parse("http://www.vendor.example"));
                    (SlidingImagesAdapter.this.context).startActivity(intent4);
                } else if (position == 5) {
                    Intent intent5 = new Intent(Intent.ACTION_VIEW);
                    intent5.setData(Uri.parse("https://vendor.example/"));
                    (SlidingImagesAdapter.this.context).startActivity(intent5);
                } else if (position == 6) {
                    Intent intent6 = new Intent(Intent.ACTION_VIEW);
                    intent6.setData(Uri.parse("https://vendor.example/"));
                    (SlidingImagesAdapter.this.context).startActivity(intent6);
                }
            }

        });
        return imageLayout;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null saves no adapter state, and restoreState ignores anything passed back.
        return null;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A match by identity works because the key object is the page view itself.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        // The page count follows the current size of the slides list.
        return slides.size();
    }
}
