/*
 * Draws the recorded track of one trip on a map. Once the map reports that it has loaded,
 * FragmentChild reads the trip id from the launching Intent and queries the stored GeoPoints whose
 * route_index equals that id. If any exist, it draws them as a red line and zooms the map using
 * the screen size.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cc.ralnenex.loc.db.GeoPoint;
import cc.ralnenex.loc.db.GeoPoint_Table;
import cc.ralnenex.mapmodule.PolylineInfo;
import cc.ralnenex.mapmodule.ZoomConfig;

import com.galvalix.app.R;
import com.galvalix.app.databinding.FragmentItineraryMapBinding;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.ui.base.BaseMapFragment;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.isunnyapp.helper.ScreenUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ItineraryMapActivity extends SingleFragmentActivity<ItineraryMapActivity.FragmentChild> {

    /**
     * The id is sent as a String under the "id" extra, which onMaploaded reads back.
     */
    public static void start(Context context, String itineraryId) {
        Intent intent = new Intent(context, ItineraryMapActivity.class).putExtra("id", itineraryId);
        context.startActivity(intent);
    }

    public static class FragmentChild extends BaseMapFragment<FragmentItineraryMapBinding> {

        @Override
        public int getLayoutId() {
            return R.layout.fragment_itinerary_map;
        }

        @Override
        public void onMaploaded() {
            Log.i("FragmentChild", "onMaploaded: ----");
            String routeId = getActivity().getIntent().getStringExtra("id");

            // The emitted 1 is ignored; it only triggers the query step, which is scheduled
            // through io2ui, and bindUntilEvent stops delivery once the fragment reaches DESTROY.
            Observable.just(1)
                    .map(new Func1<Integer, List<GeoPoint>>() {
                        @Override
                        public List<GeoPoint> call(Integer integer) {
                            Log.i("FragmentChild", "onMaploaded: ---- 1");
                            // Matches points whose route_index equals routeId; no ordering is
                            // requested, so the line follows the order in which the query returns
                            // rows.
                            List<GeoPoint> data = SQLite.select().from(GeoPoint.class).where(GeoPoint_Table.route_index.eq(routeId)).queryList();
                            Log.i("FragmentChild", "onMaploaded: ---- 1 - 1");
                            return data;
                        }
                    })
                    .compose(RxHelper.<List<GeoPoint>>io2ui())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Action1<List<GeoPoint>>() {
                        @Override
                        public void call(List<GeoPoint> geoPoints) {
                            Log.i("FragmentChild", "onMaploaded: ---- 2");
                            // With no points the map is left untouched, with no line drawn and no
                            // zoom.
                            if (geoPoints.size() > 0) {
                                PolylineInfo polylineInfo = new PolylineInfo();
                                // ARGB value for fully opaque red.
                                polylineInfo.setColor(0xffff0000);
                                // The width is 10dp converted to pixels for this screen.
                                polylineInfo.setWidth(ScreenUtils.dip2px(10.0F));
                                mapView.drawLine(polylineInfo, (Iterable) geoPoints);
                                Log.i("FragmentChild", "onMaploaded: ---- 3");
                                // Zooms with a ZoomConfig built from the full screen width and
                                // height.
                                mapView.autoZoom(new ZoomConfig(ScreenUtils.getScreenW(), ScreenUtils.getScreenH()));
                            }
                            Log.i("FragmentChild", "onMaploaded: ---- 4");
                        }
                    });

        }
    }
}
