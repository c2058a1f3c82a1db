/*
 * Shows one coupon row. bindView hands the Coupon to the binding and rewrites the deadline line
 * from the raw deadline string. It then shows or hides the check icon according to the enable
 * flag, taking the selected or normal drawable from the coupon's own select state.
 */
package com.galvalix.app.model.item;

import android.view.View;

import com.galvalix.app.R;
import com.galvalix.app.databinding.CouponItemBinding;
import com.galvalix.app.model.dto.Coupon;
import com.galvalix.app.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CouponItem extends BaseItem<CouponItemBinding>{
    private Coupon coupon;
    public boolean enable = true;
    
    public CouponItem(Coupon coupon){
        this.coupon = coupon;
    }
    
    /**
     * Returns this so the flag can be set while constructing, e.g. new
     * CouponItem(c).setEnable(false).
     */
    public CouponItem setEnable(boolean enable){
        this.enable = enable;
        return this;
    }
    
    public Coupon getCoupon() {
        return coupon;
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.item_coupon;
    }
    
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.binding.setCoupon(coupon);
        
        if (coupon.getDeadline() != null) {
            // Only the first 19 characters of the deadline are parsed and any trailing text is
            // dropped; a shorter string makes substring throw.
            String s = "有效期至" + DateUtils.DateToString(DateUtils.StringToDate(coupon.getDeadline().substring(0, 19)), sdf);
            holder.binding.deadlineView.setText(s);
        }
        
        if(enable){
            holder.binding.checkIcon.setVisibility(View.VISIBLE);
            holder.binding.checkIcon.setImageResource(coupon.isSelect()?R.drawable.ic_check_selected: R.drawable.ic_check_normal);
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so disabled rows keep the same
            // layout.
            holder.binding.checkIcon.setVisibility(View.INVISIBLE);
        }
    }


}
