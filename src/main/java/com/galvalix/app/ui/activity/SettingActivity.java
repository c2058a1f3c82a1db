/*
 * Shows a settings screen, hosted as a single fragment, with rows for contact, about and logout.
 * The contact and about rows open their own screens. The logout row first checks the injected
 * User's itinerary and offers a confirmation dialog only when no ride is in progress. Confirming
 * sends the user to the login screen in a fresh task, with a flag asking to clear the stored user.
 */
package com.galvalix.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.SettingBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;
import com.isunnyapp.helper.ToastUtil;

import javax.inject.Inject;

public class SettingActivity extends SingleFragmentActivity<SettingActivity.FragmentChild> {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static class FragmentChild extends BaseFragment<SettingBinding> {

        @Inject
        User user;
        /**
         * Set only when the confirmation dialog is shown, so that onLogoutConfirmed can dismiss it
         * and drop the reference.
         */
        Dialog logoutDialog;

        @Override
        public int getContentLayout() {
            return R.layout.activity_setting;
        }

        @Override
        public void findViews(View view) {
            binding.toolbar.setTitle("设置");
            binding.vgConnectUs.setOnClickListener(v -> onContactUsClicked(v));
            binding.vgAbout.setOnClickListener(v -> onAboutClicked(v));
            binding.vgLogout.setOnClickListener(v -> onLogoutClicked(v));
        }

        final void onContactUsClicked(View view) {
            ConnectUsActivity.start(getActivity());
        }

        final void onAboutClicked(View view) {
            AboutActivity.start(getActivity());
        }

        final void onLogoutClicked(View view) {
            confirmLogout();
        }


        void confirmLogout() {
            // A missing itinerary counts as not riding, so logout is allowed.
            if (user.getItinerary() == null || !user.getItinerary().isOnRiding()) { //未骑车时可以直接退出
                logoutDialog = new AlertDialog.Builder(getActivity())
                        .setMessage("是否退出当前账号?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("退出", this::onLogoutConfirmed)
                        .show();
            } else { //骑车中不能退出账号
                //通过吐丝提醒下
                ToastUtil.toast("请先结束当前行程,才能退出账号!");
            }
        }

        /**
         * Runs from the dialog's positive button, so logoutDialog has already been assigned when
         * this is called.
         */
        final void onLogoutConfirmed(DialogInterface dialog, int which) {
            dialog.dismiss();
            logoutDialog.dismiss();
            logoutDialog = null;
            // The clearUser extra goes to LoginActivity. NEW_TASK together with CLEAR_TASK clears
            // the existing task first, so back cannot return to the screens of the logged-out
            // session.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("clearUser", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(intent);
            getActivity().finish();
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
