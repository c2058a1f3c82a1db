/*
 * Shows a five-page swipeable introduction before login: initGuidePages inflates one image page
 * per drawable into pageViews, hands that list to GuidePagerAdapter on the ViewPager, and then
 * initIndicator sizes a dot indicator from the same list and binds it to the pager. Only the fifth
 * page reacts to taps, opening the login screen and closing this one.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galvalix.app.R;
import com.galvalix.app.ui.base.BaseActivity;
import com.galvalix.app.ui.view.CircleNoticeNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GuidePageActivity extends BaseActivity {
	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private GuidePagerAdapter adapter;

	/**
	 * 通过Intent跳转至“引导页”
	 * 
	 * @param context
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, GuidePageActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set ahead of super.onCreate, so the flag is already in place while the base class runs
		// its own creation steps.
		super.setEnable401Error(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_page);
		setStatusBar();
		// Must follow setContentView, because page setup looks up the pager and the indicator by
		// id in this layout.
		initGuidePages();

	}

	private void initGuidePages() {

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		adapter = new GuidePagerAdapter(pageViews);

		LayoutInflater inflater = LayoutInflater.from(this);

		// 初始化引导页视图列表
		pageViews = new ArrayList<View>();
		// 1
		View view = inflater.inflate(R.layout.guide_page, viewPager, false);
		// Each page comes from the same layout, inflated with attachToRoot false; the adapter adds
		// it to the pager only when that position is instantiated.
		final ImageView iv1 = (ImageView) view.findViewById(R.id.guide);
		iv1.setImageResource(R.drawable.guidepage_1);
		// 2
		View view2 = inflater.inflate(R.layout.guide_page, viewPager, false);
		final ImageView iv2 = (ImageView) view2.findViewById(R.id.guide);
		iv2.setImageResource(R.drawable.guidepage_2);
		// 3
		View view3 = inflater.inflate(R.layout.guide_page, viewPager, false);
		final ImageView iv3 = (ImageView) view3.findViewById(R.id.guide);
		iv3.setImageResource(R.drawable.guidepage_3);
		// 4
		View view4 = inflater.inflate(R.layout.guide_page, viewPager, false);
		final ImageView iv4 = (ImageView) view4.findViewById(R.id.guide);
		iv4.setImageResource(R.drawable.guidepage_4);
		// 5
		View view5 = inflater.inflate(R.layout.guide_page, viewPager, false);
		final ImageView iv5 = (ImageView) view5.findViewById(R.id.guide);
		iv5.setImageResource(R.drawable.guidepage_5);

		// 添加到视图列表中
		pageViews.add(view);
		// List order is page order: view is position 0, and view5, the tappable last page, is
		// position 4.
		pageViews.add(view2);
		pageViews.add(view3);
		pageViews.add(view4);
		pageViews.add(view5);

		// 设置事件监听
		view5.setOnClickListener(this::onEnterClick);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		adapter = new GuidePagerAdapter(pageViews);
		// The adapter keeps a reference to pageViews, so getCount reports 5 here.
		viewPager.setAdapter(adapter);
		// Runs after the list is filled, because the dot count is read from pageViews.size().
		initIndicator();
	}

	/**
	 * Finishing after starting the login screen removes the guide from the back stack, so Back
	 * from login does not return here.
	 */
	final void onEnterClick(View view) {
		LoginActivity.start(this);
		finish();
	}

	private void initIndicator() {
		MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
		CircleNoticeNavigator circleNavigator = new CircleNoticeNavigator(this);
		circleNavigator.setCircleColor(Color.parseColor("#B4B4B4"));
		circleNavigator.setmUnSelCircleColor(Color.parseColor("#E4E4E4"));

		circleNavigator.setCircleCount(pageViews.size());
		magicIndicator.setNavigator(circleNavigator);
		// Binding makes the indicator follow the pager's page changes and scrolling.
		ViewPagerHelper.bind(magicIndicator, viewPager);
	}

	/**
	 * 引导页pager适配器
	 */
	private static class GuidePagerAdapter extends PagerAdapter {

		private ArrayList<View> pages;

		public GuidePagerAdapter(ArrayList<View> pages) {
			super();
			this.pages = pages;
		}

		@Override
		public int getCount() {
			// A null list yields zero pages instead of throwing.
			return (pages != null) ? pages.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so an identity comparison
			// matches a key to its view.
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pages.get(position), 0);
			return pages.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pages.get(position));
		}
	}

}
