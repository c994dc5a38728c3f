/*
 * Static helpers that load images into views with Glide and set view sizes, each returning quietly
 * on null input. loadImage does the most work: it picks Glide options by layoutType, then, once
 * the image is ready, rewrites the view's RelativeLayout parameters from the drawable's size
 * before Glide shows it. The other methods set a URI or resource with a placeholder, a scale type,
 * or a width or height.
 */
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.utils.DensityUtils;
import me.goldze.mvvmhabit.utils.ScreenUtils;

/**
 * 图片及布局相关的常用控件方法
 */
public final class ViewAdapter {

    /**
     * 加载图片，并按类型调整控件尺寸
     * 1：图片原始尺寸的一半；2：按图片宽高比缩放；其他：按屏幕宽度三等分
     */
    public static void loadImage(ImageView imageView, String imageUrl, int layoutType) {

        // A null URL leaves the view untouched, with no placeholder, load or size change; an empty
        // string still goes to Glide.
        if(imageUrl == null) {
            return;
        }

        RequestOptions myOptions;
        // layoutType selects a sizing mode (1, 2 or other); the placeholder
        // is always the line_C6 color.
        if(layoutType == 1 || layoutType == 2){
            // Modes 1 and 2 ask for the source's own size, so the intrinsic width and height below
            // give its real size and aspect ratio.
            myOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.line_C6).override(Target.SIZE_ORIGINAL);
        }else{
            // Without override Glide sizes the load to the view, so the drawable's intrinsic size
            // is not the source's size.
            myOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.line_C6);
        }

        // RGB_565 uses two bytes per pixel and no alpha, half of ARGB_8888, and ALL caches both
        // the source and the decoded result on disk.
        Glide.with(imageView.getContext()).load(imageUrl).apply(myOptions).
                listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.i("loadImage", "onLoadFailed:" + e.getMessage());
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The cast needs the ImageView's parent to be a RelativeLayout; the
                        // parameters are changed in place and reapplied below.
                        RelativeLayout.LayoutParams prm = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        Log.i("loadImage", " prm.width:" + prm.width + " prm.height:" + prm.height);
                        Log.i("loadImage", "resource.getIntrinsicWidth():" + resource.getIntrinsicWidth() + "- resource.getIntrinsicHeight():" + resource.getIntrinsicHeight());
                        Log.i("loadImage", "type:" + layoutType);
                        if (layoutType == 1){
                            // Half the intrinsic size is taken as dp: a 400 x 300 image passes 200
                            // and 150 to dp2px.
                            prm.width = DensityUtils.dp2px(imageView.getContext(), resource.getIntrinsicWidth() / (2.0f));
                            prm.height = DensityUtils.dp2px(imageView.getContext(),resource.getIntrinsicHeight() / (2.0f));
                        }else if (layoutType == 2){
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            // The side already set in the layout stays and the other follows the
                            // ratio, so that side must hold a pixel size: 800 x 400 with height
                            // 300 gives width 600, and 300 x 600 with width 300 gives height 600.
                            if (intrinsicWidth > 0 && intrinsicHeight > 0){
                                float aspectRatio = (float) intrinsicWidth / intrinsicHeight;
                                if (intrinsicWidth > intrinsicHeight) {
                                    prm.width = (int) (prm.height * aspectRatio);
                                } else {
                                    prm.height = (int) (prm.width / aspectRatio);
                                }
                            }else{
                                // A drawable with no intrinsic size reports -1, so it falls back
                                // to a 100 dp square.
                                prm.width = DensityUtils.dp2px(imageView.getContext(),100);
                                prm.height = DensityUtils.dp2px(imageView.getContext(),100);
                            }
                        }else{
                            // A square tile: screen width minus 70 dp, integer-divided by three,
                            // minus 5 dp; a 1080 px screen where 70 dp is 210 px and 5 dp is 15 px
                            // gives (1080 - 210) / 3 - 15 = 275 px.
                            prm.height = prm.width = (ScreenUtils.getScreenWidth(imageView.getContext()) - DensityUtils.dp2px(imageView.getContext(), 70)) / 3 - DensityUtils.dp2px(imageView.getContext(), 5);
                        }

                        imageView.setLayoutParams(prm);
                        Log.i("loadImage", "prm.width:" + prm.width + " height:" + prm.height);
                        // Returning false lets Glide set the drawable into the view after the new
                        // size is applied.
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * 加载图片uri
     *
     * @param imageView
     * @param imageUri
     */
    public static void setImageUri(ImageView imageView, String imageUri, int placeholderRes) {
        // A null or empty URI shows the placeholder directly without starting a Glide request.
        if (!TextUtils.isEmpty(imageUri)) {
            Glide.with(imageView.getContext())
                    .load(imageUri)
                    .apply(new RequestOptions().placeholder(placeholderRes))
                    .into(imageView);
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }

    /**
     * 加载图片资源
     *
     * @param imageView
     * @param imageUri
     */
    public static void setImageUri(ImageView imageView, int imageUri, int placeholderRes) {
        // There is no emptiness check: the resource id goes straight to Glide, with the
        // placeholder shown until it loads.
        Glide.with(imageView.getContext())
                .load(imageUri)
                .apply(new RequestOptions().placeholder(placeholderRes))
                .into(imageView);

    }

    /**
     * 设置scaleType
     *
     * @param imageView
     * @param scaleType
     */
    public static void setScaleType(ImageView imageView, ImageView.ScaleType scaleType) {
        // A null scale type keeps the view's current one.
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
    }

    /**
     * 设置控件宽度
     *
     * @param view
     * @param layout_width
     */
    public static void setLayoutWidth(View view, Integer layout_width) {
        // The value is written as is, so negative layout constants such as -1 for MATCH_PARENT
        // pass through; a view with no layout params yet is skipped.
        if (layout_width != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = (int) layout_width;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Height counterpart of setLayoutWidth: a null value or missing layout params leave the view
     * as it is.
     */
    public static void setLayoutHeight(View view, Integer layout_height) {
        if (layout_height != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.height = (int) layout_height;
                view.setLayoutParams(params);
            }
        }
    }

}
