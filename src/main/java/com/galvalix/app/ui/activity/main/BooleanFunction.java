/*
 * Shared, stateless RxJava mapping function that returns its input unchanged after casting it to
 * Boolean, so a non-Boolean value throws ClassCastException.
 */
package com.galvalix.app.ui.activity.main;

import rx.functions.Func1;

final class BooleanFunction implements Func1 {
  private static final BooleanFunction INSTANCE = new BooleanFunction();

  private BooleanFunction() {
  }

  public static Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return (Boolean) value;
  }
}
