package com.galvalix.app.ui.base.list;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.functions.Func1;

/**
 * Common base class for fragments
 *
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends RxFragment {
    protected final rx.subjects.BehaviorSubject<DefaultEvent> visibilitySubject = rx.subjects.BehaviorSubject.create();

    protected final rx.subjects.BehaviorSubject<ActivityEvent> lifecycleSubject = rx.subjects.BehaviorSubject.create();


    protected V binding;

    private static Boolean isHideEvent(DefaultEvent event) {
        return event.equals(DefaultEvent.HIDE);
    }

    /**
     * Ends the stream at the next HIDE. visibilitySubject replays its latest event, so subscribing
     * while already paused ends it at once.
     */
    public <T> Observable.Transformer<T, T> bind2FragmentVisible() {
        final Observable<DefaultEvent> visibleEvent = visibilitySubject
                .takeFirst(new Func1<DefaultEvent, Boolean>() {
                    @Override
                    public Boolean call(DefaultEvent event) {
                        return isHideEvent(event);
                    }
                });

        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> o) {
                return o.takeUntil(visibleEvent);
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        visibilitySubject.onNext(DefaultEvent.HIDE);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibilitySubject.onNext(DefaultEvent.SHOW);
        onFragmentVisible();
    }

    protected void onFragmentVisible() {

    }

    public abstract void initializeInjector();

    public abstract void findViews(View view);

    /**
     * Get content view layout define
     */
    public abstract int getContentLayout();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeInjector();
    }

    /**
     * 包装View对象
     *
     * @param inflater {@link LayoutInflater} object that can be used to inflate
     *                 any views in the fragment,
     * @param parent   {@link ViewGroup} that is the parent view of the fragment's
     *                 UI should be attached to. The fragment should not add the view
     *                 itself, but this can be used to generate the LayoutParams of the view.
     *                 This value may be null.
     * @return rootView 用于绑定Fragment
     */
    public View inflateView(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the fragment manager adds the view itself.
        binding= DataBindingUtil.inflate(inflater, getContentLayout(), parent, false);
        return binding.getRoot();
    }

    private View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The view is inflated and findViews runs only once per fragment instance. Later calls
        // reuse the same view, so state set in findViews survives view recreation.
        if (rootView == null) {
            rootView=inflateView(inflater, parent);
            findViews(rootView);
        }
        // A view still attached to its old parent cannot be placed in a new container, so it is
        // detached first.
        if(rootView.getParent()!=null){
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }


    public enum DefaultEvent {
        HIDE, SHOW
    }

}
