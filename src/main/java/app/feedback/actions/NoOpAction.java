/*
 * Zero-argument Kotlin function objects that do nothing. The shared instances first and second
 * differ only in kind, and both return Unit.INSTANCE.
 */
package app.feedback.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction first = new NoOpAction(0);
    public static final NoOpAction second = new NoOpAction(1);
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                // Other kinds, possible only via the constructor, throw NullPointerException.
                throw null;
        }
    }

    public NoOpAction(int kind) {
        super(0);
        this.kind = kind;
    }

}
