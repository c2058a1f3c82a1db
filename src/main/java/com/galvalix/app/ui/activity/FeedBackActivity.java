/*
 * Lets the user report a problem with a bike. The screen loads a per-city service phone number and
 * a list of problem types, then checks the form and uploads it. An optional camera photo is
 * written to a timestamped file in the public Downloads folder. That file's path survives
 * recreation through the saved instance state and is attached on submit only if the file exists.
 * While the keyboard is open, the scroll view moves to the focused field, and a successful upload
 * shows a dialog that closes the activity.
 */
package com.galvalix.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.FeedBackBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.model.vo.FeedBack;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;
import com.galvalix.app.utils.DateUtils;
import com.galvalix.app.utils.DialogUtils;
import com.isunnyapp.helper.DensityUtil;
import com.isunnyapp.helper.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class FeedBackActivity extends SingleFragmentActivity<FeedBackActivity.FragmentChild> {

  public static void start(Context context){
    Intent intent = new Intent(context, FeedBackActivity.class);
    context.startActivity(intent);
  }

  /**
   * The itinerary extra, when present, fills in the bike number and locks it. The itinerary id is
   * then sent with the feedback.
   */
  public static void start(Context context, Itinerary itinerary){
    context.startActivity(new Intent(context, FeedBackActivity.class).putExtra("itinerary",itinerary));
  }

  public static class FragmentChild extends BaseFragment<FeedBackBinding> {
    @Inject UserRepository userRepository;
    @Inject User user;
    /**
     * Stays null unless the launch intent carries an itinerary.
     */
    Itinerary itinerary = null;
    /**
     * Target file of the latest camera request. Each tap of the photo button replaces it, and
     * onCreate restores it after recreation.
     */
    File photoFile;
    /**
     * Names photo files to the second, so two shots in the same second get the same name.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Remembers the field last scrolled to, so repeated keyboard-shown events for the same field
     * do not scroll again.
     */
    View focusedView;//获得焦点的View

    @Override public int getContentLayout() {
      return R.layout.activity_feedback;
    }

    /**
     * defaultIfEmpty makes bindFeedBack run even when the source completes with no item.
     * bindToLifecycle ties the subscription to the fragment's lifecycle.
     */
    void loadFeedback(){
      userRepository.getFeedback(user.getCity()).defaultIfEmpty(new FeedBack())
          .compose(bindToLifecycle())
          .subscribe(this::bindFeedBack);
    }
    //显示反馈的数据
    void bindFeedBack(FeedBack feedBack){
      binding.servicePhoneText.setText(feedBack.getServicePhone());
      // A null list from the server makes setupProblemSpinner fall back to its built-in labels.
      setupProblemSpinner(feedBack.getPlantsList());
    }

    @Override public void findViews(View contentView) {
      // The itinerary is read before the views are set up, because it decides whether the bike
      // number field can be edited.
      if(getActivity().getIntent().hasExtra("itinerary")){
        itinerary = getActivity().getIntent().getParcelableExtra("itinerary");
      }
      binding.toolbar.setTitle("反馈");
      binding.servicePhoneLayout.setOnClickListener(this::onCallClicked);
      if(itinerary!=null){
        binding.bikeNoEdit.setText(itinerary.getBike_no());
        binding.bikeNoEdit.setEnabled(false);
      }

      loadFeedback();

      // Keeps the description within 200 units as measured by DateUtils.stringLength, and shows
      // the live count as "n/200".
      binding.descriptionEdit.addTextChangedListener(new TextWatcher() {
        private CharSequence text;
        private int selectionStart;
        private int selectionEnd;
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Keeps the latest text so afterTextChanged can measure it.
          text = s;

        }

        @Override public void afterTextChanged(Editable s) {
          int length = DateUtils.stringLength(text.toString());
          binding.wordCountText.setText(length + "/200");
          selectionStart = binding.descriptionEdit.getSelectionStart();
          selectionEnd = binding.descriptionEdit.getSelectionEnd();
          if (length > 200) {
            // Deletes from one before the selection start up to the selection end, which removes
            // the last typed character when the cursor is collapsed. For example, at cursor 201 it
            // deletes index 200. setText runs this watcher again, so trimming repeats while the
            // length is still over 200. Then the cursor is moved to the end.
            s.delete(selectionStart - 1,
                selectionEnd);
            binding.descriptionEdit.setText(s);
            binding.descriptionEdit.setSelection(s.length());
          }
        }
      });
      binding.keyboardLayout.setOnKeyboardStateChangedListener(this::onKeyboardStateChanged);
      binding.submitButton.setOnClickListener(this::onSubmitClicked);
      binding.photoImage.setOnClickListener(this::onTakePhotoClicked);
    }

    final void onCallClicked(View v){
      Intent telIntent = new Intent(Intent.ACTION_DIAL);
      telIntent.setData(Uri.parse("tel:" + binding.servicePhoneText.getText()));
      startActivity(telIntent);
    }

    /**
     * When the keyboard appears, it skips fields already scrolled to. Otherwise it waits 100 ms
     * and scrolls on the thread chosen by RxHelper.io2ui. When the keyboard hides, the remembered
     * field is cleared so the next time it appears it scrolls again.
     */
    void onKeyboardStateChanged(int state) {
      switch (state) {
        case -3: // 键盘弹出
          View focusView = getActivity().getCurrentFocus();
          if(focusView!=null && focusView.equals(focusedView)){
            break;
          }
          Observable.timer(100L, TimeUnit.MILLISECONDS)
              .compose(RxHelper.<Long>io2ui())
              .subscribe(value -> scrollToFocusedField(focusView, value));
          break;
        case -2: // 键盘收起
          focusedView = null;
          break;
      }

    }
    //滚动到获得焦点的输入框
    final void scrollToFocusedField(View focusView,Long value) {
      focusedView = focusView;
      if (binding.bikeNoEdit.hasFocus()){
        binding.scrollView.smoothScrollTo(0, DensityUtil.dip2px(147f));
      }
      else if (binding.descriptionEdit.hasFocus()){
        binding.scrollView.smoothScrollTo(0, DensityUtil.dip2px(207f));
      }
    }
    //向服务器提交反馈数据
    final void onSubmitClicked(View v){
      String carNoStr = binding.bikeNoEdit.getText().toString();
      if("".equals(carNoStr)){
        ToastUtil.toast("请输入车辆编号");
        return;
      }
      int carNoLength = carNoStr.length();
      if(carNoLength!=10){
        ToastUtil.toast("车辆编号不合法");
        return;
      }
      String problem = (String) binding.problemSpinner.getSelectedItem();

      if(binding.problemSpinner.getSelectedItemPosition()==0){
        ToastUtil.toast("请选择问题类型");
        return;
      }
      if (DateUtils.stringLength(binding.descriptionEdit.getText().toString())
          > 200) {
        ToastUtil.toast("补充描述文字数量需少于200字!");
        return;
      }
      // The progress HUD's Boolean starts the upload. The itinerary id is sent only when there is
      // an itinerary, and the photo only when the file exists, so a cancelled camera sends no
      // photo. observeOn runs the result handler on the main thread.
      DialogUtils.showProgressHUD(getActivity(), false, "", "反馈上传中...")
          .flatMap(new Func1<Boolean, Observable<ApiResult<String>>>() {
            @Override public Observable<ApiResult<String>> call(Boolean aBoolean) {
              return userRepository.feedback(problem.equals("问题类型")?"其他":problem,binding.bikeNoEdit.getText().toString(),binding.descriptionEdit.getText().toString()
                  ,itinerary!=null?itinerary.getId():null,(photoFile!=null&&photoFile.exists())?photoFile:null);
            }
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::onFeedbackResult);
    }

    /**
     * Success shows a confirm dialog whose confirmation finishes the activity. Failure shows a
     * toast with the server message and keeps the form.
     */
    void onFeedbackResult(ApiResult result){
      if(result.isSuccess()){
        DialogUtils.showAlertDialog(getActivity(), "", "反馈成功", "确认", "")
            .subscribe(this::onDialogConfirmed);
      }else{
        ToastUtil.toast("反馈失败:" + result.getMessage());
      }
    }
    void onDialogConfirmed(Boolean aBoolean) {
      getActivity().finish();
    }

    /**
     * Each tap creates a new timestamped file in the public Downloads folder. The camera writes
     * into it through EXTRA_OUTPUT, and the result comes back under request code 9905.
     */
    void onTakePhotoClicked(View v){
      photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
          dateFormat.format(new Date()) + ".jpg");

      Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(photoFile));
      startActivityForResult(captureImageIntent, 9905);
    }

    /**
     * Decodes in two passes. The first reads only the bounds. The second decodes with inSampleSize
     * set to the longer side divided by 300, truncated, with a minimum of 1. For example,
     * 4000×3000 gives 13, and a 250-pixel image gives 0, which becomes 1. It returns null if the
     * second decode fails.
     */
    public Bitmap  decodeBitmap(String path){

      BitmapFactory.Options op = new BitmapFactory.Options();

      // inJustDecodeBounds如果设置为true,仅仅返回图片实际的宽和高,宽和高是赋值给opts.outWidth,opts.outHeight;
      op.inJustDecodeBounds = true;
      Bitmap bmp = BitmapFactory.decodeFile(path,op); // 获取尺寸信息
      if(bmp == null)
        System.out.println("bitmap为空");
      float realWidth = op.outWidth;
      float realHeight = op.outHeight;
      System.out.println("真实图片高度："+realHeight+"宽度:"+realWidth);
      //计算缩放比,由于是固定比例缩放,只用高或者宽其中一个数据进行计算即可
      int scale = (int)(((realHeight>realWidth)?realHeight:realWidth)/300);
      if (scale<=0){
        scale = 1;
      }
      op.inSampleSize = scale;
      op.inJustDecodeBounds = false;
      bmp = BitmapFactory.decodeFile(path,op);
      if (bmp == null) {
        return null;
      }
      int outWidth = bmp.getWidth();
      int outHeight = bmp.getHeight();
      System.out.println("缩略图高度："+outHeight+"宽度:"+outWidth);
      return bmp;
    }

    /**
     * Restores the photo path when the page was destroyed and recreated while the camera was open.
     * It pairs with onSaveInstanceState.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null) { // 拍照期间页面被回收重建
        photoFile = (File) savedInstanceState.getSerializable("photoFile");
      }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putSerializable("photoFile", photoFile);
    }

    /**
     * Shows a downscaled preview only when the camera reports RESULT_OK and the target file
     * exists.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if(resultCode == Activity.RESULT_OK && photoFile.exists()){
        binding.photoImage.setImageBitmap(decodeBitmap(photoFile.getAbsolutePath()));
      }
    }

    /**
     * A null list is replaced by five built-in labels. The first entry is always a header: it is
     * disabled and drawn gray in the dropdown, and submit rejects position 0.
     */
    void setupProblemSpinner(List<String> list) {
      if (list == null) {
        list = new ArrayList<>(Arrays.asList(
            "问题类型",
            "无法上锁",
            "无法开锁",
            "车辆故障",
            "其他"));
      }
      ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text,
          list){
        @Override
        public boolean isEnabled(int position) {
          // Makes the header entry at position 0 unselectable in the dropdown, while every other
          // entry stays enabled.
          if (position == 0) {
            return false;
          } else {
            return true;
          }
        }

        @Override
        public View getDropDownView(int position,
            View convertView, ViewGroup parent) {
          View mView = super.getDropDownView(position, convertView, parent);
          TextView mTextView = (TextView) mView;
          if (position == 0) {
            mTextView.setTextColor(Color.GRAY);
          } else {
            mTextView.setTextColor(Color.BLACK);
          }
          return mView;
        }
      };
      spinnerAdapter.setDropDownViewResource(R.layout.spinner_checktext);
      binding.problemSpinner.setAdapter(spinnerAdapter);
    }

    @Override public void initializeInjector() {
      // Injects userRepository and user. This must happen before findViews calls loadFeedback,
      // which uses both.
      DaggerActivityComponent.builder().appComponent(((APP)getActivity().getApplication()).getAppComponent()).build().inject(this);

    }
  }

}
