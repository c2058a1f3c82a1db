/*
 * Dialog fragment that tells the user a ride has finished, using the dialog_finish_riding layout;
 * its single tvKnow button closes it.
 */
package com.galvalix.app.ui.view.dialog;

import android.os.Bundle;
import android.view.View;

import cc.ralnenex.core.base.dialog.fragment.BaseDialogFragment;

import com.galvalix.app.R;
import com.galvalix.app.databinding.DialogFinishRidingBinding;

public class FinishRidingDialog extends BaseDialogFragment<DialogFinishRidingBinding> {
  public static FinishRidingDialog newInstance() {
    FinishRidingDialog dialog = new FinishRidingDialog();
    Bundle args = new Bundle();
    // The layout goes in the arguments bundle instead of a constructor, and Android restores a
    // fragment's arguments when it re-creates the fragment.
    args.putInt("layoutRes", R.layout.dialog_finish_riding);
    dialog.setArguments(args);
    return dialog;
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Tapping tvKnow only dismisses; nothing is reported back to the caller.
    binding.tvKnow.setOnClickListener(this::onCloseClicked);
  }

  private void onCloseClicked(View view) {
    dismiss();
  }

}
