/*
 * Subclasses supply onBind for each row. getItem, getDataCount and getItemCount all read the
 * current list, and setData swaps that list and redraws every row.
 */
package com.zentato.pelbelia.ui.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list the caller hands in (the same list object, so the caller's
 * changes show after a notify).
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<T> data = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, so the size and get calls never meet null.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Counts only the data; AddCellImageView compares a cell's position with it to find the add
     * cell that follows the last photo.
     */
    public int getDataCount() {
        return data.size();
    }

    protected View inflateView(ViewGroup parent, int layoutId) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved against it.
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public abstract void onBind(RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBind(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
