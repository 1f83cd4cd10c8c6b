package activity;

/**
 * Something a {@link BackCallback} cancels in cancelAll().
 */
public interface Cancellable {
    void cancel();
}
