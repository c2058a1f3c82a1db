/*
 * Base activity that hosts one fragment in the container layout. It instantiates the fragment from
 * the subclass's generic type argument and adds it only on a fresh start, since on a restore the
 * fragment manager brings the fragment back. addFragment passes every added fragment's arguments
 * through the addExtra hook and tags the fragment with its class name.
 */
package com.galvalix.app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalix.app.R;

import java.lang.reflect.ParameterizedType;

public abstract class SingleFragmentActivity<T extends Fragment> extends BaseActivity {
    T fragment;

    public void addExtra(Bundle extra) {
    }

    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so a subclass theme is in place before any view is created.
        setActivityTheme();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setStatusBar();
        // On a restore, savedInstanceState is non-null and no new fragment is added, which avoids
        // a duplicate. In that case this.fragment stays null.
        if (savedInstanceState == null) {
            afterOnCreate();
            this.fragment = (T) getT(this, 0);
            addFragment(this.fragment, null, R.id.container);
            return;
        }
        afterOnCreate();
    }

    public void setActivityTheme() {
    }

    public void afterOnCreate() {
    }

    public void addFragment(Fragment fragment, Bundle extra, int id) {
        if (extra == null) {
            // A missing bundle is replaced so addExtra always gets a non-null bundle to fill.
            extra = new Bundle();
        }
        addExtra(extra);
        fragment.setArguments(extra);
        // The class-name tag lets the fragment be found again with findFragmentByTag.
        getSupportFragmentManager().beginTransaction().add(id, fragment, fragment.getClass().getName()).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Instantiates the i-th generic type argument of the object's superclass.
     */
    public static <T> T getT(Object o, int i) {
        try {
            // Requires the object's direct superclass to be parameterized with a concrete class
            // that has an accessible no-argument constructor. If the superclass is not
            // parameterized, or the argument is a type variable, the cast fails and the method
            // returns null.
            return (T) ((Class) ((ParameterizedType) o.getClass().getGenericSuperclass()).getActualTypeArguments()[i]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
            return null;
        } catch (ClassCastException e3) {
            e3.printStackTrace();
            return null;
        }
    }
}
