package unnamed;

import android.widget.Button;

import app.alarmconfig.detail2.AlarmConfigDetailFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Label 0 stores the operator name and label 1 the notification type name on the view model of the
 * holder, an AlarmConfigDetailFragment2.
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
        String tag = ((AlarmConfigDetailFragment2) holder).getLogTag();
        String message = "New operator selected: " + name;
        ((AlarmConfigDetailFragment2) holder).getViewModel().setOperatorOverride(name);
        Button button = ((AlarmConfigDetailFragment2) holder).getBinding().buttonSaveChanges;
        // Save is enabled from isFormValid() only after the new name is stored, so the check
        // reflects it.
        button.setEnabled(((AlarmConfigDetailFragment2) holder).getViewModel().isFormValid());
        return Unit.INSTANCE;
      }
      case 1: {
        String name = (String) value;
        ((Number) index).intValue();
        String tag = ((AlarmConfigDetailFragment2) holder).getLogTag();
        String message = "New notification type selected: " + name;
        ((AlarmConfigDetailFragment2) holder).getViewModel().setTypeOverride(name);
        Button button = ((AlarmConfigDetailFragment2) holder).getBinding().buttonSaveChanges;
        button.setEnabled(((AlarmConfigDetailFragment2) holder).getViewModel().isFormValid());
        return Unit.INSTANCE;
      }
      default: {
        throw null;
      }
    }
  }

  public OperatorSelectedLambda(int label, Object holder, Object position) {
    super(2);
    this.label = label;
    this.holder = holder;
    this.position = position;
  }
}
