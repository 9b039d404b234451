/*
 * RecyclerView adapter base that hands row count, view type, binding creation and data filling to
 * subclasses. getItemCount passes list.size() through getListSize. onCreateViewHolder wraps the
 * subclass's binding in a ViewHolder. onBindViewHolder fetches the item, wires a click that
 * reports position and item to the optional listener, then calls setData with the holder's
 * binding.
 */
package com.pelteno.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * 列表适配器基类，子类给出每行的 ViewBinding 并填充数据
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    protected List<T> list;
    protected Context context;
    private OnItemClickListener<T> itemClick;

    public BaseAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Receives list.size() and returns the row count. It must not exceed that size, because
     * onBindViewHolder calls list.get(position) for every row.
     */
    protected abstract int getListSize(int size);

    protected abstract int getViewType(int position);

    protected abstract ViewBinding getViewBinding(int viewType, LayoutInflater from, ViewGroup parent);

    protected abstract void setData(ViewHolder holder, ViewBinding vb, T bean, int position);

    /**
     * 换成调用方的列表；调用方常传回构造时的同一个列表，所以这里只换引用
     */
    public void setList(List<T> list) {
        // Only the reference is swapped and every row is redrawn; no diff is computed.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemClick(OnItemClickListener<T> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        return getListSize(list.size());
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewBinding(viewType, LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T bean = list.get(position);
        // The lambda captures position and bean at bind time but reads itemClick at click time. A
        // listener set later still applies, and a null listener makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemClick != null) itemClick.onClick(position, bean);
        });
        setData(holder, holder.vb, bean, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBinding vb;

        public ViewHolder(ViewBinding vb) {
            super(vb.getRoot());
            this.vb = vb;
        }
    }

    public interface OnItemClickListener<T> {
        void onClick(int position, T bean);
    }
}
