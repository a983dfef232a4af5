package com.welmelio.donate.belleui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

//what the tests share: running the main looper, waiting for background work, finding views
public final class Screens {

    public static void idle() {
        // Runs the main-looper tasks due within the next 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    //AsyncTasks run on real threads: idle the main looper until the condition holds
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 tries with 25 ms sleeps give about 10 seconds of real time before failing.
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean())
                return;
            // The real sleep gives background threads time to post their results.
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /**
     * Depth-first search, the root included. It returns the first view of the type, or null.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
