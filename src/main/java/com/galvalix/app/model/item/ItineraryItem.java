/*
 * Renders one ride record. bindView formats the start time and builds a duration-and-cost line
 * from the ride length in seconds and the amount. It then picks a status label and colour from two
 * separate flag fields.
 */
package com.galvalix.app.model.item;

import android.graphics.Color;

import com.galvalix.app.R;
import com.galvalix.app.databinding.ItineraryInfoBinding;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.utils.DateUtils;
import com.galvalix.app.utils.RideTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 订单详情item
 */
public class ItineraryItem extends BaseItem<ItineraryInfoBinding> {
    private Itinerary itinerary;

    public Itinerary getItinerary() {
        return itinerary;
    }

    public ItineraryItem(Itinerary itinerary) {
        this.itinerary = itinerary;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_itinerary_info;
    }
    
    private static SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        Date date = DateUtils.StringToDate(itinerary.getStart_time().substring(0, 19));
        holder.binding.startTimeView.setText(DateUtils.DateToString(date, sdf));
        
        int seconds = itinerary.getTime_length();
        // Integer division gives whole hours: 5400 seconds gives h = 1, and 3000 seconds gives h =
        // 0. The minutes part comes from RideTimeFormatter.getMin on the full seconds count.
        long h = seconds / 3600 ;
        
        String s;
        if(h>0) {
            // The hours segment appears only when at least one whole hour has passed, and the
            // amount is printed with one decimal place.
            s = String.format(Locale.CHINA, "用时 %d小时%s分钟  丨  费用%.1f元", h, RideTimeFormatter.getMin(seconds), itinerary.getAmount());
        }else{
            s = String.format(Locale.CHINA, "用时 %s分钟  丨  费用%.1f元", RideTimeFormatter.getMin(seconds), itinerary.getAmount());
        }
        holder.binding.costView.setText(s);
        
        // flag is tested before order_flag, so a ride with flag "1" shows the first grey label
        // whatever its order_flag is; any case matching neither test gets the red label.
        if("1".equals(itinerary.getFlag())) {
            holder.binding.resultView.setText("进行中");
            holder.binding.resultView.setTextColor(Color.parseColor("#C9C9C9"));
        }else if("2".equals(itinerary.getOrder_flag())) {
            holder.binding.resultView.setText("已完成");
            holder.binding.resultView.setTextColor(Color.parseColor("#C9C9C9"));
        }else{
            holder.binding.resultView.setText("未支付");
            holder.binding.resultView.setTextColor(Color.parseColor("#FF463E"));
        }
    }


}
