/*
 * Shows the user's credit history as a paged list. On the first page it also shows a header with
 * the credit level. For page 1, getHttpObservable first requests the level and adds a header item
 * from it, then chains into the journal request. Later pages request only the journal. Each
 * journal page is turned into CreditItem rows by getData. The toolbar action opens the rules page
 * in WebActivity.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.CreditBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Credit;
import com.galvalix.app.model.item.CreditItem;
import com.galvalix.app.model.item.CreditTopItem;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.model.vo.CreditLevel;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.AutoLoadListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 信用页面
 */
public class CreditActivity extends SingleFragmentActivity<CreditActivity.FragmentChild> {

  public static void start(Context context) {
    Intent intent = new Intent(context, CreditActivity.class);
    context.startActivity(intent);
  }

  public static class FragmentChild extends AutoLoadListFragment<Credit,CreditBinding> {
    @Inject UserRepository userRepository;
    @Inject User user;

    @Override public int getContentLayout() {
      return R.layout.activity_credit;
    }

    @Override public void findViews(View contentView) {
      super.findViews(contentView);
      binding.toolbar.setTitle("信用");
      binding.toolbar.setAction("规则");
      binding.toolbar.setActionListener(this::onRuleClicked);
    }

    /**
     * Starts WebActivity with the "url" and "title" extras, pointing it at a fixed rules page.
     */
    final void onRuleClicked(View view) {
      startActivity(new Intent(getActivity(), WebActivity.class)
          .putExtra("url", "http://app-api.company.example/credit_rule.pub")
          .putExtra("title", "信用规则"));
    }

    /**
     * Appends one CreditItem per entry. On page 1 these come after the header, because the journal
     * request only starts once the header has been added.
     */
    @Override public void getData(List<Credit> list) {
      List<IItem> items = new ArrayList<>();
      for (Credit credit:list) {
        items.add(new CreditItem(credit));
      }
      addItem(items);
    }

    /**
     * For example, with currentPage 1 two requests run in order: level, then journal page 1. With
     * currentPage 2 only journal page 2 is requested.
     */
    @Override public Observable<ApiResult<List<Credit>>> getHttpObservable() {
      if (currentPage==1) {
        return userRepository.getCreditLevel().flatMap(new Func1<ApiResult<CreditLevel>, Observable<ApiResult<List<Credit>>>>() {
          @Override public Observable<ApiResult<List<Credit>>> call(ApiResult<CreditLevel> creditLevelApiResult) {
            // If the level request fails, no header is added, but the journal page is still
            // requested. The list loads either way.
            if (creditLevelApiResult.isSuccess()) {
              CreditTopItem item = new CreditTopItem(creditLevelApiResult.getData());
              addItem(item);
            }
            // currentPage is read when the level result arrives, not when the chain is built.
            return userRepository.getCreditJournal(currentPage);
          }
        });
      }
      return userRepository.getCreditJournal(currentPage);
    }

    @Override public void initializeInjector() {
      // Injects userRepository and user before the first request is made.
      DaggerActivityComponent.builder().appComponent(((APP)getActivity().getApplication()).getAppComponent()).build().inject(this);
    }

    @Override public boolean onClick(View view, IAdapter adapter, IItem item, int position) {

      return false;
    }
  }


}
