// Stand-in for the Android support library's android.support.v4.app.FragmentActivity (not on Maven Central).
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class FragmentActivity extends Activity {

    private FragmentManagerImpl mFragments;
    private ArrayList<Fragment> mResultFragments;

    public FragmentManager getSupportFragmentManager() {
        return fragments();
    }

    private FragmentManagerImpl fragments() {
        if (mFragments == null) {
            mFragments = new FragmentManagerImpl(this, null);
        }
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments().dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments().dispatchState(Fragment.ACTIVITY_CREATED);
        fragments().dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments().dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments().dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments().dispatchState(Fragment.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments().dispatchState(Fragment.INITIALIZING);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        fragments().dispatchLowMemory();
    }

    // The request code carries the fragment's index in its upper 16 bits, so the result finds its way back.
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (mResultFragments == null) {
            mResultFragments = new ArrayList<Fragment>();
        }
        if (!mResultFragments.contains(fragment)) {
            mResultFragments.add(fragment);
        }
        startActivityForResult(intent, ((mResultFragments.indexOf(fragment) + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        if (index >= 0 && mResultFragments != null) {
            mResultFragments.get(index).onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
