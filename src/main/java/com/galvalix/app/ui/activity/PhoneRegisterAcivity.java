/*
 * Collects a phone number and requests an SMS verification code for it. setupListeners formats the
 * number into groups as it is typed and shows the Next button once 11 digits are present. Next
 * calls sendSms, which strips the spaces and sends the request behind a progress HUD. onSmsSent
 * opens either the code-entry screen or, when the server returns a captcha URL, the
 * image-verification screen. When either screen returns OK, this activity finishes with RESULT_OK.
 */
package com.galvalix.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvalix.app.R;
import com.galvalix.app.databinding.PhoneRegisterBinding;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Validate;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.ui.base.BaseActivity;
import com.galvalix.app.utils.DialogUtils;
import com.galvalix.app.utils.ViewUtils;
import com.isunnyapp.helper.ToastUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class PhoneRegisterAcivity extends BaseActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, PhoneRegisterAcivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setEnable401Error(false);
        super.onCreate(savedInstanceState);
        setStatusBar();
        // binding must be assigned before setupListeners and showKeyboardDelayed, which both use
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_register);
        getActivityComponent().inject(this);
        setupListeners();
        showKeyboardDelayed();
    }

    @Inject
    UserRepository smsService;

    void sendSms() {
        // Removes the grouping spaces added by the text watcher, leaving only the digits to send.
        final String phone = binding.etPhone.getText().toString().replace(" ", "");
        DialogUtils.showProgressHUD(
                this,
                getString(R.string.please_wait),
                getString(R.string.send_sms_ing)
        ).concatMap(new Func1<Boolean, Observable<ApiResult<Validate>>>() {
            @Override
            public Observable<ApiResult<Validate>> call(Boolean aBoolean) {
                return smsService.sentSms(phone);
            }
        }).subscribe(result -> onSmsSent(phone, result));
    }

    void onSmsSent(String phone, ApiResult result) {
        if (result.isSuccess()) {
            Validate validate = (Validate) result.getData();
            // With no validation data or no captcha URL, the code is treated as sent and the user
            // goes straight to code entry.
            if (null == validate || null == validate.getCode_url()) {
                startPhoneVerify(phone);
                ToastUtil.toast("短信验证码已发送!");
                Log.e("PhoneRegisterAcivity", "短信验证码已发送!");
            } else {
                startCaptchaVerify(validate, phone);
            }
        } else {
            ToastUtil.toast("验证码发送失败!"+result.getMessage());
            Log.e("PhoneRegisterAcivity", "验证码发送失败!"+result.getMessage());
        }
    }

    PhoneRegisterBinding binding;

    /**
     * Launches the image verification with the captcha URL, validation key and phone number, using
     * a separate request code.
     */
    void startCaptchaVerify(Validate validate, String phone) {
        com.natewickstrom.rxactivityresult.RxActivityResult.getInstance(this)
                .from(this)
                .startActivityForResult(
                        new VerificationImageIntentBuilder(validate.getCode_url(),validate.getValidate_key(),phone).build(this),
                        requestCodeCaptcha
                )
                .subscribe(this::onCaptchaResultOk);
    }

    final void onCaptchaResultOk(com.natewickstrom.rxactivityresult.ActivityResult result) {
        if (result.isOk()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    void startPhoneVerify(String phone) {
        com.natewickstrom.rxactivityresult.RxActivityResult.getInstance(this)
                .from(this)
                .startActivityForResult(new VerificationCodeIntentBuilder(phone,null,null).
                        build(this), requestCodeRegister)
                .subscribe(this::onRegisterResultOk);
    }

    void onRegisterResultOk(com.natewickstrom.rxactivityresult.ActivityResult result) {
        if (result.isOk()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
    void showKeyboardDelayed() {

        // Observable.timer emits on a background scheduler, so the result is moved to the main
        // thread before the view is touched.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::focusPhoneInput);
    }

    void focusPhoneInput(Long aLong) {
        binding.etPhone.setFocusableInTouchMode(true);
        binding.etPhone.requestFocus();
        InputMethodManager manager = (InputMethodManager) binding.etPhone.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(binding.etPhone, 0);
    }


    /**
     * Distinct request codes keep the code-entry and captcha results apart.
     */
    private int requestCodeRegister = 1001;
    private int requestCodeCaptcha = 1009;

    void onBackClicked(View view) {
        finish();
    }


    void setupListeners() {
        binding.ivBack.setOnClickListener(this::onBackClicked);
        ViewUtils.clicks(binding.btnNext).subscribe(this::onSendClicked);
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Keeps the number grouped as 3-4-4 digits separated by spaces.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0)
                    return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Spaces survive only at input positions 3 and 8; any other space is dropped.
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the builder reaches length 4 or 9 with a digit last, a space goes
                        // before that digit. For example, typing "1381" gives "138", then "1381"
                        // is rewritten as "138 1".
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                if (!sb.toString().equals(s.toString())) {
                    // The cursor starts just after the edited position. It moves one further when
                    // a space was inserted while typing and one back when deleting. For example,
                    // typing the fourth digit (start 3, before 0) puts the cursor at 5, after "138
                    // 1".
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    // setText fires onTextChanged again, but the text is already formatted on that
                    // pass, so the equality check ends the recursion.
                    binding.etPhone.setText(sb.toString());
                    binding.etPhone.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = binding.etPhone.getText().toString().replace(" ", "");
                // Digits are counted with spaces removed, so "138 1234 5678" counts as 11 and
                // shows the button.
                binding.btnNext.setVisibility(phone.length() >= 11 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    void onSendClicked(Void v) {
        sendSms();
    }
}
