/*
 * Persists the login session and small flags in preferences through PreferenceHelper. Session
 * fields are written and read one key per field, and saveCacheSession(null) writes a reset state
 * whose id is 0. isFirstLogin reads and clears a one-time flag. Notice ids are kept as a
 * Gson-encoded JSON list of at most 20 ids, which getValidNoticeIds uses to filter dismissible
 * notices and addValidNotice appends to.
 */
package com.galvalix.app.model.singleton;

import cc.ralnenex.core.base.preferences.PreferenceHelper;

import com.galvalix.app.model.dto.Index;
import com.galvalix.app.model.dto.Session;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 数据存储层，负责提供原子数据的存取操作
 */

public class Cache {
    private static final String KEY_FIRST_LOGIN = "config.first_login";
    
    private static final String KEY_SESSION_ID = "session.id";
    private static final String KEY_SESSION_KEY = "session.key";
    private static final String KEY_SESSION_SERIAL = "session.serial";
    private static final String KEY_SESSION_TELEPHONE = "session.telephone";
    private static final String KEY_SESSION_USER_SEQUENCXE = "session.user_sequence";
    private static final String KEY_SESSION_USER_CERTIFIED = "session.certified";
    private static final String KEY_SESSION_REALNAME = "session.real_name";
    private static final String KEY_SESSION_DEPOSIT = "session.Deposit";
    private static final String KEY_SESSION_BALANCE = "session.Balance";
    private static final String KEY_SESSION_NAME = "session.name";
    private static final String KEY_SESSION_CREDIT_SCORE = "session.credit_score";

    
    private static final String KEY_ITINERARYINFO_ID  = "ItineraryInfo.id";
    private static final String KEY_ITINERARYINFO_BIKE_NO  = "ItineraryInfo.bike_no";
    private static final String KEY_ITINERARYINFO_COST = "ItineraryInfo.cost";
    private static final String KEY_ITINERARYINFO_DISTANCE = "ItineraryInfo.distance";
    private static final String KEY_ITINERARYINFO_PAUSE_ID =  "ItineraryInfo.pause_id";
    private static final String KEY_ITINERARYINFO_PAUSE_END_TIME =  "ItineraryInfo.pause_end_time";
    private static final String KEY_ITINERARYINFO_ORDER_ID =  "ItineraryInfo.order_id";
    private static final String KEY_ITINERARYINFO_START_TIMESTAMP =  "ItineraryInfo.start_timestamp";
    private static final String KEY_LAST_LOC = "use_loc";
    private static final String KEY_NOTICE_IDS = "notice_ids";

    
    /**
     * Returns null only when no session id has ever been stored (default -1). After a save of null
     * the id is 0, so a non-null session with id 0 comes back.
     */
    public Session getCacheSession(){
        int sessionId = PreferenceHelper.getInt(KEY_SESSION_ID, -1);
    
        Session session = null;
        
        if(sessionId >= 0){
            session = new Session();
            session.setId(sessionId);
            session.setKey(PreferenceHelper.getString(KEY_SESSION_KEY, "" ));
            session.setSerial(PreferenceHelper.getString(KEY_SESSION_SERIAL, ""));
            session.setTelephone(PreferenceHelper.getString(KEY_SESSION_TELEPHONE, ""));
            session.setUser_sequence(PreferenceHelper.getString(KEY_SESSION_USER_SEQUENCXE, ""));
            session.setCertified(PreferenceHelper.getBoolean(KEY_SESSION_USER_CERTIFIED, false));
            session.setReal_name(PreferenceHelper.getString(KEY_SESSION_REALNAME));
            session.setDeposit(PreferenceHelper.getFloat(KEY_SESSION_DEPOSIT, 0f));
            session.setBalance(PreferenceHelper.getFloat(KEY_SESSION_BALANCE, 0f));
            session.setName(PreferenceHelper.getString(KEY_SESSION_NAME , ""));
            session.setCredit_score(PreferenceHelper.getInt(KEY_SESSION_CREDIT_SCORE, 0));
        }
        
        return session;
    }

    /**
     * Package-private, so only classes in this package write the session; Deposit_refund is not
     * among the stored fields.
     */
    void saveCacheSession(Session session) {
        if(session != null) {
            PreferenceHelper.putInt(KEY_SESSION_ID, session.getId());
            PreferenceHelper.putString(KEY_SESSION_KEY, session.getKey());
            PreferenceHelper.putString(KEY_SESSION_SERIAL, session.getSerial());
            PreferenceHelper.putString(KEY_SESSION_TELEPHONE, session.getTelephone());
            PreferenceHelper.putString(KEY_SESSION_USER_SEQUENCXE, session.getUser_sequence());
            PreferenceHelper.putBoolean(KEY_SESSION_USER_CERTIFIED, session.isCertified());
            PreferenceHelper.putString(KEY_SESSION_REALNAME, session.getReal_name());
            PreferenceHelper.putFloat(KEY_SESSION_DEPOSIT, session.getDeposit());
            PreferenceHelper.putFloat(KEY_SESSION_BALANCE, session.getBalance());
            PreferenceHelper.putString(KEY_SESSION_NAME, session.getName());
            PreferenceHelper.putInt(KEY_SESSION_CREDIT_SCORE, session.getCredit_score());
        }else{
            // Writing id 0 rather than removing keys keeps getCacheSession returning a session
            // object afterwards.
            PreferenceHelper.putInt(KEY_SESSION_ID, 0 );
            PreferenceHelper.putString(KEY_SESSION_KEY, "" );
            PreferenceHelper.putString(KEY_SESSION_SERIAL, "" );
            PreferenceHelper.putString(KEY_SESSION_TELEPHONE, "");
            PreferenceHelper.putString(KEY_SESSION_USER_SEQUENCXE, "" );
            PreferenceHelper.putBoolean(KEY_SESSION_USER_CERTIFIED, false);
            PreferenceHelper.putString(KEY_SESSION_REALNAME, "");
            PreferenceHelper.putFloat(KEY_SESSION_DEPOSIT,  0f);
            PreferenceHelper.putFloat(KEY_SESSION_BALANCE, 0f);
            PreferenceHelper.putString(KEY_SESSION_NAME, "");
            PreferenceHelper.putInt(KEY_SESSION_CREDIT_SCORE, 0);
        }
    }
    
    
    /**
     * Read-and-clear: the first call ever returns true and stores false, so every later call
     * returns false. Calling it just to peek consumes the flag.
     */
    public boolean isFirstLogin() {
        boolean first = PreferenceHelper.getBoolean(KEY_FIRST_LOGIN, true);
        if(first){
            PreferenceHelper.putBoolean(KEY_FIRST_LOGIN, false);
        }
        return first;
    }
    
    /**
     * Shared by the two notice methods to encode and decode the id list.
     */
    Gson gson = new Gson();
    
    public ArrayList<Integer> getSavedNoticeId(){
        String noticeIdString = PreferenceHelper.getString(KEY_NOTICE_IDS, "");
        // Gson yields null when nothing usable is stored, and the null check below turns that into
        // an empty list.
        ArrayList<Integer> list = gson.fromJson(noticeIdString, new TypeToken<List<Integer>>() {
        }.getType());
        if(list == null){
            list = new ArrayList<>();
        }
        return list;
    }
    
    /**
     * Filters sourceList in place and returns the same list. Notices with always 0 whose id is
     * saved are removed, and all others stay. Example: saved ids [3, 5] with notices 3 (always 0),
     * 5 (always 1) and 7 (always 0) leave 5 and 7.
     */
    public ArrayList<Index.Notice> getValidNoticeIds(ArrayList<Index.Notice> sourceList){
        ArrayList<Integer> savedNoticeIds = getSavedNoticeId();
        // With nothing saved no notice can match, so the loop is skipped.
        if(savedNoticeIds.size() != 0) {
            // The iterator's remove lets elements be dropped during the walk without a
            // ConcurrentModificationException.
            Iterator<Index.Notice> iterator = sourceList.iterator();
            while (iterator.hasNext()) {
                Index.Notice notice = iterator.next();
                if(notice.getAlways() == 0) {
                    if (savedNoticeIds.contains(notice.getId())) {
                        iterator.remove();
                    }
                }
            }
        }
        return sourceList;
    }
    
    /**
     * Records a notice id as seen so later getValidNoticeIds calls hide it. Notices with always 1
     * are never recorded, while any other always value is.
     */
    public void addValidNotice(Index.Notice notice){
        if(notice.getAlways() == 1){
            return;
        }
        
        ArrayList<Integer> savedNoticeIds = getSavedNoticeId();
        // Duplicates are skipped, so an id already present neither moves nor rewrites the stored
        // JSON.
        if(!savedNoticeIds.contains(notice.getId())){
            while (savedNoticeIds.size() >= 20){
                // remove(0) on an ArrayList<Integer> picks the index overload and drops the oldest
                // id. With 20 stored, adding a new id drops the first one and keeps the count at
                // 20.
                savedNoticeIds.remove(0);
            }
            savedNoticeIds.add(notice.getId());
            String json = gson.toJson(savedNoticeIds);
            PreferenceHelper.putString(KEY_NOTICE_IDS, json);
        }
    }
}
