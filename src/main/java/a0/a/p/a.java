package a0.a.p;

import a0.a.m.f.i;
import a0.a.m.f.j_2;

import java.util.concurrent.Callable;

/**
 * Each nested holder class creates its instance only when that holder is first touched. The
 * Callables below therefore defer construction until call() runs, not until this class loads.
 */
public final class a
{
    public static final a0.a.h a_5;

    public static final class g {
        public static final a0.a.h a = new i();
    }

    public static final class a_2 {
        public static final a0.a.h a = new a0.a.m.f.a();
    }

    public static final class e {
        public static final a0.a.h a = new a0.a.m.f.c();
    }

    public static final class d {
        public static final a0.a.h a = new a0.a.m.f.b();
    }

    static {
        a0.a.n.a.n(new h());
        // Only the result for b is kept. The values returned for h, c and f_2 are discarded.
        a_5 = a0.a.n.a.n(new b());
        a0.a.n.a.n(new c());
        // reading the shared instance makes sure j_2 is initialized here
        j_2 sharedInstance = j_2.a_5;
        j_2 sharedInstanceAgain = j_2.a_5;

        a0.a.n.a.n(new f_2());
    }

    public static final class h implements Callable {
        @Override
        public Object call() throws Exception {
            return g.a;
        }
    }

    public static final class c implements Callable {
        @Override
        public Object call() throws Exception {
            return d.a;
        }
    }

    public static final class b implements Callable {
        @Override
        public Object call() throws Exception {
            return a_2.a;
        }
    }

    public static final class f_2 implements Callable {
        @Override
        public Object call() throws Exception {
            return e.a;
        }
    }
}
