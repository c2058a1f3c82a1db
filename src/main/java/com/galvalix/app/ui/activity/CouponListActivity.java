/*
 * Shows the user's coupons as a paged list that can only be viewed. It uses the same repository
 * call as the coupon picker, but each item is built disabled and clicks are ignored. The user
 * cannot select a coupon here, and no result is returned to the caller.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.ActivityCouponListBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Coupon;
import com.galvalix.app.model.item.CouponItem;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.AutoLoadListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 抵用券(优惠券)列表页
 */
public class CouponListActivity extends SingleFragmentActivity<CouponListActivity.FragmentChild> {

  /**
   * Opens the list with no extras, because nothing is preselected or returned.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, CouponListActivity.class);
    context.startActivity(intent);
  }

  public static class FragmentChild extends AutoLoadListFragment<Coupon,ActivityCouponListBinding> {
    @Inject UserRepository userRepository;

    @Override public int getContentLayout() {
      return R.layout.activity_coupon_list;
    }

    /**
     * Calls the base findViews first so the list is set up, then sets the title, the close action
     * and a light background.
     */
    @Override public void findViews(View contentView) {
      super.findViews(contentView);
      binding.toolbar.setTitle("抵用券");
      binding.toolbar.setCloseListener(this::onCloseClicked);
      binding.rootLayout.setBackgroundColor(Color.parseColor("#FAFAFA"));
    }

    /**
     * Sends the toolbar close through the activity's back handling, so it behaves like the back
     * key.
     */
    final void onCloseClicked(View v) {
      getActivity().onBackPressed();
    }

    @Override public RecyclerView.ItemDecoration getItemDecoration() {
      return null;
    }

    /**
     * Wraps each coupon in a CouponItem with setEnable(false), then appends the whole page in one
     * addItem call.
     */
    @Override public void getData(List<Coupon> list) {
      List<IItem> items = new ArrayList<>();
      for (Coupon coupon:list) {
        items.add(new CouponItem(coupon).setEnable(false));
      }
      addItem(items);
    }

    @Override public Observable<ApiResult<List<Coupon>>> getHttpObservable() {
      // Requests the page given by currentPage, which the base class moves forward as more data is
      // loaded.
      return userRepository.getUserCoupons(currentPage);
    }

    @Override public void initializeInjector() {
      // Injects userRepository from the application's component before any page is requested.
      DaggerActivityComponent.builder().appComponent(((APP)getActivity().getApplication()).getAppComponent()).build().inject(this);
    }

    /**
     * Returns false and does nothing else, so a tap on a coupon changes no state.
     */
    @Override public boolean onClick(View view, IAdapter adapter, IItem item, int position) {
      return false;
    }
  }


}
