/*
 * Handles a one-argument selection callback on the alarm-config creation screen by branching on
 * the label fixed at construction. Each branch casts the value to a String and writes it into the
 * holder's view model. It then sets the apply button from isInputValid(), so storing must come
 * before validating.
 */
package app.alarmconfig.create;

import android.widget.Button;

import app.core.ui.settings.alarms.create.CreateAlarmConfigViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Label 0 stores the selected title and label 1 the background color. The holder must be a
 * CreateAlarmConfigFragment.
 */
public final class ConfigSelectionLambda extends Lambda implements Function1 {
  /**
   * Fixed in the constructor; any value other than 0 or 1 sends invoke to throw null, which raises
   * NullPointerException.
   */
  public final int label;
  public final Object holder;

  @Override
  public final Object invoke(Object value) {
    switch (label) {
      case 0: {
        String selected = (String) value;
        String tag = ((CreateAlarmConfigFragment) holder).getLogTag();
        String message = "New title selected " + selected;
        ((CreateAlarmConfigFragment) holder).getViewModel().setName(selected);
        Button button = ((CreateAlarmConfigFragment) holder).getBinding().buttonApplyNewConfiguration;
        // Validity is read after setName, so a title that completes the input enables the button
        // at once.
        button.setEnabled(((CreateAlarmConfigFragment) holder).getViewModel().isInputValid());
        return Unit.INSTANCE;
      }
      case 1: {
        String selected = (String) value;
        String tag = ((CreateAlarmConfigFragment) holder).getLogTag();
        String message = "New background color selected: " + selected;
        CreateAlarmConfigViewModel viewModel = ((CreateAlarmConfigFragment) holder).getViewModel();
        if (viewModel != null) {
            viewModel.setColor(selected);
        } else {
            throw null;
        }
        // After every selection the apply button is recomputed from isInputValid(), using the
        // value just stored.
        Button button = ((CreateAlarmConfigFragment) holder).getBinding().buttonApplyNewConfiguration;
        button.setEnabled(((CreateAlarmConfigFragment) holder).getViewModel().isInputValid());
        return Unit.INSTANCE;
      }
      default: {
        throw null;
      }
    }
  }

  public ConfigSelectionLambda(int label, Object holder) {
    // The arity 1 given to Lambda matches the single-argument invoke of Function1.
    super(1);
    this.label = label;
    this.holder = holder;
  }
}
