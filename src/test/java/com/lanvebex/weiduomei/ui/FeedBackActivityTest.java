/*
 * Drives the feedback form as opened from the More screen against the content server, and checks
 * what reaches the server's PostFeedback record. Each test first counts the feedback posts the
 * server already holds. submit then taps the button, polls until the success toast shows, checks
 * there is exactly one post more than that count, and returns the post at that index. The photo is
 * attached in two ways. The camera path needs external storage reported as mounted and
 * MediaScanner registered as the media store. The gallery path goes through a pick result and then
 * a crop result.
 */
package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.TestSupport;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback as reached from the More screen: empty fields are refused; a feedback with and without
 * a photo reaches the server and its success is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

	@Test
	public void refusesEmptyFieldsAndSendsFeedbackWithoutPhoto() {
		FeedBackActivity form = open();
		// Baseline for submit: the post sent by this test is the one at this index.
		int sent = ContentServer.posts("PostFeedback").size();
		// With both fields empty, the form shows the tempPromt toast instead of posting.
		form.findViewById(R.id.submit).performClick();
		assertEquals(form.getString(R.string.tempPromt), ShadowToast.getTextOfLatestToast());
		fill(form, R.id.et_title, "门店建议");
		// A title alone is still refused with the same toast.
		form.findViewById(R.id.submit).performClick();
		assertEquals(form.getString(R.string.tempPromt), ShadowToast.getTextOfLatestToast());
		// Neither refused tap may have added a post.
		assertEquals(sent, ContentServer.posts("PostFeedback").size());

		fill(form, R.id.et_desc, "希望 多开分店");
		Map<String, String> post = submit(form, sent);
		assertEquals("门店建议", post.get("title"));
		assertEquals("希望 多开分店", post.get("description"));
		// Without a photo, the post carries no file.size field at all.
		assertFalse(post.containsKey("file.size"));
	}

	@Test
	public void sendsTheTakenPhotoWithTheFeedback() throws Exception {
		FeedBackActivity form = open();
		int sent = ContentServer.posts("PostFeedback").size();
		// The camera tap is made with storage mounted and MediaScanner answering under
		// MediaStore.AUTHORITY, so the activity can be handed a file address for the camera.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		form.findViewById(R.id.btn_takephoto).performClick();
		// This is the intent the button started for a result; its EXTRA_OUTPUT names the file the
		// activity expects the picture in.
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera writes its picture into the file it was given.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A 40 by 30 PNG stands as the shot, so the file is non-empty and has a known length.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The result carries no data intent, so the activity can only find the picture through the
		// file it named.
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);

		fill(form, R.id.et_title, "蛋糕");
		fill(form, R.id.et_desc, "奶油化了");
		Map<String, String> post = submit(form, sent);
		assertEquals("蛋糕", post.get("title"));
		// The uploaded size must equal the written file's length, tying the post to that very
		// file.
		assertEquals(String.valueOf(photo.length()), post.get("file.size"));
	}

	@Test
	public void sendsThePickedPictureWithTheFeedback() {
		FeedBackActivity form = open();
		int sent = ContentServer.posts("PostFeedback").size();
		form.findViewById(R.id.btn_loc).performClick();
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A media content address plays the picked picture; the activity answers it by starting a
		// crop.
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop answers the picture itself.
		shadowOf(form).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));

		fill(form, R.id.et_title, "面包");
		fill(form, R.id.et_desc, "包装破了");
		Map<String, String> post = submit(form, sent);
		// The cropped bitmap was saved to tempImageFile: decoding it gives the width of 150 handed
		// back.
		assertEquals(150, BitmapFactory.decodeFile(form.tempImageFile.getPath()).getWidth());
		// The post's file.size is that saved file's length.
		assertEquals(String.valueOf(form.tempImageFile.length()), post.get("file.size"));
	}

	/**
	 * The device's media store, as far as handing a camera a file needs: it scans the file and
	 * answers its address.
	 */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Ignores method and extras and answers a Bundle whose EXTRA_STREAM is the file address of
		 * the path in arg.
		 */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			// Returning true lets Robolectric treat the provider as created.
			return true;
		}

		/**
		 * Queries, inserts, deletes and updates are not served: they answer null or 0.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Starts the server, builds the More screen through its full lifecycle, taps its feedback
	 * entry and returns the screen that tap started.
	 */
	private static FeedBackActivity open() {
		TestSupport.startServer();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.feedback).performClick();
		return next(more, FeedBackActivity.class);
	}

	private static void fill(FeedBackActivity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	/** Submits the form; waits for the success message and returns what the server kept. */
	private static Map<String, String> submit(FeedBackActivity form, int sent) {
		form.findViewById(R.id.submit).performClick();
		// Sending happens off the main thread, so this polls until the latest toast is the success
		// text.
		waitUntil(() -> form.getString(R.string.sumbit_sucess).equals(ShadowToast.getTextOfLatestToast()));
		List<Map<String, String>> posts = ContentServer.posts("PostFeedback");
		// Exactly one new post per submit; any other count fails here before the fields are read.
		assertEquals(sent + 1, posts.size());
		return posts.get(sent);
	}
}
