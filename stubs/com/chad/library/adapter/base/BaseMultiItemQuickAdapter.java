// Stand-in for BaseRecyclerViewAdapterHelper 2.x's multi-item adapter: each item's type picks its layout.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import java.util.List;

import unnamed.MultiTypeItem;

public abstract class BaseMultiItemQuickAdapter<T extends MultiTypeItem, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
