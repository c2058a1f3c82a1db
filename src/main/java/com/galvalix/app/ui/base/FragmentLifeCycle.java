/*
 * Fragment base class that publishes its visibility as SHOW or HIDE events on a BehaviorSubject,
 * driven by onResume and onPause or by explicit setFragmentVisible calls. bindFragmentVisible
 * turns those events into a transformer that completes a stream when the fragment is hidden, and
 * onFragmentShow is the hook for every SHOW.
 */
package com.galvalix.app.ui.base;

import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class FragmentLifeCycle extends RxFragment {
    /**
     * A BehaviorSubject replays its latest event to new subscribers.
     */
    protected final rx.subjects.BehaviorSubject<FragmentVisibility> lifecycleSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Set only by setFragmentVisible, not by onResume or onPause.
     */
    boolean visible;

    private enum FragmentVisibility {
        HIDE,
        SHOW
    }

    private static Boolean isHideEvent(FragmentVisibility event) {
        return event.equals(FragmentVisibility.HIDE);
    }

    /**
     * Completes the stream the first time the fragment is hidden.
     */
    public <T> Observable.Transformer<T, T> bindFragmentVisible() {
        // Because the subject replays its latest event, a stream bound while the last event was
        // HIDE completes at once. Otherwise it completes at the next HIDE.
        Observable<FragmentVisibility> hideEvent = this.lifecycleSubject.takeFirst(FragmentLifeCycle::isHideEvent);
        return source -> takeUntilEvent(hideEvent, source);
    }

    static <T> Observable<T> takeUntilEvent(Observable<FragmentVisibility> lifecycle, Observable<T> source) {
        return source.takeUntil(lifecycle);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.lifecycleSubject.onNext(FragmentVisibility.HIDE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is emitted before the hook, so streams bound inside onFragmentShow see SHOW as
        // the latest value.
        this.lifecycleSubject.onNext(FragmentVisibility.SHOW);
        onFragmentShow();
    }

    /**
     * For parents that show and hide the fragment without pausing it. It emits the same events as
     * resume and pause.
     */
    protected void setFragmentVisible(boolean visible) {
        this.visible = visible;
        if (this.visible) {
            this.lifecycleSubject.onNext(FragmentVisibility.SHOW);
            onFragmentShow();
            return;
        }
        this.lifecycleSubject.onNext(FragmentVisibility.HIDE);
    }

    public void onFragmentShow() {
    }
}
