// Stand-in for the Android support library's android.support.v4.app.FragmentManager (not on Maven Central).
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {

    public abstract FragmentTransaction beginTransaction();

    public abstract Fragment findFragmentByTag(String tag);

    public abstract List<Fragment> getFragments();
}
