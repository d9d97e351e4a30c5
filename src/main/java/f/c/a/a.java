/*
 * Writes the message to Android's debug log under the given tag.
 */
package f.c.a;

import android.util.Log;

/**
 * The project's log helper: the helpers call it as a.a(tag, message).
 */
public class a {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
