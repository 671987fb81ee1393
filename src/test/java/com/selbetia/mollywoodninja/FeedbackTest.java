package com.selbetia.mollywoodninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends GameTest {

	Feedback fill(String name, String email) {
		Robolectric.buildActivity(MainActivity.class).setup().get().btn_feedback.performClick();
		Feedback feedback = open(Feedback.class);
		feedback.et_name.setText(name);
		feedback.et_email.setText(email);
		feedback.et_subj.setText("Level two");
		feedback.et_message.setText("More questions & stars, please");
		return feedback;
	}

	@Test
	public void submitSendsTheFormToTheServer() throws Exception {
		Feedback feedback = fill("Ravi Menon", "Ravi.Menon@Selbetia.in");
		feedback.btnSubmit.performClick();
		assertEquals("Message submited successfully...", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isFinishing());

		Map<String, String> sent = new HashMap<String, String>();
		sent.put("name", "Ravi Menon");
		sent.put("email", "Ravi.Menon@Selbetia.in");
		sent.put("subject", "Level two");
		sent.put("message", "More questions & stars, please");
		waitFor(() -> server.enquiries.contains(sent));

		feedback.btn_back.performClick();
		started(MainActivity.class);
	}

	@Test
	public void badFormsAndNoNetworkSendNothing() {
		int before = server.enquiries.size();
		Feedback feedback = fill("", "ravi.menon@gmail.com");
		feedback.btnSubmit.performClick();
		assertEquals("Fill all Fields !", ShadowToast.getTextOfLatestToast());

		feedback = fill("Ravi", "ravi");
		feedback.btnSubmit.performClick();
		assertEquals("Invalid Email Addresss !", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());

		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		feedback = fill("Ravi", "ravi.menon@gmail.com");
		feedback.btnSubmit.performClick();
		assertEquals("Internet Connection Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertFalse(feedback.isFinishing());
		assertEquals(before, server.enquiries.size());
	}
}
