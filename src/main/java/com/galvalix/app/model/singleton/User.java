/*
 * Holds the in-memory user state: the session loaded from Cache at construction, the current
 * itinerary, and the location, address and city set by callers. When no session is stored, the
 * constructor substitutes a guest session with id 0, and hasLogin counts only ids above 0 as
 * logged in. Session changes reach storage only through setSession, saveSession, clear and
 * updateUserWallet.
 */
package com.galvalix.app.model.singleton;

import android.util.Log;

import cc.ralnenex.mapmodule.GeoCoordinate;

import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.dto.Session;
import com.galvalix.app.model.dto.Wallet;
import com.galvalix.app.utils.DateUtils;

public class User {
    private static final String TAG = "User";
    private Cache cache;
    private Session session;
    private Itinerary itinerary;
    private GeoCoordinate loc ;
    private String address;
    private String city;
    
    public User(Cache cache) {
        Log.e(TAG, "User: 生成用户数据仓库" );
        this.cache = cache;
        session = cache.getCacheSession();
        if(session==null)
            clear();
    }
    
    public String getAddress() {
        return address;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    public String getCity() {
        return city;
    }
    
    public void setCity(String city) {
        this.city = city;
    }
    
    public GeoCoordinate getLoc() {
        return loc;
    }
    
    public void setLoc(GeoCoordinate loc) {
        this.loc = loc;
        
    }
    
    public boolean hasLogin() {
        // The guest session built by clear has id 0 and so counts as not logged in.
        return session.getId() > 0;
    }


    public boolean hasCertified(){
        return hasLogin() && session.isCertified();
    }
    
    public Session getSession() {
        return session;
    }
    
    public void setSession(Session session) {
        this.session = session;
        saveSession();
    }
    
    public void saveSession(){
        cache.saveCacheSession(session);
    }
    
    public Itinerary getItinerary() {
        return itinerary;
    }
    
    public void setItinerary(Itinerary itinerary) {
        if(itinerary != null && itinerary.getStart_time() != null) {
            // Parses the first 19 characters of start_time and stores the result in epoch
            // milliseconds through set_start_time before keeping the itinerary.
            itinerary.set_start_time(DateUtils.StringToDate(itinerary.getStart_time().substring(0, 19)).getTime());
        }
        this.itinerary = itinerary;
    }
    
    public boolean isFirstLogin() {
        // A logged-in user gets false without touching the cached one-time flag, which stays
        // unconsumed.
        if(session != null && session.getId() > 0){
            return false;
        }
        return cache.isFirstLogin();
    }
    
    /**
     * Builds and persists a guest session with id 0, a fixed serial and a guest display name;
     * other fields keep whatever defaults Session gives them.
     */
    public void clear() {
        session = new Session();
        session.setId(0);
        session.setSerial("nQX5Wji249LTSEIGhbNEn4aR6yH8JJimX9XX4WTNSYovafd324");
        session.setName("游客");
        cache.saveCacheSession(session);
    }
    
    public void updateUserWallet(Wallet wallet) {
        getSession().setBalance((float) wallet.getBalance());
        getSession().setDeposit((float) wallet.getDeposit());
        // Deposit_refund lives only in memory, since saveCacheSession does not store it.
        getSession().setDeposit_refund(1);
        saveSession();
    }
}
