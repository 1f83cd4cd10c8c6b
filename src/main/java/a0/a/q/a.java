package a0.a.q;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds at most one upstream subscription in g. The first non-null one passed to onSubscribe wins, and any
 * later one is cancelled.
 */
public abstract class a<T> implements FlowableSubscriber<T>, Disposable {
    public final AtomicReference<Subscription> g = new AtomicReference<>();

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this.g);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        Objects.requireNonNull(subscription, "next is null");
        if (!this.g.compareAndSet(null, subscription)) {
            subscription.cancel();
            // If g already holds the CANCELLED marker, the extra subscription is only cancelled
            // and no error is raised.
            if (this.g
                .get() != SubscriptionHelper.CANCELLED) {
                RxJavaPlugins.onError(new ProtocolViolationException(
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
        // Only valid after onSubscribe has stored a subscription; before that g.get() is null.
        this.g
            .get()
            .request(Long.MAX_VALUE);
    }
}
