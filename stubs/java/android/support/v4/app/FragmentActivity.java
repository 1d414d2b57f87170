// Stand-in for the Android support library's android.support.v4.app.FragmentActivity (not on Maven Central).
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {

    private FragmentManagerImpl mFragments;

    public FragmentManager getSupportFragmentManager() {
        return fragments();
    }

    private FragmentManagerImpl fragments() {
        if (mFragments == null) {
            mFragments = new FragmentManagerImpl(this, null);
        }
        return mFragments;
    }

    /**
     * The saved bundle is not used for fragments, so none are restored after re-creation, whereas
     * the library rebuilds them from the saved state.
     */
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
}
