package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import z.f.e.n.b.f_2;

/**
 * Two-argument transition that receives a state and an event; the event is never read. Kind 1
 * performs the same steps as kind 0 of ReleaseAndCancelFunction.
 */
public final class ActionFlowFunction extends Lambda implements Function2 {
    // Selects which state transition this function builds.
    public final int kind;
    public final Object holder;
    public final Object flow;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int ordinal = kind;
        if (ordinal == 0) {
            z.f.e.j_2.d state = (z.f.e.j_2.d) obj;
            z.f.e.b.a.a_2 event = (z.f.e.b.a.a_2) obj2;
            // The handle from this$0 is wrapped with 0 in the next state that kind 0 returns.
            z.f.e.h handle = z.f.e.n.b.a.b.c(((f_2) holder).g.this$0);
            return ((z.f.a.b.a_2) null).b((z.f.a.b.a_2) flow, state, new z.f.e.j_2.b(handle, 0), null, 2);
        } else if (ordinal == 1) {
            z.f.e.j_2.d state = (z.f.e.j_2.d) obj;
            z.f.e.b.a.a_2 event = (z.f.e.b.a.a_2) obj2;
            z.f.e.n.b.a.b.d(((f_2) holder).g.this$0);
            return ((z.f.a.b.a_2) null).a((z.f.a.b.a_2) flow, state, null, 1);
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }

    public ActionFlowFunction(int i, Object obj, Object obj2) {
        super(2);
        this.kind = i;
        this.holder = obj;
        this.flow = obj2;
    }
}
