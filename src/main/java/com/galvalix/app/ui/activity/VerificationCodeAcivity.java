/*
 * Collects a six-digit SMS code in six single-character boxes, then registers the phone number
 * with it and logs in. Each typed character is moved into its box's hint and the box's text is
 * cleared, so the hints hold the code. Focus then steps to the next box, and once the joined hints
 * reach six characters, registerAndLogin chains a progress dialog, registration and login, and
 * stores the session in User on success. A 60-second countdown locks resending, which calls
 * sentSms with the phone number and the validate key and code from the intent. If the SMS reply
 * carries a validate key, the screen returns RESULT_OK with refreshValidatePhoto so the caller can
 * start over.
 */
package com.galvalix.app.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galvalix.app.R;
import com.galvalix.app.databinding.ActivityVerificationCodeBinding;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Session;
import com.galvalix.app.model.dto.Ticket;
import com.galvalix.app.model.dto.Validate;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.ui.base.BaseActivity;
import com.galvalix.app.utils.DialogUtils;
import com.galvalix.app.utils.ViewUtils;
import com.isunnyapp.helper.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class VerificationCodeAcivity extends BaseActivity {

    ActivityVerificationCodeBinding binding;

    /**
     * The six code boxes in order; a box's index here is its position in the code and is used to
     * move focus and to delete.
     */
    List<EditText> codeInputs = new ArrayList<>();
    /**
     * These three fields are assigned nowhere in this class except through the intent injection in
     * onCreate; they feed the hint text, resending and registration.
     */
    String phoneNumber;
    String validateKey;
    String validateCode;


    @Inject
    User user;

    @Inject
    UserRepository service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //输入验证码界面不走401拦截
        setEnable401Error(false);
        super.onCreate(savedInstanceState);
        setStatusBar();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification_code);
        // Injection runs before setupViews, whose resend handler uses service.
        getActivityComponent().inject(this);

        //获取intent参数
        VerificationCodeIntentBuilder.inject(getIntent(), this);
        //设置手机号
        String tempPhone = String.format(getString(R.string.send_sms_to_phone), phoneNumber);
        binding.hintPhoneText.setText(tempPhone);
        setupViews();
    }

    void startCountdown() {
        // The resend text stays unclickable until enableResend runs at the end of the countdown;
        // every resend restarts the countdown here.
        binding.countDownText.setClickable(false);
        // interval emits 0, 1, 2 and so on, starting one second in, and take(60) stops after 60
        // ticks, so the countdown lasts 60 seconds and then completes into enableResend.
        Observable
                .interval(1, TimeUnit.SECONDS)
                .compose(RxHelper.io2ui())
                .take(60)
                .compose(bindToLifecycle()) //跟这个页面生命周期保持一致
                .subscribe(this::updateCountdown, VerificationCodeAcivity::ignoreError, this::enableResend);
    }

    void updateCountdown(Long elapsed) {
        // elapsed runs from 0 to 59, so the text shows 60 down to 1; the tick with elapsed 15
        // shows 45.
        long current = 60 - elapsed;
        binding.countDownText.setText(String.format(getString(R.string.resend_sms_after_second), current));
    }

    /**
     * Countdown errors are dropped; enableResend runs only on completion, not on error.
     */
    static void ignoreError(Throwable e) {
    }

    final void enableResend() {
        binding.countDownText.setClickable(true);
        binding.countDownText.setText(R.string.resend_sms);
        binding.countDownText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    void requestSms() {
        // The countdown starts before the request is sent, so the resend text is locked even if
        // the request fails.
        startCountdown();
        service.sentSms(phoneNumber, validateKey, validateCode)
                .subscribe(this::onSmsResult);
    }

    private void onSmsResult(ApiResult it) {
        if (it.isSuccess()) {
            Validate data = (Validate) it.getData();
            if (data != null && data.getValidate_key() != null) {
                //收到validate_key,说明需要服务重新下发,返回短信页面
                Log.i("VerificationCodeAcivity", "收到validate_key,退回短信页面,重新刷新" + data.getValidate_key());
                // The caller gets RESULT_OK with refreshValidatePhoto set to true, which tells it
                // apart from the plain RESULT_OK that a successful login returns.
                setResult(RESULT_OK, new Intent().putExtra("refreshValidatePhoto", true));
                finish();
                return;
            } else {
                ToastUtil.toast(getString(R.string.sms_success));
                Log.e("VerificationCodeAcivity", getString(R.string.sms_success));
            }
        } else {
            ToastUtil.toast(getString(R.string.sms_failed) + ":" + it.getMessage());
            Log.e("VerificationCodeAcivity", getString(R.string.sms_failed) + ":" + it.getMessage());
        }
    }

    void onBackClicked(View view) {
        finish();
    }

    void setupViews() {
        //监听返回按钮
        binding.backIcon.setOnClickListener(this::onBackClicked);
        //监听重新获取
        ViewUtils.clicks(binding.countDownText).subscribe(this::onResendClicked);
        //启动倒计时
        startCountdown();
        //添加子控件
        codeInputs.add(binding.codeInput0);
        codeInputs.add(binding.codeInput1);
        codeInputs.add(binding.codeInput2);
        codeInputs.add(binding.codeInput3);
        codeInputs.add(binding.codeInput4);
        codeInputs.add(binding.codeInput5);

        //监听输入
        for (int i = 0; i < codeInputs.size(); i++) {
            watchInput(codeInputs.get(i), i);
        }
        focusFirstInput();
    }

    void onResendClicked(Void it) {
        requestSms();
    }


    //输入验证码后注册并登录
    void registerAndLogin(String telephone, String number) {
        // Each step starts only after the previous one emits: the progress dialog, then
        // registration with the code, then login with the returned ticket.
        DialogUtils
                .showProgressDialog(this, getString(R.string.prompt), getString(R.string.logining))
                .concatMap(new Func1<Boolean, Observable<ApiResult<Ticket>>>() {
                    @Override
                    public Observable<ApiResult<Ticket>> call(Boolean it) {
                        return service.registerPhone(telephone, number);
                    }
                })
                .concatMap(new Func1<ApiResult<Ticket>, Observable<ApiResult<Session>>>() {
                    @Override
                    public Observable<ApiResult<Session>> call(ApiResult<Ticket> result) {
                        // A failed registration or a missing ticket becomes an error carrying the
                        // server message, or the generic login error text if there is none, and
                        // that error ends up in onLoginError's toast.
                        if (result.isSuccess()) {
                            Ticket ticket = result.getData();
                            if (ticket != null) {
                                return service.login(ticket.getId(), ticket.getTicket());
                            }
                        }
                        String message = getString(R.string.login_error);
                        if (result.getMessage() != null) {
                            message = result.getMessage();
                        }
                        return Observable.error(new NullPointerException(message));
                    }
                })
                .subscribe(this::handleResult, this::onLoginError);
    }

    void handleResult(ApiResult it) {
        if (it.isSuccess()) {
            Log.i("VerificationCodeAcivity", "登录成功");
            Session data = (Session) it.getData();
            if (user == null) {
                Log.i("VerificationCodeAcivity", "registerPhone: user = null");
            }
            // Stores the new session in the shared User, then returns RESULT_OK to the caller.
            user.setSession(data);
            setResult(RESULT_OK);
            finish();
        } else {
            Log.i("VerificationCodeAcivity", getString(R.string.login_error));
            ToastUtil.toast(getString(R.string.login_error) + ":" + it.getMessage());
        }
    }

    void onLoginError(Throwable e) {
        ToastUtil.toast(getString(R.string.login_error) + ":" + e.getMessage());
        Log.e("VerificationCodeAcivity", getString(R.string.login_error) + e.getMessage());
    }

    //删除验证码的时候子控件删除
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held delete key is handled here; repeats go to the default
        // handling. A digit lives in a box's hint, so a box with a hint is cleared in place, while
        // an empty box moves focus back one box and clears that one. For example, with four digits
        // entered and focus on the fifth box, delete clears the fourth.
        if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getRepeatCount() == 0)) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                EditText view = (EditText) v;
                int index = codeInputs.indexOf(view);
                CharSequence text = view.getHint();
                if (text != null && !"".equals(text)) {
                    view.setHint("");
                    view.setText("");
                } else {
                    if (index > 0) {
                        EditText last = codeInputs.get(index - 1);
                        last.requestFocus();
                        last.setHint("");
                        last.setText("");
                    }
                }
            }
            // Every first delete press is consumed, even when the focused view is not a code box.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void focusFirstInput() {
        // Focuses the first box and raises the soft keyboard 200 ms after setup, switching to the
        // main thread for these view calls.
        Observable
                .timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showKeyboard);
    }

    void showKeyboard(Long interval) {
        binding.codeInput0.setFocusableInTouchMode(true);
        binding.codeInput0.requestFocus();
        InputMethodManager imm = (InputMethodManager) binding.codeInput0.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.codeInput0, 0);
    }

    void watchInput(EditText editText, int index) {
        RxTextView.textChanges(editText).subscribe(it -> onInputChanged(editText, index, it));
    }

    final void onInputChanged(EditText editText, int index, CharSequence it) {
        // Clearing the text below fires this listener again with an empty sequence, which this
        // check ignores, so each typed input is handled once.
        if (it.length() > 0) {
            editText.setHint(it);
            editText.setText("");
            // Index 5 is the last box, so it drops focus instead of moving on.
            if (index < 5) {
                codeInputs.get(index + 1).requestFocus();
            } else {
                codeInputs.get(index).clearFocus();
            }
            //拼接验证码
            StringBuilder code = new StringBuilder("");
            // Joins the non-empty hints in box order; the code is submitted once the result is
            // exactly six characters long, as with six boxes holding one digit each.
            for (EditText input : codeInputs) {
                if (input.getHint() != null && !"".equals(input.getHint().toString())) {
                    code.append(input.getHint());
                }
            }
            if (code.toString().length() == 6) {
                //验证码拼接完成,注册并登录
                registerAndLogin(phoneNumber, code.toString());
            }
        }
    }
}
