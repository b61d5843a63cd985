package com.easy.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.easy.main.iAdActionListener;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Does the game's side in the tests: a listener that records the callbacks it gets, by name. */
public class GameRecorder {
    public final List<String> calls = new ArrayList<>();
    public final iAdActionListener listener = (iAdActionListener) Proxy.newProxyInstance(
            iAdActionListener.class.getClassLoader(), new Class<?>[]{iAdActionListener.class},
            (proxy, method, args) -> calls.add(method.getName()));

    /** The view under root that shows this text, as a player finds it. */
    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Runs what the main looper has due, as the game's frame loop would. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
