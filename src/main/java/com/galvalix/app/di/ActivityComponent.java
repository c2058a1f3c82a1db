/*
 * Lists every class that the activity-level injector can fill in. Activities, standalone fragments
 * and the nested FragmentChild classes of several activities each get their own inject overload.
 * DaggerActivityComponent implements each overload by forwarding to a members injector built from
 * shared providers. A screen's injected fields stay unset until its matching overload has run on
 * it. Adding a new target means adding an overload here and a matching injector in the
 * implementation.
 */
package com.galvalix.app.di;

import com.galvalix.app.ui.activity.CodeScanActivity;
import com.galvalix.app.ui.activity.CouponActivity;
import com.galvalix.app.ui.activity.CouponListActivity;
import com.galvalix.app.ui.activity.CreditActivity;
import com.galvalix.app.ui.activity.FeedBackActivity;
import com.galvalix.app.ui.activity.ItineraryActivity;
import com.galvalix.app.ui.activity.LoginActivity;
import com.galvalix.app.ui.activity.NavigationActivity;
import com.galvalix.app.ui.activity.PayActivity;
import com.galvalix.app.ui.activity.PhoneRegisterAcivity;
import com.galvalix.app.ui.activity.RechargeActivity;
import com.galvalix.app.ui.activity.SettingActivity;
import com.galvalix.app.ui.activity.SplashActivity;
import com.galvalix.app.ui.activity.UserInfoActivity;
import com.galvalix.app.ui.activity.VerificationCodeAcivity;
import com.galvalix.app.ui.activity.VerificationImageAcivity;
import com.galvalix.app.ui.activity.WalletActivity;
import com.galvalix.app.ui.activity.WalletTransactionsActivity;
import com.galvalix.app.ui.activity.binding.BindingPayDepositActivity;
import com.galvalix.app.ui.activity.binding.BindingSuccessActivity;
import com.galvalix.app.ui.activity.binding.BindingUserInfoActivity;
import com.galvalix.app.ui.activity.main.FragmentAround;
import com.galvalix.app.ui.activity.main.FragmentPauseIntinerary;
import com.galvalix.app.ui.fragment.NoticeFragment;

public interface ActivityComponent {

    /**
     * Java picks the overload from the argument's static type. Passing a subclass therefore runs
     * the injector of the declared type, and only that type's members are filled.
     */
    void inject(NoticeFragment f);
    void inject(SettingActivity.FragmentChild f);
    void inject(FeedBackActivity.FragmentChild f);
    void inject(BindingSuccessActivity.FragmentChild f);
    void inject(SplashActivity f);
    void inject(NavigationActivity f);
    void inject(LoginActivity f);
    void inject(FragmentPauseIntinerary f);
    void inject(BindingUserInfoActivity.FragmentChild f);
    void inject(BindingPayDepositActivity.FragmentChild f);
    void inject(UserInfoActivity.FragmentChild f);
    void inject(CreditActivity.FragmentChild f);
    void inject(CouponListActivity.FragmentChild f) ;
    void inject(CouponActivity.FragmentChild f);
    void inject(WalletTransactionsActivity.FragmentChild f);
    void inject(RechargeActivity.FragmentChild f);
    void inject(WalletActivity.FragmentChild f);
    void inject(ItineraryActivity.FragmentChild f);

    void inject(PhoneRegisterAcivity f);
    void inject(VerificationImageAcivity f);
    void inject(CodeScanActivity f);
    void inject(VerificationCodeAcivity f);
    void inject(FragmentAround f);
    void inject(PayActivity.FragmentChild f);

}
