/*
 * A shared singleton Action1 that ignores its argument and writes one error-level log line
 * reporting a backpressure drop for surrounding stations.
 */
package com.galvalix.app.ui.activity.main;

final class AroundTickAction implements rx.functions.Action1{
  private static final AroundTickAction INSTANCE = new AroundTickAction();

  private AroundTickAction() {
  }

  public static rx.functions.Action1 create() {
    return INSTANCE;
  }

  @Override
  public void call(Object tick) {
    com.galvalix.app.utils.LogUtil.e("FragmentAround", "onBackpressureDrop->addSurroundingStations");
  }
}
