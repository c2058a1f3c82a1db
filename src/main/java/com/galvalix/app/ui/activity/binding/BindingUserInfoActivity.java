/*
 * Collects a real name and an ID card number, checks both locally, then sends them to the
 * repository for real-name verification. A successful reply does three things: it stores the name
 * and the certified flag in the shared session, opens BindingSuccessActivity with the server
 * message, and returns RESULT_OK, which BindingPayDepositActivity reads through RxActivityResult.
 * A failed reply only shows the server message in a toast and leaves the form open for another
 * try.
 */
package com.galvalix.app.ui.activity.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.config.AppConstants;
import com.galvalix.app.databinding.ActivityCompleteUserinfoBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;
import com.galvalix.app.utils.DateUtils;
import com.galvalix.app.utils.DialogUtils;
import com.galvalix.app.utils.IdCardUtils;
import com.isunnyapp.helper.ToastUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BindingUserInfoActivity extends SingleFragmentActivity<BindingUserInfoActivity.FragmentChild> {

    public static Intent getIntent(Context context) {
        return new Intent(context, BindingUserInfoActivity.class);
    }

    public static class FragmentChild extends BaseFragment<ActivityCompleteUserinfoBinding> {
        @Inject
        UserRepository userRepository;
        @Inject
        User user;

        @Override
        public int getContentLayout() {
            return R.layout.activity_complete_userinfo;
        }

        @Override
        public void findViews(View contentView) {

            binding.toolbar.setTitle("实名认证");
            // throttleFirst passes the first click and drops any further clicks within
            // AppConstants.clickIntervalMillis, so a quick double tap sends one request.
            RxView.clicks(binding.verifyButton)
                    .throttleFirst(AppConstants.clickIntervalMillis, TimeUnit.MILLISECONDS)
                    .subscribe(this::onVerifyClick);
        }

        final void onVerifyClick(Void click) {
            String name = binding.nameEdit.getText().toString();
            String idcard = binding.idCardEdit.getText().toString();

            // Checks run in order and stop at the first failure: first a name that
            // DateUtils.stringLength counts as shorter than 2, then an ID number that
            // IdCardUtils.checkIdCard rejects. Only input that passes both reaches the network.
            if (DateUtils.stringLength(name) < 2) {
                ToastUtil.toast("真实姓名至少要两个汉字");
            } else if (!IdCardUtils.checkIdCard(idcard)) {
                ToastUtil.toast("身份证填写错误");
            } else {
                // The verify request is chained after the progress dialog observable emits, with
                // name and idcard captured as they were at click time.
                DialogUtils.showProgressDialog(getActivity(), "请稍等", "正在检测输入是否正确")
                        .flatMap(aBoolean -> userRepository.verify(name, idcard))
                        .compose(RxHelper.io2ui())
                        .subscribe((result) -> onVerifyResult(name, result));
            }
        }

        /**
         * The session is saved before BindingSuccessActivity starts because that screen reads
         * real_name from it. setResult comes before finish so the caller receives RESULT_OK.
         */
        final void onVerifyResult(String name, ApiResult result) {
            if (result.isSuccess()) {
                user.getSession().setReal_name(name);
                user.getSession().setCertified(true);
                user.saveSession();
                ToastUtil.toast("认证成功");
                BindingSuccessActivity.start(getActivity(), result.getMessage());
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                ToastUtil.toast("认证失败:" + result.getMessage());
            }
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
