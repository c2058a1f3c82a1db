/*
 * Shared stateless mapper that casts each value to Boolean and returns it unchanged; wrong types
 * fail with ClassCastException.
 */
package com.galvalix.app.ui.activity.main;

import rx.functions.Func1;

final class BooleanMapper implements Func1 {
  private static final BooleanMapper INSTANCE = new BooleanMapper();

  private BooleanMapper() {
  }

  public static Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return (Boolean) value;
  }
}
