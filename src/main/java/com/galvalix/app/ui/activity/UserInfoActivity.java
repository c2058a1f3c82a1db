/*
 * Shows the user's profile from the injected User's session, hosted as a single fragment. The
 * phone number is masked before it is shown. For an uncertified user, tapping the certification
 * row opens the deposit binding screen. When that screen returns, the session is bound again so
 * that any change shows up.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.ActivityUserInfoBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.ui.activity.binding.BindingPayDepositActivity;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;
import com.galvalix.app.utils.ViewUtils;

import javax.inject.Inject;

public class UserInfoActivity extends SingleFragmentActivity<UserInfoActivity.FragmentChild> {

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }


    public static class FragmentChild extends BaseFragment<ActivityUserInfoBinding> {

        @Inject
        User user;

        @Override
        public int getContentLayout() {
            return R.layout.activity_user_info;
        }

        @Override
        public void findViews(View view) {
            binding.toolbar.setTitle("个人信息");
            binding.setSession(user.getSession());
            if (user.getSession().getTelephone() != null) {
                String telephone = user.getSession().getTelephone();
                // Keeps the first three and last four digits of an 11-digit run, so 12345678901
                // becomes 123****8901; a string without such a run is shown unchanged.
                String afterFormatPhone = telephone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                binding.phoneText.setText(afterFormatPhone);
            }
            ViewUtils.clicks(binding.certifyLayout).subscribe(this::onCertifyClicked);
        }

        void onCertifyClicked(Void data) {
            // A tap does nothing for users who are already certified.
            if (!user.getSession().isCertified()) {
                // 9903 is the request code for the binding screen; the result is handled by
                // onBindingResult.
                com.natewickstrom.rxactivityresult.support.RxActivityResult.getInstance(getActivity()).from(this)
                        //绑定押金界面
                        .startActivityForResult(BindingPayDepositActivity.getIntent(getActivity()), 9903)
                        .subscribe(activityResult -> onBindingResult(activityResult));
            }
        }

        //绑定完成，从新读取设置缓存
        void onBindingResult(com.natewickstrom.rxactivityresult.ActivityResult activityResult) {
            // Rebinds on any result, not only OK, reading the session again from User.
            binding.setSession(user.getSession());
        }

        @Override
        public void initializeInjector() {
            DaggerActivityComponent.builder()
                    .appComponent(((APP) (getActivity().getApplication())).getAppComponent())
                    .build()
                    .inject(this);
        }
    }
}
