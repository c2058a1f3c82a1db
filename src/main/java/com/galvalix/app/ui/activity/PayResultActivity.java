/*
 * Shows the outcome of a payment. getIntent packs a success flag and the amount, formatted to one
 * decimal with the 元 suffix. The fragment reads both back in findViews, plays the path animation
 * and binds them into the layout. The Done action closes the screen with RESULT_OK.
 */
package com.galvalix.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.galvalix.app.R;
import com.galvalix.app.databinding.PayResultBinding;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;
import com.galvalix.app.ui.view.PathRatioInterpolator;

import java.util.Locale;

public class PayResultActivity extends SingleFragmentActivity<PayResultActivity.FragmentChild> {
    public static Intent getIntent(Context context, boolean paySuccess, float payAmount) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("success", paySuccess);
        // Locale.ENGLISH keeps "." as the decimal separator: 12.34f becomes "12.3元" and 5f becomes
        // "5.0元".
        intent.putExtra("amount", String.format(Locale.ENGLISH, "%.1f元", payAmount));
        return intent;
    }

    public static class FragmentChild extends BaseFragment<PayResultBinding> {

        boolean paySuccess;
        String amountText;

        @Override
        public int getContentLayout() {
            return R.layout.activity_pay_result;
        }

        @Override
        public void initializeInjector() {

        }

        @Override
        public void findViews(View view) {
            Intent intent = getActivity().getIntent();
            // A missing extra counts as failure.
            paySuccess = intent.getBooleanExtra("success",false);
            amountText = intent.getStringExtra("amount");
            // Resetting before starting the animator makes the path draw from its beginning, after
            // a 300 ms delay and over 500 ms.
            binding.pathView.reset();
            binding.pathView.getPathAnimator()
                    .delay(300)
                    .duration(500)
                    .interpolator(new PathRatioInterpolator(binding.pathView))
                    .start();
            binding.toolbar.setTitle("充值结果");
            binding.toolbar.setAction("完成");
            binding.toolbar.setActionListener(this::onDoneClicked);
            // Red text for success, grey otherwise.
            binding.tvResultMessage.setTextColor(paySuccess ? Color.parseColor("#FF463E"): Color.parseColor("#545454"));
            binding.setSuccess(paySuccess);
            binding.setAmount(amountText);
        }

        /**
         * Returns RESULT_OK whatever the payment outcome was.
         */
        final void onDoneClicked(View v) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
