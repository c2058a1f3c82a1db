// Stands in for the app's server (not served by any registry): the in-memory state of the server replacement --
// accounts, bikes, stations, itineraries with pauses and orders, coupons, transactions, credit journal, notices,
// feedback -- started from seed.json beside this file.
package com.galvalix.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class Store {

    static class Seed {
        double deposit, nearby_km, station_radius_m, attemper_fee;
        int pause_minutes, initial_credit;
        List<Integer> top_up;
        List<Level> credit_levels;
        List<CouponSeed> new_user_coupons;
        List<Bike> bikes;
        List<Station> stations;
        List<Notice> notices;
        List<String> feedback_types;
        List<WorkPhone> work_phones;
    }

    static class Level { int min; String name; }

    static class CouponSeed { String name; double amount; int days; }

    static class WorkPhone { int id; String city, phone, work_time, flag = "1"; }

    /** Serialised as the app's Session. */
    static class Account {
        int id, credit_score, deposit_refund;
        String key, serial, flag = "1", name, real_name, telephone, user_sequence;
        float balance, deposit;
        boolean certified;
        transient String id_card_no;
    }

    static class Bike {
        int id;
        String bike_no;
        double latitude, longitude;
        transient boolean locked = true;
        transient Ride ride;
    }

    static class Station { int id; String name, city; double latitude, longitude; }

    static class Notice { int id, always; String title, image_path, url; }

    /** Serialised as the app's Itinerary. */
    static class Ride {
        int id, itinerary_id, user_id, order_id, time_length;
        String bike_no, start_time, end_time, start_location, end_location, flag = "1", order_flag, pay_time, channel;
        double amount, attemper_fee;
        boolean stop_from_pause;
        Coupon coupon;
        transient long startMs;
        transient Bike bike;
        transient Pause pause;
    }

    /** Serialised as the app's PauseItinerary. */
    static class Pause {
        int id, itinerary_id;
        String start_time, end_time;
        transient long endMs;
    }

    static class Coupon {
        int id;
        String name, deadline;
        double amount;
        transient int user_id;
        transient long deadlineMs;
        transient boolean used;
    }

    static class Transaction { int id; double amount; String remark, channel, pay_time; transient int user_id; }

    static class Credit { int id, score; String remark, create_time; transient int user_id; }

    static class Feedback { int id, user_id; String type, bike_no, description, itinerary_id, create_time; int image_bytes; }

    static class TopUp { String out_trade_no, channel; int user_id, source, amount; boolean paid; }

    final Random random = new Random();
    final Seed seed;
    final List<Account> accounts = new ArrayList<>();
    final List<Ride> rides = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Transaction> transactions = new ArrayList<>();
    final List<Credit> credits = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final List<TopUp> topUps = new ArrayList<>();
    private int nextId = 1;

    Store() {
        seed = new Gson().fromJson(new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        for (Bike b : seed.bikes) b.id = id();
        for (Station s : seed.stations) s.id = id();
        for (Notice n : seed.notices) n.id = id();
        for (WorkPhone w : seed.work_phones) w.id = id();
    }

    int id() {
        return nextId++;
    }

    /** As a JDBC timestamp prints ("yyyy-MM-dd HH:mm:ss.fff"): the app reads the first 19 characters. */
    static String time(long ms) {
        return new java.sql.Timestamp(ms).toString();
    }

    String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    Account account(String telephone) {
        for (Account a : accounts) if (a.telephone.equals(telephone)) return a;
        return null;
    }

    Bike bike(String bikeNo) {
        for (Bike b : seed.bikes) if (b.bike_no.equals(bikeNo)) return b;
        return null;
    }

    /** The page (from 1) of a list, newest first when the list is kept in order of making. */
    static <T> List<T> page(List<T> all, int page, int limit, boolean newestFirst) {
        List<T> list = new ArrayList<>(all);
        if (newestFirst) java.util.Collections.reverse(list);
        int from = Math.max(0, (page - 1) * limit);
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + limit));
    }

    /** Metres between two WGS-84 points. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
