package a0.a.q;

import a0.a.c;
import a0.a.m.i.d;

/**
 * Calls into g run one at a time. A thread that finds i set queues its signal in j, and the
 * emitting thread drains j before clearing i. Once k is set, further items and completion are
 * dropped.
 */
public final class b<T> implements c<T>, d0.b.c {
    public final d0.b.b<? super T> g;
    public d0.b.c h;
    public boolean i;
    public a0.a.m.i.a<Object> j;
    public volatile boolean k;

    public b(d0.b.b<? super T> downstream) {
        this.g = downstream;
    }

    @Override
    public void c(d0.b.c s) {
        if (a0.a.m.h.c.validate(this.h, s)) {
            this.h = s;
            this.g.c(this);
        }

    }

    @Override
    public void d(T t) {
        // Unlocked fast check; it is repeated under the lock because another thread may terminate
        // in between.
        if (!this.k) {
            // A null item cancels h and is turned into an error through a.
            if (t == null) {
                this.h.cancel();
                this.a(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            } else {
                synchronized(this) {
                    if (this.k) {
                        return;
                    }

                    if (this.i) {
                        a0.a.m.i.a<Object> q = this.j;
                        if (q == null) {
                            // Created only when a second thread arrives while one is still
                            // emitting.
                            q = new a0.a.m.i.a<>(4);
                            this.j = q;
                        }

                        Object value = d.next(t);
                        q.b(value);
                        return;
                    }

                    // Claiming i under the lock makes this thread the only caller of g until the
                    // drain loop releases it.
                    this.i = true;
                }

                this.g.d(t);
                // drain whatever other threads queued while this one was emitting
                a0.a.m.i.a<Object> q;
                // The loop ends when q.a returns true. i is cleared only under the lock after j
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
                } while(!q.a(this.g));
            }
        }
    }

    @Override
    public void a(Throwable t) {
        // After termination, errors go to g1 rather than g, so g never gets a second terminal
        // signal.
        if (this.k) {
            a0.a.n.a.g1(t);
        } else {
            boolean reportError;
            synchronized(this) {
                if (this.k) {
                    reportError = true;
                } else if (this.i) {
                    // k is set at once, so later items and completion are refused before the
                    // emitting thread reaches this error.
                    this.k = true;
                    a0.a.m.i.a<Object> q = this.j;
                    if (q == null) {
                        q = new a0.a.m.i.a<>(4);
                        this.j = q;
                    }

                    // the error is placed at the head of the queue
                    Object error = d.error(t);
                    q.a[0] = error;
                    return;
                } else {
                    this.k = true;
                    this.i = true;
                    reportError = false;
                }
            }

            // g is called outside the lock so its callbacks never run while this monitor is held.
            if (reportError) {
                a0.a.n.a.g1(t);
            } else {
                this.g.a(t);
            }

        }
    }

    @Override
    public void b() {
        if (!this.k) {
            synchronized(this) {
                if (this.k) {
                    return;
                }

                if (this.i) {
                    a0.a.m.i.a<Object> q = this.j;
                    if (q == null) {
                        q = new a0.a.m.i.a<>(4);
                        this.j = q;
                    }

                    Object value = d.complete();
                    q.b(value);
                    return;
                }

                this.k = true;
                this.i = true;
            }

            this.g.b();
        }
    }

    @Override
    public void request(long n) {
        // Valid only after c has stored h; before that h is null.
        this.h.request(n);
    }

    @Override
    public void cancel() {
        this.h.cancel();
    }
}
