/*
 * Drives the main map screen, which has two modes selected by the binding's onRiding flag. When
 * the user is not riding, it shows nearby bikes around the map centre and offers scan-to-ride.
 * When riding, it shows the bike number, a timer and cost, and nearby stations, and it watches for
 * the bike being locked so it can move to payment. On the first resume it refreshes the session
 * and the index; the index can reveal an unpaid or unfinished itinerary, which takes priority over
 * notices. The user singleton's itinerary, lastLocation, bearing and mapCenter are shared across
 * the callbacks, and the injected fields must be filled by onFragmentCreated before any of them
 * run.
 */
package com.galvalix.app.ui.activity.main;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cc.ralnenex.loc.SportManager;
import cc.ralnenex.loc.utils.AmapGpsEmitter;

import cc.ralnenex.mapmodule.GeoCoordinate;
import cc.ralnenex.mapmodule.MarkerInfo;

import com.amap.api.location.AMapLocation;
import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.FragmentAroundBikeBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Index;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.dto.Session;
import com.galvalix.app.model.dto.pause.PauseItinerary;
import com.galvalix.app.model.singleton.Cache;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.model.vo.Station;
import com.galvalix.app.module.db.biz.ItineraryBiz;
import com.galvalix.app.module.bike.BikeRepository;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.module.reactive.EventSubjects;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.ui.activity.CodeScanActivity;
import com.galvalix.app.ui.activity.NavigationActivity;
import com.galvalix.app.ui.activity.PayActivity;
import com.galvalix.app.ui.base.BaseMapFragment;
import com.galvalix.app.ui.fragment.NoticeFragment;
import com.galvalix.app.ui.view.dialog.FinishRidingDialog;
import com.galvalix.app.utils.AzimuthSensor;
import com.galvalix.app.utils.DialogUtils;
import com.galvalix.app.utils.LocationUtil;
import com.galvalix.app.utils.LogUtil;
import com.galvalix.app.utils.RideTimeFormatter;
import com.galvalix.app.utils.ViewUtils;
import com.galvalix.app.utils.net.NetUtil;
import com.isunnyapp.helper.ToastUtil;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FragmentAround extends BaseMapFragment<FragmentAroundBikeBinding> {

    private static final String TAG = "FragmentAround";

    protected Activity activity;
    /**
     * These injected fields stay null until onFragmentCreated runs the component injection.
     */
    @Inject
    BikeRepository bikeRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    SportManager sportManager;
    @Inject
    APP app;
    @Inject
    User user;
    @Inject
    Cache cache;
    @Inject
    MainPresenter presenter;

    /**
     * Makes loadUserData run at most once per fragment instance, and only when resumed while not
     * riding; a resume during a ride leaves it false so a later resume can still load.
     */
    boolean hasLoaded = false;
    /**
     * Last GPS bearing in degrees, set in onLocationChanged and subtracted from the compass
     * azimuth in updateHeading.
     */
    float bearing;
    /**
     * Null until the first camera change, so onFragmentShow can emit null into mapEvents.
     */
    GeoCoordinate mapCenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_around_bike;
    }

    @Override
    public void afterOnCreate(View rootView) {
        super.afterOnCreate(rootView);
        setupViews();
        setupInfoWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!hasLoaded)
        {
            if(!binding.getOnRiding())
            {
                hasLoaded = true;
                loadUserData();
            }
        }
    }

    void loadUserData()
    {
        if(user.hasLogin())
        {
            // The two requests are independent; results that failed or carry no data are filtered
            // out without any message to the user.
            userRepository.refresh()
                .compose(bindToLifecycle())
                .filter(r->r.isSuccess()&&r.getData()!=null)
                .subscribe(this::saveSession);
            userRepository.index().compose(bindToLifecycle())
                .filter(r->r.isSuccess()&&r.getData()!=null)
                .subscribe(this::handleIndex);
        }
    }

    void saveSession(ApiResult<Session> result)
    {
        user.setSession(result.getData());
    }

    void handleIndex(ApiResult<Index> result)
    {
        Index index = result.getData();
        PauseItinerary pauseItinerary = index.getPause();
        Itinerary itinerary = index.getItinerary();
        // Notices are shown only when there is no itinerary at all, because checkItinerary returns
        // true for any non-null itinerary, even when it shows no dialog.
        if(!checkItinerary(itinerary,pauseItinerary))
        {
            if(index.getNotices().size()>0)
            {
                // Copied into an ArrayList because cache.getValidNoticeIds takes that type; the
                // cache decides which notices are still worth showing.
                ArrayList<Index.Notice> notices = new ArrayList<>();
                notices.addAll(index.getNotices());
                ArrayList<Index.Notice> validNotices = cache.getValidNoticeIds(notices);
                if(validNotices.size()>0)
                {
                    // Showing the dialog fragment is wrapped so a failure is logged instead of
                    // propagating out of the subscriber.
                    try {
                        NoticeFragment.newInstance(getActivity(),validNotices).show(getFragmentManager(),"notice");
                    }catch (Exception e)
                    {
                        LogUtil.e(TAG, e);
                    }
                }
            }
        }
    }

    /**
     * Handles two cases. An unpaid trip is stored and the user is offered the pay screen. A trip
     * still in progress gets the pause data merged in, is stored, and, unless it was already
     * stopped from a pause, hides this fragment behind a single-button prompt.
     */
    boolean checkItinerary(Itinerary itinerary,PauseItinerary pauseItinerary)
    {
        if(itinerary!=null)
        {
            if(itinerary.waitForPay())
            {/*未支付的行程,进入支付页面*/
                user.setItinerary(itinerary);
                DialogUtils
                    .showAlertDialog(getActivity(), "", "您有未支付的行程", "进入", "取消")
                    .filter(r->r)
                    .subscribe(r->goToPay());
            }
            else if(itinerary.isOnRiding())
            {/*用户有未结束的行程*/
                if(pauseItinerary!=null)
                {//用户暂停过行程
                    // Copies the pause end time and id onto the itinerary so later code reads the
                    // pause state from user.getItinerary() alone.
                    itinerary.set_pause_end_time(pauseItinerary.getEnd_time());
                    itinerary.setPause_id(pauseItinerary.getId());
                }
                user.setItinerary(itinerary);
                /*未结束的行程*/
                if(itinerary.isStop_from_pause())
                {//已经结束了的行程
                    return true;
                }
                // Kept hidden until forceStartItinerary shows it again or hands off to the pause
                // screen.
                setFragmentVisible(false);
                DialogUtils
                    .showAlertDialog(getActivity(), "", "您有未完成的行程", "进入", "")
                    .filter(r->r)
                    .subscribe(r->{
                        forceStartItinerary(itinerary,pauseItinerary,r);
                    });
            }
            return true;
        }
        return false;
    }

    /**
     * When not already riding, it records the itinerary id through ItineraryBiz, clears the bike
     * markers and enters riding mode. With a pause present it opens the pause screen and stays
     * hidden; otherwise it shows the fragment again.
     */
    final void forceStartItinerary(Itinerary i,PauseItinerary pi,Boolean r)
    {
        LogUtil.e(TAG, "有未结束的行程-强制开始行程");
        if(!binding.getOnRiding())
        {
            ItineraryBiz.createItinerary(i.getId());
            presenter.updateBikeMarkers(mapView,new ArrayList<>());
            binding.setOnRiding(true);
            if(pi!=null)
            {
                subscribeLoginState();
            }
            else
            {
                setFragmentVisible(true);
            }
        }
        else
        {
            setFragmentVisible(true);
        }
    }

    @Override
    public void onFragmentShow()
    {
        super.onFragmentShow();

        // Runs on every show, so the location and heading streams are subscribed anew each time;
        // every subscription here is composed with bindFragmentVisible.
        checkLocationPermission();
        watchHeading();
        if(binding.getOnRiding())
        {
            // Camera follows the rider until a drag turns this off in handleRidingTouch.
            followLocation = true;
            showRidingInfo();
            watchBikeUnlock();
            startStationPolling();
        }
        else
        {
            watchBikes();
            // Pushes the current centre so mapEvents subscribers get a value without waiting for
            // the camera to move.
            EventSubjects.mapEvents.onNext(mapCenter);
        }

    }

    @Override
    public void onMapCenterChange(GeoCoordinate cameraChange) {
        // The centre is kept in this field and in the presenter, and is also emitted, so the bike
        // query follows the camera.
        mapCenter = cameraChange;
        presenter.setNowCenterLoc(mapCenter);
        EventSubjects.mapEvents.onNext(mapCenter);
    }

    @Override
    public void onMaploaded() {
        super.onMaploaded();
        presenter.setMapLoaded(true);
    }

    void watchBikes()
    {
        presenter
            .watchBikes()
            .compose(RxHelper.io2ui())
            .compose(bindFragmentVisible())
            .subscribe(this::onBikesLoaded);
    }

    void onBikesLoaded(List list)
    {

        // Stops the centre marker view that setupViews handed to the presenter.
        binding.marker.stop();
        // A null list leaves the existing markers in place; an empty list still clears them after
        // the no-bikes toast.
        if(list!=null)
        {
            if(list.size()==0)
            {
                ToastUtil.toast("周边无可用车辆");
            }
            presenter.updateBikeMarkers(mapView,list);
        }
    }

    void startStationPolling()
    {
        // Polls every 5 seconds, after a 3-second delay, until the user has a location; take(1)
        // then switches to a per-minute schedule. For example, a fix that arrives at 4 s is seen
        // at the 8 s tick, and station requests start right away and then repeat each minute.
        Observable.interval(3, 5, TimeUnit.SECONDS)
            .filter(tick->user.getLoc()!=null)
            .take(1)
            .flatMap(new Func1<Long, Observable<Long>>() {
                @Override
                public Observable<Long> call(Long aLong) {
                    return Observable.interval(0, 1, TimeUnit.MINUTES);
                }
            })
            .onBackpressureDrop(tick->LogUtil.e(TAG, "onBackpressureDrop->addSurroundingStations")
            )
            .switchMap(new Func1<Long, Observable<ApiResult<List<Station>>>>() {
                @Override
                public Observable<ApiResult<List<Station>>> call(Long aLong) {
                    // City and location are read at each tick, so the query follows the rider as
                    // they move.
                    return bikeRepository.getStation(user.getCity(),user.getLoc());
                }
            })
            .map(r->r.isSuccess()?r.getData():null)
            .compose(RxHelper.io2ui())
            .compose(bindFragmentVisible())
            .subscribe(this::updateStations);
    }

    void updateStations(List stations)
    {
        if(stations!=null) {
            presenter.updateStationMarkers(mapView, stations);
        }
    }

    @Override
    protected void onFragmentCreated()
    {
        // Requires the host activity's application to be APP; this must complete before any
        // injected field is touched.
        DaggerActivityComponent.builder()
            .appComponent(((APP) getActivity().getApplication()).getAppComponent())
            .build()
            .inject(this);
    }

    /**
     * Hides the fragment, opens the pause screen as the subscription is made, and waits for the
     * first loginState value. A true value leads to payment; the subscription ends at DESTROY if
     * nothing arrives.
     */
    void subscribeLoginState()
    {
        setFragmentVisible(false);
        EventSubjects.loginState.subscribeOn(Schedulers.io())
            .doOnSubscribe(this::openPauseItinerary)
            .subscribeOn(AndroidSchedulers.mainThread())
            .take(1)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(this::onPayDialogResult);
    }

    final void openPauseItinerary()
    {
        presenter.openPauseItineraryFragment(getActivity());
    }

    /**
     * A false result does nothing, so the fragment stays hidden.
     */
    void onPayDialogResult(Boolean r)
    {
        if(r)
        {
            Log.i(TAG,"跳转支付页面");
            goToPay();
        }
    }

    void setupViews()
    {
        // Starts in non-riding mode; onResume and onFragmentShow both read this flag.
        binding.setOnRiding(false);
        presenter.setMarkerCenter(binding.marker);
        ViewUtils.clicks(binding.ridingBottom.btnStop).subscribe(this::showFinishRidingDialog);
        ViewUtils.clicks(binding.ridingBottom.btnPause).subscribe(this::showPauseDialog);
        ViewUtils.clicks(binding.btnLocate).subscribe(this::onLocateClicked);
        ViewUtils.clicks(binding.btnRiding).subscribe(this::onRidingLocate);
        ViewUtils.clicks(binding.scanButton).subscribe(this::onScanClicked);
        mapView.setOnMapTouchListener(this::handleRidingTouch);
    }

    void showFinishRidingDialog(Void v)
    {
        FinishRidingDialog.newInstance().show(getActivity());
    }

    void showPauseDialog(Void v)
    {
        // Confirmation shows a progress HUD, each HUD emission sends one pause request on io, and
        // the result is handled on the main thread. Cancelling yields an empty stream, so no
        // request is made.
        DialogUtils.showAlertDialog(getActivity(),
            "",
            "临时停车将为你保留车辆使用权，期间他人无法借用。\n确认临停后请将车锁上。",
            "临停","取消")
            .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(Boolean flag) {
                    return flag?DialogUtils.showProgressHUD(getActivity(),"","申请临停中..."):Observable.empty();
                }
            })
            .flatMap(new Func1<Boolean, Observable<ApiResult<PauseItinerary>>>() {
                @Override
                public Observable<ApiResult<PauseItinerary>> call(Boolean aBoolean) {
                    // Assumes an itinerary is stored, which holds while the riding panel with this
                    // button is in use.
                    return bikeRepository.pauseItinerary(user.getItinerary().getId(),user.getLoc()).subscribeOn(Schedulers.io());
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPauseResult);
    }

    void onPauseResult(ApiResult<PauseItinerary> apiResult)
    {
        // On success the pause data is stored on the current itinerary and control passes to the
        // pause screen; on failure only a toast is shown.
        if(apiResult.isSuccess())
        {
            PauseItinerary pauseItinerary = apiResult.getData();
            user.getItinerary().set_pause_end_time(pauseItinerary.getEnd_time());
            user.getItinerary().setPause_id(pauseItinerary.getId());
            subscribeLoginState();
        }
        else
        {
            ToastUtil.toast("临时停车失败");
        }
    }

    void onLocateClicked(Void v)
    {
        // Does nothing before the first location fix; the button stays hidden until the next drag
        // shows it again.
        if(lastLocation!=null)
        {
            mapView.moveCamera(lastLocation);
            binding.btnLocate.setVisibility(View.INVISIBLE);
        }
    }

    void onRidingLocate(Void v)
    {
        if(lastLocation!=null) {
            // Also turns follow mode back on, which a drag turned off.
            followLocation = true;
            mapView.moveCamera(lastLocation);
            binding.btnRiding.setVisibility(View.INVISIBLE);
        }
    }

    void onScanClicked(Void v)
    {
        // The checks run in order: network, verification (silent return), deposit refund in
        // progress (value 1), and a blocking previous itinerary. For example, an itinerary with
        // order_id 12 and order_flag "2" that was not stopped from a pause passes through to the
        // scanner.
        if(!NetUtil.isConnected(getActivity()))
        {
            ToastUtil.toast("网络无法访问,请检查网络连接");
        }
        else if(!((NavigationActivity)getActivity()).hasVerify())
        {
            return;
        }
        else if(user.getSession().getDeposit_refund() == 1) {
            ToastUtil.toast("退款中,无法使用车辆");
        }
        else if(user.getItinerary() !=null
                && (user.getItinerary().isStop_from_pause()
                || user.getItinerary().getOrder_id() == 0
                || !"2".equals(user.getItinerary().getOrder_flag())))
        {
            checkLastItinerary(user.getItinerary());
        }
        else
        {
            // Request code 9906; an OK result switches the screen to riding mode, while any other
            // result leaves the map unchanged.
            com.natewickstrom.rxactivityresult.support.RxActivityResult.getInstance(getActivity())
                .from(this)
                .startActivityForResult(CodeScanActivity.getIntent(getActivity()),9906)
                .subscribe(this::onScanResult);
        }
    }

    void onScanResult(com.natewickstrom.rxactivityresult.ActivityResult r)
    {
        if(r.isOk()) {
            presenter.updateBikeMarkers(mapView, new ArrayList<>());
            binding.setOnRiding(true);
        }
    }

    void handleRidingTouch(MotionEvent event)
    {
        // Only ACTION_MOVE is handled: a drag reveals the locate button that fits the current
        // mode.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if(!binding.getOnRiding())
                {
                    if(binding.btnLocate.getVisibility()!= View.VISIBLE) {
                        binding.btnLocate.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    // Dragging while riding stops the camera from following the rider until
                    // onRidingLocate is tapped.
                    followLocation = false;
                    if(binding.btnRiding.getVisibility()!= View.VISIBLE) {
                        binding.btnRiding.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    void checkLastItinerary(Itinerary itinerary)
    {
        // With order_id 0 the message says the bill is not yet issued; in every other case it
        // keeps the unpaid message.
        String msg = "您有未支付的行程";
        if (itinerary.getOrder_id() == 0) {
            msg = "上次行程账单未出";
        } else if (!"2".equals(itinerary.getOrder_flag())) {
            msg = "您有未支付的行程";
        }
        DialogUtils.showAlertDialog(
            getActivity(),
            "",
            msg,
            "查询",
            "")
            .compose(RxHelper.io2ui())
            .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(Boolean flag) {
                    return DialogUtils.showProgressHUD(getActivity(),
                        getString(R.string.please_wait),
                        getString(R.string.billing_is_loading)
                    );
                }
            })
            .concatMap(new Func1<Boolean, Observable<ApiResult<Itinerary>>>() {
                @Override
                public Observable<ApiResult<Itinerary>> call(Boolean aBoolean) {
                    return bikeRepository.getItineraryInfo(itinerary.getId());
                }
            })
            .compose(RxHelper.io2ui())
            .subscribe(result -> onItineraryInfo(itinerary,result));
    }

    /**
     * A server order that is not yet paid (flag other than "2") opens PayActivity with the fetched
     * data. A paid order clears the stored itinerary. An order_id of 0 means the ride has not
     * ended, and a failed request shows the server message.
     */
    void onItineraryInfo(Itinerary itinerary,ApiResult<Itinerary> result)
    {
        Itinerary data = result.getData();
        if (result.isSuccess() && data != null) {
            if (data.getOrder_id() > 0) {
                if (!"2".equals(data.getOrder_flag())) {
                    // Stores the caller's itinerary, not the fetched one.
                    user.setItinerary(itinerary);
                    com.natewickstrom.rxactivityresult.support.RxActivityResult.getInstance(getActivity())
                        .from(this)
                        .startActivityForResult(PayActivity.getIntent(getActivity(), result.getData()), 9901)
                        .subscribe(this::onPreviousPaid);
                } else {
                    user.setItinerary(null);
                    ToastUtil.toast("账单已支付完成");
                }

            } else {
                Log.i(TAG, "上次行程未结束,可能是车锁未关或账单未出");
                ToastUtil.toast("上次行程未结束,可能是车锁未关或账单未出");
            }
        } else {
            ToastUtil.toast("查询账单出错:" + result.getMessage());
        }
    }

    void onPreviousPaid(com.natewickstrom.rxactivityresult.ActivityResult r)
    {
        if(r.isOk()) {
            // Clearing the itinerary lets the next scan pass the gate in onScanClicked.
            user.setItinerary(null);
            Log.i(TAG, "getItineraryInfo: 上次账单支付完成");
        }
    }

    void setupInfoWindow()
    {
        mapView.setInfoWindowAdapter(this::inflateInfoWindow);
    }

    View inflateInfoWindow(MarkerInfo marker)
    {
        // A non-empty title gets the opaque background, while a null or empty title gets the
        // transparent one; the order of the two checks does not matter because "".equals(null) is
        // false.
        return ViewUtils.inflate(getActivity(),
            !"".equals(marker.getTitle()) && marker.getTitle() != null
                    ? R.layout.info_window_bg
                    : R.layout.info_window_bg_transparency
        );
    }

    private void checkLocationPermission()
    {
        // The value emitted by checkLocation is not examined; any emission starts the GPS emitter,
        // and fixes are dropped until the map has loaded.
        LocationUtil
                .checkLocation(getActivity())
            .flatMap(this::startLocationEmitter)
            .filter(this::hasMapLoaded)
            .compose(RxHelper.io2ui())
            .compose(bindFragmentVisible())
            .subscribe(this::onLocationChanged);
    }
    /**
     * The flag parameter is ignored; only the emission matters.
     */
    Observable<AMapLocation> startLocationEmitter(Boolean flag)
    {
        return AmapGpsEmitter.emitterWithBpDrop(app);
    }

    Boolean hasMapLoaded(AMapLocation aMapLocation)
    {
        return mapLoaded;
    }

    void onLocationChanged(AMapLocation aMapLocation)
    {
        // City and address keep their previous values when a fix lacks them.
        if(aMapLocation.getCity()!=null) {
            user.setCity(aMapLocation.getCity());
        }
        if(aMapLocation.getAddress()!=null)
        {
            user.setAddress(aMapLocation.getAddress());
        }
        lastLocation = getGeoPoint(aMapLocation);
        // The stored location feeds station polling, pause requests and the locate buttons.
        user.setLoc(lastLocation);
        presenter.setNowLocation(lastLocation);
        bearing = aMapLocation.getBearing();
        updateLocationMarker(lastLocation);
        updateCameraPosition(lastLocation,binding.getOnRiding());
    }

    private void showRidingInfo()
    {
        // The bike number is read from the stored itinerary, which must be non-null in riding
        // mode.
        binding.ridingBottom.bikeNoText.setText(String.format(Locale.CHINA,getActivity().getString(R.string.bicycle_number_of_is_being_used),user.getItinerary().getBike_no()));
        // Starts at once and updates every 5 seconds, so the displayed time can lag by up to 5
        // seconds.
        Observable.interval(0,5, TimeUnit.SECONDS)
            .compose(RxHelper.io2ui())
            .compose(bindFragmentVisible())
            .subscribe(this::updateRidingTimer);
    }

    void updateRidingTimer(Long tick)
    {
        long currentTime = System.currentTimeMillis();
        long startTime = user.getItinerary().get_start_time();
        // For example, a start 3,725 s ago gives diff 3725 and hours 1, so the hour-and-minute
        // layout shows 1 and getMin(3725). At 1,500 s hours is 0 and the small layout is used.
        long diff = (currentTime-startTime)/1000;
        long hours =diff/3600;
        if(hours>0)
        {
            binding.ridingBottom.bigLayout.setVisibility(View.VISIBLE);
            binding.ridingBottom.smallLayout.setVisibility(View.GONE);
            binding.ridingBottom.hourText.setText(String.valueOf(hours));
            binding.ridingBottom.minuteText.setText(RideTimeFormatter.getMin(diff));
        }
        else
        {
            binding.ridingBottom.bigLayout.setVisibility(View.GONE);
            binding.ridingBottom.smallLayout.setVisibility(View.VISIBLE);
            binding.ridingBottom.secondText.setText(RideTimeFormatter.getMin(diff));
        }
        binding.ridingBottom.fixedText.setText(RideTimeFormatter.getCost(diff));

    }

    private void watchBikeUnlock()
    {
        presenter.checkBikeUnlock()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindFragmentVisible())
            .subscribe(this::onOrderIdReceived);
    }

    void onOrderIdReceived(Integer orderId)
    {
        // An order id means the bike was locked and billed, so the ride ends and payment begins.
        user.getItinerary().setOrder_id(orderId);
        goToPay();
    }

    private void goToPay()
    {
        // Stops the tracking session keyed by the itinerary id as text, clears the station markers
        // and leaves riding mode before deciding about payment.
        sportManager.stopSport(String.valueOf(user.getItinerary().getId()));
        presenter.updateStationMarkers(mapView,new ArrayList<>());
        binding.setOnRiding(false);
        // Without an order yet (id 0) there is nothing to pay, so the map is simply shown again.
        if(user.getItinerary().getOrder_id() > 0)
        {
            com.natewickstrom.rxactivityresult.support.RxActivityResult.getInstance(getActivity())
                .from(this)
                .startActivityForResult(PayActivity.getIntent(getActivity(),user.getItinerary()), 9901)
                .subscribe(this::onPayFinished);
        }
        else
        {
            setFragmentVisible(true);
        }
    }

    void onPayFinished(com.natewickstrom.rxactivityresult.ActivityResult result)
    {
        // Any other result keeps the itinerary, so the next scan still meets the
        // previous-itinerary check.
        if (result.isOk())
        {
            user.setItinerary(null);
        }
    }

    private void watchHeading()
    {
        // Readings are skipped until a location marker exists. throttleFirst keeps only the first
        // reading in each one-second window.
        AzimuthSensor
            .emitterWithBpDrop(app)
            .filter(this::hasHeadingTarget)
            .throttleFirst(1,TimeUnit.SECONDS)
            .compose(RxHelper.io2ui())
            .compose(bindFragmentVisible())
            .subscribe(this::updateHeading);

    }

    private Boolean hasHeadingTarget(AzimuthSensor.AzimuthReading e)
    {
        return lastLocation!=null && locationMarker !=null;
    }

    private void updateHeading(AzimuthSensor.AzimuthReading e)
    {
        // Turns the marker by the difference between compass azimuth and GPS bearing, adding 360
        // once when negative. For example, azimuth 30 and bearing 350 give -320, which becomes 40.
        double angle =  e.azimuth-bearing;
        if(angle<0)
        {
            angle+=360;
        }
        mapView.updateMarker(locationMarker.setRotateAngle((float) angle));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept in the activity field; the methods shown here call getActivity() instead.
        this.activity = activity;
    }
}
