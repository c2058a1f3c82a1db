/*
 * Header row that shows a CreditLevel's score and level text; it keeps the level object as given
 * and reads it only when bound.
 */
package com.galvalix.app.model.item;

import com.galvalix.app.R;
import com.galvalix.app.databinding.IncludeCreditTopBinding;
import com.galvalix.app.model.vo.CreditLevel;

import java.util.List;

public class CreditTopItem extends BaseItem<IncludeCreditTopBinding> {
    CreditLevel creditBean;
    
    public CreditTopItem(CreditLevel creditBean) {
        this.creditBean = creditBean;
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.include_credit_top;
    }
    
    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // The + "" makes the score a string, so setText does not treat it as a resource id.
        holder.binding.creditScoreText.setText(creditBean.getScore() + "");
        holder.binding.levelText.setText(creditBean.getLevel());
    }


}
