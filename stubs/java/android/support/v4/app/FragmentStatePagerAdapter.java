// Stand-in for the Android support library's android.support.v4.app.FragmentStatePagerAdapter (not on Maven Central):
// a page leaving the range is removed, and made again by getItem when it comes back.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    private final ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mFragments.size() > position && mFragments.get(position) != null) {
            return mFragments.get(position);
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        mFragments.set(position, fragment);
        mCurTransaction.add(container.getId(), fragment);
        fragment.mContainer = container;
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        if (mFragments.size() > position) {
            mFragments.set(position, null);
        }
        // The fragment's state is dropped here; the library saves it and hands it back when the
        // page is made again.
        mCurTransaction.remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitNow();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
