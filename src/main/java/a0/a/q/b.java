package a0.a.q;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Calls into g run one at a time. A thread that finds i set queues its signal in j, and the
 * emitting thread drains j before clearing i. Once k is set, further items and completion are
 * dropped.
 */
public final class b<T> implements FlowableSubscriber<T>, Subscription {
    public final Subscriber<? super T> g;
    public Subscription h;
    public boolean i;
    public AppendOnlyLinkedArrayList<Object> j;
    public volatile boolean k;

    public b(Subscriber<? super T> downstream) {
        this.g = downstream;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.h, s)) {
            this.h = s;
            this.g.onSubscribe(this);
        }

    }

    @Override
    public void onNext(T t) {
        // Unlocked fast check; it is repeated under the lock because another thread may terminate
        // in between.
        if (!this.k) {
            // A null item cancels h and is turned into an error through onError.
            if (t == null) {
                this.h.cancel();
                this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            } else {
                synchronized(this) {
                    if (this.k) {
                        return;
                    }

                    if (this.i) {
                        AppendOnlyLinkedArrayList<Object> q = this.j;
                        if (q == null) {
                            // Created only when a second thread arrives while one is still
                            // emitting.
                            q = new AppendOnlyLinkedArrayList<>(4);
                            this.j = q;
                        }

                        Object value = NotificationLite.next(t);
                        q.add(value);
                        return;
                    }

                    // Claiming i under the lock makes this thread the only caller of g until the
                    // drain loop releases it.
                    this.i = true;
                }

                this.g.onNext(t);
                // drain whatever other threads queued while this one was emitting
                AppendOnlyLinkedArrayList<Object> q;
                // The loop ends when q.accept returns true. i is cleared only under the lock after j
                // was seen empty, so queued signals never lack a drainer.
                do {
                    synchronized(this) {
                        q = this.j;
                        if (q == null) {
                            this.i = false;
                            return;
                        }

                        this.j = null;
                    }
                } while(!q.accept(this.g));
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // After termination, errors go to RxJavaPlugins.onError rather than g, so g never gets a second terminal
        // signal.
        if (this.k) {
            RxJavaPlugins.onError(t);
        } else {
            boolean reportError;
            synchronized(this) {
                if (this.k) {
                    reportError = true;
                } else if (this.i) {
                    // k is set at once, so later items and completion are refused before the
                    // emitting thread reaches this error.
                    this.k = true;
                    AppendOnlyLinkedArrayList<Object> q = this.j;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        this.j = q;
                    }

                    // the error is placed at the head of the queue
                    Object error = NotificationLite.error(t);
                    q.setFirst(error);
                    return;
                } else {
                    this.k = true;
                    this.i = true;
                    reportError = false;
                }
            }

            // g is called outside the lock so its callbacks never run while this monitor is held.
            if (reportError) {
                RxJavaPlugins.onError(t);
            } else {
                this.g.onError(t);
            }

        }
    }

    @Override
    public void onComplete() {
        if (!this.k) {
            synchronized(this) {
                if (this.k) {
                    return;
                }

                if (this.i) {
                    AppendOnlyLinkedArrayList<Object> q = this.j;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        this.j = q;
                    }

                    Object value = NotificationLite.complete();
                    q.add(value);
                    return;
                }

                this.k = true;
                this.i = true;
            }

            this.g.onComplete();
        }
    }

    @Override
    public void request(long n) {
        // Valid only after onSubscribe has stored h; before that h is null.
        this.h.request(n);
    }

    @Override
    public void cancel() {
        this.h.cancel();
    }
}
