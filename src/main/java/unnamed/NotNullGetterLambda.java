package unnamed;

import j.a.a.a.f1.b.b;
import j.a.a.a.f1.b.h0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Label 0 returns the owner's F() and label 1 its L(). A null result is never returned; it raises
 * a null-pointer exception through Intrinsics.throwNpe().
 */
public final class NotNullGetterLambda extends Lambda implements Function0 {
  public final int label;
  public final Object owner;

  @Override
  public final Object invoke() {
    switch (label) {
      case 0: {
        h0 result = ((b) owner).F();
        if (result != null) {
            return result;
        }
        Intrinsics.throwNpe();
        throw null;
      }
      case 1: {
        h0 result = ((b) owner).L();
        if (result != null) {
            return result;
        }
        Intrinsics.throwNpe();
        throw null;
      }
      default: {
        throw null;
      }
    }
  }

  public NotNullGetterLambda(int label, Object owner) {
    super(0);
    this.label = label;
    this.owner = owner;
  }
}
