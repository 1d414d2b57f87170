/*
 * Builds two parallel lists, tabs and pages, from the order_tab_names array and backs the pager
 * with them. Each name gets an order-list fragment at its own index, then one local-orders
 * fragment is appended at index names.length. With 4 names, pages 0 to 3 are server tabs and page
 * 4 is the local tab, 5 tabs in all. The adapter's titles and pages come from the same index, so
 * the two lists must keep the same length and order.
 */
package com.fensato.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.point.bean.OrderTabBean;
import com.fensato.shoppingguide.ui.activity.base.BaseFgActivity;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders: a tab per order status over the server's list, and a last tab with the orders kept on this device.
 */
public class MyOrderActivity extends BaseFgActivity {

    /**
     * Index i in tabs is the title for index i in pages; both are filled only in initView.
     */
    private final List<OrderTabBean> tabs = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read from the inherited intent and forwarded unchanged to every fragment; it is null if
        // the extra is missing.
        String from = intent.getStringExtra("intent_tag");
        String[] names = getResources().getStringArray(R.array.order_tab_names);
        for (int i = 0; i < names.length; i++) {
            // The tab's second value is its index in the array.
            tabs.add(new OrderTabBean(names[i], i));
            pages.add(MyOrderListFragment.newInstance(tabs.get(i), i, from));
        }
        // The local tab is given 0 as its second value, like the first tab. Its position,
        // names.length, is passed to the fragment separately.
        tabs.add(new OrderTabBean(getString(R.string.order_tab_local), 0));
        // tabs.get(names.length) is the local tab added on the line above, since the server tabs
        // fill indices 0 to names.length - 1.
        pages.add(MyOrderListLocalFragment.newInstance(tabs.get(names.length), names.length, from));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTabName();
            }
        });
        ((CustomTabLayout) findViewById(R.id.custom_smart_text_tab)).setViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back area is the only view registered, so other ids do nothing.
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
