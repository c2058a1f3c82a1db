/*
 * Inflates every layout file under src/main/res/layout. For each layout listed as bound, it checks
 * that DataBindingUtil hands back the expected binding class, with every view and nested-binding
 * field filled and the binding registered on its root. Two more tests set variables on the pause
 * fragment's and the pay result screen's bindings and check how visibility and texts follow them
 * after executePendingBindings.
 */
package com.galvalix.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

// The screens inflate their layouts through the binding classes (DataBindingUtil -> DataBinderMapper -> XxxBinding.bind).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    private LayoutInflater inflater() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(context);
    }

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // Maps each layout id to its generated binding class, e.g. activity_about to AboutBinding.
        // Layouts left out of the map are only inflated plainly.
        Map<Integer, Class<?>> bound = new HashMap<>();
        bound.put(R.layout.activity_about, AboutBinding.class);
        bound.put(R.layout.activity_binding_success, ActivityBindingSuccessBinding.class);
        bound.put(R.layout.activity_complete_userinfo, ActivityCompleteUserinfoBinding.class);
        bound.put(R.layout.activity_connect_us, ActivityConnectUsBinding.class);
        bound.put(R.layout.activity_coupon, ActivityCouponBinding.class);
        bound.put(R.layout.activity_coupon_list, ActivityCouponListBinding.class);
        bound.put(R.layout.activity_credit, CreditBinding.class);
        bound.put(R.layout.activity_feedback, FeedBackBinding.class);
        bound.put(R.layout.activity_itinerary, ItineraryViewBinding.class);
        bound.put(R.layout.activity_itinerary_detail, ItineraryDetailViewBinding.class);
        bound.put(R.layout.activity_list, CouponBinding.class);
        bound.put(R.layout.activity_pay, ActivityPayBinding.class);
        bound.put(R.layout.activity_pay_deposit, PayDepositBinding.class);
        bound.put(R.layout.activity_pay_result, PayResultBinding.class);
        bound.put(R.layout.activity_phone_register, PhoneRegisterBinding.class);
        bound.put(R.layout.activity_recharge, RechargeBinding.class);
        bound.put(R.layout.activity_scan, ScanBinding.class);
        bound.put(R.layout.activity_setting, SettingBinding.class);
        bound.put(R.layout.activity_user_info, ActivityUserInfoBinding.class);
        bound.put(R.layout.activity_verification_code, ActivityVerificationCodeBinding.class);
        bound.put(R.layout.activity_verification_image, ActivityVerificationImageBinding.class);
        bound.put(R.layout.activity_wallet, ActivityWalletBinding.class);
        bound.put(R.layout.activity_wallet_transactions, ActivityWalletTransactionsBinding.class);
        bound.put(R.layout.activity_web, ActivityWebBinding.class);
        bound.put(R.layout.activity_webview, ActivityWebviewBinding.class);
        bound.put(R.layout.dialog_confirm, DialogConfirmBinding.class);
        bound.put(R.layout.dialog_finish_riding, DialogFinishRidingBinding.class);
        bound.put(R.layout.dialog_notice, DialogNoticeBinding.class);
        bound.put(R.layout.dialog_progress, DialogProgressBinding.class);
        bound.put(R.layout.fragment_around_bike, FragmentAroundBikeBinding.class);
        bound.put(R.layout.fragment_itinerary_map, FragmentItineraryMapBinding.class);
        bound.put(R.layout.fragment_notice, FragmentNoticeBinding.class);
        bound.put(R.layout.fragment_pause, FragmentPauseBinding.class);
        bound.put(R.layout.include_credit_top, IncludeCreditTopBinding.class);
        bound.put(R.layout.include_riding_bottom, IncludeRidingBottomBinding.class);
        bound.put(R.layout.item_coupon, CouponItemBinding.class);
        bound.put(R.layout.item_credit, CreditItemBinding.class);
        bound.put(R.layout.item_itinerary_info, ItineraryInfoBinding.class);
        bound.put(R.layout.item_pay_info, PayInfoBinding.class);
        bound.put(R.layout.item_transactions_info, TransactionsInfoBinding.class);
        bound.put(R.layout.view_empty, EmptyViewBinding.class);
        bound.put(R.layout.view_error, ErrorViewBinding.class);
        bound.put(R.layout.view_loading, LoadingViewBinding.class);
        bound.put(R.layout.view_recyclerview, RecyclerViewBinding.class);
        bound.put(R.layout.view_recyclerview_never_overscroll, RecyclerViewNeverOverscrollBinding.class);
        bound.put(R.layout.view_retry, RetryViewBinding.class);
        LayoutInflater inflater = inflater();
        // The path is relative to the working directory, so the test has to run from the module's
        // root.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            // Reads the id by reflection on R.layout. A file with no matching field throws
            // NoSuchFieldException and fails the test.
            int layout = R.layout.class.getField(name).getInt(null);
            // remove rather than get, so whatever stays in the map after the loop is a listed
            // layout that had no file.
            Class<?> expected = bound.remove(layout);
            if (expected == null) {
                // Unlisted layouts must still inflate without throwing.
                inflater.inflate(layout, null, false);
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            // The layout name is the assertion message, so a failure names the layout.
            assertEquals(name, expected, binding.getClass());
            for (Field view : expected.getDeclaredFields()) {
                // Only fields typed as View or as a nested ViewDataBinding are checked. A null one
                // means the binding found no view for that field in the inflated tree.
                if (View.class.isAssignableFrom(view.getType()) || ViewDataBinding.class.isAssignableFrom(view.getType())) {
                    // setAccessible lets non-public fields be read as well.
                    view.setAccessible(true);
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
            // findBinding on the root must return this very binding object.
            assertEquals(binding, DataBindingUtil.findBinding(binding.getRoot()));
            // Every binding expression is evaluated once with its variables still at their
            // defaults, and an exception there fails the test.
            binding.executePendingBindings();
        }
        // Any entry left names a listed layout that has no file in the directory.
        assertTrue(bound.isEmpty());
    }

    @Test
    public void pauseShowsMinutesAloneUntilAnHourHasPassed() {
        // With only minutes and cost set, the minutes-only layout shows and the hour layout is
        // INVISIBLE, so it still keeps its space.
        FragmentPauseBinding binding = FragmentPauseBinding.inflate(inflater());
        binding.setMin("25");
        binding.setCost("1");
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());
        assertEquals(View.INVISIBLE, binding.infoLayout.getVisibility());
        assertEquals("25", binding.minuteLabel.getText().toString());
        assertEquals("1", binding.costValueText.getText().toString());

        // Setting an hour swaps which of the two layouts shows, and the minutes set before now
        // appear in minuteText beside the hour.
        binding.setH("2");
        binding.executePendingBindings();
        assertEquals(View.INVISIBLE, binding.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.infoLayout.getVisibility());
        assertEquals("2", binding.hourText.getText().toString());
        assertEquals("25", binding.minuteText.getText().toString());
    }

    @Test
    public void payResultShowsTheAmountOnlyOnSuccess() {
        PayResultBinding binding = PayResultBinding.inflate(inflater());
        // On success the amount is visible and the icon is hidden.
        binding.setSuccess(true);
        binding.setAmount("20.0元");
        binding.executePendingBindings();
        assertEquals("充值成功", binding.tvResultMessage.getText().toString());
        assertEquals("20.0元", binding.tvAmount.getText().toString());
        assertEquals(View.VISIBLE, binding.tvAmount.getVisibility());
        assertEquals(View.INVISIBLE, binding.ivResultIcon.getVisibility());

        // Only success changes. The amount set before is kept, yet its view goes INVISIBLE, the
        // icon shows and the message changes.
        binding.setSuccess(false);
        binding.executePendingBindings();
        assertEquals("充值失败", binding.tvResultMessage.getText().toString());
        assertEquals(View.INVISIBLE, binding.tvAmount.getVisibility());
        assertTrue(binding.ivResultIcon.getVisibility() == View.VISIBLE);
    }
}
