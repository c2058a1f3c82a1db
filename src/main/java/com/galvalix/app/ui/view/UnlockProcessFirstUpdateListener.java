package com.galvalix.app.ui.view;

import android.animation.ValueAnimator;

final class UnlockProcessFirstUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final UnlockProcessView view;

  private UnlockProcessFirstUpdateListener(UnlockProcessView view) {
    this.view = view;
  }

  public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(UnlockProcessView view) {
    return new UnlockProcessFirstUpdateListener(view);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator vA) {
    view.progress = (float) vA.getAnimatedValue(); view.postInvalidate();
  }
}
