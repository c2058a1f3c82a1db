/*
 * Shows a cancellable, centered dialog that pages through notice images, where tapping an image
 * opens that notice's URL in WebActivity and tapping the root or close button dismisses it. In
 * afterCreated the fragment injects the cache, reads the notice list from its arguments and builds
 * one ImageView per notice. That list feeds both a pager adapter and a dot indicator sized to the
 * same count. Every notice whose page is shown is passed to cache.addValidNotice: the first is
 * added directly, since the pager reports no selection for its starting page, and later ones are
 * added from the page-change listener.
 */
package com.galvalix.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.ralnenex.core.base.dialog.fragment.CenterDialogFragment;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.DialogNoticeBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.Index;
import com.galvalix.app.model.singleton.Cache;
import com.galvalix.app.ui.activity.WebActivity;
import com.galvalix.app.ui.view.CircleNoticeNavigator;
import com.galvalix.app.utils.transform.RoundedImageTransform;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class NoticeFragment extends CenterDialogFragment<DialogNoticeBinding>
        implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, or the translucent untitled theme
        // is not applied.
        setStyle(STYLE_NORMAL,R.style.Translucent_NoTitle);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dismiss();
    }

    /**
     * Stores an empty notice list under "notices" so afterCreated still finds a list; it then
     * builds no pages, records nothing in the cache and gives the indicator zero circles.
     */
    public static NoticeFragment newInstance(int layoutRes) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putInt("layoutRes", layoutRes);
        args.putParcelableArrayList("notices", new ArrayList<Index.Notice>());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until the injection in afterCreated runs, so nothing may touch it earlier.
     */
    @Inject Cache cache;
    ArrayList<Index.Notice> notices;

    /**
     * Always uses the dialog_notice layout and stores the list under the same "notices" key that
     * afterCreated reads back; the list must be non-null because afterCreated iterates it.
     */
    public static NoticeFragment newInstance(Context context, ArrayList<Index.Notice> notices) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putInt("layoutRes", R.layout.dialog_notice);
        args.putParcelableArrayList("notices", notices);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreated() {
        super.afterCreated();
        setCancelable(true);
        // Injection has to come before the listener and the first addValidNotice call use cache;
        // getActivity() is dereferenced, so the fragment must be attached.
        DaggerActivityComponent.builder()
                .appComponent(((APP) getActivity().getApplication())
                        .getAppComponent())
                .build().inject(this);
        notices = getArguments().getParcelableArrayList("notices");
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onCloseClick(view);
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onCancelClick(view);
            }
        });
        // Views are added in list order, so pager position i always matches notices.get(i), which
        // onPageSelected relies on.
        noticeViews = new ArrayList<>();
        for (final Index.Notice notice : notices) {
            ImageView iv = new ImageView(getActivity());
            // The background shape stays as the image when a notice has no image path, and acts as
            // a placeholder until Picasso finishes loading otherwise.
            iv.setImageResource(R.drawable.shape_notice_bg);
            if (notice.getImage_path() != null) {
                // fit() scales to the view's measured size and the transform rounds the image's
                // corners.
                Picasso.with(iv.getContext()).load(notice.getImage_path())
                        .fit().transform(new RoundedImageTransform()).into(iv);
            }
            // Copied to a final local so the anonymous listener can capture it; a null URL is
            // passed on unchanged.
            final String url = notice.getUrl();
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    openWebPage(url, v);
                }
            });
            noticeViews.add(iv);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index i is valid in notices because the adapter's page count is
                // noticeViews.size(), which equals notices.size().
                cache.addValidNotice(notices.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter serves the prebuilt views instead of creating new ones; instantiateItem
        // returns the view itself as the page key, so isViewFromObject can compare by identity.
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return noticeViews.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; it stays in noticeViews and is re-added when the page
                // comes back.
                container.removeView(noticeViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(noticeViews.get(position));
                return noticeViews.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // The default PagerAdapter result is POSITION_UNCHANGED, so existing pages are
                // kept if the data set is reported as changed.
                return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return "";
            }
        });
        // With an empty list there is no page 0, so nothing is recorded.
        if (!notices.isEmpty()) {
            cache.addValidNotice(notices.get(0));
        }
        // Must run after noticeViews is filled, because the circle count is read from its size.
        setupIndicator();
    }
    ArrayList<View> noticeViews;

    final void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The title extra is a fixed string and the URL is the one captured for the tapped notice.
     */
    final void openWebPage(String url, View v) {
        getActivity().startActivity(
                new Intent(getActivity(), WebActivity.class)
                        .putExtra("title", "通知")
                        .putExtra("url", url));
    }

    private void setupIndicator() {
        MagicIndicator magicIndicator = binding.magicIndicator;
        CircleNoticeNavigator commonNavigator = new CircleNoticeNavigator(getActivity());
        commonNavigator.setCircleColor(Color.WHITE);
        // The ARGB string has an alpha of 0x80, so unselected circles are drawn as partly
        // transparent white while the selected one is opaque white.
        commonNavigator.setmUnSelCircleColor(Color.parseColor("#80FFFFFF"));
        commonNavigator.setCircleCount(noticeViews.size());
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted circle follows the current page.
        ViewPagerHelper.bind(magicIndicator, binding.viewPager);
    }
}
