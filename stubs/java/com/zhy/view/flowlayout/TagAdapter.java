// Stand-in for zhy's flowlayout-lib (JCenter only): the adapter that makes one view per tag for a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = Arrays.asList(datas);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
