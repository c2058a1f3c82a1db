/*
 * Lists the user's trips page by page and routes a tapped trip according to its state.
 * FragmentChild fetches each page through BikeRepository using the base list's currentPage, wraps
 * every Itinerary in an ItineraryItem and adds them to the list. A tap then shows a toast, a
 * feedback prompt, the payment screen or the detail screen. A successful payment updates the
 * tapped Itinerary in place, clears it from the shared User if it is the user's current trip, and
 * redraws the list.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.config.AppConstants;
import com.galvalix.app.databinding.ItineraryViewBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.item.ItineraryItem;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.AutoLoadListFragment;
import com.galvalix.app.utils.DialogUtils;
import com.isunnyapp.helper.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 支持分页展示“用户行程列表”
 */
public class ItineraryActivity extends SingleFragmentActivity<ItineraryActivity.FragmentChild> {

    public static void start(Context context) {
        Intent intent = new Intent(context, ItineraryActivity.class);
        context.startActivity(intent);
    }

    public static class FragmentChild extends AutoLoadListFragment<Itinerary, ItineraryViewBinding> {
        @Inject
        BikeRepository itineraryApi;
        @Inject
        User user;
        /**
         * Time of the last accepted pay tap in milliseconds; it starts at 0 so that the first tap
         * passes the interval check.
         */
        long lastClickTime = 0L;

        @Override
        public int getContentLayout() {
            return R.layout.activity_itinerary;
        }

        @Override
        public void initializeInjector() {
            // Fills the @Inject fields from the application's component; those fields stay null
            // until this runs.
            DaggerActivityComponent.builder()
                    .appComponent(((APP) getActivity().getApplication()).getAppComponent())
                    .build()
                    .inject(this);
        }

        @Override
        public void getData(List<Itinerary> data) {
            List<com.mikepenz.fastadapter.IItem> items = new ArrayList<com.mikepenz.fastadapter.IItem>();
            for (Itinerary it : data) {
                // Every row is an ItineraryItem, which the cast in onClick depends on.
                items.add(new ItineraryItem(it));
            }
            addItem(items);
        }

        @Override
        public Observable<ApiResult<List<Itinerary>>> getHttpObservable() {
            return itineraryApi.getUserItinerarys(currentPage);
        }


        @Override
        public void findViews(View view) {
            super.findViews(view);
            binding.toolbar.setTitle("行程");
        }

        @Override
        public boolean onClick(View view, IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
            final Itinerary itinerary = ((ItineraryItem) item).getItinerary();

            //行程没结束
            //1 进行中
            if ("1".equals(itinerary.getFlag())) {
                // The checks run in this order, so a trip with flag "1" only gets this toast, even
                // if it is also unpaid or still waiting for its bill.
                ToastUtil.toast("行程进行中");
            }
            //当前账单未生成
            else if (itinerary.isStop_from_pause()) {
                // When the dialog emits true, feedback opens for this trip; false leaves
                // everything as it is.
                DialogUtils.showAlertDialog(getActivity(), "", "账单未生成,请稍后", "反馈", "取消")
                        .subscribe(b -> {
                            if (b) {
                                FeedBackActivity.start(getActivity(), itinerary);
                            }
                        });
            }
            //账单未支付完
            else if (!"2".equals(itinerary.getOrder_flag())) {
                // Any order_flag other than "2" counts as unpaid, including null.
                startPay(itinerary);
            } else {
                ItineraryDetailActivity.start(getActivity(), itinerary);
            }
            return false;
        }

        synchronized void startPay(Itinerary itinerary) {
            long time = System.currentTimeMillis();
            // Taps that arrive less than AppConstants.clickIntervalMillis after the last accepted
            // one are ignored, which keeps a double tap from opening two payment screens.
            if (time - lastClickTime >= AppConstants.clickIntervalMillis) {
                // Updated only on accepted taps, so a run of rapid taps cannot keep pushing the
                // window forward.
                lastClickTime = time;
                Intent intent = PayActivity.getIntent(getActivity(), itinerary);
                com.natewickstrom.rxactivityresult.support.RxActivityResult
                        .getInstance(getActivity())
                        .from(this)
                        .startActivityForResult(intent, 9901)
                        .subscribe((com.natewickstrom.rxactivityresult.ActivityResult e) -> {
                            if (e.isOk()) {
                                // Marking the trip as paid locally means the next tap on it goes
                                // to the detail screen without a reload.
                                itinerary.setStop_from_pause(false);
                                itinerary.setOrder_flag("2");
                                // Clears the shared current trip only when it is the one just
                                // paid; the null check comes first because the user may have no
                                // current trip.
                                if (user.getItinerary() != null && user.getItinerary().getId() == itinerary.getId()) {
                                    user.setItinerary(null);
                                }
                                // Redraws the rows so that the updated trip shows its new state.
                                notifyDataSetChanged();
                            }
                        });
            }
        }
    }


}
