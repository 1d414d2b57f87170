package com.fensato.shoppingguide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensato.shoppingguide.aapush.service.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here, with the API server and the MQTT broker: `mvn -B test -Dtest=AppLauncher`
 * (`-Dlaunch.activity=<class>` for another screen). Prints the texts on screen and writes
 * target/screens/<activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The home screen is the default. Any Activity subclass on the test classpath can be
        // named.
        String name = System.getProperty("launch.activity",
                "com.fensato.shoppingguide.page.index.aindex.IndexActivity");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(name);
        // Server and broker start before the activity, so its first requests and the push
        // connection have somewhere to go.
        TestServer.start();
        TestServer.startBroker(RuntimeEnvironment.getApplication());
        // Only onCreate runs here. The service is neither started nor bound.
        Robolectric.buildService(PushService.class).create();
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        // Waits for the first load's io work and the results it posts to the main looper before
        // the screen is read.
        TestServer.idle();

        View decorView = activity.getWindow().getDecorView();
        System.out.println("=== " + activityClass.getSimpleName() + " ===");
        printTexts(decorView);

        // The decor view has its size after setup(). The w360dp-h640dp-xhdpi qualifiers make that
        // about 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, and that result is ignored.
        dir.mkdirs();
        File png = new File(dir, activityClass.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown also checks every ancestor. A hidden view is skipped together with its whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
