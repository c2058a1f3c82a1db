package com.galvalix.app.model.singleton;

import cc.ralnenex.core.base.prefs.PrefsUtils;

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

    
    public Session getCacheSession(){
        int sessionId = PrefsUtils.getInt(KEY_SESSION_ID, -1);
    
        Session session = null;
        
        if(sessionId >= 0){
            session = new Session();
            session.setId(sessionId);
            session.setKey(PrefsUtils.getString(KEY_SESSION_KEY, "" ));
            session.setSerial(PrefsUtils.getString(KEY_SESSION_SERIAL, ""));
            session.setTelephone(PrefsUtils.getString(KEY_SESSION_TELEPHONE, ""));
            session.setUser_sequence(PrefsUtils.getString(KEY_SESSION_USER_SEQUENCXE, ""));
            session.setCertified(PrefsUtils.getBoolean(KEY_SESSION_USER_CERTIFIED, false));
            session.setReal_name(PrefsUtils.getString(KEY_SESSION_REALNAME));
            session.setDeposit(PrefsUtils.getFloat(KEY_SESSION_DEPOSIT, 0f));
            session.setBalance(PrefsUtils.getFloat(KEY_SESSION_BALANCE, 0f));
            session.setName(PrefsUtils.getString(KEY_SESSION_NAME , ""));
            session.setCredit_score(PrefsUtils.getInt(KEY_SESSION_CREDIT_SCORE, 0));
        }
        
        return session;
    }

    void saveCacheSession(Session session) {
        if(session != null) {
            PrefsUtils.putInt(KEY_SESSION_ID, session.getId());
            PrefsUtils.putString(KEY_SESSION_KEY, session.getKey());
            PrefsUtils.putString(KEY_SESSION_SERIAL, session.getSerial());
            PrefsUtils.putString(KEY_SESSION_TELEPHONE, session.getTelephone());
            PrefsUtils.putString(KEY_SESSION_USER_SEQUENCXE, session.getUser_sequence());
            PrefsUtils.putBoolean(KEY_SESSION_USER_CERTIFIED, session.isCertified());
            PrefsUtils.putString(KEY_SESSION_REALNAME, session.getReal_name());
            PrefsUtils.putFloat(KEY_SESSION_DEPOSIT, session.getDeposit());
            PrefsUtils.putFloat(KEY_SESSION_BALANCE, session.getBalance());
            PrefsUtils.putString(KEY_SESSION_NAME, session.getName());
            PrefsUtils.putInt(KEY_SESSION_CREDIT_SCORE, session.getCredit_score());
        }else{
            PrefsUtils.putInt(KEY_SESSION_ID, 0 );
            PrefsUtils.putString(KEY_SESSION_KEY, "" );
            PrefsUtils.putString(KEY_SESSION_SERIAL, "" );
            PrefsUtils.putString(KEY_SESSION_TELEPHONE, "");
            PrefsUtils.putString(KEY_SESSION_USER_SEQUENCXE, "" );
            PrefsUtils.putBoolean(KEY_SESSION_USER_CERTIFIED, false);
            PrefsUtils.putString(KEY_SESSION_REALNAME, "");
            PrefsUtils.putFloat(KEY_SESSION_DEPOSIT,  0f);
            PrefsUtils.putFloat(KEY_SESSION_BALANCE, 0f);
            PrefsUtils.putString(KEY_SESSION_NAME, "");
            PrefsUtils.putInt(KEY_SESSION_CREDIT_SCORE, 0);
        }
    }
    
    
    public boolean isFirstLogin() {
        boolean first = PrefsUtils.getBoolean(KEY_FIRST_LOGIN, true);
        if(first){
            PrefsUtils.putBoolean(KEY_FIRST_LOGIN, false);
        }
        return first;
    }
    
    Gson gson = new Gson();
    
    public ArrayList<Integer> getSavedNoticeId(){
        String noticeIdString = PrefsUtils.getString(KEY_NOTICE_IDS, "");
        ArrayList<Integer> list = gson.fromJson(noticeIdString, new TypeToken<List<Integer>>() {
        }.getType());
        if(list == null){
            list = new ArrayList<>();
        }
        return list;
    }
    
    public ArrayList<Index.Notice> getValidNoticeIds(ArrayList<Index.Notice> sourceList){
        ArrayList<Integer> savedNoticeIds = getSavedNoticeId();
        if(savedNoticeIds.size() != 0) {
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
    
    public void addValidNotice(Index.Notice notice){
        if(notice.getAlways() == 1){
            return;
        }
        
        ArrayList<Integer> savedNoticeIds = getSavedNoticeId();
        if(!savedNoticeIds.contains(notice.getId())){
            while (savedNoticeIds.size() >= 20){
                savedNoticeIds.remove(0);
            }
            savedNoticeIds.add(notice.getId());
            String json = gson.toJson(savedNoticeIds);
            PrefsUtils.putString(KEY_NOTICE_IDS, json);
        }
    }
}
