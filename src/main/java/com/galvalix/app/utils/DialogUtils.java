/*
 * Wraps dialogs and progress indicators as rx Observables of Boolean so that UI prompts can be
 * chained into reactive flows. Each public method creates an Observable whose on-subscribe
 * callback runs a *Now helper; that helper shows nothing if the subscriber has already
 * unsubscribed, and otherwise builds and shows the dialog. Alert and confirm dialogs emit true or
 * false from their buttons, then complete and dismiss. The progress dialog and the HUD emit true
 * as soon as they are shown and are dismissed when that subscriber is unsubscribed.
 */
package com.galvalix.app.utils;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import cc.ralnenex.core.base.dialog.fragment.BottomDialogFragment;
import cc.ralnenex.core.base.dialog.fragment.CenterDialogFragment;

import com.galvalix.app.R;
import com.galvalix.app.databinding.DialogConfirmBinding;
import com.galvalix.app.databinding.DialogProgressBinding;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.utils.dialog.AlertDialogFragment;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class DialogUtils {

    /**
     * Nothing is shown until subscription, and each subscribe shows a new dialog; the result is a
     * single true for the positive button or false for the negative one, followed by completion.
     */
    public static Observable<Boolean> showAlertDialog(final FragmentActivity fm,
                                                      final String title,
                                                      final String message,
                                                      final String positiveText,
                                                      final String negativeText) {

        return Observable
                .create((subscriber) -> DialogUtils.showAlertDialogNow(title, message, positiveText, negativeText, fm, subscriber));
    }

    static void showAlertDialogNow(final String title,
                                   final String message,
                                   final String positiveText,
                                   final String negativeText,
                                   final FragmentActivity fm,
                                   final Subscriber<? super Boolean> subscriber) {

        // Skips showing when the subscriber unsubscribed before this callback ran, so no dialog is
        // left without a listener for its answer.
        if (!subscriber.isUnsubscribed()) {
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(title, message, positiveText, negativeText);

            AlertDialogFragment.DialogClickCallback alertDialogClickImpl = new AlertDialogFragment.DialogClickCallback() {
                @Override
                public void doPositiveClick() {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    // dismissAllowingStateLoss avoids an exception when the button is pressed
                    // after the activity has saved its state.
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void doNegativeClick() {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                    dialog.dismissAllowingStateLoss();
                }
            };

            dialog.setDialogFragmentClickImpl(alertDialogClickImpl);
            // Not cancelable, so a back press or outside tap cannot close it without an answer,
            // which would leave the Observable never emitting.
            dialog.setCancelable(false);
            dialog.show(fm);
        }
    }



    /**
     * Parameters arrive as message then title but are passed on as title, message, so callers must
     * use this order, not the alert dialog's.
     */
    public static Observable<Boolean> showConfirmDialog(final FragmentActivity fm,
                                                        final String message,
                                                        final String title,
                                                        final String sureText,
                                                        final String cancelText) {

        return Observable
                .create((subscriber) -> DialogUtils.showConfirmDialogNow(title, message, sureText, cancelText, fm, subscriber));
    }

    static void showConfirmDialogNow(final String title,
                                     final String message,
                                     final String sureText,
                                     final String cancelText,
                                     final FragmentActivity fm,
                                     final Subscriber<? super Boolean> subscriber) {

        if (!subscriber.isUnsubscribed()) {
            BottomDialogFragment dialog = BottomDialogFragment.newInstance(R.layout.dialog_confirm);
            // Texts are bound in the setOnLifeCycle callback; the two buttons route to
            // onConfirmClicked and onCancelClicked, and setDialogCancelable(false) leaves them as
            // the only way out.
            dialog.setOnLifeCycle(() -> bindConfirmDialogTexts(dialog, title, message, sureText, cancelText))
                    .setClick(R.id.btnSure, view -> onConfirmClicked(subscriber, dialog, view))
                    .setClick(R.id.btnCancel, view -> onCancelClicked(subscriber, dialog, view))
                    .setDialogCancelable(false).show(fm);
        }
    }

    /**
     * Casts the dialog's binding to DialogConfirmBinding, so this works only with the
     * dialog_confirm layout inflated above.
     */
    static void bindConfirmDialogTexts(BottomDialogFragment dialog, final String title, final String message, final String sureText, final String cancelText) {
        ((DialogConfirmBinding) dialog.binding).txtTitle.setText(title);
        ((DialogConfirmBinding) dialog.binding).txtMessage.setText(message);
        ((DialogConfirmBinding) dialog.binding).btnSure.setText(sureText);
        ((DialogConfirmBinding) dialog.binding).btnCancel.setText(cancelText);
    }

    /**
     * Emits true, completes, then closes the dialog, in the same order as the alert dialog's
     * positive button; onCancelClicked mirrors it with false.
     */
    static void onConfirmClicked(Subscriber subscriber, BottomDialogFragment dialog, View view) {
        subscriber.onNext(true);
        subscriber.onCompleted();
        dialog.dismissAllowingStateLoss();
    }

    static void onCancelClicked(Subscriber subscriber, BottomDialogFragment dialog, View view) {
        subscriber.onNext(false);
        subscriber.onCompleted();
        dialog.dismissAllowingStateLoss();
    }




    /**
     * Emits true once the dialog is shown, after a 20 ms timer, then completes; the dialog stays
     * up until the subscription is unsubscribed.
     */
    public static Observable<Boolean> showProgressDialog(final FragmentActivity fm,
                                                         final String title,
                                                         final String message) {

        // Observable.timer runs on RxJava's computation scheduler by default, so steps after it
        // run off the subscribing thread unless observeOn is applied.
        return Observable.<Boolean>create((subscriber) -> DialogUtils.showProgressDialogNow(title, message, fm, subscriber))
                .flatMap(success -> Observable
                .timer(20, TimeUnit.MILLISECONDS)
                .flatMap(tick -> Observable.just(true)));
    }

    private static void showProgressDialogNow(final String title,
                                              final String message,
                                              final FragmentActivity fm,
                                              final Subscriber<? super Boolean> subscriber) {
        if (!subscriber.isUnsubscribed()) {
            CenterDialogFragment dialog = CenterDialogFragment.newInstance(R.layout.dialog_progress);
            dialog.setOnLifeCycle(() -> bindProgressDialogTexts(dialog, title, message))
                    .setDialogCancelable(false).show(fm);

            // Emitted right after show() is requested; completing does not close the dialog, only
            // the subscription added below does.
            subscriber.onNext(true);
            subscriber.onCompleted();

            // Dismiss the dialog when the subscriber is unsubscribed
            subscriber.add(new Subscription() {
                // Local flag backs isUnsubscribed so RxJava can tell whether this hook has already
                // run.
                boolean unsubscribed;

                @Override
                public void unsubscribe() {
                    unsubscribed = true;
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public boolean isUnsubscribed() {
                    return unsubscribed;
                }
            });
        }
    }

    /**
     * Casts to DialogProgressBinding, so it is valid only with dialog_progress; the title view is
     * forced visible each time.
     */
    static void bindProgressDialogTexts(CenterDialogFragment dialog, final String title, final String message) {
        ((DialogProgressBinding) dialog.binding).title.setVisibility(View.VISIBLE);
        ((DialogProgressBinding) dialog.binding).title.setText(title);
        ((DialogProgressBinding) dialog.binding).message.setText(message);
    }



    /**
     * Defaults to a HUD the user can cancel.
     */
    public static Observable<Boolean> showProgressHUD(final FragmentActivity fm,
                                                      final String label,
                                                      final String detail) {
        return showProgressHUD(fm, true, label, detail);
    }

    public static Observable<Boolean> showProgressHUD(final FragmentActivity fm,
                                                      final boolean cancellable,
                                                      final String label,
                                                      final String detail) {
        // Same 20 ms timer step as showProgressDialog, then RxHelper.ui2io() is composed in, which
        // the dialog variant does not apply.
        return Observable.<Boolean>create((subscriber) -> DialogUtils.showProgressHudNow(fm, cancellable, label, detail, subscriber))
                .flatMap(success -> Observable
                        .timer(20, TimeUnit.MILLISECONDS)
                        .flatMap(tick -> Observable.just(true)))
                .compose(RxHelper.ui2io());
    }


    private static void showProgressHudNow(final FragmentActivity fm,
                                           final boolean cancellable,
                                           final String label,
                                           final String detail,
                                           final Subscriber<? super Boolean> subscriber) {
        if (!subscriber.isUnsubscribed()) {
            // Indeterminate spinner over a half-dimmed background; with cancellable true the user
            // can close the HUD before the subscription is unsubscribed.
            KProgressHUD hud = KProgressHUD.create(fm)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(label)
                    .setDetailsLabel(detail)
                    .setCancellable(cancellable)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();

            subscriber.onNext(true);
            subscriber.onCompleted();

            // Dismiss the HUD when the subscriber is unsubscribed
            subscriber.add(new Subscription() {
                boolean unsubscribed;

                @Override
                public void unsubscribe() {
                    unsubscribed = true;
                    hud.dismiss();
                }

                @Override
                public boolean isUnsubscribed() {
                    return unsubscribed;
                }
            });
        }
    }

}
