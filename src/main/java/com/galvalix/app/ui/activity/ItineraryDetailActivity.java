/*
 * Shows a read-only summary of one trip passed in the launching Intent. findViews reads the
 * Itinerary and the isPayResult flag, sets the toolbar title and the start time, and wires the
 * feedback button and the track action. It then calls loadData, which builds four label and value
 * rows for the list. Both start overloads put the trip under the same "itinerary" key; only the
 * second adds isPayResult.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.galvalix.app.R;
import com.galvalix.app.databinding.ItineraryDetailViewBinding;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.item.PayInfoItem;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseListFastFragment;
import com.galvalix.app.utils.DateUtils;
import com.galvalix.app.utils.RideTimeFormatter;
import com.isunnyapp.helper.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ItineraryDetailActivity extends SingleFragmentActivity<ItineraryDetailActivity.FragmentChild> {

    public static void start(Context context, Itinerary itinerary) {
        Intent intent = new Intent(context, ItineraryDetailActivity.class).putExtra("itinerary", itinerary);
        context.startActivity(intent);
    }

    /**
     * Used after a payment attempt: with isPayResult true, the title reports the outcome instead
     * of the generic caption.
     */
    public static void start(Context context, Itinerary itinerary, boolean isPayResult) {
        Intent intent = new Intent(context, ItineraryDetailActivity.class).putExtra("itinerary", itinerary).putExtra("isPayResult", isPayResult);
        context.startActivity(intent);
    }

    public static class FragmentChild extends BaseListFastFragment<ItineraryDetailViewBinding> {
        PayInfoItem bikeNoItem;
        PayInfoItem timeItem;
        PayInfoItem amountItem;
        PayInfoItem statusItem;
        Itinerary itinerary;

        @Override
        public int getContentLayout() {
            return R.layout.activity_itinerary_detail;
        }

        @Override
        public void findViews(View view) {
            super.findViews(view);
            boolean isPayResult = getActivity().getIntent().getBooleanExtra("isPayResult", false);
            itinerary = getActivity().getIntent().getParcelableExtra("itinerary");
            // After a payment the title is "行程结束" when order_flag is "2" and "支付失败" otherwise; a
            // plain visit shows "行程信息".
            binding.toolbar.setTitle(isPayResult
                    ? ("2".equals(itinerary.getOrder_flag()) ? "行程结束" : "支付失败")
                    : "行程信息"
            );

            // Only the first 19 characters of start_time are parsed, so any trailing part is
            // dropped; a shorter string makes substring throw.
            Date start_time = DateUtils.StringToDate(itinerary.getStart_time().substring(0, 19));
            // The display pattern comes from a string resource and is applied with Locale.CHINA.
            SimpleDateFormat d = new SimpleDateFormat(getString(R.string.pay_title), Locale.CHINA);
            binding.tvStartTime.setText(DateUtils.DateToString(start_time, d));

            binding.btnFeedback.setOnClickListener(this::openFeedback);
            binding.toolbar.setAction("轨迹");
            // Passes the trip id as a string; the map screen uses it to select route points.
            binding.toolbar.setActionListener(v -> ItineraryMapActivity.start(getActivity(), String.valueOf(itinerary.getId())));
            // Called last, because loadData reads the itinerary field assigned above.
            loadData();
        }

        final void openFeedback(View view) {
            FeedBackActivity.start(getActivity(), itinerary);
        }

        @Override
        public RecyclerView.ItemDecoration getItemDecoration() {
            // Dividers are inset 24dp from both sides and are also drawn below the last row.
            return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                    .color(Color.parseColor("#E4E4E4"))
                    .margin(ScreenUtils.dip2px(24.0F), ScreenUtils.dip2px(24.0F))
                    .sizeResId(R.dimen.list_divider)
                    .showLastDivider()
                    .build();
        }

        @Override
        public void loadData() {
            bikeNoItem = new PayInfoItem(getString(R.string.bike_no), "-");
            timeItem = new PayInfoItem(getString(R.string.bike_time), "- 分钟");
            amountItem = new PayInfoItem(getString(R.string.amount_pay), "- 元");
            statusItem = new PayInfoItem("支付状态", "");

            bikeNoItem.setValue(itinerary.getBike_no());
            timeItem.setValue(RideTimeFormatter.getItineraryTime(itinerary.getTime_length()));
            // The cost_in_yuan resource is a format string that receives the amount.
            amountItem.setValue(String.format(getString(R.string.cost_in_yuan), itinerary.getAmount()));
            // Uses the same paid rule as the trip list: only order_flag "2" reads as paid.
            statusItem.setValue(("2".equals(itinerary.getOrder_flag()) ? "已支付" : "未支付"));

            List<com.mikepenz.fastadapter.IItem> items = new ArrayList<com.mikepenz.fastadapter.IItem>();
            items.add(bikeNoItem);
            items.add(timeItem);
            items.add(amountItem);
            items.add(statusItem);
            // Rows appear in this fixed order: bike number, duration, amount, payment status.
            addItem(items);
        }

        /**
         * Left empty because nothing in this fragment is injected.
         */
        @Override
        public void initializeInjector() {
        }

        @Override
        public boolean onClick(View view, IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
            return false;
        }


    }
}
