/*
 * Shows a top-up screen, hosted as a single fragment, where the user picks an amount and either
 * Alipay or WeChat Pay and then pays. A pay click shows a blocking progress HUD and reads the
 * amount from the radio group. It then asks UserRepository for an order through the chosen
 * channel, and concatMap hands the returned ApiResult to the matching pay helper. The helper's
 * result reaches onChargeResult, which hides the HUD and opens PayResultActivity with the success
 * flag and the amount; an OK result from that screen finishes this activity. The amount field is
 * shared by submitRecharge and onChargeResult, so it is set before the payment chain is
 * subscribed.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.RechargeBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.module.pay.AlipayHelper;
import com.galvalix.app.module.pay.WechatPayHelper;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;
import com.galvalix.app.utils.ViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.trello.rxlifecycle.android.FragmentEvent;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class RechargeActivity extends SingleFragmentActivity<RechargeActivity.FragmentChild> {

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    public static class FragmentChild extends BaseFragment<RechargeBinding> {

        @Inject
        UserRepository rechargeService;
        /**
         * Created lazily by showProgress and set back to null by hideProgress, so each show after
         * a dismissal builds a fresh HUD.
         */
        KProgressHUD progressHud;
        /**
         * The last amount sent for payment; submitRecharge writes it and onChargeResult reads it
         * later for the result screen.
         */
        int amount;

        @Override
        public int getContentLayout() {
            return R.layout.activity_recharge;
        }

        @Override
        public void findViews(View view) {
            binding.toolbar.setTitle("充值");
            //初始化
            binding.rb10.setChecked(true);
            binding.vgAlipay.setSelected(true);
            binding.vgAlipay.setOnClickListener(v -> selectAliPay(v));
            binding.vgWeichat.setOnClickListener(v -> selectWeChat(v));
            ViewUtils.clicks(binding.btnPay).subscribe(this::onPayClicked);
        }

        /**
         * The two channel rows work as a pair of exclusive toggles through their selected state;
         * submitRecharge reads only the Alipay row's state.
         */
        void selectAliPay(View v) {
            binding.vgAlipay.setSelected(true);
            binding.vgWeichat.setSelected(false);
        }

        void selectWeChat(View v) {
            binding.vgWeichat.setSelected(true);
            binding.vgAlipay.setSelected(false);
        }

        void onPayClicked(Void click) {
            submitRecharge();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Any HUD still showing when the fragment resumes, such as after returning from
            // another activity, is dismissed here.
            hideProgress();
        }

        void submitRecharge() {
            showProgress();
            //设置默认值
            amount = 10;
            //获取充值金额
            switch (binding.rgCharge.getCheckedRadioButtonId()) {
                case R.id.rb_10:
                    amount = 10;
                    Log.i("FragmentChild", "onCheckedChanged: 10");
                    break;
                case R.id.rb_20:
                    amount = 20;
                    Log.i("FragmentChild", "onCheckedChanged: 20");
                    break;
                case R.id.rb_50:
                    amount = 50;
                    Log.i("FragmentChild", "onCheckedChanged: 50");
                    break;
                case R.id.rb_100:
                    amount = 100;
                    Log.i("FragmentChild", "onCheckedChanged: 100");
                    break;
            }
            // Any state other than Alipay selected, including neither row selected, pays through
            // WeChat.
            if (binding.vgAlipay.isSelected()) {
                chargeAli(amount);
            } else {
                chargeWeChat(amount);
            }
        }

        private void chargeWeChat(int amount) {
            // The DETACH binding unsubscribes when the fragment detaches, so payResultAction is
            // not called on a detached fragment.
            rechargeService
                    .chargeWeiChat(2, amount)
                    .concatMap(this::weChatPay)
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .subscribe(payResultAction); //充值结果判断
        }


        //开始支付过程返回支付单发送给微信
        final Observable<ApiResult> weChatPay(ApiResult result) {
            // A new helper is created for each payment; it gets the repository's order result, and
            // the ApiResult it emits is what onChargeResult checks with isSuccess.
            return new WechatPayHelper().pay(getActivity(), result);
        }

        private void chargeAli(int amount) {
            rechargeService
                    .chargeAli(2, amount)
                    .concatMap(this::aliPay)
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .subscribe(payResultAction); //充值结果判断
        }

        Observable<ApiResult> aliPay(ApiResult result) {
            return new AlipayHelper().pay(getActivity(), result);
        }

        void showProgress() {
            if (progressHud == null) {
                progressHud = KProgressHUD.create(getActivity())
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel("充值中...")
                        .setCancellable(false)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f);
            }
            progressHud.show();
        }

        synchronized void hideProgress() {
            // A HUD that exists but is not showing is kept for reuse; only a dismissed one is
            // cleared.
            if (progressHud != null && progressHud.isShowing()) {
                progressHud.dismiss();
                progressHud = null;
            }
        }

        /**
         * One subscriber serves both payment chains, so Alipay and WeChat results are handled the
         * same way.
         */
        Action1<ApiResult> payResultAction =
                this::onChargeResult;

        void onChargeResult(ApiResult result) {
            hideProgress();
            // 9901 is the request code for the result screen; the lambda runs when that screen
            // returns.
            com.natewickstrom.rxactivityresult.support.RxActivityResult.getInstance(getActivity()).from(this)
                    .startActivityForResult(PayResultActivity.getIntent(getActivity(), result.isSuccess(), amount), 9901)
                    .subscribe(activityResult -> {
                        onPayReturned(activityResult);
                    });
        }

        void onPayReturned(com.natewickstrom.rxactivityresult.ActivityResult activityResult) {
            // Only an OK result closes the top-up screen; any other result leaves it open for
            // another attempt.
            if (activityResult.isOk()) {
                getActivity().finish();
            }
        }

        @Override
        public void initializeInjector() {
            // Builds an activity component from the application's AppComponent to fill
            // rechargeService; the cast requires the application to be APP.
            DaggerActivityComponent.builder()
                    .appComponent(((APP) (getActivity().getApplication())).getAppComponent())
                    .build()
                    .inject(this);
        }
    }
}
