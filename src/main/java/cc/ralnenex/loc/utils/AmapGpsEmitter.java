/*
 * Wraps an AMap location client as an RxJava Observable. emitterWithBpDrop creates a fresh emitter
 * per subscription. call sets up a high-accuracy client that polls every 2 s, starts it, and
 * registers a cancellation that stops and destroys the client on unsubscribe. In DROP backpressure
 * mode, fixes that arrive while the downstream has no outstanding demand are discarded instead of
 * buffered. Fixes of other location types are ignored.
 */
package cc.ralnenex.loc.utils;

import android.content.Context;

import cc.ralnenex.loc.SportManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import rx.AsyncEmitter;
import rx.Observable;
import rx.functions.Action1;

/**
 *
 * 高德GPS采集器，主要功能包括
 * 1. 定时采集GPS数据 （默认间隔为2s）
 * 2. 与RxJava整合使用BackpressureMode.DROP模式（防止事件堆积）
 * 3. 控制GPS开关
 *
 */
public class AmapGpsEmitter implements Action1<AsyncEmitter<AMapLocation>> {
    private static final String TAG = "AmapGpsEmitter";
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private Context context;
    private long locInterval = 2000L;

    public AmapGpsEmitter(Context context){
        // The application context is kept, not the caller, which may be a service or an activity.
        this.context = context.getApplicationContext();
    }

    /** 获取带BackpressureMode.DROP背压的观察者*/
    public static Observable<AMapLocation> emitterWithBpDrop(Context context){
        // Each subscription builds its own emitter and client, so two subscribers run two clients.
        return Observable.fromEmitter(emitter -> new AmapGpsEmitter(context).call(emitter), AsyncEmitter.BackpressureMode.DROP);
    }

    @Override
    public void call(AsyncEmitter<AMapLocation> emitter) {
        locationOption = getDefaultOption();
        // 位置改变回调
        AMapLocationListener locationListener  = location -> {
            if(location == null) return;

            int locationType = location.getLocationType();
            // GPS fixes and types 5 and 6 always pass; with SportManager.ENABLE_SIMULATE set, any
            // type other than 0 passes as well. Other fixes and null produce neither an event nor
            // an error.
            if(locationType == AMapLocation.LOCATION_TYPE_GPS
                    || locationType == 5
                    || locationType == 6
                    ||(SportManager.ENABLE_SIMULATE && locationType != 0)) {
                emitter.onNext(location);
            }
        };
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(locationListener);
        // 开启定位
        startLocation();

        // 关闭定位
        emitter.setCancellation(()->{
            stopLocation();
            destroyLocation();
        });
    }

    // 模拟
    int index = 0;
    AMapLocation lastlocation;
    /**
     * After the first call, each fix is stamped with the current time and moved by up to 0.0001
     * degrees in latitude and longitude from the previous one.
     */
    AMapLocation mockGps(AMapLocation aMapLocation){
        if(lastlocation != null){
            index++;

            aMapLocation.setTime(System.currentTimeMillis());
            aMapLocation.setLatitude(lastlocation.getLatitude() + Math.random()*0.0001);
            aMapLocation.setLongitude(lastlocation.getLongitude() + Math.random()*0.0001);

        }
        lastlocation = aMapLocation;
        return lastlocation;
    }

    // 开始定位
    private void startLocation(){
        // Applies the locationOption field, which call has already replaced with a fresh default
        // option.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    // 停止定位
    private void stopLocation(){
        // 停止定位后，本地定位服务并不会被销毁
        locationClient.stopLocation();
    }

    // 销毁定位
    private void destroyLocation(){
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Setting the client to null makes a second destroy do nothing.
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 设置定位配置参数
     * @return 定位配置参数
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 不优先使用GPS
        mOption.setGpsFirst(false);
        // 单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。
        mOption.setHttpTimeOut(30000);
        // 设置定位间隔,单位毫秒,默认为2000ms
        mOption.setInterval(locInterval);
        // 设置返回地址信息，默认为true
        mOption.setNeedAddress(true);
        // 设置是否只定位一次,默认为false
        mOption.setOnceLocation(false);
        mOption.setOnceLocationLatest(false);
        // The protocol is a static setting, so it applies to every client, not only to this
        // option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        // 如果AMapLocationClientOption对象的setSensorEnable方法设置为true，则SDK会自动开启Sensor的功能，你就无需再去调用activity或者service的onResume和onPause方法
        mOption.setSensorEnable(false);
        return mOption;
    }
}
