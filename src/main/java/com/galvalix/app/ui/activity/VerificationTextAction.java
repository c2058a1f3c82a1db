/*
 * Action1 that reports each text change to VerificationCodeAcivity.onInputChanged, tagged with the
 * EditText and position captured when the action was created.
 */
package com.galvalix.app.ui.activity;

import android.widget.EditText;

import rx.functions.Action1;

final class VerificationTextAction implements Action1 {
  private final VerificationCodeAcivity activity;
  private final EditText editText;
  /**
   * Fixed per instance, so each input field needs its own action from create.
   */
  private final int position;

  private VerificationTextAction(VerificationCodeAcivity activity,
      EditText editText, int position) {
    this.activity = activity;
    this.editText = editText;
    this.position = position;
  }

  @Override
  public void call(Object t) {
    // The emitted value must be a CharSequence, or the cast throws ClassCastException.
    activity.onInputChanged(editText, position, (CharSequence) t);
  }

  public static Action1 create(VerificationCodeAcivity activity, EditText editText,
      int position) {
    return new VerificationTextAction(activity, editText, position);
  }
}
