/*
 * Local DBFlow access to itinerary rows: it lists them newest first, looks one up by itinerary id,
 * and creates or upserts rows. createItinerary and updateItinerary both look the row up by
 * itinerary id and insert a bare row when none exists, so later lookups find it. updateItinerary
 * then copies every field from the server DTO onto that row and writes it back.
 */
package com.galvalix.app.module.db.biz;

import com.galvalix.app.module.db.Itinerary;
import com.galvalix.app.module.db.Itinerary_Table;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

/**
 * 订单 本地数据表
 */
public class ItineraryBiz {
    private static final String TAG = "ItineraryBiz";


    /**
     * DBFlow's orderBy flag false means descending, so the latest start_time comes first.
     */
    public static List<Itinerary> getAllItinerary(){
        return new Select().from(Itinerary.class)
                .orderBy(Itinerary_Table.start_time, false)
                .queryList();
    }

    /**
     * querySingle yields null when no row has this itinerary id.
     */
    public static Itinerary getItinerary(int itinerary_id) {
        return new   Select()
                .from(Itinerary.class)
                .where(Itinerary_Table.itinerary_id.eq(itinerary_id))
                .querySingle();
    }

    /**
     * Calling this again with the same id returns the stored row instead of inserting a duplicate.
     */
    public static Itinerary createItinerary(int itinerary_id) {
        Itinerary itinerary = getItinerary(itinerary_id);
        if (itinerary == null){
            itinerary = new Itinerary();
            itinerary.setItinerary_id(itinerary_id);
            itinerary.save();
        }
        return itinerary;
    }

    public static boolean updateItinerary(com.galvalix.app.model.dto.Itinerary dtoItinerary) {
        Itinerary itinerary = new   Select().from(Itinerary.class)
                    .where(Itinerary_Table.itinerary_id.eq(dtoItinerary.getId()))
                    .querySingle();
            // The bare row is saved first so that the update() at the end has an existing row to
            // write into.
            if (itinerary == null) {
                itinerary = new Itinerary();
                itinerary.setItinerary_id(dtoItinerary.getId());
                itinerary.save();
            }
        itinerary.setAmount(dtoItinerary.getAmount());
        itinerary.setBike_no(dtoItinerary.getBike_no());
        itinerary.setStart_location(dtoItinerary.getStart_location());
        itinerary.setStart_time(dtoItinerary.getStart_time());
        itinerary.setEnd_time(dtoItinerary.getEnd_time());
        itinerary.setEnd_location(dtoItinerary.getEnd_location());
        itinerary.setTime_length(dtoItinerary.getTime_length());
        itinerary.setPay_time(dtoItinerary.getPay_time());
        itinerary.setOrder_id(dtoItinerary.getOrder_id());
        itinerary.setOrder_flag(dtoItinerary.getOrder_flag());
        itinerary.setChannel(dtoItinerary.getChannel());
        itinerary.setFlag(dtoItinerary.getFlag());
        itinerary.update();
        // The result is true on every path; query or save failures are not reported here.
        return true;
    }
}
