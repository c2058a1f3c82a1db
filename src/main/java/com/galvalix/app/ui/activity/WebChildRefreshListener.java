/*
 * Connects a SwipeRefreshLayout pull-to-refresh gesture to WebActivity.FragmentChild.reload, so
 * each refresh the layout reports reloads the child captured by create.
 */
package com.galvalix.app.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class WebChildRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final WebActivity.FragmentChild child;

  private WebChildRefreshListener(WebActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void onRefresh() {
    child.reload();
  }

  public static SwipeRefreshLayout.OnRefreshListener create(WebActivity.FragmentChild child) {
    return new WebChildRefreshListener(child);
  }
}
