package app.alarmconfig.pager.sensorstate;

import android.widget.Button;

import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Value selection callback for CreateSensorStateFragment. The arguments are the value text, a
 * Boolean and the property type. Kind 0 fills the first value fields, kind 1 the second ones;
 * otherwise the logic is the same.
 */
public final class SensorPropertyValueSelectedCallback extends Lambda implements Function3 {
    // 0 fills the first selected value, 1 the second one.
    public final int kind;
    public final Object fragment;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int ordinal = kind;
        if (ordinal == 0) {
            String str = (String) obj;
            Boolean bool = (Boolean) obj2;
            SensorPropertyConfiguration.PropertyType propertyType = (SensorPropertyConfiguration.PropertyType) obj3;
            // After each call at most one of the boolean, string and double fields holds a value.
            // The other two are cleared so isValid never sees a stale value of another type.
            if (propertyType != null) {
                // Ordinal 0 stores the Boolean and ordinal 2 parses the text as a Double. A null
                // type or any other ordinal falls through to store the raw text. For example,
                // "2.5" with ordinal 2 stores 2.5, but with ordinal 1 it stores "2.5".
                int ordinal2 = propertyType.ordinal();
                if (ordinal2 == 0) {
                    CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
                    // For boolean properties the text argument is ignored and only bool is kept,
                    // even if bool is null.
                    sensorStateFragment.getViewModel().setRedBooleanValue(bool);
                    ((CreateSensorStateFragment) fragment).getViewModel().setRedStringValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setRedDoubleValue(null);
                    String logTag = ((CreateSensorStateFragment) fragment).getTAG();
                    String message = "New boolean value selected: " + bool + " ";
                    Intrinsics.checkNotNullParameter(logTag, "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Button button = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
                    Intrinsics.checkNotNullExpressionValue(button, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
                    button.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
                    return Unit.INSTANCE;
                } else if (ordinal2 == 2) {
                    CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
                    sensorStateFragment.getViewModel().setRedBooleanValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setRedStringValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setRedDoubleValue(str != null ? StringsKt.toDoubleOrNull(str) : null);
                    String logTag = ((CreateSensorStateFragment) fragment).getTAG();
                    String message = "New Double value selected: " + str;
                    Intrinsics.checkNotNullParameter(logTag, "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Button button2 = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
                    Intrinsics.checkNotNullExpressionValue(button2, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
                    button2.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
                    return Unit.INSTANCE;
                }
            }
            // The fall-through path for a null type and for ordinals other than 0 and 2 keeps the
            // text as given.
            CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
            sensorStateFragment.getViewModel().setRedBooleanValue(null);
            ((CreateSensorStateFragment) fragment).getViewModel().setRedStringValue(str);
            ((CreateSensorStateFragment) fragment).getViewModel().setRedDoubleValue(null);
            String logTag = ((CreateSensorStateFragment) fragment).getTAG();
            String message = "New value selected: " + str;
            Intrinsics.checkNotNullParameter(logTag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            Button button3 = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
            Intrinsics.checkNotNullExpressionValue(button3, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
            // The button is updated only after all three fields are written. Moving this earlier
            // would make it reflect the previous selection.
            button3.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
            return Unit.INSTANCE;
        } else if (ordinal == 1) {
            String str = (String) obj;
            Boolean bool = (Boolean) obj2;
            SensorPropertyConfiguration.PropertyType propertyType = (SensorPropertyConfiguration.PropertyType) obj3;
            if (propertyType != null) {
                int ordinal2 = propertyType.ordinal();
                if (ordinal2 == 0) {
                    CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
                    sensorStateFragment.getViewModel().setGreenBooleanValue(bool);
                    ((CreateSensorStateFragment) fragment).getViewModel().setGreenStringValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setGreenDoubleValue(null);
                    String logTag = ((CreateSensorStateFragment) fragment).getTAG();
                    String message = "New boolean value selected: " + bool + " ";
                    Intrinsics.checkNotNullParameter(logTag, "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Button button = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
                    Intrinsics.checkNotNullExpressionValue(button, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
                    button.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
                    return Unit.INSTANCE;
                } else if (ordinal2 == 2) {
                    CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
                    sensorStateFragment.getViewModel().setGreenBooleanValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setGreenStringValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setGreenDoubleValue(str != null ? StringsKt.toDoubleOrNull(str) : null);
                    String logTag = ((CreateSensorStateFragment) fragment).getTAG();
                    String message = "New Double value selected: " + str;
                    Intrinsics.checkNotNullParameter(logTag, "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Button button2 = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
                    Intrinsics.checkNotNullExpressionValue(button2, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
                    button2.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
                    return Unit.INSTANCE;
                }
            }
            CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
            sensorStateFragment.getViewModel().setGreenBooleanValue(null);
            ((CreateSensorStateFragment) fragment).getViewModel().setGreenStringValue(str);
            ((CreateSensorStateFragment) fragment).getViewModel().setGreenDoubleValue(null);
            String logTag = ((CreateSensorStateFragment) fragment).getTAG();
            String message = "New value selected: " + str;
            Intrinsics.checkNotNullParameter(logTag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            Button button3 = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
            Intrinsics.checkNotNullExpressionValue(button3, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
            button3.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
            return Unit.INSTANCE;
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }

    public SensorPropertyValueSelectedCallback(int i, Object obj) {
        super(3);
        this.kind = i;
        this.fragment = obj;
    }
}
