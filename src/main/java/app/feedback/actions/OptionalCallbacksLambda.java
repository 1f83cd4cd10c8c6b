/*
 * A zero-argument Kotlin function that uses label to choose one of three optional callbacks, runs
 * it if present, and returns Unit. The constructor stores every argument, while invoke reads only
 * label and the callback that label selects.
 */
package app.feedback.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionalCallbacksLambda extends Lambda implements Function0 {
  public final int label;
  public final Object valueOne;
  public final Object valueTwo;
  public final Object valueThree;
  public final Object valueFour;
  /**
   * Held as Object and cast to Function0 only when invoke selects it; null means nothing runs.
   */
  public final Object callbackOne;
  public final Object valueFive;
  public final Object callbackTwo;
  public final Object valueSix;
  public final Object callbackThree;
  public final boolean flag;

  @Override
  public final Object invoke() {
    // Label 0 selects callbackOne, 1 selects callbackTwo, and 2 selects callbackThree. For
    // example, label 1 with a null callbackTwo returns Unit without calling anything.
    switch (label) {
      case 0: {
        Function0 callbackOne = (Function0) this.callbackOne;
        if (callbackOne != null) {
            // The cast expects the callback to return Unit or null; any other result raises
            // ClassCastException.
            Unit result = (Unit) callbackOne.invoke();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Function0 callbackTwo = (Function0) this.callbackTwo;
        if (callbackTwo != null) {
            Unit result = (Unit) callbackTwo.invoke();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        Function0 callbackThree = (Function0) this.callbackThree;
        if (callbackThree != null) {
            Unit result = (Unit) callbackThree.invoke();
        }
        return Unit.INSTANCE;
      }
      default: {
        // Any label outside 0 to 2 ends here, and throwing null raises a NullPointerException.
        throw null;
      }
    }
  }

  public OptionalCallbacksLambda(int label, Object valueOne, Object valueTwo, Object valueThree, Object valueFour, Object callbackOne, Object valueFive, Object callbackTwo, Object valueSix, Object callbackThree, boolean flag) {
    // Arity 0 tells the Lambda base that this function takes no arguments.
    super(0);
    this.label = label;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.callbackOne = callbackOne;
    this.valueFive = valueFive;
    this.callbackTwo = callbackTwo;
    this.valueSix = valueSix;
    this.callbackThree = callbackThree;
    this.flag = flag;
  }
}
