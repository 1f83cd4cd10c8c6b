package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument transition that receives a state and an event; the event is never read. The holder
 * and flow are fixed at construction.
 */
public final class ReleaseAndCancelFunction extends Lambda implements Function2 {
    // Selects which state transition this function builds.
    public final int kind;
    public final Object holder;
    public final Object flow;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int ordinal = kind;
        if (ordinal == 0) {
            z.f.e.j_2.f_2 state = (z.f.e.j_2.f_2) obj;
            z.f.e.b.a.a_2 event = (z.f.e.b.a.a_2) obj2;
            z.f.e.n.b.a.b.d(((z.f.e.n.b.j_2) holder).g.this$0);
            return ((z.f.a.b.a_2) null).a((z.f.a.b.a_2) flow, state, null, 1);
        } else if (ordinal == 1) {
            z.f.e.j_2.f_2 state = (z.f.e.j_2.f_2) obj;
            z.f.e.b.a.a_2 event = (z.f.e.b.a.a_2) obj2;
            Objects.requireNonNull(((z.f.e.n.b.j_2) holder).g.this$0);
            // Kind 1 disposes state.a_5 before returning the transition built with z.f.e.j_2.d.a.
            state.a_5.dispose();
            return ((z.f.a.b.a_2) null).b((z.f.a.b.a_2) flow, state, z.f.e.j_2.d.a, null, 2);
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }

    public ReleaseAndCancelFunction(int i, Object obj, Object obj2) {
        super(2);
        this.kind = i;
        this.holder = obj;
        this.flow = obj2;
    }
}
