/*
 * A confirm/cancel dialog fragment whose title, message and button labels are stored in its
 * arguments bundle, which the framework keeps across recreation. newInstance fills the bundle,
 * show adds the fragment to the activity, and onCreateDialog reads the bundle back to build a
 * non-cancelable AlertDialog. Each button click is passed to VdsAgent and then forwarded to the
 * optional callback. The callback is a plain field outside the bundle, so a recreated fragment has
 * none until setDialogFragmentClickImpl is called again.
 */
package com.galvalix.app.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AlertDialogFragment extends DialogFragment {
    /**
     * May be null; buttons then only close the dialog.
     */
    DialogClickCallback clickCallback;

    public static AlertDialogFragment newInstance(String title, String msg, String confirm, String cancle) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreateDialog.
        bundle.putString("title", title);
        bundle.putString("message", msg);
        bundle.putString("confirmText", confirm);
        bundle.putString("cancleText", cancle);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setDialogFragmentClickImpl(DialogClickCallback impl) {
        this.clickCallback = impl;
    }

    public void show(FragmentActivity activity) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(this, "dialog");
        // Allows showing even after the activity has saved its state, at the cost of the fragment
        // not being restored if that state is later used.
        transaction.commitAllowingStateLoss();
        transaction.show(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceStata) {
        Bundle extraData = getArguments();
        // Expects arguments set through newInstance; each missing key falls back to an empty
        // string.
        String title = extraData.getString("title", "");
        String message = extraData.getString("message", "");
        String confirm = extraData.getString("confirmText", "");
        String cancle = extraData.getString("cancleText", "");
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        onPositiveClick(dialog, which);
                    }
                })
                .setCancelable(false)
                .setNegativeButton(cancle, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        onNegativeClick(dialog, which);
                    }
                })
                .create();
    }

    final void onPositiveClick(DialogInterface dialog, int which) {
        // Guards the case where no callback was set, or it was lost on recreation.
        if (clickCallback != null)
            clickCallback.doPositiveClick();
    }

    final void onNegativeClick(DialogInterface dialog, int which) {
        if (clickCallback != null)
            clickCallback.doNegativeClick();
    }

    /**
     * Implemented by the host to react to each button; it is invoked on the click listener's
     * thread, the UI thread.
     */
    public interface DialogClickCallback {
        void doPositiveClick();

        void doNegativeClick();
    }


}
