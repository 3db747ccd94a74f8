/*
 * Reads engine messages back from Robolectric's ShadowLog, where UnityPlayer logs each one under
 * its tag. await also idles the main looper, so callbacks that background threads posted there get
 * to run.
 */
package com.velreren.bombman;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** What the engine stand-in received, read from the log. */
final class EngineLog {
    static List<String> messages(String tag) {
        // Keeps only the message text, in log order.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static List<String> messages() {
        return messages(UnityPlayer.TAG);
    }

    /** Runs the main looper until the engine has received `count` messages that start with `prefix`. */
    static void await(String prefix, int count) throws InterruptedException {
        // 500 passes with a 20 ms sleep wait about ten seconds before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Counts every match so far, so a count of 2 waits for a second match after an earlier
            // one.
            if (messages().stream().filter(m -> m.startsWith(prefix)).count() >= count) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + prefix + " in " + messages());
    }
}
