// Stand-in for the game engine's native bridge (not the real one): logs each message to the engine and records it in order.
package wj.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class WJUtils {

    private static final List<String> MESSAGES = new ArrayList<>();

    public static void sendMessageToCpp(int code, String value) {
        record(code, value);
    }

    public static void sendMessageToCppOnlyUnity(int code, String value) {
        record(code, value);
    }

    private static synchronized void record(int code, String value) {
        Log.i("WJUtils", "to engine: " + code + " " + value);
        MESSAGES.add(code + ":" + value);
    }

    /** The messages sent so far, in order, as "code:value". */
    public static synchronized List<String> getMessages() {
        return new ArrayList<>(MESSAGES);
    }

    public static synchronized void clearMessages() {
        MESSAGES.clear();
    }
}
