/*
 * Feeds a ViewPager five drawables, one per page. Each page is inflated anew from ganpati_layout,
 * added to the container and returned as its own key, which is why isViewFromObject compares
 * identity and destroyItem only has to remove the view. onNext moves the pager forward one page
 * and wraps at the end.
 */
package bhakti.sagar.ganesh.aarti;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bhakti.sagar.R;

/**
 * The home screen's slideshow: one Ganesh picture a page.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final int[] images = {R.drawable.image_a, R.drawable.image_b, R.drawable.image_c,
            R.drawable.image_d, R.drawable.image_e};
    private final ViewPager pager;

    public ImagePagerAdapter(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout's root must be an ImageView for this cast to work; attachToRoot is false
        // because the pager expects instantiateItem itself to add the page.
        ImageView page = (ImageView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.ganpati_layout, container, false);
        page.setImageResource(images[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Moves the pager on by one page, back to the first after the last. */
    public void onNext() {
        // Modulo wraps the last page back to the first: with 5 pages, from page 4 it goes to (4 +
        // 1) % 5 = 0.
        pager.setCurrentItem((pager.getCurrentItem() + 1) % getCount());
    }
}
