/*
 * Entry screen that either skips ahead to the main map or walks a new user through sign-up. A tap
 * on start goes straight to NavigationActivity when the session already has an id. Otherwise it
 * runs phone registration for a result. After that it either reports the phone number to the crash
 * reporter and opens the map, or runs the deposit binding screen first. Every path that reaches
 * NavigationActivity finishes this activity.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.ui.activity.binding.BindingPayDepositActivity;
import com.galvalix.app.ui.base.BaseActivity;
import com.galvalix.app.utils.ViewUtils;
import com.tencent.bugly.crashreport.CrashReport;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {
	@Inject
	User user;
	private int requestCode = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setEnable401Error(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setStatusBar();
		// Injection must come before the clearUser check, which uses the injected user.
		injectDependencies();

		// Callers can pass clearUser as true to wipe the stored user before the screen appears.
		if (getIntent().getBooleanExtra("clearUser", false)){
			user.clear();
		}

		ViewUtils.clicks(findViewById(R.id.iv_close))
				.subscribe(this::navigateToMain);
		ViewUtils.clicks(findViewById(R.id.tv_start))
				.subscribe(this::onStartClick);

	}

	void navigateToMain(Void v) {
		Log.i("LoginActivity", "onCreate: 直接登录");
		NavigationActivity.start(this);
		finish();
	}

	void onStartClick(Void v) {
		// A session id above 0 counts as already logged in.
		if (user.getSession().getId() > 0) {
			Log.i("LoginActivity", "onCreate: 已经登录");
			NavigationActivity.start(this);
			finish();
		} else {
			Log.i("LoginActivity", "onCreate: 还未登录");
			com.natewickstrom.rxactivityresult.RxActivityResult
					.getInstance(this)
					.from(this)
					.startActivityForResult(PhoneRegisterAcivity.getIntent(this), requestCode)
					.subscribe(this::onRegisterFinished);
		}
	}

	void onRegisterFinished(com.natewickstrom.rxactivityresult.ActivityResult e) {
		// Cancelling registration leaves the user on this screen.
		if (e.isOk()) {
			checkCertification();
		}
	}

	/**
	 * 检查用户实名认证信息
	 */
	void checkCertification() {
		if (user.getSession().isCertified()) {
			Log.i("LoginActivity", "checkToStartBinding: 已经实名认证");
			if (user.getSession() != null) {
				Context appContext = getApplicationContext();
				// 设置用户标识为用户手机号
				CrashReport.putUserData(appContext, "userkey", user.getSession().getTelephone());
				CrashReport.setUserId(user.getSession().getTelephone());
			}
			NavigationActivity.start(this);
			finish();
		} else {
			Log.i("LoginActivity", "checkToStartBinding: 尚未实名认证");
			com.natewickstrom.rxactivityresult.RxActivityResult
					.getInstance(this)
					.from(this)
					.startActivityForResult(BindingPayDepositActivity.getIntent(this), 9903)
					.subscribe(this::onBindingFinished);
		}
	}

	//账户认证完成后
	void onBindingFinished(com.natewickstrom.rxactivityresult.ActivityResult e) {
		// Runs for any result, so the map opens even if binding was cancelled.
		NavigationActivity.start(this);
		finish();
	}


	void injectDependencies() {
		DaggerActivityComponent.builder()
				.appComponent(((APP) getApplication()).getAppComponent())
				.build()
				.inject(this);
	}

	/**
	 * 通过Intent启动“登录界面”
	 *
	 * @param context
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

}
