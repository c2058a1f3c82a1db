/*
 * Shows the last screen of the binding flow: the message passed in the launching intent, and a
 * greeting built from the real name stored in the shared session. BindingUserInfoActivity starts
 * it after a successful verification, and the button only finishes it.
 */
package com.galvalix.app.ui.activity.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.ActivityBindingSuccessBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;

import javax.inject.Inject;

public class BindingSuccessActivity extends SingleFragmentActivity<BindingSuccessActivity.FragmentChild> {


    /**
     * The "message" key must match the one read in findViews.
     */
    public static void start(Context context, String message) {
        context.startActivity(new Intent(context, BindingSuccessActivity.class).putExtra("message", message));
    }

    public static class FragmentChild extends BaseFragment<ActivityBindingSuccessBinding> {

        @Inject
        User user;

        @Override
        public int getContentLayout() {
            return R.layout.activity_binding_success;
        }

        @Override
        public void findViews(View contentView) {
            binding.toolbar.setTitle("完成");
            binding.finishButton.setOnClickListener(view -> onDoneClick(view));

            String message = getActivity().getIntent().getStringExtra("message");
            binding.messageText.setText(message);

            // BindingUserInfoActivity saves the verified name into the session before starting
            // this screen, so the greeting shows that name.
            String username = "你好," + user.getSession().getReal_name();
            binding.usernameText.setText(username);
        }

        /**
         * No result is set; the screen that launched this one has already finished itself.
         */
        final void onDoneClick(View view) {
            getActivity().finish();
        }

        @Override
        public void initializeInjector() {

            DaggerActivityComponent
                    .builder()
                    .appComponent(((APP) getActivity().getApplication()).getAppComponent())
                    .build()
                    .inject(this);
        }
    }
}
