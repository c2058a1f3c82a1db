package com.galvalix.app.ui.view;

import android.animation.ValueAnimator;

final class UnlockProcessSecondUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final UnlockProcessView view;

  private UnlockProcessSecondUpdateListener(UnlockProcessView view) {
    this.view = view;
  }

  public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(UnlockProcessView view) {
    return new UnlockProcessSecondUpdateListener(view);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator vA) {
    view.progress = (float) vA.getAnimatedValue(); view.postInvalidate();
  }
}
