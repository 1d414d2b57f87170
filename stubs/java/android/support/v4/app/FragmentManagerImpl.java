// Stand-in for the Android support library's android.support.v4.app.FragmentManagerImpl (not on Maven Central):
// moves its fragments through the states of the host activity (or of the parent fragment, for a child manager).
package android.support.v4.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

final class FragmentManagerImpl extends FragmentManager {

    private static final int OP_ADD = 1;
    private static final int OP_REMOVE = 2;
    private static final int OP_HIDE = 3;
    private static final int OP_SHOW = 4;
    private static final int OP_DETACH = 5;
    private static final int OP_ATTACH = 6;
    private static final int OP_REPLACE = 7;

    private final FragmentActivity mHost;
    private final Fragment mParent;
    private final ArrayList<Fragment> mActive = new ArrayList<Fragment>();
    int mState = Fragment.INITIALIZING;

    FragmentManagerImpl(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    private FragmentActivity host() {
        return mParent != null ? mParent.mHost : mHost;
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return new Record();
    }

    @Override
    public Fragment findFragmentByTag(String tag) {
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> added = new ArrayList<Fragment>();
        for (Fragment f : mActive) {
            if (f.mAdded) {
                added.add(f);
            }
        }
        return added;
    }

    void dispatchState(int state) {
        mState = state;
        for (Fragment f : new ArrayList<Fragment>(mActive)) {
            moveToState(f);
        }
    }

    void dispatchLowMemory() {
        for (Fragment f : new ArrayList<Fragment>(mActive)) {
            f.onLowMemory();
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchLowMemory();
            }
        }
    }

    private int targetState(Fragment f) {
        if (!mActive.contains(f)) {
            return Fragment.INITIALIZING;
        }
        return f.mDetached ? Math.min(mState, Fragment.CREATED) : mState;
    }

    /**
     * Callbacks run with no check that overrides call super, so an override that skips super works
     * here, whereas the library throws SuperNotCalledException for it. Each callback also gets a
     * null saved state.
     */
    private void moveToState(Fragment f) {
        while (f.mState < targetState(f)) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = host();
                    f.mParentFragment = mParent;
                    f.onAttach((Context) f.mHost);
                    f.mState = Fragment.CREATED;
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    ViewGroup container = findContainer(f);
                    f.mView = f.onCreateView(f.mHost.getLayoutInflater(), container, null);
                    if (f.mView != null) {
                        if (container != null) {
                            container.addView(f.mView);
                        }
                        if (f.mHidden) {
                            f.mView.setVisibility(View.GONE);
                        }
                        f.onViewCreated(f.mView, null);
                    }
                    f.mState = Fragment.ACTIVITY_CREATED;
                    f.onActivityCreated(null);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.STARTED;
                    f.onStart();
                    break;
                default:
                    f.mState = Fragment.RESUMED;
                    f.onResume();
                    break;
            }
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchState(f.mState);
            }
        }
        while (f.mState > targetState(f)) {
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchState(f.mState - 1);
            }
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.mState = Fragment.STARTED;
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.mState = Fragment.ACTIVITY_CREATED;
                    f.onStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.CREATED;
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    break;
                default:
                    f.mState = Fragment.INITIALIZING;
                    f.onDestroy();
                    f.onDetach();
                    f.mHost = null;
                    f.mParentFragment = null;
                    f.mChildFragmentManager = null;
                    break;
            }
        }
    }

    /**
     * A container id with no matching ViewGroup falls back to mContainer. If that is null too, the
     * view is created but added nowhere, whereas the library throws IllegalArgumentException for a
     * container id it cannot find.
     */
    private ViewGroup findContainer(Fragment f) {
        View found = null;
        if (f.mContainerId != 0) {
            if (mParent == null) {
                found = mHost.findViewById(f.mContainerId);
            } else if (mParent.mView != null) {
                found = mParent.mView.findViewById(f.mContainerId);
            }
        }
        return found instanceof ViewGroup ? (ViewGroup) found : f.mContainer;
    }

    private void execute(int cmd, Fragment f) {
        switch (cmd) {
            case OP_REPLACE:
                for (Fragment old : new ArrayList<Fragment>(mActive)) {
                    if (old != f && old.mContainerId == f.mContainerId) {
                        execute(OP_REMOVE, old);
                    }
                }
                // fall through
            case OP_ADD:
                f.mAdded = true;
                mActive.add(f);
                break;
            case OP_REMOVE:
                f.mAdded = false;
                mActive.remove(f);
                break;
            case OP_DETACH:
                f.mDetached = true;
                f.mAdded = false;
                break;
            case OP_ATTACH:
                f.mDetached = false;
                f.mAdded = true;
                break;
            default:
                boolean hidden = cmd == OP_HIDE;
                if (f.mHidden != hidden) {
                    f.mHidden = hidden;
                    if (f.mView != null) {
                        f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
                    }
                    f.onHiddenChanged(hidden);
                }
                return;
        }
        moveToState(f);
    }

    private final class Record extends FragmentTransaction {

        private final ArrayList<Integer> mCmds = new ArrayList<Integer>();
        private final ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

        private FragmentTransaction op(int cmd, Fragment f) {
            mCmds.add(cmd);
            mFragments.add(f);
            return this;
        }

        private FragmentTransaction op(int cmd, int containerViewId, Fragment f, String tag) {
            f.mContainerId = containerViewId;
            f.mTag = tag;
            return op(cmd, f);
        }

        @Override
        public FragmentTransaction add(Fragment fragment, String tag) {
            return op(OP_ADD, 0, fragment, tag);
        }

        @Override
        public FragmentTransaction add(int containerViewId, Fragment fragment) {
            return op(OP_ADD, containerViewId, fragment, null);
        }

        @Override
        public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
            return op(OP_ADD, containerViewId, fragment, tag);
        }

        @Override
        public FragmentTransaction replace(int containerViewId, Fragment fragment) {
            return op(OP_REPLACE, containerViewId, fragment, null);
        }

        @Override
        public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
            return op(OP_REPLACE, containerViewId, fragment, tag);
        }

        @Override
        public FragmentTransaction remove(Fragment fragment) {
            return op(OP_REMOVE, fragment);
        }

        @Override
        public FragmentTransaction hide(Fragment fragment) {
            return op(OP_HIDE, fragment);
        }

        @Override
        public FragmentTransaction show(Fragment fragment) {
            return op(OP_SHOW, fragment);
        }

        @Override
        public FragmentTransaction detach(Fragment fragment) {
            return op(OP_DETACH, fragment);
        }

        @Override
        public FragmentTransaction attach(Fragment fragment) {
            return op(OP_ATTACH, fragment);
        }

        /**
         * Operations run at once, in recorded order, so added fragments reach the manager's
         * current state before commit returns. The library only schedules a commit for the main
         * thread and throws if the same transaction is committed twice, while here a second commit
         * simply runs every operation again.
         */
        @Override
        public int commit() {
            for (int i = 0; i < mCmds.size(); i++) {
                execute(mCmds.get(i), mFragments.get(i));
            }
            return -1;
        }

        @Override
        public int commitAllowingStateLoss() {
            return commit();
        }

        @Override
        public void commitNow() {
            commit();
        }
    }
}
