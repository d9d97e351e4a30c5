package f.d.b.d.g;

/**
 * Stand-in for the task API's completion listener, under the shortened names that the code calls.
 */
public interface d_2<T> {
    void onComplete(i_2<T> task);
}
