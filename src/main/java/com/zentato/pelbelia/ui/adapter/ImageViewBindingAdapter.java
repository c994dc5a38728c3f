/*
 * Data binding adapters that load images into ImageViews from XML attributes, using Glide for
 * non-empty URLs and a drawable resource as the fallback, plus one adapter that applies a
 * single-colour tint. Generated binding code calls each static method when its attribute changes.
 */
package com.zentato.pelbelia.ui.adapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.zentato.pelbelia.widget.RoundImageView;

public class ImageViewBindingAdapter {
    @BindingAdapter(value = {"setImageWithDefault", "defaultImage"}, requireAll = false)
    public static void setImageWithDefault(ImageView imageView, String imageUrl, int defaultImage) {
        // A null or empty URL skips Glide and shows the default resource directly; with requireAll
        // false, an unset defaultImage arrives as 0.
        if (imageUrl == null || imageUrl.isEmpty()) {
            imageView.setImageResource(defaultImage);
            return;
        }
        // The same resource is shown as the placeholder while loading and as the image if the load
        // fails.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .placeholder(defaultImage)
                .error(defaultImage)
                .into(imageView);
    }

    @BindingAdapter(value = {"setIconTint"}, requireAll = false)
    public static void setIconTint(ImageView imageView, int color) {
        // imageView 可为vectorDrawable也可为png
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }

    @BindingAdapter(value = {"setImageUrl"}, requireAll = false)
    public static void setImageUrl(ImageView imageView, String imageUrl) {
        // A null or empty URL does nothing, so the view keeps its current image.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .into(imageView);
        }
    }

    @BindingAdapter(value = {"setImageUris", "setImageUrisHolder"}, requireAll = false)
    public static void setImageUris(RoundImageView imageView, String imageUri, int defHolder) {
        // Because of trim, a whitespace-only URI such as "  " also falls back to defHolder.
        if (imageUri == null || imageUri.trim().isEmpty()) {
            imageView.setImageResource(defHolder);
            return;
        }

        Glide.with(imageView.getContext())
                .load(imageUri)
                .placeholder(defHolder)
                .error(defHolder)
                .dontAnimate()
                .into(imageView);
    }
}
