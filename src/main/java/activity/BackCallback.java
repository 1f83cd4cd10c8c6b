package activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackCallback {

    // Cancelled together by cancelAll()
    public CopyOnWriteArrayList<Cancellable> cancellables = new CopyOnWriteArrayList<>();

    public boolean enabled;

    public BackCallback(boolean enabled){
        this.enabled = enabled;
    }

    public abstract void onBackPressed();

    /**
     * CopyOnWriteArrayList iterates a snapshot, so a cancel() that changes the list cannot break
     * this loop.
     */
    public final void cancelAll() {
        for (Cancellable cancellable : cancellables) {
            cancellable.cancel();
        }
    }
}
