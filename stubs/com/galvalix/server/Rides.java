// Stands in for the app's server (not served by any registry): its riding side -- nearby bikes, stations, unlocking,
// itineraries, pauses, the end of a ride (lock closed, or ended from a pause) with its order and fare, and payment.
package com.galvalix.server;

import com.galvalix.server.AppServer.Refusal;
import com.galvalix.server.AppServer.Req;
import com.galvalix.server.Store.Account;
import com.galvalix.server.Store.Bike;
import com.galvalix.server.Store.Pause;
import com.galvalix.server.Store.Ride;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Rides {
    private final Store store;

    Rides(Store store) {
        this.store = store;
    }

    /** The fare of a ride, as the app estimates it: a yuan for each half hour begun. */
    static double fare(long seconds) {
        return Math.ceil((seconds + 1) / 1800.0);
    }

    // ---- bikes and stations ----

    Object nearby(Req r) {
        final double lat = Double.parseDouble(r.need("latitude")), lon = Double.parseDouble(r.need("longitude"));
        List<Bike> list = new ArrayList<>();
        for (Bike b : store.seed.bikes) {
            if (b.ride == null && Store.metres(lat, lon, b.latitude, b.longitude) <= store.seed.nearby_km * 1000) list.add(b);
        }
        list.sort((x, y) -> Double.compare(Store.metres(lat, lon, x.latitude, x.longitude), Store.metres(lat, lon, y.latitude, y.longitude)));
        return list;
    }

    Object stations(Req r) {
        final double lat = Double.parseDouble(r.need("latitude")), lon = Double.parseDouble(r.need("longitude"));
        List<Store.Station> list = new ArrayList<>();
        for (Store.Station s : store.seed.stations) {
            if (r.param("city") == null || s.city.equals(r.param("city"))) list.add(s);
        }
        list.sort((x, y) -> Double.compare(Store.metres(lat, lon, x.latitude, x.longitude), Store.metres(lat, lon, y.latitude, y.longitude)));
        return Store.page(list, r.intParam("page", 1), 20, false);
    }

    private boolean atStation(Bike b) {
        for (Store.Station s : store.seed.stations) {
            if (Store.metres(b.latitude, b.longitude, s.latitude, s.longitude) <= store.seed.station_radius_m) return true;
        }
        return false;
    }

    // ---- itineraries ----

    /** The account's ride in progress, else its latest ride waiting for payment. */
    Ride current(Account a) {
        Ride unpaid = null;
        for (Ride ride : store.rides) {
            if (ride.user_id != a.id) continue;
            if ("1".equals(ride.flag)) return ride;
            if ("1".equals(ride.order_flag)) unpaid = ride;
        }
        return unpaid;
    }

    Ride ride(Account a, int id) {
        for (Ride ride : store.rides) if (ride.id == id && ride.user_id == a.id) return ride;
        throw new Refusal("404", "行程不存在");
    }

    Object itineraries(Req r) {
        List<Ride> mine = new ArrayList<>();
        for (Ride ride : store.rides) if (ride.user_id == r.user.id) mine.add(ride);
        return Store.page(mine, r.intParam("page", 1), r.intParam("limit", 15), true);
    }

    Object index(Account a) {
        Ride ride = current(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pause", ride == null ? null : ride.pause);
        m.put("itinerary", ride);
        m.put("notices", store.seed.notices);
        return m;
    }

    Object unlock(Req r) {
        Bike bike = store.bike(r.path.group(1));
        if (bike == null) throw new Refusal("404", "车辆不存在");
        Account a = r.user;
        if (!a.certified || a.deposit <= 0) throw new Refusal("403", "请先缴纳押金并完成实名认证");
        if (a.deposit_refund == 1) throw new Refusal("403", "退款中,无法使用车辆");
        Ride current = current(a);
        if (current != null) {
            throw new Refusal("409", "1".equals(current.flag) ? "当前行程进行中,无法使用其他车辆" : "您有未支付的行程");
        }
        if (bike.ride != null) throw new Refusal("409", "车辆使用中");
        Ride ride = new Ride();
        ride.id = ride.itinerary_id = store.id();
        ride.user_id = a.id;
        ride.bike_no = bike.bike_no;
        ride.bike = bike;
        ride.startMs = System.currentTimeMillis();
        ride.start_time = Store.time(ride.startMs);
        ride.start_location = r.param("location");
        store.rides.add(ride);
        bike.ride = ride;
        bike.locked = false;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itinerary_id", ride.id);
        m.put("itinerary", ride);
        return m;
    }

    Object checkLock(Req r) {
        Ride ride = ride(r.user, r.pathInt(1));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lock", "2".equals(ride.flag));
        m.put("itinerary_id", ride.id);
        m.put("order_id", ride.order_id);
        return m;
    }

    /** The lock closed: a ride on the bike that is not paused ends there. */
    void lockClosed(Bike bike) {
        bike.locked = true;
        if (bike.ride != null && bike.ride.pause == null) finish(bike.ride, System.currentTimeMillis(), false);
    }

    /** Ends the ride: the fare, a dispatch fee away from the stations, and the unpaid order. */
    private void finish(Ride ride, long endMs, boolean fromPause) {
        Bike bike = ride.bike;
        ride.flag = "2";
        ride.end_time = Store.time(endMs);
        ride.end_location = String.format(Locale.ENGLISH, "%.6f,%.6f", bike.latitude, bike.longitude);
        ride.time_length = (int) ((endMs - ride.startMs) / 1000);
        ride.amount = fare(ride.time_length);
        ride.attemper_fee = atStation(bike) ? 0 : store.seed.attemper_fee;
        ride.stop_from_pause = fromPause;
        ride.pause = null;
        ride.order_id = store.id();
        ride.order_flag = "1";
        bike.ride = null;
        bike.locked = true;
    }

    // ---- pauses ----

    private static void moveBike(Ride ride, Req r) {
        if (r.dbl("latitude") != null && r.dbl("longitude") != null) {
            ride.bike.latitude = r.dbl("latitude");
            ride.bike.longitude = r.dbl("longitude");
        }
    }

    Object pause(Req r) {
        Ride ride = ride(r.user, r.pathInt(1));
        if (!"1".equals(ride.flag)) throw new Refusal("409", "行程已结束");
        if (ride.pause != null) throw new Refusal("409", "车辆已在临时停车中");
        moveBike(ride, r);
        Pause p = new Pause();
        p.id = store.id();
        p.itinerary_id = ride.id;
        long now = System.currentTimeMillis();
        p.start_time = Store.time(now);
        p.endMs = now + store.seed.pause_minutes * 60 * 1000L;
        p.end_time = Store.time(p.endMs);
        ride.pause = p;
        ride.bike.locked = true;
        return p;
    }

    private Ride pausedRide(Account a, int pauseId) {
        for (Ride ride : store.rides) {
            if (ride.user_id == a.id && ride.pause != null && ride.pause.id == pauseId) return ride;
        }
        throw new Refusal("404", "临时停车不存在或已结束");
    }

    Object resume(Req r) {
        Ride ride = pausedRide(r.user, r.pathInt(1));
        ride.pause = null;
        ride.bike.locked = false;
        return "继续骑行";
    }

    Object end(Req r) {
        Ride ride = pausedRide(r.user, r.pathInt(1));
        moveBike(ride, r);
        finish(ride, System.currentTimeMillis(), true);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", ride.order_id);
        m.put("itinerary_id", ride.id);
        m.put("amount", ride.amount + ride.attemper_fee);
        return m;
    }

    /** A pause past its end time ends the ride at that time. */
    void endOverduePauses() {
        for (Ride ride : store.rides) {
            if (ride.pause != null && ride.pause.endMs <= System.currentTimeMillis()) finish(ride, ride.pause.endMs, true);
        }
    }

    // ---- payment ----

    /** order/{id}/unifiedorder: balance pays at once; Alipay and WeChat get a charge, paid when the provider notifies. */
    Object pay(Req r, Accounts accounts) {
        Ride ride = null;
        for (Ride each : store.rides) if (each.order_id == r.pathInt(1) && each.user_id == r.user.id) ride = each;
        if (ride == null) throw new Refusal("404", "订单不存在");
        if ("2".equals(ride.order_flag)) throw new Refusal("409", "订单已支付");
        Store.Coupon coupon = null;
        if (r.param("coupon_id") != null) {
            for (Store.Coupon c : accounts.usable(r.user)) if (c.id == r.intParam("coupon_id", 0)) coupon = c;
            if (coupon == null) throw new Refusal("400", "抵用券不可用");
        }
        double total = Math.max(0, ride.amount + ride.attemper_fee - (coupon == null ? 0 : coupon.amount));
        String channel = r.need("channel");
        Object charge = null;
        Ride order = ride;
        Store.Coupon used = coupon;
        if ("balance".equals(channel)) {
            if (r.user.balance < total) throw new Refusal("400", "余额不足");
            r.user.balance = (float) (r.user.balance - total);
        } else if (total > 0) {
            charge = accounts.charge(channel, "O" + ride.order_id, total, "骑行费用",
                    () -> paid(r.user, order, used, channel, total, accounts));
        } else if (!"alipay".equals(channel) && !"wx".equals(channel)) {
            throw new Refusal("400", "支付方式不正确");
        }
        if (charge == null) paid(r.user, ride, coupon, channel, total, accounts);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channel", channel);
        m.put("charge", charge);
        return m;
    }

    private static void paid(Account a, Ride ride, Store.Coupon coupon, String channel, double total, Accounts accounts) {
        ride.order_flag = "2";
        ride.channel = channel;
        ride.pay_time = Store.time(System.currentTimeMillis());
        ride.stop_from_pause = false;
        if (coupon != null) {
            coupon.used = true;
            ride.coupon = coupon;
        }
        accounts.transaction(a, -total, "支付骑行费用", channel);
        accounts.credit(a, 1, "按时支付骑行费用");
    }
}
