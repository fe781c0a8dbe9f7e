/*
 * Drives the reservation form from the More screen. Submitting with a required field empty shows
 * that field's message and sends nothing, in the fixed order name, phone, email, date. A complete
 * form posts to PostReservation, which the test reads back from ContentServer's post log by index
 * past a baseline. A second test feeds ResultHandler a no-answer message directly and checks that
 * the error toast shows and the progress dialog closes.
 */
package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.TestSupport;

import contentserver.ContentServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The reservation form as reached from the More screen: each empty required field is refused
 * with its message, a full form reaches the server and its success is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiryActivityTest {

	@Test
	public void refusesEachEmptyFieldThenSendsTheReservation() {
		TestSupport.startServer();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.enquiry).performClick();
		EnquiryActivity form = next(more, EnquiryActivity.class);
		// Baseline of earlier posts, since the log is shared and this test's post is the one at
		// index sent.
		int sent = ContentServer.posts("PostReservation").size();

		// The form checks fields in order, so each submit names the first field still empty.
		submitExpecting(form, R.string.no_title);
		fill(form, R.id.enquiry_show_title, "张三");
		submitExpecting(form, R.string.no_phone);
		fill(form, R.id.enquiry_phone_title, "13800000000");
		submitExpecting(form, R.string.no_email);
		fill(form, R.id.enquiry_email_title, "zhang@example.com");
		submitExpecting(form, R.string.no_appointment_date);
		// No post was made while any required field was empty.
		assertEquals(sent, ContentServer.posts("PostReservation").size());

		fill(form, R.id.enquiry_appointment_date_show, "2026-12-24 10:00");
		fill(form, R.id.enquiry_short_description_show, "生日蛋糕 8寸");
		form.findViewById(R.id.enquiry_mysumbit).performClick();
		waitUntil(() -> form.getString(R.string.sumbit_sucess).equals(ShadowToast.getTextOfLatestToast()));
		// Reads this test's post by its index after the baseline.
		Map<String, String> post = ContentServer.posts("PostReservation").get(sent);
		assertEquals("张三", post.get("name"));
		assertEquals("13800000000", post.get("telphone"));
		assertEquals("zhang@example.com", post.get("email"));
		assertEquals("2026-12-24 10:00", post.get("yytime"));
		assertEquals("生日蛋糕 8寸", post.get("description"));
	}

	/** A submission whose fetch gives nothing (server unreachable) reports it and ends the progress. */
	@Test
	public void aSubmissionWithoutAnswerEndsItsProgress() {
		EnquiryActivity form = Robolectric.buildActivity(EnquiryActivity.class).setup().get();
		form.showProgress();
		// A message with what 1 and no object stands for a fetch that gave nothing.
		new ResultHandler(form, form, new EnquiryCallback(form)).obtainMessage(1).sendToTarget();
		// Runs the posted message on the main looper so the handler's reaction can be checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(form.getString(R.string.net_error), ScreenSteps.toastText());
		assertFalse(form.progressDialog.isShowing());
	}

	private static void fill(EnquiryActivity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	private static void submitExpecting(EnquiryActivity form, int message) {
		// Validation is synchronous, so the toast is already showing when the click returns.
		form.findViewById(R.id.enquiry_mysumbit).performClick();
		assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
	}
}
