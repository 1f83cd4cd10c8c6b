/*
 * Stores a value chosen for a sensor property into one of two slots, red or green, on the
 * create-sensor-state view model, and then re-checks whether the new configuration can be applied.
 * invoke gets the entered text, a Boolean and the property type. Kind 0 writes the red slot and
 * kind 1 the green slot, and each makes the same three-way choice on the type. Each path sets one
 * of the boolean, string and double setters to the chosen value and the other two to null, so a
 * slot never holds two typed values at once. Each path then enables the apply button only when
 * validateInput returns true.
 */
package app.alarmconfig.pager.sensorstate;

import android.widget.Button;

import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * A Kotlin function object of arity three, so callers invoke it with exactly three untyped
 * arguments.
 */
public final class SensorPropertyValueSelectedCallback extends Lambda implements Function3 {
    // 0 fills the first selected value, 1 the second one.
    public final int kind;
    /**
     * Held as Object and cast to CreateSensorStateFragment at each use. Any other fragment type
     * fails with ClassCastException only when invoke runs.
     */
    public final Object fragment;

    /**
     * The text is cast to String, the second argument to Boolean and the third to PropertyType,
     * and any of them may be null. Kinds 0 and 1 return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object textArg, Object booleanArg, Object typeArg) {
        // The red branch here and the green branch below are line-for-line the same apart from the
        // setters they call, so a change to one must be copied to the other.
        if (kind == 0) {
            String text = (String) textArg;
            Boolean booleanValue = (Boolean) booleanArg;
            SensorPropertyConfiguration.PropertyType propertyType = (SensorPropertyConfiguration.PropertyType) typeArg;
            if (propertyType != null) {
                // BOOLEAN stores the Boolean and NUMERIC parses the text as a Double. A null
                // type or any other type falls through to store the raw text. For example,
                // "2.5" with NUMERIC stores 2.5, but with NOMINAL it stores "2.5".
                if (propertyType == SensorPropertyConfiguration.PropertyType.BOOLEAN) {
                    CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
                    // For boolean properties the text argument is ignored and only booleanValue is kept,
                    // even if booleanValue is null.
                    sensorStateFragment.getViewModel().setRedBooleanValue(booleanValue);
                    ((CreateSensorStateFragment) fragment).getViewModel().setRedStringValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setRedDoubleValue(null);
                    // The tag and message are only passed to null checks. A null TAG makes
                    // checkNotNullParameter throw before the button state is updated.
                    String logTag = ((CreateSensorStateFragment) fragment).getTAG();
                    // Concatenation renders the Boolean as "true", "false" or "null".
                    String message = "New boolean value selected: " + booleanValue + " ";
                    Intrinsics.checkNotNullParameter(logTag, "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                    // validateInput runs after all three setters, so it sees the slot already
                    // updated. The button is disabled whenever it returns false.
                    Button button = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
                    // Throws if the binding has no apply button, before validation runs.
                    Intrinsics.checkNotNullExpressionValue(button, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
                    button.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
                    return Unit.INSTANCE;
                } else if (propertyType == SensorPropertyConfiguration.PropertyType.NUMERIC) {
                    CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
                    sensorStateFragment.getViewModel().setRedBooleanValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setRedStringValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setRedDoubleValue(text != null ? StringsKt.toDoubleOrNull(text) : null);
                    String logTag = ((CreateSensorStateFragment) fragment).getTAG();
                    // A null text appears as "null" in this message.
                    String message = "New Double value selected: " + text;
                    Intrinsics.checkNotNullParameter(logTag, "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Button button = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
                    Intrinsics.checkNotNullExpressionValue(button, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
                    // The button reflects the parsed result, so an unparsable number is validated
                    // as a missing double.
                    button.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
                    return Unit.INSTANCE;
                }
            }
            // The fall-through path for a null type and for types other than BOOLEAN and NUMERIC keeps the
            // text as given.
            CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
            // An empty string is stored as "" rather than null. A null text clears all three red
            // values.
            sensorStateFragment.getViewModel().setRedBooleanValue(null);
            ((CreateSensorStateFragment) fragment).getViewModel().setRedStringValue(text);
            ((CreateSensorStateFragment) fragment).getViewModel().setRedDoubleValue(null);
            String logTag = ((CreateSensorStateFragment) fragment).getTAG();
            String message = "New value selected: " + text;
            Intrinsics.checkNotNullParameter(logTag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            Button button = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
            Intrinsics.checkNotNullExpressionValue(button, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
            button.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
            return Unit.INSTANCE;
        } else if (kind == 1) {
            // This green branch mirrors kind 0. Type dispatch, parsing and the validation step are
            // the same.
            String text = (String) textArg;
            Boolean booleanValue = (Boolean) booleanArg;
            SensorPropertyConfiguration.PropertyType propertyType = (SensorPropertyConfiguration.PropertyType) typeArg;
            if (propertyType != null) {
                if (propertyType == SensorPropertyConfiguration.PropertyType.BOOLEAN) {
                    CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
                    // As in the red branch, a null Boolean is stored as is for a BOOLEAN property.
                    sensorStateFragment.getViewModel().setGreenBooleanValue(booleanValue);
                    ((CreateSensorStateFragment) fragment).getViewModel().setGreenStringValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setGreenDoubleValue(null);
                    String logTag = ((CreateSensorStateFragment) fragment).getTAG();
                    String message = "New boolean value selected: " + booleanValue + " ";
                    Intrinsics.checkNotNullParameter(logTag, "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Button button = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
                    Intrinsics.checkNotNullExpressionValue(button, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
                    button.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
                    return Unit.INSTANCE;
                } else if (propertyType == SensorPropertyConfiguration.PropertyType.NUMERIC) {
                    CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
                    sensorStateFragment.getViewModel().setGreenBooleanValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setGreenStringValue(null);
                    ((CreateSensorStateFragment) fragment).getViewModel().setGreenDoubleValue(text != null ? StringsKt.toDoubleOrNull(text) : null);
                    String logTag = ((CreateSensorStateFragment) fragment).getTAG();
                    String message = "New Double value selected: " + text;
                    Intrinsics.checkNotNullParameter(logTag, "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Button button = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
                    Intrinsics.checkNotNullExpressionValue(button, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
                    button.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
                    return Unit.INSTANCE;
                }
            }
            // Fall-through for the green slot: the raw text is kept, and the boolean and double
            // values are cleared.
            CreateSensorStateFragment sensorStateFragment = (CreateSensorStateFragment) fragment;
            sensorStateFragment.getViewModel().setGreenBooleanValue(null);
            ((CreateSensorStateFragment) fragment).getViewModel().setGreenStringValue(text);
            ((CreateSensorStateFragment) fragment).getViewModel().setGreenDoubleValue(null);
            String logTag = ((CreateSensorStateFragment) fragment).getTAG();
            String message = "New value selected: " + text;
            Intrinsics.checkNotNullParameter(logTag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            Button button = ((CreateSensorStateFragment) fragment).getBinding().createSensorStateConfigButtonApplyNewConfiguration;
            Intrinsics.checkNotNullExpressionValue(button, "_binding.createSensorSta\u2026ttonApplyNewConfiguration");
            button.setEnabled(((CreateSensorStateFragment) fragment).getViewModel().validateInput());
            return Unit.INSTANCE;
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException here.
            throw null;
        }
    }

    /**
     * The kind is not checked here; an unsupported value fails only when invoke is called.
     */
    public SensorPropertyValueSelectedCallback(int kind, Object fragment) {
        super(3);
        this.kind = kind;
        this.fragment = fragment;
    }
}
