/*
 * Reacts to a name picked in CreateAlarmConfigFragment: kind 0 stores it in the view model as the
 * operator, kind 1 as the alarm type. After storing, it re-evaluates isInputValid to enable or
 * disable the apply button.
 */
package app.alarmconfig.create;

import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Selection callback for CreateAlarmConfigFragment. It receives the chosen name and its position;
 * kind 0 stores the operator, kind 1 the notification type.
 */
public final class OperatorSelectedCallback extends Lambda implements Function2 {
    // 0 handles the operator selection, 1 the notification type selection.
    public final int kind;
    /**
     * Cast to CreateAlarmConfigFragment on every call, so a fragment of another type fails only
     * when the callback is invoked, not at construction.
     */
    public final Object fragment;

    @Override
    public final Object invoke(Object nameArg, Object indexArg) {
        if (kind == 0) {
            String name = (String) nameArg;
            ((Number) indexArg).intValue();
            // A null name throws before the view model is changed.
            Intrinsics.checkNotNullParameter(name, "name");
            String logTag = ((CreateAlarmConfigFragment) fragment).getLogTag();
            String message = "New operator selected: " + name;
            // These checks only throw on a null tag or message; nothing is logged here.
            Intrinsics.checkNotNullParameter(logTag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            ((CreateAlarmConfigFragment) fragment).getViewModel().setOperatorName(name);
            Button button = ((CreateAlarmConfigFragment) fragment).getBinding().buttonApplyNewConfiguration;
            Intrinsics.checkNotNullExpressionValue(button, "_binding.buttonApplyNewConfiguration");
            // Validity is read after setOperatorName, so the button reflects the new operator
            // rather than the previous one.
            button.setEnabled(((CreateAlarmConfigFragment) fragment).getViewModel().isInputValid());
        } else if (kind == 1) {
            String name = (String) nameArg;
            ((Number) indexArg).intValue();
            Intrinsics.checkNotNullParameter(name, "name");
            String logTag = ((CreateAlarmConfigFragment) fragment).getLogTag();
            String message = "New notification type selected: " + name;
            Intrinsics.checkNotNullParameter(logTag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            ((CreateAlarmConfigFragment) fragment).getViewModel().setAlarmTypeName(name);
            Button button = ((CreateAlarmConfigFragment) fragment).getBinding().buttonApplyNewConfiguration;
            Intrinsics.checkNotNullExpressionValue(button, "_binding.buttonApplyNewConfiguration");
            // Same ordering as the operator branch: the alarm type is stored first, then the
            // button state is recomputed.
            button.setEnabled(((CreateAlarmConfigFragment) fragment).getViewModel().isInputValid());
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        return Unit.INSTANCE;
    }

    public OperatorSelectedCallback(int kind, Object fragment) {
        // The arity passed to Lambda is two, matching the name and position arguments of invoke.
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }
}
