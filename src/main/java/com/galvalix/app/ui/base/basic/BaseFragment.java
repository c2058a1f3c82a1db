/*
 * Bare support Fragment with no view of its own; newInstance only returns a new one.
 */
package com.galvalix.app.ui.base.basic;

import android.support.v4.app.Fragment;

/**
 * ContainerActivity 的根 Fragment
 */
public class BaseFragment extends Fragment {

    public static BaseFragment newInstance() {
        return new BaseFragment();
    }
}
