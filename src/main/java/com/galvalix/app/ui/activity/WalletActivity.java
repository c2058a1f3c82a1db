/*
 * Wallet screen hosted as a single fragment. FragmentChild shows the balance from the user
 * session, loads the wallet from UserRepository, and keeps a deposit label in refundStatus worked
 * out from the session. A tap on the deposit row acts on that label: an unpaid deposit opens the
 * pay-deposit screen for a result, a paid one can be refunded after a confirmation when no ride is
 * open, and a refund in progress ignores the tap. Other rows open recharge, transaction history
 * and coupons.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.config.AppConstants;
import com.galvalix.app.databinding.ActivityWalletBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Wallet;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.ui.activity.binding.BindingPayDepositActivity;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;
import com.galvalix.app.utils.DateUtils;
import com.galvalix.app.utils.DialogUtils;
import com.galvalix.app.utils.ViewUtils;
import com.isunnyapp.helper.ToastUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class WalletActivity extends SingleFragmentActivity<WalletActivity.FragmentChild> {

    /**
     * Plain launcher that passes no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WalletActivity.class);
        context.startActivity(starter);
    }

    public static class FragmentChild extends BaseFragment<ActivityWalletBinding> {
        @Inject
        User user;
        @Inject
        UserRepository paymentService;
        Wallet wallet;
        /**
         * Holds "已缴纳" (paid), "未缴纳" (unpaid), "退款中" (refund in progress) or an empty string;
         * updateRefundStatus recomputes it and onRefundClicked branches on it.
         */
        String refundStatus = "";

        @Override
        public int getContentLayout() {
            return R.layout.activity_wallet;
        }

        @Override
        public void findViews(View view) {
            binding.toolbar.setTitle("钱包");
            binding.toolbar.setAction("明细");
            // Shows the cached session balance at once, while loadWallet below fetches the wallet
            // for the binding from the server.
            binding.balanceText.setText(DateUtils.getFloatString(user.getSession().getBalance()));
            binding.toolbar.setActionListener(WalletChildViewClickListener.create(this));
            binding.rechargeText.setOnClickListener(WalletChildClickListener.create(this));
            // throttleFirst passes the first click and drops further clicks within
            // AppConstants.clickIntervalMillis.
            RxView.clicks(binding.rechargeText).throttleFirst(AppConstants.clickIntervalMillis, TimeUnit.MILLISECONDS).subscribe(WalletChildRechargeAction.create(this));
            // Runs before the wallet arrives, so the label first reflects the session;
            // handleWalletResult recomputes it later.
            updateRefundStatus();
            ViewUtils.clicks(binding.payDepositLayout).subscribe(WalletChildRefundAction.create(this));
            RxView.clicks(binding.couponLayout).throttleFirst(AppConstants.clickIntervalMillis, TimeUnit.MILLISECONDS).subscribe(WalletChildCouponsAction.create(this));
            loadWallet();
        }

        void onTransactionsClicked(View view) {
            WalletTransactionsActivity.start(getActivity());
        }

        void onRechargeClicked(View view) {
            RechargeActivity.start(getActivity());
        }

        void onRechargeRequested(Void v) {
            RechargeActivity.start(getActivity());
        }

        void onRefundClicked(Void v) {
            // An empty status, such as the one for deposit_refund 2, falls through every check and
            // does nothing.
            if (refundStatus.equals("退款中")) {
                return;
            }
            if (refundStatus.equals("已缴纳")) {
                // a refund is only allowed when no ride is in progress
                if (user.getItinerary() == null || "2".equals(user.getItinerary().getFlag())) {
                    DialogUtils.showAlertDialog(getActivity(), "", "1.押金将在1-7个工作日原路退回\n2.退款期间无法进行租车", "退款", "取消").subscribe(WalletChildBooleanResultAction.create(this));
                    return;
                }
                // Any other itinerary flag lands here, so no dialog opens and only the toast
                // shows.
                ToastUtil.toast("当前行程未结束无法退款");
                return;
            }
            if (refundStatus.equals("未缴纳")) {
                // 9903 is the request code for this start, and the result is delivered to
                // WalletChildActivityResultAction.
                com.natewickstrom.rxactivityresult.support.RxActivityResult.getInstance(getActivity()).from(this).startActivityForResult(BindingPayDepositActivity.getIntent(getActivity()), 9903).subscribe(WalletChildActivityResultAction.create(this));
            }
        }

        void onRefundConfirmed(Boolean ok) {
            // A false answer leaves everything unchanged.
            if (ok) {
                applyRefund();
            }
        }

        void handleDepositResult(com.natewickstrom.rxactivityresult.ActivityResult result) {
            if (result.isOk()) {
                // The success alert's answer goes to WalletBooleanAction, and the label is
                // recomputed whether or not the deposit was paid.
                DialogUtils.showAlertDialog(getActivity(), "", "押金缴纳成功", "确认", "").subscribe(WalletBooleanAction.create());
            }
            updateRefundStatus();
        }

        /**
         * Does nothing with the Boolean it receives.
         */
        static void ignoreResult(Boolean result) {
        }

        void openCoupons(Void v) {
            CouponListActivity.start(getActivity());
        }

        void updateRefundStatus() {
            // Reset first, so a refund code with no case, such as 2, leaves the label empty
            // instead of keeping the old value.
            refundStatus = "";
            switch (user.getSession().getDeposit_refund()) {
                case 0:
                    // Example: deposit_refund 0 with deposit 99.0 breaks out with "已缴纳", while
                    // deposit 0.0 skips the if and falls through to "未缴纳".
                    if (user.getSession().getDeposit() > 0.0F) {
                        refundStatus = "已缴纳";
                        break;
                    }
                    refundStatus = "未缴纳";
                    break;
                case 1:
                // Codes 1 and 3 share the in-progress label, which makes onRefundClicked ignore
                // taps.
                case 3:
                    refundStatus = "退款中";
                    break;
                default:
                    break;
            }
            binding.depositText.setText(refundStatus);
        }

        void applyRefund() {
            // Shows the HUD first and requests the refund once it emits; the response passes
            // through RxHelper.io2ui before handleRefundResult sees it.
            DialogUtils.showProgressHUD(getActivity(), "请稍后", "退款申请中")
                    .flatMap(new Func1<Boolean, Observable<ApiResult<String>>>() {
                        @Override
                        public Observable<ApiResult<String>> call(Boolean showed) {
                            return paymentService.depositRefundApply();
                        }
                    })
                    .compose(RxHelper.<ApiResult<String>>io2ui())
                    .subscribe(new Action1<ApiResult<String>>() {
                        @Override
                        public void call(ApiResult<String> status) {
                            handleRefundResult(status);
                        }
                    });
        }

        void handleRefundResult(ApiResult<String> status) {
            if (status.isSuccess()) {
                // On success the wallet loaded earlier goes to User.updateUserWallet; in both
                // outcomes the label is then recomputed from the session.
                user.updateUserWallet(wallet);
                ToastUtil.toast("申请退款成功");
            } else {
                ToastUtil.toast("申请退款失败:" + status.getMessage());
            }
            updateRefundStatus();
        }

        void loadWallet() {
            // The response is delivered to WalletChildResultAction.
            paymentService.getUserWallet().subscribe(WalletChildResultAction.create(this));
        }

        void handleWalletResult(ApiResult<Wallet> result) {
            // A failed load leaves the wallet, the session and the label as they were.
            if (result.isSuccess()) {
                wallet = result.getData();
                // The server's refund code is copied into the session first, because
                // updateRefundStatus reads the session, not the wallet.
                user.getSession().setDeposit_refund(wallet.getDeposit_refund());
                binding.setWallet(wallet);
                updateRefundStatus();
            }
        }


        @Override
        public void initializeInjector() {
           // Builds an activity component from the app-wide component and injects user and
           // paymentService; findViews uses both, so this must have run by then.
           DaggerActivityComponent.builder()
                   .appComponent(((APP)getActivity().getApplication()).getAppComponent())
                   .build()
                   .inject(this);
        }

        // Accessors used by the generated lambda classes.
        static void callOnTransactionsClicked(FragmentChild child, View view) {
            child.onTransactionsClicked(view);
        }

        static void callHandleRefundResult(FragmentChild child, ApiResult result) {
            child.handleRefundResult(result);
        }

        static void callHandleDepositResult(FragmentChild child, com.natewickstrom.rxactivityresult.ActivityResult result) {
            child.handleDepositResult(result);
        }

        static void callOnRefundConfirmed(FragmentChild child, Boolean b1) {
            child.onRefundConfirmed(b1);
        }

        static void callOnRechargeRequested(FragmentChild child, Void v) {
            child.onRechargeRequested(v);
        }

        static void callIgnoreResult(Boolean b1) {
            ignoreResult(b1);
        }

        static void callOnRechargeClicked(FragmentChild child, View view) {
            child.onRechargeClicked(view);
        }

        static void callHandleWalletResult(FragmentChild child, ApiResult result) {
            child.handleWalletResult(result);
        }

        static void callOnRefundClicked(FragmentChild child, Void v) {
            child.onRefundClicked(v);
        }

        static void callOpenCoupons(FragmentChild child, Void v) {
            child.openCoupons(v);
        }
    }
}
