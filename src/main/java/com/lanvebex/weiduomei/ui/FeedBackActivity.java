/*
 * Runs the feedback form: the user types a title and description, can attach a picture, and
 * submits it to the app host's PostFeedback.json. A picture comes from one of two paths, and both
 * leave the file to upload in tempImageFile. One path is the camera (request 1), which writes into
 * a file on external storage. The other is a gallery pick (request 2) chained into a square crop
 * (request 3), saved into the cache directory. submitFeedback sends the form and file on a
 * background thread through FeedbackSubmitTask, which later calls showSubmitResult; that method
 * reads uploadSuccess to pick the message.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.ImageUtil;
import com.lanvebex.weiduomei.model.FilePart;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 意见反馈
 * 
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleText;
	private Button backButton;
	private View photoButton;
	private View galleryButton;
	private ImageView picView;
	private EditText titleInput, descInput;
	private View submitButton;
	/**
	 * The single file handed to FilePart on submit; the camera flow and the crop flow each replace
	 * it, and clearTempImage deletes whichever one is current.
	 */
	File tempImageFile;
	Bitmap bitmap;
	/**
	 * Set only by the camera path; the crop path leaves it unchanged.
	 */
	String imagePath;
	String feedbackUrl; 
	/**
	 * Read by showSubmitResult to choose between the success and failure branches.
	 */
	boolean uploadSuccess=false;
	/**
	 * One task instance per activity; java.util.Timer accepts a given TimerTask for scheduling
	 * only once.
	 */
	TimerTask finishTask=new FeedbackFinishTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Reads the bitmap the crop activity returns in the "data" extra, because it was asked for
	 * with return-data true, and saves it as the file to upload. If there are no extras, the
	 * picture stays unchanged.
	 */
	private void setPicFromIntent(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			picView.setImageBitmap(photo);
			clearTempImage();
			// The old file was deleted by clearTempImage just above, so the cache file replaces it
			// rather than adding to it.
			tempImageFile = new File(getCacheDir(), "temp.gif");
			ImageUtil.saveBitmap(tempImageFile.getPath(), photo);
		}
	}

	// 裁切image文件
	private void cropImage(Uri uri, int size) {
		// aspectX/aspectY of 1 with equal outputX/outputY ask for a square, so size 150 gives a
		// 150x150 bitmap in the "data" extra; request code 3 routes it to setPicFromIntent.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	@Override
	protected void initView() {
		// initData looks its views up in this layout, so the content view must be set before it
		// runs.
		setContentView(R.layout.activity_feedback);
	}

	@Override
	protected void initData() {
		// 获取textView titleText,并设置文字
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_center_txt);
		titleText.setText(R.string.feedback);
		
		titleInput = (EditText) findViewById(R.id.et_title);
		descInput = (EditText) findViewById(R.id.et_desc);
		
		picView = (ImageView) findViewById(R.id.iv_pic);

		galleryButton = findViewById(R.id.btn_loc);
		photoButton = findViewById(R.id.btn_takephoto);
		
		submitButton = findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
		photoButton.setOnClickListener(this);
		
	}

	@Override
	protected void initListeners() {

		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes are chosen in this class: 1 comes from the camera button, 2 from the
		// gallery button, and 3 from cropImage, which the gallery result itself starts.
		switch (requestCode) {
		case 1:// 拍照
			if (resultCode == RESULT_OK) {
				// The camera was told to write into tempImageFile, so the picture is read from
				// that file rather than from the result intent.
				if (tempImageFile != null && tempImageFile.exists()) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					/**
					 * 缩小image image越大，缩略图越小 最好是2的倍数，若取3则实际将取2
					 */
					options.inSampleSize = 2;
					// inSampleSize 2 halves each side, so a 2000x1500 photo decodes as 1000x750, a
					// quarter of the pixels.
					bitmap = BitmapFactory.decodeFile(tempImageFile.getPath(),
							options);
					picView.setImageBitmap(bitmap);
					// 获取图片的存储路径及文件名
					imagePath = tempImageFile.getPath();
				} else {
					System.out.println("文件不存在");
				}
			}
			break;
		case 2: // 本地图片
			if (data != null)
				cropImage(data.getData(), 150);
			break;
		case 3:
			if (data != null)
				setPicFromIntent(data);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_loc:
			// Picks from the shared external image store; the chosen item's Uri comes back in
			// request 2's data.
			Intent intent = new Intent(Intent.ACTION_PICK, null);

			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			startActivityForResult(intent, 2);
			break;
		case R.id.btn_takephoto:
			/**
			 * 每次拍照都会新产生一个文件（temp.gif）
			 */
			clearTempImage();

			// 获取外部存储状态
			String state = Environment.getExternalStorageState();
			// Without mounted external storage there is nowhere to put the photo, so the camera is
			// not started.
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				String path = Environment.getExternalStorageDirectory()
						+ "/img";
				File file = new File(path);
				// mkdir creates only the last directory level.
				if (!file.exists())
					file.mkdir();
				tempImageFile = new File(path, "temp.gif");
				// The file is deleted and then recreated empty, so it exists before the camera
				// writes into it.
				tempImageFile.delete();

				if (!tempImageFile.exists()) {
					try {
						tempImageFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
						// If the file cannot be created, the camera is not launched.
						break;
					}
				}
				Intent captureIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// With EXTRA_OUTPUT the camera writes the full image to this Uri, which is why
				// case 1 decodes the file.
				captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(tempImageFile));
				startActivityForResult(captureIntent, 1);
			} else {
				Toast.makeText(FeedBackActivity.this,
						R.string.common_msg_nosdcard, Toast.LENGTH_LONG)
						.show();
			}
			break;
		case R.id.submit:
			submitFeedback();
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}

	private void clearTempImage() {
		// Recycling frees the decoded photo's pixels before a new picture replaces it; the field
		// is nulled so it is not recycled twice.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		if (tempImageFile != null && tempImageFile.exists()) {
			tempImageFile.delete();
		}
	}

	private void submitFeedback() {
		String title=titleInput.getText().toString();
		String desc=descInput.getText().toString();
		feedbackUrl=getString(R.string.app_host).concat("PostFeedback.json");

		// Both fields are required; if either is empty, only a prompt is shown and nothing is
		// sent.
		if (title == null || title.equals("")
				|| desc == null || desc.equals("")) {
			Toast.makeText(this,  R.string.tempPromt,
					Toast.LENGTH_SHORT).show();
		} else {
			
			// Title and description are URL-encoded as UTF-8; if encoding throws, those two keys
			// are left out and the request still goes.
			Map<String, String> params = new HashMap<String, String>();
			params.put("appUserName",getString(R.string.appUserName));
			params.put("k", "1");
			try {
				params.put("title", URLEncoder.encode(title, "UTF-8"));
				params.put("description", URLEncoder.encode(desc, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// tempImageFile is null until a photo is taken or a picture is picked.
			FilePart file = new FilePart(tempImageFile,"file", "image/gif");
			try {
				// The upload runs off the UI thread; its outcome returns through showSubmitResult.
				new Thread(new FeedbackSubmitTask(this, params, file)).start();
			} catch (Exception e) {
					e.printStackTrace();
			}
			
		}

	}

	/**
	 * Reports the upload's result; FeedbackSubmitTask calls it on the UI thread when the upload has
	 * ended. The form is cleared and finishTask runs 1000 ms later only if the upload succeeded.
	 */
	void showSubmitResult() {
		if (uploadSuccess){
			showToastById(R.string.sumbit_sucess);
			// 清空formInput
			descInput.setText("");
			titleInput.setText("");
			
			Timer timer=new Timer();
			// The form has already been cleared; finishTask runs one second later on the Timer's
			// own thread.
			timer.schedule(finishTask, 1000);
		}else {
			showToast(getString(R.string.sumbit_faile));
		}
	}

}
