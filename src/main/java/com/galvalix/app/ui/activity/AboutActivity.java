/*
 * About screen hosted as a single fragment. start launches it, and the fragment sets the toolbar
 * title and shows the Bugly app channel joined to the package versionName.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.galvalix.app.R;
import com.galvalix.app.databinding.AboutBinding;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;
import com.tencent.bugly.Bugly;

public class AboutActivity extends SingleFragmentActivity<AboutActivity.FragmentChild> {

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }


    public static class FragmentChild extends BaseFragment<AboutBinding> {


        @Override
        public int getContentLayout() {
            return R.layout.activity_about;
        }

        @Override
        public void findViews(View view) {
            binding.toolbar.setTitle("关于");
            // A channel "x" and version "1.2" display as "版本号:x-1.2".
            binding.tvVersion.setText("版本号:" + Bugly.getAppChannel() + "-" + getVersion());
        }

        /**
         * Left empty because this fragment needs no injected dependencies.
         */
        @Override
        public void initializeInjector() {
        }

        /**
         * Reads versionName from the PackageManager. Any failure, including a detached fragment
         * with a null activity, returns "-" instead.
         */
        public String getVersion() {
            try {
                PackageManager manager = getActivity().getPackageManager();
                PackageInfo info = manager.getPackageInfo(
                        getActivity().getPackageName(), 0);
                String version = info.versionName;
                return version;
            } catch (Exception e) {
                e.printStackTrace();
                return "-";
            }
        }
    }
}
