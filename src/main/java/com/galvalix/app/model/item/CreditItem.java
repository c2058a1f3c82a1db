/*
 * Fills one credit history row from a Credit. The creation time is cut to its first 19 characters,
 * parsed, and reformatted with a date-and-minute pattern, then shown next to the remark and the
 * score.
 */
package com.galvalix.app.model.item;

import com.galvalix.app.R;
import com.galvalix.app.databinding.CreditItemBinding;
import com.galvalix.app.model.dto.Credit;
import com.galvalix.app.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CreditItem extends BaseItem<CreditItemBinding> {
    private Credit credit;
    
    public CreditItem(Credit credit) {
        this.credit = credit;
        
    }
    
    public Credit getCredit() {
        return credit;
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.item_credit;
    }
    
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        Date date = DateUtils.StringToDate(credit.getCreate_time().substring(0, 19));
        holder.binding.creditTimeView.setText(DateUtils.DateToString(date, sdf));
        holder.binding.titleView.setText(credit.getRemark());
        // Concatenating with "" turns the score into text; passing a bare int to setText would be
        // read as a string resource id.
        holder.binding.scoreView.setText("" +credit.getScore());
    }


}
