/*
 * Loads a ride's bill, lets the user pick a coupon and a payment channel (balance, Alipay or
 * WeChat), and submits the payment. findViews reads the order and itinerary ids from the launching
 * intent, builds the two fee rows and starts loading the itinerary. onItineraryLoaded fills in the
 * ride details and computes the amount due, which refreshBalanceState uses to allow or block
 * balance payment. The coupon field is shared state: it is set from the loaded bill or from the
 * coupon page, and its id is sent with every payment request. All three payment routes deliver
 * their result to onPaymentFinished through paymentResultAction.
 */
package com.galvalix.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cc.ralnenex.loc.SportManager;

import com.mikepenz.fastadapter.IAdapter;
import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.config.AppConstants;
import com.galvalix.app.databinding.ActivityPayBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Coupon;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.dto.pay.AliPayResult;
import com.galvalix.app.model.item.PayInfoItem;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.db.biz.ItineraryBiz;
import com.galvalix.app.module.bike.BikeRepository;
import com.galvalix.app.module.pay.AlipayHelper;
import com.galvalix.app.module.pay.WechatPayHelper;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseListFastFragment;
import com.galvalix.app.utils.DateUtils;
import com.galvalix.app.utils.DialogUtils;
import com.galvalix.app.utils.RideTimeFormatter;
import com.galvalix.app.utils.ViewUtils;
import com.isunnyapp.helper.DensityUtil;
import com.isunnyapp.helper.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class PayActivity extends SingleFragmentActivity<PayActivity.FragmentChild> {

    /**
     * Builds the same intent as start without launching it; the extra keys must match the ones
     * findViews reads.
     */
    public static Intent getIntent(Context context, Itinerary itinerary){
        return new Intent(context, PayActivity.class)
                .putExtra("orderId", itinerary.getOrder_id())
                .putExtra("itineraryId", itinerary.getId());
    }
    public static void start(Context context, Itinerary itinerary) {
        Intent intent = new Intent(context, PayActivity.class)
                .putExtra("orderId", itinerary.getOrder_id())
                .putExtra("itineraryId", itinerary.getId());
        context.startActivity(intent);
    }

    public static class FragmentChild extends BaseListFastFragment<ActivityPayBinding> {
        /**
         * Created lazily in showPayingProgress and set back to null by dismissProgress, so each
         * payment attempt builds a fresh spinner.
         */
        KProgressHUD progressHud;
        @Inject
        BikeRepository payService;

        @Inject
        SportManager sportManager;
        /**
         * Both ids fall back to 0 when the launching intent lacks the extra.
         */
        int orderId;
        int itineraryId;
        @Inject
        User user;

        /**
         * Stays null until onItineraryLoaded succeeds; the payment, coupon and result handlers all
         * check for this.
         */
        Itinerary itinerary;

        @Override
        public int getContentLayout() {
            return R.layout.activity_pay;
        }

        @Override
        public RecyclerView.ItemDecoration getItemDecoration() {

            return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                    .color(Color.parseColor("#E4E4E4"))
                    .showLastDivider()
                    .margin(DensityUtil.dip2px(24f), DensityUtil.dip2px(24f))
                    .sizeResId(R.dimen.list_divider)
                    .build();
        }

        @Override
        public void findViews(View view) {
            super.findViews(view);
            binding.cbAgreement.setOnClickListener(this::toggleAgreement);
            binding.toolbar.setTitle("支付账单");
            orderId = getActivity().getIntent().getIntExtra("orderId", 0);
            itineraryId = getActivity().getIntent().getIntExtra("itineraryId", 0);
            binding.alipayOption.setOnClickListener(this::selectAlipay);
            binding.weixinOption.setOnClickListener(this::selectWeixin);
            binding.balanceOption.setOnClickListener(this::selectBalance);
            // Balance is preselected, but refreshBalanceState moves the selection to Alipay once
            // the bill loads if the balance is too low.
            binding.balanceOption.setSelected(true);
            ViewUtils.clicks(binding.btnPay).subscribe(this::onPayClicked);
            // loadData runs synchronously first, so the fee rows already exist when the
            // asynchronous itinerary result writes into them.
            loadData();
            loadItinerary(itineraryId);
        }

        /**
         * The checkbox view's own selected state serves as the checked flag; no separate field
         * holds it.
         */
        void toggleAgreement(View view) {
            boolean checked = !binding.cbAgreement.isSelected();
            binding.cbAgreement.setSelected(checked);
            binding.agreementLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        }

        /**
         * The three select handlers keep exactly one option selected, and submitPayment reads
         * these states to choose the route.
         */
        void selectAlipay(View view) {
            binding.alipayOption.setSelected(true);
            binding.weixinOption.setSelected(false);
            binding.balanceOption.setSelected(false);
        }

        void selectWeixin(View view) {
            binding.weixinOption.setSelected(true);
            binding.alipayOption.setSelected(false);
            binding.balanceOption.setSelected(false);
        }

        void selectBalance(View view) {
            binding.weixinOption.setSelected(false);
            binding.alipayOption.setSelected(false);
            binding.balanceOption.setSelected(true);
        }

        void onPayClicked(Void v) {
            submitPayment();
        }

        void showPayingProgress() {
            if (progressHud == null) {
                progressHud = KProgressHUD.create(getActivity())
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel("支付中...")
                        .setCancellable(false)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f);
            }
            progressHud.show();
        }

        /**
         * Alipay is checked first, then WeChat; any other state, including no selection, falls
         * through to balance payment.
         */
        void submitPayment() {
            showPayingProgress();
            if (binding.alipayOption.isSelected()) {
                payByAlipay();
            } else if (binding.weixinOption.isSelected()) {
                payByWeixin();
            } else {
                payByBalance();
            }
        }

        /**
         * Rows created by loadData; callers change their value and then call notifyDataSetChanged
         * to redraw the list.
         */
        PayInfoItem totalFeeItem;
        PayInfoItem couponItem;
        /**
         * Null means no coupon; otherwise its id, widened to Long, goes with the payment request,
         * and null is sent when there is none.
         */
        Coupon coupon;

        private void payByBalance() {
            payService.payBalance(
                    orderId,
                    coupon == null ? null : Long.valueOf(coupon.getId())
            ).subscribe(paymentResultAction);
        }

        /**
         * Asks the server for a charge first. If it succeeds with a charge, the charge is passed
         * to AlipayHelper and that helper's emission becomes the final result. A null charge means
         * the coupon covered the fee, so the server result is final. Failures pass straight
         * through. bindUntilEvent stops delivery once the fragment detaches.
         */
        private void payByAlipay() {
            payService.pay(orderId, coupon == null ? null : Long.valueOf(coupon.getId()))
                    .concatMap(result -> {
                        if (result.isSuccess()) {
                            // The raw result is cast to ApiResult<AliPayResult> to read the
                            // charge.
                            AliPayResult aliPayResult = ((ApiResult<AliPayResult>) result).getData();
                            if (aliPayResult.getCharge() != null) {
                                return new AlipayHelper().pay(getActivity(), aliPayResult.getCharge());
                            } else {
                                Log.i("FragmentChild", "payWithAliPay: 优惠券已足够支付,不用再支付");
                                return Observable.just(result);
                            }
                        } else {
                            return Observable.just(result);
                        }
                    })
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .subscribe(paymentResultAction);
        }

        /**
         * Same shape as the Alipay route, except that null data marks a fully covered fee and the
         * whole result object is handed to WechatPayHelper.
         */
        private void payByWeixin() {
            payService.payWeixin(orderId, coupon == null ? null : Long.valueOf(coupon.getId()))
                    .concatMap(result -> {
                        if (result.isSuccess()) {
                            if(result.getData() == null){
                                Log.i("FragmentChild", "payWithWeiChat: 优惠券已足够支付,不用再支付");
                                return Observable.just(result);
                            } else {
                                return new WechatPayHelper().pay(getActivity(), result);
                            }
                        } else {
                            return Observable.just(result);
                        }
                    })
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .subscribe(paymentResultAction);
        }

        /**
         * Nulls the spinner after dismissing it, so the next showPayingProgress creates a new one.
         */
        synchronized void dismissProgress() {
            if (progressHud != null && progressHud.isShowing()) {
                progressHud.dismiss();
                progressHud = null;
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // The spinner cannot be cancelled, so clearing it on resume keeps a return from
            // another activity from leaving the screen blocked.
            dismissProgress();
        }

        /**
         * On success, the in-memory current ride is updated if it matches this bill, the local
         * copy is marked paid ("2") and shown in detail, and the activity finishes with RESULT_OK.
         * On failure, the copy is marked "1" and shown, or a toast is shown if no bill is loaded;
         * the result is RESULT_CANCELED and the activity stays open.
         */
        void onPaymentFinished(ApiResult apiResult) {
            dismissProgress();
            if (apiResult.isSuccess()) {
               if(user.getItinerary()!=null&&user.getItinerary().getId()==itineraryId){
                   user.getItinerary().setStop_from_pause(false);
                   user.getItinerary().setOrder_flag("2");
               }
               if (itinerary != null) { // 账单未加载时没有行程可显示
                   itinerary.setOrder_flag("2");
                   ItineraryDetailActivity.start(getActivity(), itinerary, true);
               }
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                if (itinerary != null) {
                    itinerary.setOrder_flag("1");
                    ItineraryDetailActivity.start(getActivity(), itinerary, true);
                } else {
                    ToastUtil.toast("支付失败:" + apiResult.getMessage());
                }
                getActivity().setResult(Activity.RESULT_CANCELED);
            }
        }

        /**
         * Shared by all three payment routes.
         */
        Action1<ApiResult> paymentResultAction = this::onPaymentFinished;


        @Override
        public void initializeInjector() {
            // Fills the @Inject fields (payService, sportManager, user) from the application
            // component before they are used.
            DaggerActivityComponent.builder()
                    .appComponent(((APP) getActivity().getApplication()).getAppComponent())
                    .build()
                    .inject(this);
        }

        @Override
        public boolean onClick(View view, IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
            // Rows are matched by title text, so this string must stay identical to the coupon row
            // title set in loadData. Returning false leaves click handling to the adapter.
            if (((PayInfoItem) item).getTitle().equals("抵用券抵扣")) {
                openCouponPage();
            }
            return false;

        }

        /**
         * Updated only when a tap passes the interval check, so ignored taps do not extend the
         * waiting window.
         */
        long lastCouponClickTime = 0;

        // Ignores repeated taps that come within the minimum click interval.
        synchronized void openCouponPage() {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastCouponClickTime >= AppConstants.clickIntervalMillis) {
                lastCouponClickTime = clickTime;
                // Opens the coupon page with the current coupon, using request code 9904; the
                // chosen result arrives in onCouponSelected.
                com.natewickstrom.rxactivityresult.support.RxActivityResult.getInstance(getActivity())
                        .from(this)
                        .startActivityForResult(
                                CouponActivity.getIntent(
                                        getActivity(),
                                        coupon
                                ),
                                9904
                        )
                        .subscribe(this::onCouponSelected);

            }
        }

        /**
         * A result without data changes nothing. If "selCoupon" is absent, the coupon is cleared.
         * Amount due is bill amount plus attemper fee minus the coupon, floored at 0. For example,
         * 5.0 + 1.0 - 8.0 = -2.0, which becomes 0, so the button reads "支付费用0.0元".
         */
        void onCouponSelected(com.natewickstrom.rxactivityresult.ActivityResult result) {
            if (result.getData() != null) {
                Coupon resultCoupon = result.getData().getParcelableExtra("selCoupon");
                if (resultCoupon != null) {
                    coupon = resultCoupon;
                    couponItem.setValue(String.format("-" + getString(R.string.cost_in_yuan), resultCoupon.getAmount()));
                } else {
                    coupon = null;
                    couponItem.setValue("未使用");
                }
                notifyDataSetChanged();
                if (itinerary == null) { // 账单未加载,金额未知
                    return;
                }
                double payAmount = (resultCoupon == null ? 0 : resultCoupon.getAmount());
                payAmount = itinerary.getAmount()+itinerary.getAttemper_fee() - payAmount;

                payAmount = Math.max(payAmount, 0);
                refreshBalanceState(payAmount);
                binding.btnPay.setText(String.format("支付费用%.1f元", payAmount));
            }
        }

        List<PayInfoItem> payInfoItems;

        /**
         * Creates the two rows in a fixed order, total first and coupon second, with placeholder
         * values shown until the bill arrives.
         */
        @Override
        public void loadData() {
            totalFeeItem = new PayInfoItem("合计费用", "- 元");
            couponItem = new PayInfoItem("抵用券抵扣","未使用");
            payInfoItems = new ArrayList<>();
            payInfoItems.add(totalFeeItem);
            payInfoItems.add(couponItem);
            addItem(payInfoItems);
        }

        void loadItinerary(int itineraryId) {
            // The itinerary request starts only after the progress HUD emits, and its result
            // reaches onItineraryLoaded through RxHelper.io2ui.
            DialogUtils.showProgressHUD(
                    getActivity(),
                    getString(R.string.please_wait),
                    getString(R.string.billing_is_loading)
            ).concatMap(ready -> payService.getItineraryInfo(itineraryId))
                    .compose(RxHelper.io2ui())
                    .subscribe(this::onItineraryLoaded);
        }

        /**
         * Stores the bill locally through ItineraryBiz. A coupon already attached to the bill
         * replaces whatever coupon was selected. The total row shows only the amount, while the
         * amount due adds the attemper fee. For example, amount 3.0, fee 2.0 and coupon 1.0 give a
         * total row of 3.0 and a button of 4.0. A failed request is only logged.
         */
        void onItineraryLoaded(ApiResult apiResult) {
            Log.i("FragmentChild", "onSuccess: ");
            if (apiResult.isSuccess()) {
                itinerary = (Itinerary) apiResult.getData();
                ItineraryBiz.updateItinerary(itinerary);
                binding.tvDuration.setText(RideTimeFormatter.getItineraryTime(itinerary.getTime_length()));
                binding.tvStartTime.setText(DateUtils.toFromatString(itinerary.getStart_time()));
                binding.tvBikeNo.setText(itinerary.getBike_no());
                totalFeeItem.setValue(String.format(getString(R.string.cost_in_yuan), itinerary.getAmount()));
                if (itinerary.getCoupon() != null) {
                    coupon = itinerary.getCoupon();
                    couponItem.setValue(String.format("-"+getString(R.string.cost_in_yuan), coupon.getAmount()));
                } else {
                    couponItem.setValue("未使用");
                }
                double payAmount = itinerary.getAmount() + itinerary.getAttemper_fee();
                if (coupon != null) {
                    payAmount = Math.max(itinerary.getAmount() + itinerary.getAttemper_fee() - coupon.getAmount(), 0);
                }
                refreshBalanceState(payAmount);
                binding.btnPay.setText(String.format("支付费用%.1f元", payAmount));
                notifyDataSetChanged();
            } else {
                Log.i("FragmentChild", "onError: 请求失败:" + apiResult.getMessage());
            }
        }

        /**
         * If the session balance is below the amount due, balance is deselected and made
         * unclickable, and performClick on the Alipay option runs selectAlipay. Otherwise balance
         * becomes clickable again but is not reselected.
         */
        void refreshBalanceState(double payAmount){
            if (user.getSession().getBalance() < payAmount) {
                binding.tvBalanceStatus.setText("余额不足");
                binding.tvBalanceStatus.setTextColor(Color.parseColor("#80202020"));
                binding.tvBalanceAmount.setVisibility(View.INVISIBLE);
                binding.balanceOption.setSelected(false);
                binding.balanceOption.setClickable(false);
                binding.alipayOption.performClick();
            } else {
                binding.tvBalanceStatus.setText("余额支付");
                binding.tvBalanceStatus.setTextColor(Color.parseColor("#202020"));
                binding.tvBalanceAmount.setVisibility(View.VISIBLE);
                binding.balanceOption.setClickable(true);
            }
        }
    }

}
