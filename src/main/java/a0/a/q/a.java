package a0.a.q;

import a0.a.c;
import a0.a.k.d;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds at most one upstream subscription in g. The first non-null one passed to c wins, and any
 * later one is cancelled.
 */
public abstract class a<T> implements c<T>, a0.a.j.b {
    public final AtomicReference<d0.b.c> g = new AtomicReference<>();

    @Override
    public final void dispose() {
        a0.a.m.h.c.cancel(this.g);
    }

    @Override
    public final void c(d0.b.c subscription) {
        Objects.requireNonNull(subscription, "next is null");
        if (!this.g.compareAndSet(null, subscription)) {
            subscription.cancel();
            // If g already holds the CANCELLED marker, the extra subscription is only cancelled
            // and no error is raised.
            if (this.g
                .get() != a0.a.m.h.c.CANCELLED) {
                a0.a.n.a.g1(new d(
                    "It is not allowed to subscribe with a(n) " +
                        getClass()
                            .getName() +
                        " multiple times. Please create a fresh instance of " +
                        getClass()
                            .getName() +
                        " and subscribe that to the target source instead."));
            }
            // Clearing the local skips the unbounded request below for a rejected subscription.
            subscription = null;
        }

        if (subscription != null) {
            f();
        }
    }

    /** Requests an unbounded number of items once subscribed. */
    public void f() {
        // Only valid after c has stored a subscription; before that g.get() is null.
        this.g
            .get()
            .request(Long.MAX_VALUE);
    }
}
