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
    public final Object fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int ordinal = kind;
        if (ordinal == 0) {
            String str = (String) obj;
            ((Number) obj2).intValue();
            // A null name throws before the view model is changed.
            Intrinsics.checkNotNullParameter(str, "name");
            String logTag = ((CreateAlarmConfigFragment) fragment).getLogTag();
            String message = "New operator selected: " + str;
            Intrinsics.checkNotNullParameter(logTag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            ((CreateAlarmConfigFragment) fragment).getViewModel().setOperatorName(str);
            Button button = ((CreateAlarmConfigFragment) fragment).getBinding().buttonApplyNewConfiguration;
            Intrinsics.checkNotNullExpressionValue(button, "_binding.buttonApplyNewConfiguration");
            button.setEnabled(((CreateAlarmConfigFragment) fragment).getViewModel().isInputValid());
        } else if (ordinal == 1) {
            String str = (String) obj;
            ((Number) obj2).intValue();
            Intrinsics.checkNotNullParameter(str, "name");
            String logTag = ((CreateAlarmConfigFragment) fragment).getLogTag();
            String message = "New notification type selected: " + str;
            Intrinsics.checkNotNullParameter(logTag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            ((CreateAlarmConfigFragment) fragment).getViewModel().setAlarmTypeName(str);
            Button button2 = ((CreateAlarmConfigFragment) fragment).getBinding().buttonApplyNewConfiguration;
            Intrinsics.checkNotNullExpressionValue(button2, "_binding.buttonApplyNewConfiguration");
            button2.setEnabled(((CreateAlarmConfigFragment) fragment).getViewModel().isInputValid());
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        return Unit.INSTANCE;
    }

    public OperatorSelectedCallback(int i, Object obj) {
        super(2);
        this.kind = i;
        this.fragment = obj;
    }
}
