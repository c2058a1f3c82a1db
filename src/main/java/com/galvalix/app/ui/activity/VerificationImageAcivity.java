/*
 * Screen where the user types a four-character code shown in an image, for the phone number passed
 * as an intent extra. Each box stores its typed character as its hint, and once four characters
 * are collected verifySms sends phone, validateKey and the code through UserRepository.sentSms. On
 * success it opens the VerificationCode screen for a result, and on failure it shows the image
 * data the server returned. That screen's result decides the outcome: OK finishes with RESULT_OK,
 * OK with refreshValidatePhoto fetches a fresh image, and anything else just finishes.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galvalix.app.R;
import com.galvalix.app.databinding.ActivityVerificationImageBinding;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Validate;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.ui.base.BaseActivity;
import com.galvalix.app.utils.DialogUtils;
import com.galvalix.app.utils.ViewUtils;
import com.isunnyapp.helper.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import cc.ralnenex.image.ImageLoader;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import se.emilsjolander.intentbuilder.Extra;

public class VerificationImageAcivity extends BaseActivity {

    /**
     * Both the image refresh and the code check go through this repository's sentSms overloads.
     */
    @Inject
    UserRepository smsService;

    /**
     * Request code used when openVerifyDialog starts the VerificationCode screen.
     */
    private int requestCode = 0x3e9;
    /**
     * The four code boxes in order, and a box's index in this list is the position that
     * onInputChanged and onKeyDown work with.
     */
    List<EditText> inputViews = new ArrayList<>();
    String codeUrl;
    /**
     * Pairs the typed code with the image last shown; showValidateImage sets it and verifySms
     * reads it when the request is built.
     */
    String validateKey;

    ActivityVerificationImageBinding binding;
    @Extra
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is in place before the base class's onCreate
        // runs.
        setEnable401Error(false);
        super.onCreate(savedInstanceState);
        setStatusBar();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification_image);
        // Fills phone from the intent extras before any request reads it.
        VerificationImageIntentBuilder.inject(getIntent(), this);
        this.getActivityComponent().inject(this);
        initViews();
    }

    /**
     * Shows a progress HUD and, once it emits, asks the repository for a new image for phone;
     * handleResult then either displays it or reports the failure.
     */
    void refreshValidateImage() {
        DialogUtils.showProgressHUD(this, getString(R.string.please_wait), getString(R.string.update_sms_ing))
                .concatMap(new Func1<Boolean, Observable<ApiResult<Validate>>>() {
                    @Override
                    public Observable<ApiResult<Validate>> call(Boolean showed) {
                        return smsService.sentSms(phone);
                    }
                })
                .subscribe(new Action1<ApiResult<Validate>>() {
                    @Override
                    public void call(ApiResult<Validate> result) {
                        handleResult(result);
                    }
                });
    }

    void handleResult(ApiResult<Validate> result) {
        // A new image is shown only when the call succeeded and carried a non-null code_url;
        // otherwise the boxes and the current key stay as they are.
        if (result.isSuccess() && result.getData() != null && result.getData().getCode_url() != null) {
            showValidateImage(result.getData());
        } else {
            ToastUtil.toast("刷新失败!" + result.getMessage());
            Log.e("VerificationCodeAcivity", "刷新失败!" + result.getMessage());
        }
    }

    /**
     * smscode is the joined box hints from onInputChanged, e.g. "1234", and the request uses
     * whatever validateKey holds when the HUD emits.
     */
    void verifySms(final String smscode) {
        DialogUtils.showProgressHUD(this, getString(R.string.please_wait), getString(R.string.vertify_sms_ing))
                .concatMap(new Func1<Boolean, Observable<ApiResult<Validate>>>() {
                    @Override
                    public Observable<ApiResult<Validate>> call(Boolean showed) {
                        return smsService.sentSms(phone, validateKey, smscode);
                    }
                })
                .subscribe(new Action1<ApiResult<Validate>>() {
                    @Override
                    public void call(ApiResult<Validate> result) {
                        handleVerifyResult(smscode, result);
                    }
                });
    }

    void handleVerifyResult(String smscode, ApiResult<Validate> result) {
        if (result.isSuccess()) {
            // The same phone, key and code are passed on to the next screen.
            openVerifyDialog(phone, validateKey, smscode);
        } else {
            ToastUtil.toast(getString(R.string.valification_failed)+":" + result.getMessage());
            Log.e("VerificationCodeAcivity", getString(R.string.valification_failed) + ":" + result.getMessage());
            // On failure the returned data is treated as the new image; if it is null,
            // showValidateImage does nothing and the typed hints stay in the boxes.
            showValidateImage(result.getData());
        }
    }

    void openVerifyDialog(String phone, String validateKey, String smscode) {
        // Started through RxActivityResult, so the result arrives as an emission handled by
        // handleActivityResult instead of through onActivityResult.
        Intent intent = new VerificationCodeIntentBuilder(phone, smscode, validateKey).build(this);
        com.natewickstrom.rxactivityresult.RxActivityResult.getInstance(this).from(this).startActivityForResult(intent, requestCode)
                .subscribe(new Action1<com.natewickstrom.rxactivityresult.ActivityResult>() {
                    @Override
                    public void call(com.natewickstrom.rxactivityresult.ActivityResult result) {
                        handleActivityResult(result);
                    }
                });
    }

    void handleActivityResult(com.natewickstrom.rxactivityresult.ActivityResult result) {
        // Three outcomes: OK with refreshValidatePhoto true reloads the image and stays here, OK
        // otherwise passes RESULT_OK back and closes, and any other result code closes without
        // setting a result.
        if (result.isOk()) {
            Intent intent = result.getData();
            if (intent != null && intent.getBooleanExtra("refreshValidatePhoto", false)) {
                Log.i("VerificationCodeAcivity", "验证码失效,需要重新更新验证");
                refreshValidateImage();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            finish();
        }
    }

    void showValidateImage(Validate validate) {
        // Clears every box's hint and text so the code built in onInputChanged starts again from
        // empty, then stores the new URL and key for the next verification.
        if (validate != null) {
            for (EditText inputField : inputViews) {
                inputField.setHint("");
                inputField.setText("");
            }
            this.codeUrl = validate.getCode_url();
            this.validateKey = validate.getValidate_key();
            ImageLoader.load(binding.verificationPhoto, validate.getCode_url());
            // Focus moves to the first box at once, and the keyboard is requested again after the
            // scheduled delay.
            inputViews.get(0).requestFocus();
            scheduleFocus();
        }
    }

    void onBackClicked(View view) {
        finish();
    }

    /**
     * The boxes must be in inputViews before watchInput subscribes, because the text handler
     * indexes into this list.
     */
    void initViews() {
        binding.backIcon.setOnClickListener(VerificationImageClickListener.create(this));
        ViewUtils.clicks(binding.resendText).subscribe(VerificationImageVoidAction.create(this));

        ImageLoader.load(binding.verificationPhoto, codeUrl);
        inputViews.add(binding.codeInput0);
        inputViews.add(binding.codeInput1);
        inputViews.add(binding.codeInput2);
        inputViews.add(binding.codeInput3);

        for (int i = 0; i < inputViews.size(); i++) {
            watchInput(inputViews.get(i), i);
        }
        scheduleFocus();
    }

    void onRefreshClicked(Void v) {
        refreshValidateImage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retval = true;
        // Only the first DEL event of a press is handled here and it is always consumed; held-key
        // repeats and all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getRepeatCount() == 0) {
            View currentView = getCurrentFocus();
            // If focus is not on an EditText, the DEL is still consumed and nothing changes.
            if (currentView instanceof EditText) {
                EditText currentText = (EditText) currentView;
                int index = inputViews.indexOf(currentText);
                // a filled box is cleared first, otherwise the previous box is cleared and focused
                if (currentText.getHint() != null && !"".equals(currentText.getHint())) {
                    currentText.setHint("");
                    currentText.setText("");
                } else if (index > 0) {
                    EditText nextInput = inputViews.get(index - 1);
                    nextInput.requestFocus();
                    nextInput.setHint("");
                    nextInput.setText("");
                }
            }
        } else {
            retval = super.onKeyDown(keyCode, event);
        }
        return retval;
    }

    void scheduleFocus() {
        // After 200 ms the timer emits a Long on the main thread, where the view and keyboard
        // calls must run, and hands it to VerificationImageLongAction.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerificationImageLongAction.create(this));
    }

    void showKeyboard(Long aLong) {
        // Always targets the first box, whichever box currently holds focus.
        binding.codeInput0.setFocusableInTouchMode(true);
        binding.codeInput0.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) binding.codeInput0.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(binding.codeInput0, 0);
    }

    void watchInput(EditText inputView, int index) {
        RxTextView.textChanges(inputView)
                .subscribe(VerificationImageTextAction.create(this, inputView, index));
    }

    // Each box keeps its typed digit as hint; once all four are filled the code is verified.
    void onInputChanged(EditText inputView, int index, CharSequence text) {
        // Clearing the text below fires this handler again with empty text, which this check
        // ignores. Example: with hints "1", "2", "3", typing "4" in the last box builds "1234",
        // which goes to verifySms.
        if (text.length() > 0) {
            inputView.setHint(text);
            inputView.setText("");
            // Boxes 0 to 2 pass focus to the next box, and the last box only drops focus.
            if (index < 3) {
                inputViews.get(index + 1).requestFocus();
            } else {
                inputViews.get(index).clearFocus();
            }
            StringBuilder smscodeBuilder = new StringBuilder("");
            for (EditText input : inputViews) {
                // Empty boxes are skipped, so the code is sent only when the joined hints come to
                // exactly four characters.
                if (input.getHint() != null && !"".equals(input.getHint().toString())) {
                    smscodeBuilder.append(input.getHint());
                }
            }
            if (smscodeBuilder.toString().length() == 4) {
                verifySms(smscodeBuilder.toString());
            }
        }
    }

    // Accessors used by the generated lambda classes.
    static void callOnBackClicked(VerificationImageAcivity acivity, View view) {
        acivity.onBackClicked(view);
    }

    static void callOnInputChanged(VerificationImageAcivity acivity, EditText text, int i, CharSequence sequence) {
        acivity.onInputChanged(text, i, sequence);
    }

    static void callHandleResult(VerificationImageAcivity acivity, ApiResult result) {
        acivity.handleResult(result);
    }

    static void callHandleActivityResult(VerificationImageAcivity acivity, com.natewickstrom.rxactivityresult.ActivityResult result) {
        acivity.handleActivityResult(result);
    }

    static void callShowKeyboard(VerificationImageAcivity acivity, Long l) {
        acivity.showKeyboard(l);
    }

    static void callHandleVerifyResult(VerificationImageAcivity acivity, String s, ApiResult result) {
        acivity.handleVerifyResult(s, result);
    }

    static void callOnRefreshClicked(VerificationImageAcivity acivity, Void v1) {
        acivity.onRefreshClicked(v1);
    }

}
