/*
 * Binds one EditText and its index to VerificationImageAcivity.onInputChanged, so each
 * CharSequence emitted for that field arrives together with the field and its position. Both are
 * fixed at creation, so each field whose changes go to the handler needs its own instance.
 */
package com.galvalix.app.ui.activity;

import android.widget.EditText;

import rx.functions.Action1;

final class VerificationImageTextAction implements Action1 {
  private final VerificationImageAcivity activity;

  private final EditText editText;

  private final int index;

  private VerificationImageTextAction(VerificationImageAcivity activity, EditText editText,
                                      int index) {
    this.activity = activity;
    this.editText = editText;
    this.index = index;
  }

  @Override
  public void call(Object value) {
    activity.onInputChanged(editText, index, (CharSequence)value);
  }

  public static Action1 create(VerificationImageAcivity activity, EditText editText, int index) {
    return new VerificationImageTextAction(activity, editText, index);
  }
}
