/*
 * Empty spacer view that ignores the parent's measure specs. It always measures to the screen
 * width, and to either the status bar height or zero.
 */
package com.galvalix.app.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import cc.ralnenex.util.RomUtils;
import com.isunnyapp.helper.ScreenUtils;

public class StatusBarView extends View{
	public StatusBarView(Context context) {
		super(context);
		init();
	}

	public StatusBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void init(){

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (isInEditMode()) {
			// In the layout editor the ScreenUtils calls are skipped and a fixed 100 by 0 size is
			// reported.
			setMeasuredDimension(100, 0);
		} else {
			int statusHeight = ScreenUtils.statusBarHeight();
			int w = ScreenUtils.getScreenW();
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
				// Full height applies only on API 19 or later, and there only when
				// RomUtils.isMIUI6Later or isFlyme4Later is true or the API level is 23 or higher.
				// Every other case measures zero high.
				if(RomUtils.isMIUI6Later() || RomUtils.isFlyme4Later() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
					setMeasuredDimension(w, statusHeight);
				}else{
					setMeasuredDimension(w, 0);
				}
			}else{
				setMeasuredDimension(w, 0);
			}
		}
	}
}
