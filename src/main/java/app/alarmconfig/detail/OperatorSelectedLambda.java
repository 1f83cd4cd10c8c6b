/*
 * Handles a two-argument selection callback on the alarm-config detail screen by branching on the
 * label set at construction. Each branch casts the first argument to a String and stores it as an
 * override on the holder's view model. It then sets the save button from isFormValid(). The second
 * argument is unboxed as a Number and its value is dropped, so a non-Number there fails with
 * ClassCastException.
 */
package app.alarmconfig.detail;

import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Label 0 stores the operator name and label 1 the notification type name on the view model of the
 * holder, an AlarmConfigDetailConfigurationFragment.
 */
public final class OperatorSelectedLambda extends Lambda implements Function2 {
  public final int label;
  public final Object holder;
  public final Object position;

  @Override
  public final Object invoke(Object value, Object index) {
    switch (label) {
      case 0: {
        String name = (String) value;
        ((Number) index).intValue();
        String tag = ((AlarmConfigDetailConfigurationFragment) holder).getLogTag();
        String message = "New operator selected: " + name;
        ((AlarmConfigDetailConfigurationFragment) holder).getViewModel().setOperatorOverride(name);
        Button button = ((AlarmConfigDetailConfigurationFragment) holder).getBinding().buttonSaveChanges;
        // Save is enabled from isFormValid() only after the new name is stored, so the check
        // reflects it.
        button.setEnabled(((AlarmConfigDetailConfigurationFragment) holder).getViewModel().isFormValid());
        return Unit.INSTANCE;
      }
      case 1: {
        String name = (String) value;
        ((Number) index).intValue();
        String tag = ((AlarmConfigDetailConfigurationFragment) holder).getLogTag();
        String message = "New notification type selected: " + name;
        ((AlarmConfigDetailConfigurationFragment) holder).getViewModel().setTypeOverride(name);
        Button button = ((AlarmConfigDetailConfigurationFragment) holder).getBinding().buttonSaveChanges;
        button.setEnabled(((AlarmConfigDetailConfigurationFragment) holder).getViewModel().isFormValid());
        return Unit.INSTANCE;
      }
      default: {
        // Any label other than 0 or 1 lands here and throws NullPointerException.
        throw null;
      }
    }
  }

  public OperatorSelectedLambda(int label, Object holder, Object position) {
    // The arity 2 matches Function2's invoke(value, index).
    super(2);
    this.label = label;
    this.holder = holder;
    this.position = position;
  }
}
