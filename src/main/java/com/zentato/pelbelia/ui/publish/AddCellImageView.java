package com.zentato.pelbelia.ui.publish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.zentato.pelbelia.widget.WordImageView;

/**
 * The image of a PhotoPublishAdapter cell (item_nine_grid_layout): its word, the contentDescription, shows on
 * the add cell only, the slot after the last photo, and not on the photos.
 */
public class AddCellImageView extends WordImageView {

    public AddCellImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CharSequence getContentDescription() {
        ViewParent cell = getParent();
        if (cell != null && cell.getParent() instanceof RecyclerView) {
            RecyclerView grid = (RecyclerView) cell.getParent();
            if (grid.getAdapter() instanceof PhotoPublishAdapter && grid.getChildViewHolder((View) cell).getBindingAdapterPosition()
                    == ((PhotoPublishAdapter) grid.getAdapter()).getDataCount()) {
                return super.getContentDescription();
            }
        }
        return null;
    }
}
