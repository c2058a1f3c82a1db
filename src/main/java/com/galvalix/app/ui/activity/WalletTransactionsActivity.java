/*
 * Lists the user's wallet transactions page by page on top of AutoLoadListFragment.
 * getHttpObservable supplies the request for the base class's currentPage, and getData wraps each
 * page's Transactions in TransactionsItem rows that are appended to the list. Item taps are not
 * handled.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.ActivityWalletTransactionsBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Transactions;
import com.galvalix.app.model.item.TransactionsItem;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.AutoLoadListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class WalletTransactionsActivity extends SingleFragmentActivity<WalletTransactionsActivity.FragmentChild> {

    public static void start(Context context) {
        Intent starter = new Intent(context, WalletTransactionsActivity.class);
        context.startActivity(starter);
    }

    public static class FragmentChild extends AutoLoadListFragment<Transactions, ActivityWalletTransactionsBinding> {

        /**
         * Source of the paged transaction requests.
         */
        @Inject UserRepository service;

        @Override
        public int getContentLayout() {
            return R.layout.activity_wallet_transactions;
        }

        @Override
        public void findViews(View view) {
            super.findViews(view);
            binding.toolbar.setTitle("明细");
        }

        @Override
        public void initializeInjector() {
           DaggerActivityComponent.builder()
                   .appComponent(((APP) getActivity().getApplication()).getAppComponent())
                   .build()
                   .inject(this);
        }

        @Override
        public void getData(List<Transactions> result) {
            // Wraps each Transactions in order, one row each; an empty page gives an empty list,
            // which is still passed to addItem.
            List transactions = new ArrayList<>();
            for (Transactions trans : result) {
                transactions.add(new TransactionsItem(trans));
            }
            addItem(transactions);
        }


        @Override
        public Observable<ApiResult<List<Transactions>>> getHttpObservable() {
            // currentPage is read when the observable is built, so each call asks for whichever
            // page the base class has set at that moment.
            return service.getTransactions(currentPage);
        }

        @Override
        public boolean onClick(View view, IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
            // Returning false leaves the click unconsumed and starts no navigation.
            return false;
        }


    }


}
