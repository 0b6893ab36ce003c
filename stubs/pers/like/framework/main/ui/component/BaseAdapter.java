/*
 * Stand-in for the pers.like framework's BaseAdapter: a small replacement written for this app,
 * not the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.ui.component;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one data-binding item layout: each row binds its item to variableId.
 * Subclasses may override onBindViewHolder (calling super) to reach the row's binding.
 */
public class BaseAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseAdapter.Holder<B>> {

    /**
     * Called when a row is tapped.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public static class Holder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final int mVariableId;
    private final int mLayoutId;
    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseAdapter(int variableId, int layoutId) {
        mVariableId = variableId;
        mLayoutId = layoutId;
    }

    public void replace(List<T> data) {
        replaceData(data);
    }

    public void replaceData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public Holder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        return new Holder<>(binding);
    }

    @Override
    public void onBindViewHolder(Holder<B> holder, int position) {
        T item = mData.get(position);
        holder.binding.setVariable(mVariableId, item);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(mData.get(current), current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
