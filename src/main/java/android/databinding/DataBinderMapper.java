/*
 * Maps each bound layout of the app to its binding class in both directions: getLayoutId turns a
 * root view's tag string into a layout resource id, getDataBinder turns that id plus the inflated
 * root into a binding object, and convertBrIdToString turns a numeric variable id back into its
 * name. All lookups are fixed switch tables or a fixed array and hold no state, so the same
 * instance can answer any number of calls in any order. Each layout listed in one switch must also
 * be listed in the other, or a tagged view gets an id with no binder, or a binder is never
 * reached.
 */
package android.databinding;

import android.view.View;

import com.galvalix.app.R;
import com.galvalix.app.databinding.*;

/**
 * What the data binding compiler writes for each app: from a layout to its binding class. DataBindingUtil calls it
 * for a bound layout's root view (getDataBinder), for the root tag "layout/<name>_0" (getLayoutId), and
 * ViewDataBinding reads TARGET_MIN_SDK (the manifest's minSdkVersion) to keep bindings in view tags by id.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * No fields are set, so construction costs nothing and one instance may be shared by every
     * caller.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by layout id and lets its static bind read the already inflated
     * view; the view must be the root of that exact layout, since bind looks up that layout's
     * child views beneath it. The R.layout fields are constants, which is why they can serve as
     * case labels here. An id with no case, including the 0 that getLayoutId returns for an
     * unknown tag, falls through to null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Most binding classes carry the layout name in camel case with a Binding suffix, as
            // activity_binding_success becomes ActivityBindingSuccessBinding; others, such as
            // activity_about with AboutBinding, use their own name, so each pair must be read off
            // this table rather than derived.
            case R.layout.activity_about:
                return AboutBinding.bind(view, bindingComponent);
            case R.layout.activity_binding_success:
                return ActivityBindingSuccessBinding.bind(view, bindingComponent);
            case R.layout.activity_complete_userinfo:
                return ActivityCompleteUserinfoBinding.bind(view, bindingComponent);
            case R.layout.activity_connect_us:
                return ActivityConnectUsBinding.bind(view, bindingComponent);
            case R.layout.activity_coupon:
                return ActivityCouponBinding.bind(view, bindingComponent);
            case R.layout.activity_coupon_list:
                return ActivityCouponListBinding.bind(view, bindingComponent);
            case R.layout.activity_credit:
                return CreditBinding.bind(view, bindingComponent);
            case R.layout.activity_feedback:
                return FeedBackBinding.bind(view, bindingComponent);
            case R.layout.activity_itinerary:
                return ItineraryViewBinding.bind(view, bindingComponent);
            case R.layout.activity_itinerary_detail:
                return ItineraryDetailViewBinding.bind(view, bindingComponent);
            // The names cross here: activity_list binds to CouponBinding, while item_coupon binds
            // to CouponItemBinding and activity_coupon to ActivityCouponBinding.
            case R.layout.activity_list:
                return CouponBinding.bind(view, bindingComponent);
            case R.layout.activity_pay:
                return ActivityPayBinding.bind(view, bindingComponent);
            case R.layout.activity_pay_deposit:
                return PayDepositBinding.bind(view, bindingComponent);
            case R.layout.activity_pay_result:
                return PayResultBinding.bind(view, bindingComponent);
            case R.layout.activity_phone_register:
                return PhoneRegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_recharge:
                return RechargeBinding.bind(view, bindingComponent);
            case R.layout.activity_scan:
                return ScanBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return SettingBinding.bind(view, bindingComponent);
            case R.layout.activity_user_info:
                return ActivityUserInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_verification_code:
                return ActivityVerificationCodeBinding.bind(view, bindingComponent);
            case R.layout.activity_verification_image:
                return ActivityVerificationImageBinding.bind(view, bindingComponent);
            case R.layout.activity_wallet:
                return ActivityWalletBinding.bind(view, bindingComponent);
            case R.layout.activity_wallet_transactions:
                return ActivityWalletTransactionsBinding.bind(view, bindingComponent);
            case R.layout.activity_web:
                return ActivityWebBinding.bind(view, bindingComponent);
            case R.layout.activity_webview:
                return ActivityWebviewBinding.bind(view, bindingComponent);
            case R.layout.dialog_confirm:
                return DialogConfirmBinding.bind(view, bindingComponent);
            case R.layout.dialog_finish_riding:
                return DialogFinishRidingBinding.bind(view, bindingComponent);
            case R.layout.dialog_notice:
                return DialogNoticeBinding.bind(view, bindingComponent);
            case R.layout.dialog_progress:
                return DialogProgressBinding.bind(view, bindingComponent);
            case R.layout.fragment_around_bike:
                return FragmentAroundBikeBinding.bind(view, bindingComponent);
            case R.layout.fragment_itinerary_map:
                return FragmentItineraryMapBinding.bind(view, bindingComponent);
            case R.layout.fragment_notice:
                return FragmentNoticeBinding.bind(view, bindingComponent);
            case R.layout.fragment_pause:
                return FragmentPauseBinding.bind(view, bindingComponent);
            case R.layout.include_credit_top:
                return IncludeCreditTopBinding.bind(view, bindingComponent);
            case R.layout.include_riding_bottom:
                return IncludeRidingBottomBinding.bind(view, bindingComponent);
            case R.layout.item_coupon:
                return CouponItemBinding.bind(view, bindingComponent);
            case R.layout.item_credit:
                return CreditItemBinding.bind(view, bindingComponent);
            case R.layout.item_itinerary_info:
                return ItineraryInfoBinding.bind(view, bindingComponent);
            case R.layout.item_pay_info:
                return PayInfoBinding.bind(view, bindingComponent);
            case R.layout.item_transactions_info:
                return TransactionsInfoBinding.bind(view, bindingComponent);
            case R.layout.view_empty:
                return EmptyViewBinding.bind(view, bindingComponent);
            case R.layout.view_error:
                return ErrorViewBinding.bind(view, bindingComponent);
            case R.layout.view_loading:
                return LoadingViewBinding.bind(view, bindingComponent);
            // The two recycler layouts have distinct ids and distinct binding classes, so a view
            // inflated from one must not be passed with the other's id.
            case R.layout.view_recyclerview:
                return RecyclerViewBinding.bind(view, bindingComponent);
            case R.layout.view_recyclerview_never_overscroll:
                return RecyclerViewNeverOverscrollBinding.bind(view, bindingComponent);
            case R.layout.view_retry:
                return RetryViewBinding.bind(view, bindingComponent);
        }
        // Reached for any id not listed above; callers get null instead of an exception and must
        // check for it.
        return null;
    }

    /** No layout of the app binds several root views (a <merge> root). */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for every layoutId, so a caller passing an array of roots always receives
        // no binding.
        return null;
    }

    /**
     * Matches the whole tag exactly and case-sensitively, e.g. "layout/activity_pay_0" yields
     * R.layout.activity_pay; a tag without the "_0" suffix, or one naming a layout absent from the
     * table, yields 0.
     */
    int getLayoutId(String tag) {
        // A view without a tag is not a bound root; the null check must come first because a
        // switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Each case string must stay in step with the R.layout name used in getDataBinder;
        // renaming a layout file changes both the tag text and the resource id.
        switch (tag) {
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_binding_success_0":
                return R.layout.activity_binding_success;
            case "layout/activity_complete_userinfo_0":
                return R.layout.activity_complete_userinfo;
            case "layout/activity_connect_us_0":
                return R.layout.activity_connect_us;
            case "layout/activity_coupon_0":
                return R.layout.activity_coupon;
            case "layout/activity_coupon_list_0":
                return R.layout.activity_coupon_list;
            case "layout/activity_credit_0":
                return R.layout.activity_credit;
            case "layout/activity_feedback_0":
                return R.layout.activity_feedback;
            case "layout/activity_itinerary_0":
                return R.layout.activity_itinerary;
            case "layout/activity_itinerary_detail_0":
                return R.layout.activity_itinerary_detail;
            case "layout/activity_list_0":
                return R.layout.activity_list;
            case "layout/activity_pay_0":
                return R.layout.activity_pay;
            case "layout/activity_pay_deposit_0":
                return R.layout.activity_pay_deposit;
            case "layout/activity_pay_result_0":
                return R.layout.activity_pay_result;
            case "layout/activity_phone_register_0":
                return R.layout.activity_phone_register;
            case "layout/activity_recharge_0":
                return R.layout.activity_recharge;
            case "layout/activity_scan_0":
                return R.layout.activity_scan;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_user_info_0":
                return R.layout.activity_user_info;
            case "layout/activity_verification_code_0":
                return R.layout.activity_verification_code;
            case "layout/activity_verification_image_0":
                return R.layout.activity_verification_image;
            case "layout/activity_wallet_0":
                return R.layout.activity_wallet;
            case "layout/activity_wallet_transactions_0":
                return R.layout.activity_wallet_transactions;
            case "layout/activity_web_0":
                return R.layout.activity_web;
            case "layout/activity_webview_0":
                return R.layout.activity_webview;
            case "layout/dialog_confirm_0":
                return R.layout.dialog_confirm;
            case "layout/dialog_finish_riding_0":
                return R.layout.dialog_finish_riding;
            case "layout/dialog_notice_0":
                return R.layout.dialog_notice;
            case "layout/dialog_progress_0":
                return R.layout.dialog_progress;
            case "layout/fragment_around_bike_0":
                return R.layout.fragment_around_bike;
            case "layout/fragment_itinerary_map_0":
                return R.layout.fragment_itinerary_map;
            case "layout/fragment_notice_0":
                return R.layout.fragment_notice;
            case "layout/fragment_pause_0":
                return R.layout.fragment_pause;
            case "layout/include_credit_top_0":
                return R.layout.include_credit_top;
            case "layout/include_riding_bottom_0":
                return R.layout.include_riding_bottom;
            case "layout/item_coupon_0":
                return R.layout.item_coupon;
            case "layout/item_credit_0":
                return R.layout.item_credit;
            case "layout/item_itinerary_info_0":
                return R.layout.item_itinerary_info;
            case "layout/item_pay_info_0":
                return R.layout.item_pay_info;
            case "layout/item_transactions_info_0":
                return R.layout.item_transactions_info;
            case "layout/view_empty_0":
                return R.layout.view_empty;
            case "layout/view_error_0":
                return R.layout.view_error;
            case "layout/view_loading_0":
                return R.layout.view_loading;
            case "layout/view_recyclerview_0":
                return R.layout.view_recyclerview;
            case "layout/view_recyclerview_never_overscroll_0":
                return R.layout.view_recyclerview_never_overscroll;
            case "layout/view_retry_0":
                return R.layout.view_retry;
        }
        // 0 is never a valid resource id, so it serves as the not-found value and, passed on to
        // getDataBinder, leads to its null result.
        return 0;
    }

    /**
     * Translates a variable id to its name by array index: 0 gives "_all", 2 gives "cost", 10
     * gives "wallet". The bounds check returns null for negative ids and for 11 or more, since the
     * table holds eleven names, instead of letting ArrayIndexOutOfBoundsException escape.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /** The variables' ids, in the order of the app's BR class, as the bindings' setVariable uses them. */
    private static class InnerBrLookup {
        /**
         * The index equals the variable's numeric id, so the order must match the id assignment
         * exactly: inserting a name shifts every later id by one, and convertBrIdToString would
         * then report the wrong name. Index 0 holds "_all", the id that stands for all variables
         * at once.
         */
        static String[] sKeys = new String[]{
                "_all",
                "amount",
                "cost",
                "coupon",
                "h",
                "min",
                "onRiding",
                "session",
                "success",
                "transactions",
                "wallet"};
    }
}
