/*
 * One title-and-value line of a payment summary. Title and value are plain strings chosen by the
 * caller, and bindView sets the value colour and the arrow icon purely by comparing them with
 * fixed labels.
 */
package com.galvalix.app.model.item;

import android.graphics.Color;
import android.view.View;

import com.galvalix.app.R;
import com.galvalix.app.databinding.PayInfoBinding;

import java.util.List;

public class PayInfoItem extends BaseItem<PayInfoBinding> {
    String title = "";
    String value = "";
    
    public String getTitle() {
        return title;
    }
    
    public PayInfoItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
    
    /**
     * Changing the value does not redraw the row; the new text appears the next time bindView
     * runs.
     */
    public void setValue(String value) {
        this.value = value;
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.item_pay_info;
    }
    
    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.binding.titleView.setText(title);
        holder.binding.valueView.setText(value);
        
        // Three specific titles, or a value equal to one specific label, get red text; every other
        // row is grey.
        if("合计费用".equals(title) || "调度费".equals(title) || "抵用券抵扣".equals(title) || "未支付".equals
                (value)) {
            holder.binding.valueView.setTextColor(Color.parseColor("#FF463E"));
        } else{
            holder.binding.valueView.setTextColor(Color.parseColor("#888888"));
        }
        // Only the coupon-deduction title shows the arrow; GONE removes the icon's space on all
        // other rows.
        if("抵用券抵扣".equals(title)){
            holder.binding.arrowIcon.setVisibility(View.VISIBLE);
        }else{
            holder.binding.arrowIcon.setVisibility(View.GONE);
        }
    }
}
