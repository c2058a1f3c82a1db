/*
 * Animator listener for UnlockProcessView: each frame writes the animated value into the view's
 * progress field and requests a redraw. Instances are built only through create.
 */
package com.galvalix.app.ui.view;

import android.animation.ValueAnimator;

final class UnlockProcessStartUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final UnlockProcessView view;

  private UnlockProcessStartUpdateListener(UnlockProcessView view) {
    this.view = view;
  }

  public static ValueAnimator.AnimatorUpdateListener create(UnlockProcessView view) {
    return new UnlockProcessStartUpdateListener(view);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator vA) {
    view.progress = (float) vA.getAnimatedValue(); view.postInvalidate();
  }
}
