package a0.a.p;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

/**
 * Each nested holder class creates its instance only when that holder is first touched. The
 * Callables below therefore defer construction until call() runs, not until this class loads.
 */
public final class a
{
    public static final Scheduler a_5;

    public static final class g {
        public static final Scheduler a = new SingleScheduler();
    }

    public static final class a_2 {
        public static final Scheduler a = new ComputationScheduler();
    }

    public static final class e {
        public static final Scheduler a = new NewThreadScheduler();
    }

    public static final class d {
        public static final Scheduler a = new IoScheduler();
    }

    static {
        RxJavaPlugins.initSingleScheduler(new h());
        // Only the result for b is kept. The values returned for h, c and f_2 are discarded.
        a_5 = RxJavaPlugins.initComputationScheduler(new b());
        RxJavaPlugins.initIoScheduler(new c());
        // reading the shared instance makes sure j_2 is initialized here
        TrampolineScheduler sharedInstance = TrampolineScheduler.instance();
        TrampolineScheduler sharedInstanceAgain = TrampolineScheduler.instance();

        RxJavaPlugins.initNewThreadScheduler(new f_2());
    }

    public static final class h implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return g.a;
        }
    }

    public static final class c implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return d.a;
        }
    }

    public static final class b implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return a_2.a;
        }
    }

    public static final class f_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return e.a;
        }
    }
}
