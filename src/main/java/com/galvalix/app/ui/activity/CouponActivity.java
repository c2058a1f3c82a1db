/*
 * Lets the user pick at most one coupon from a paged list, or choose the "no coupon" option, and
 * returns the choice when the page is left. The choice lives in two static fields that the
 * activity and its fragment share. getIntent seeds them before launch, list loading and clicks
 * update them, and onBackPressed sends the current selectedCoupon back under the key "selCoupon".
 * noCouponSelected mirrors the selected state of the filter view.
 */
package com.galvalix.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.CouponBinding;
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
 * 选择的优惠券页面
 */
public class CouponActivity extends SingleFragmentActivity<CouponActivity.FragmentChild> {
  /**
   * Static, so the activity and its fragment read and write the same flag.
   */
  static boolean noCouponSelected;//false: 选中用户点击的优惠券; true: 无优惠券
  /**
   * Static and shared. After a page loads, getData points it at the matching coupon object from
   * that page, so later changes to its select flag reach the item the list shows.
   */
  static Coupon selectedCoupon;//上一次选中的优惠券
  /**
   * Must be called before the activity starts, because it seeds both statics. For example, passing
   * null sets selectedCoupon to null and noCouponSelected to true.
   */
  public static Intent getIntent(Context context, Coupon selectedItem) {
    selectedCoupon = selectedItem;
    noCouponSelected = selectedItem == null;
    return new Intent(context, CouponActivity.class);
  }

  /**
   * Both hardware back and the toolbar close button end here. The result is always RESULT_OK, and
   * the extra holds null when the "no coupon" option is chosen.
   */
  @Override public void onBackPressed() {
    Intent data = new Intent();
    Bundle bundle = new Bundle();
    bundle.putParcelable("selCoupon", selectedCoupon);
    data.putExtras(bundle);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  public static void start(Context context, Coupon selectedCoupon) {
    context.startActivity(getIntent(context, selectedCoupon));
  }

  public static class FragmentChild extends AutoLoadListFragment<Coupon,CouponBinding> {
    @Inject UserRepository userRepository;

    @Override public int getContentLayout() {
      return R.layout.activity_list;
    }

    @Override public void findViews(View contentView) {
      super.findViews(contentView);
      binding.toolbar.setTitle("抵用券");
      binding.toolbar.setCloseListener(this::onBackClicked);
      binding.rootLayout.setBackgroundColor(Color.parseColor("#FAFAFA"));
      binding.filterView.setSelected(noCouponSelected);
      binding.filterView.setOnClickListener(this::onFilterClicked);
    }

    final void onBackClicked(View v) {
      getActivity().onBackPressed();
    }

    /**
     * Toggles the "no coupon" option. Only when it turns on with a coupon chosen does it clear
     * that coupon's flag, drop the reference and refresh the list. Turning it off leaves
     * selectedCoupon null until a coupon is tapped.
     */
    final void onFilterClicked(View view) {
      noCouponSelected = !noCouponSelected;
      binding.filterView.setSelected(noCouponSelected);
      if (noCouponSelected && selectedCoupon!=null) {
        selectedCoupon.setSelect(false);
        selectedCoupon = null;
        notifyDataSetChanged();
      }
    }

    @Override public RecyclerView.ItemDecoration getItemDecoration() {
      return null;
    }

    @Override public void getData(List<Coupon> list) {
      List<IItem> items = new ArrayList<>();
      for (Coupon coupon:list) {
        // Each load creates new Coupon objects, so the match is made by id rather than by
        // reference. The match is marked selected and replaces the stored coupon.
        if (selectedCoupon!=null && coupon.getId() == selectedCoupon.getId()) {
          coupon.setSelect(true);
          selectedCoupon = coupon;
        }
        items.add(new CouponItem(coupon));
      }
      addItem(items);
    }

    @Override public Observable<ApiResult<List<Coupon>>> getHttpObservable() {
      // currentPage comes from the base list fragment and chooses which page of coupons is
      // requested.
      return userRepository.getUserCoupons(currentPage);
    }

    @Override public void initializeInjector() {
      // Fills userRepository from the application's component. This must happen before
      // getHttpObservable runs.
      DaggerActivityComponent.builder().appComponent(((APP)getActivity().getApplication()).getAppComponent()).build().inject(this);
    }

    /**
     * Tapping the coupon that is already selected does nothing. Otherwise the select flag moves
     * from the old coupon to the tapped one, the "no coupon" option is cleared, and the list is
     * refreshed. Returning false leaves the click unconsumed for the adapter.
     */
    @Override public boolean onClick(View view, IAdapter adapter, IItem item, int position) {
      CouponItem couponItem = (CouponItem) item;
      Coupon coupon = couponItem.getCoupon();
      if (!coupon.isSelect()) {
        coupon.setSelect(true);
        if (selectedCoupon!=null) {
          selectedCoupon.setSelect(false);
        }
        selectedCoupon = coupon;
        if (noCouponSelected) {
          noCouponSelected = false;
          binding.filterView.setSelected(false);
        }
        notifyDataSetChanged();
      }
      return false;
    }
  }

}
