/*
 * Runs the deposit payment screen: the user picks Alipay or WeChat Pay, and a pay click charges a
 * fixed amount through the repository and the matching pay helper. The selected state of the two
 * option views is the only record of the chosen channel. The charge result flows through
 * payResultSubscriber into onChargeResult, which writes depositAmount into the saved session. Two
 * cases open BindingUserInfoActivity: a successful charge by an uncertified user, and opening the
 * screen with a session that already holds a deposit. This screen closes when that one returns.
 */
package com.galvalix.app.ui.activity.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.PayDepositBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.module.pay.AlipayHelper;
import com.galvalix.app.module.pay.WechatPayHelper;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;
import com.galvalix.app.utils.ViewUtils;
import com.isunnyapp.helper.ToastUtil;
import com.trello.rxlifecycle.android.FragmentEvent;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class BindingPayDepositActivity extends SingleFragmentActivity<BindingPayDepositActivity.FragmentChild> {
    public static Intent getIntent(Context context) {
        return new Intent(context, BindingPayDepositActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindingPayDepositActivity.class));
    }

    public static class FragmentChild extends BaseFragment<PayDepositBinding> {

        @Inject
        UserRepository userRepository;
        @Inject
        User user;

        @Override
        public int getContentLayout() {
            return R.layout.activity_pay_deposit;
        }

        @Override
        public void findViews(View contentView) {
            binding.toolbar.setTitle("缴纳押金");
            // Preselecting Alipay makes it the default, and submitPayment treats any state where
            // Alipay is not selected as WeChat.
            binding.vgAlipay.setSelected(true);
            binding.vgAlipay.setOnClickListener(this::selectAliPay);
            binding.vgWeichat.setOnClickListener(this::selectWeChat);

            ViewUtils.clicks(binding.btnPay).subscribe(this::onPayClick);

            // A session that already holds a deposit skips payment and goes straight to
            // verification, and unlike onChargeResult this path does not check hasCertified.
            if (user.getSession().getDeposit() > 0) {
                startIdentityVerification();
            }
        }

        private void selectAliPay(View view) {
            binding.vgAlipay.setSelected(true);
            binding.vgWeichat.setSelected(false);
        }

        private void selectWeChat(View view) {
            binding.vgWeichat.setSelected(true);
            binding.vgAlipay.setSelected(false);
        }

        private void onPayClick(Void aVoid) {
            submitPayment();
        }

        void submitPayment() {
            // The amount is kept in a field so onChargeResult can store it once the asynchronous
            // charge completes. Each click reassigns it.
            depositAmount=299;
            if (binding.vgAlipay.isSelected()) {
                chargeAliPay(depositAmount);
            } else {
                chargeWeChat(depositAmount);
            }
        }

        private void chargeWeChat(int amount) {
            // The repository result is handed through concatMap to the WeChat helper.
            // bindUntilEvent(DETACH) ends the subscription when the fragment detaches, so
            // onChargeResult never runs once getActivity() would return null.
            userRepository.chargeWeiChat(1, amount)
                    .concatMap(result -> payWithWeChat(result))
                    .compose(this.bindUntilEvent(FragmentEvent.DETACH))
                    .subscribe(payResultSubscriber);
        }

        final Observable payWithWeChat(ApiResult result) {
            return new WechatPayHelper().pay(getActivity(), result);
        }

        private void chargeAliPay(int amount) {
            // Same pipeline as chargeWeChat, using the Alipay endpoint and helper.
            userRepository.chargeAli(1, amount)
                    .concatMap(result -> payWithAliPay(result))
                    .compose(this.bindUntilEvent(FragmentEvent.DETACH))
                    .subscribe(payResultSubscriber);

        }

        private Observable payWithAliPay(ApiResult result) {
            return new AlipayHelper().pay(getActivity(), result);
        }

        //支付成功后，直接进入实名认证
        Action1<ApiResult> payResultSubscriber = result -> onChargeResult(result);
        int depositAmount;

        /**
         * On success the session is saved before branching: a certified user returns RESULT_OK at
         * once, and any other user stays here until verification returns. On failure only a toast
         * appears, so pay can be pressed again.
         */
        private void onChargeResult(ApiResult result) {
            if (result.isSuccess()) {
                user.getSession().setDeposit(depositAmount);
                user.saveSession();
                ToastUtil.toast("充值成功");
                if (user.hasCertified()) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    startIdentityVerification();
                }
            } else {
                ToastUtil.toast("充值失败");
            }
        }

        void startIdentityVerification() {
            com.natewickstrom.rxactivityresult.support.RxActivityResult.getInstance(getActivity())
                    .from(this)
                    .startActivityForResult(BindingUserInfoActivity.getIntent(getActivity()), 9902)
                    .subscribe(this::onIdentityResult);
        }

        /**
         * RESULT_OK is forwarded only after successful verification, but the activity finishes
         * either way. Backing out of verification therefore closes this screen with the default
         * RESULT_CANCELED.
         */
        private void onIdentityResult(com.natewickstrom.rxactivityresult.ActivityResult result) {
            if (result.isOk()) {
                getActivity().setResult(Activity.RESULT_OK);
            }
            getActivity().finish();
        }

        @Override
        public void initializeInjector() {
            DaggerActivityComponent
                    .builder()
                    .appComponent(((APP) getActivity().getApplication()).getAppComponent())
                    .build()
                    .inject(this);
        }
    }

}
