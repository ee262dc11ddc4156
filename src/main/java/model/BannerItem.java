package model;

/** One page of an image pager: the drawable it shows. */
public class BannerItem {
    public int imageResId;

    public int getImageRes() {
        return imageResId;
    }
}
