package f.d.b.d.g;

import android.app.Activity;

/**
 * Stand-in for the task API's task, under the shortened names that the code calls: here a task is
 * created complete, with whether it succeeded and its result.
 */
public class i_2<T> {
    private final boolean mSuccessful;
    private final T mResult;

    public i_2(boolean successful, T result) {
        mSuccessful = successful;
        mResult = result;
    }

    /** Whether the task succeeded. */
    public boolean e() {
        return mSuccessful;
    }

    /** The result. */
    public T b() {
        return mResult;
    }

    /** Adds a completion listener: the task is complete, so it is called at once. */
    public i_2<T> a(Activity activity, d_2<T> listener) {
        // The activity is ignored, so the listener is not removed when the activity stops, unlike
        // the task API, which drops it then.
        listener.onComplete(this);
        return this;
    }
}
