// Stand-in for bigkoo's ConvenientBanner library (JCenter only): its item click callback.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
