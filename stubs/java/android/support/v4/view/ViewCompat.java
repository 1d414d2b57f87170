// Stand-in for the Android support library's android.support.v4.view.ViewCompat (not on Maven Central).
package android.support.v4.view;

import android.content.res.ColorStateList;
import android.view.View;

public class ViewCompat {

    public static void setBackgroundTintList(View view, ColorStateList tintList) {
        // Unlike the library, there is no fallback below API 21, where View lacks this method.
        view.setBackgroundTintList(tintList);
    }
}
