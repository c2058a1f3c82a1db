/*
 * Computes animation progress as v raised to a power, 2 by default or twice the given ratio, and,
 * when built with a path view, pushes each raw progress value to it.
 */
package com.galvalix.app.ui.view;

import android.view.animation.Interpolator;

public class PathRatioInterpolator implements Interpolator {

  private final float ratio;
  private final double exponent;

  MyPathView pathView;

  public PathRatioInterpolator(MyPathView pathView) {
    this.pathView = pathView;
    ratio = 1;
    exponent = 2;
  }

  public PathRatioInterpolator(float ratio) {
    this.ratio = ratio;
    // e.g. ratio 1.5 gives exponent 3, so v = 0.5 maps to 0.125.
    exponent = 2 * this.ratio;
  }

  @Override
  public float getInterpolation(float v) {
    // No path view is set when built from a ratio
    if (pathView != null) {
      pathView.setRatio(v);
    }
    return (float) ((this.ratio == 1)
        ? v * v
        : Math.pow(v, exponent));
  }
}
