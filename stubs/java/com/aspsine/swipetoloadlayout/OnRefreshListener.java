// Stand-in for aspsine's SwipeToLoadLayout library (JCenter only): its refresh callback.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
