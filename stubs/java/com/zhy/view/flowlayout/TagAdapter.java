// Stand-in for zhy's flowlayout-lib (JCenter only): the adapter that makes one view per tag for a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = Arrays.asList(datas);
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
