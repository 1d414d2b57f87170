// Stand-in for youth's Banner 1.4.x library (JCenter only): the click callback, with the 0-based position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
