// Stand-in for RxAndroid 1.x's AndroidSchedulers (published on Maven Central only as an AAR): a Scheduler that runs
// its work on the main Looper.
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class AndroidSchedulers {

    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    });

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
