// Stand-in for youth's Banner 1.4.x library (JCenter only): makes and fills the view of one banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
