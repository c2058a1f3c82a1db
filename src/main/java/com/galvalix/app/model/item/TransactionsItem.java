/*
 * Shows one transaction row. The pay time is cut to 19 characters, parsed, and reformatted with a
 * date-and-minute pattern into timeView. The Transactions object is then handed to the binding for
 * the remaining fields.
 */
package com.galvalix.app.model.item;

import com.galvalix.app.R;
import com.galvalix.app.databinding.TransactionsInfoBinding;
import com.galvalix.app.model.dto.Transactions;
import com.galvalix.app.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionsItem extends BaseItem<TransactionsInfoBinding> {
    private Transactions transactions;
    
    public TransactionsItem(Transactions transactions) {
        this.transactions = transactions;
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.item_transactions_info;
    }
    
    /**
     * Static, so every row shares one formatter instance.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // substring throws if the pay time is shorter than 19 characters.
        Date date = DateUtils.StringToDate(transactions.getPay_time().substring(0, 19));
        holder.binding.timeView.setText(DateUtils.DateToString(date, sdf));
        holder.binding.setTransactions(transactions);
    }


}
