/*
 * Supplies a ViewPager with one page per BannerItem, each page showing that item's image.
 * instantiateItem inflates slide_image_plan_page, sets the drawable on its image view, adds the
 * page to the container and returns the view itself as the page key. isViewFromObject and
 * destroyItem both rely on that key being the view. Saving and restoring state do nothing.
 */
package app.advisor.ui;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.ArrayList;

import model.BannerItem;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Adapter de páginas que muestra una imagen por página.
 */
public class PlanImagePagerAdapter extends PagerAdapter {

    public final ArrayList<BannerItem> images;
    public final LayoutInflater inflater;

    public PlanImagePagerAdapter(Context context, ArrayList<BannerItem> items) {
        this.images = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.slide_image_plan_page, container, false);

        ImageView imageView = view.findViewById(R.id.image);
        // imageResId is used as a drawable resource id for the page's ImageView.
        imageView.setImageResource(images.get(position).imageResId);

        // The page must be added to the container here, because destroyItem later removes this
        // same view.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds only because instantiateItem returns the page view as its key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves nothing, which matches the empty restoreState.
        return null;
    }
}
