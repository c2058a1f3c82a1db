/*
 * Shows a contact page inside a single-fragment activity. Tapping the email, phone or web row
 * hands off to another app through an implicit intent. The email and phone intents are built from
 * the text shown in the matching row, and the web intent uses a fixed address.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvalix.app.R;
import com.galvalix.app.databinding.ActivityConnectUsBinding;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;

/**
 * 联系我们页面
 */
public class ConnectUsActivity extends SingleFragmentActivity<ConnectUsActivity.FragmentChild> {

  /**
   * Opens the page with a plain explicit intent, passing no extras.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, ConnectUsActivity.class);
    context.startActivity(intent);
  }

  public static class FragmentChild extends BaseFragment<ActivityConnectUsBinding> {
    @Override public int getContentLayout() {
      return R.layout.activity_connect_us;
    }

    /**
     * Sets the toolbar title and wires each contact row to its handler. The rows hold no other
     * state, so each tap builds a fresh intent from the current row text.
     */
    @Override public void findViews(View contentView) {
      binding.toolbar.setTitle("联系我们");
      binding.emailLayout.setOnClickListener(this::sendEmail);
      binding.phoneLayout.setOnClickListener(this::dialPhone);
      binding.webLayout.setOnClickListener(this::openWebsite);
    }

    @Override public void initializeInjector() {

    }

    //电子邮件
    final void sendEmail(View view) {
      Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
      // ACTION_SENDTO with a mailto URI lets only email apps respond, and the address is whatever
      // the email row currently displays. The subject and body are fixed extras.
      emailIntent.setData(Uri.parse("mailto:"+binding.emailText.getText().toString()));
      emailIntent.putExtra(Intent.EXTRA_SUBJECT, "这是标题");
      emailIntent.putExtra(Intent.EXTRA_TEXT, "这是内容");
      startActivity(emailIntent);
    }
    //拨打电话
    final void dialPhone(View view) {
      Intent telIntent = new Intent(Intent.ACTION_DIAL);
      // ACTION_DIAL only fills in the dialer and does not place the call. The CharSequence is
      // turned into a String by the concatenation.
      telIntent.setData(Uri.parse("tel:"+binding.phoneText.getText()));
      startActivity(telIntent);
    }
    //打开网页
    final void openWebsite(View view) {
      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      // Uses a fixed web address that does not depend on any text on screen.
      Uri content_url = Uri.parse("http://www.company.example");
      intent.setData(content_url);
      startActivity(intent);
    }
  }

}
