// Stands in for PhotoViewer (com.wanglu.photoviewerlibrary, library not served here): opens a
// full-screen black viewer over the activity with one zoomable page per picture (a ViewPager of
// PhotoViews, each filled by the caller's ShowImageViewInterface), starting at the tapped picture
// and showing "n/total". A tap on a picture or Back closes it, bringing the thumbnail of the last
// picture viewed into sight in the list it was opened from.
package com.wanglu.photoviewerlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public final class PhotoViewer {
    public static final PhotoViewer INSTANCE = new PhotoViewer();

    /** Loads one picture into the viewer's ImageView. */
    public interface ShowImageViewInterface {
        void show(ImageView iv, String url);
    }

    private final List<String> data = new ArrayList<>();
    private int currentPage;
    private RecyclerView imgContainer;
    private ShowImageViewInterface showImageViewInterface;

    private PhotoViewer() {
    }

    public PhotoViewer setData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        return this;
    }

    public PhotoViewer setCurrentPage(int page) {
        this.currentPage = page;
        return this;
    }

    /** The list holding the thumbnails the viewer was opened from. */
    public PhotoViewer setImgContainer(RecyclerView container) {
        this.imgContainer = container;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showImageViewInterface) {
        this.showImageViewInterface = showImageViewInterface;
        return this;
    }

    public void start(Activity activity) {
        if (activity == null || activity.isFinishing() || data.isEmpty()) {
            return;
        }
        final List<String> urls = new ArrayList<>(data);
        final ShowImageViewInterface loader = showImageViewInterface;
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        root.setClickable(true);

        final RecyclerView thumbnails = imgContainer;
        final ViewPager pager = new ViewPager(activity);
        final OnBackPressedCallback[] back = new OnBackPressedCallback[1];
        // Closing removes the viewer at once and only scrolls the list to the last page shown,
        // where PhotoViewer animates the picture shrinking back onto its thumbnail.
        final Runnable close = () -> {
            decor.removeView(root);
            if (back[0] != null) {
                back[0].remove();
            }
            // The thumbnail of the last picture viewed is brought into sight.
            if (thumbnails != null) {
                thumbnails.scrollToPosition(pager.getCurrentItem());
            }
        };

        pager.setId(View.generateViewId());
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnClickListener(v -> close.run());
                container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (loader != null) {
                    loader.show(photoView, urls.get(position));
                }
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int start = Math.max(0, Math.min(currentPage, urls.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + urls.size());

        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (32 * activity.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        // The viewer appears at once in this stub, where PhotoViewer grows the tapped picture out
        // of its thumbnail.
        decor.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (activity instanceof ComponentActivity) {
            back[0] = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    close.run();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(back[0]);
        }
    }
}
