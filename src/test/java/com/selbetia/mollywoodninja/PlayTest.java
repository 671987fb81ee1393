package com.selbetia.mollywoodninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayTest extends GameTest {

	/** Lock for language 1, as Play opens it. */
	Lock lock() {
		Robolectric.buildActivity(MainActivity.class).setup().get().btn_play.performClick();
		return open(Lock.class);
	}

	/** Lets Json download the level from the stand-in, then opens the Question screen that it starts. */
	Question load(String level) throws Exception {
		Json json = open(Json.class);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertTrue(json.url.endsWith("/Questions.php?l_id=1&level=" + level));
		assertTrue(server.requests.contains(json.url));
		return open(Question.class);
	}

	/** Answers the current question, right or wrong, with a double tap that counts once, then waits out the toast. */
	void answer(Question question, boolean right) {
		Button[] buttons = { question.answer1, question.answer2, question.answer3, question.answer4 };
		for (Button button : buttons) {
			if (button.getText().toString().equals(question.ans_cor) == right) {
				button.performClick();
				button.performClick();
				break;
			}
		}
		TextView toast = (TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
		assertEquals(right ? "Right" : "Wrong", toast.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	SharedPreferences prefs() {
		return app.getSharedPreferences("MollywoodNinja", Context.MODE_PRIVATE);
	}

	@Test
	public void playALevelFromTheLauncherAndUnlockTheNext() throws Exception {
		lock().btn_poster.performClick();
		Question question = load("1");
		HashMap<String, String> first = question.categoryList.get(0);
		assertEquals(10, question.categoryList.size());
		assertEquals("1) " + first.get("question"), question.question.getText().toString());
		assertEquals(first.get("answer3"), question.answer3.getText().toString());
		assertEquals("1. Poster Level", question.text_heading.getText().toString());
		assertEquals(10, question.progressBar.getProgress());
		waitFor(() -> question.quesImage.getDrawable() != null);

		for (int i = 0; i < 10; i++) {
			answer(question, i != 3);
		}
		ScoreBoard board = open(ScoreBoard.class);
		assertEquals("Your Score is : 90", board.score_text.getText().toString());
		assertTrue(board.comment.getText().toString().startsWith("Congratulations!"));
		question.answer1.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		assertNull(shadowOf(app).getNextStartedActivity());

		board.button_next.performClick();
		assertEquals("90", prefs().getString("mark", null));
		Lock lock = open(Lock.class);
		assertEquals("90", lock.text_poster.getText().toString());
		lock.btn_face.performClick();
		assertEquals("2", started(Json.class).getStringExtra("level_id"));
	}

	@Test
	public void levelsOpenOnlyWithTheMarkBeforeThem() {
		Lock lock = lock();
		lock.btn_face.performClick();
		lock.btn_icon.performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(View.GONE, lock.text_poster.getVisibility());
		assertEquals(View.GONE, lock.text_face.getVisibility());

		lock.btn_info.performClick();
		TextView heading = ShadowDialog.getLatestDialog().findViewById(R.id.instruction_heading);
		assertEquals("Instruction", heading.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		prefs().edit().putString("mark", "60").commit();
		lock = lock();
		lock.btn_icon.performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
		lock.btn_face.performClick();
		assertEquals("2", started(Json.class).getStringExtra("level_id"));

		prefs().edit().putString("mark_second", "70").commit();
		lock = lock();
		assertEquals("70", lock.text_face.getText().toString());
		assertEquals(R.drawable.face_level, shadowOf(lock.btn_face.getBackground()).getCreatedFromResId());
		lock.btn_icon.performClick();
		assertEquals("3", started(Json.class).getStringExtra("level_id"));
	}

	@Test
	public void offlineJsonShowsOnlyTheAlert() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		lock().btn_poster.performClick();
		open(Json.class);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Internet Connection Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void timeUpEndsTheRoundAndBackAsksToExit() throws Exception {
		prefs().edit().putString("mark", "60").putString("mark_second", "70").commit();
		lock().btn_icon.performClick();
		Question question = load("3");
		assertEquals("3. Iconic Guess", question.text_heading.getText().toString());
		answer(question, true);
		assertEquals("09:59", question.timer_txt.getText().toString());
		assertEquals("2) " + question.categoryList.get(1).get("question"), question.question.getText().toString());

		Robolectric.buildActivity(Question.class, question.getIntent()).setup().destroy();
		question.onBackPressed();
		assertEquals("Are you sure exit application ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		assertEquals("Time up!", question.timer_txt.getText().toString());
		Intent score = started(ScoreBoard.class);
		assertEquals("3", score.getStringExtra("level_id"));
		assertEquals("10", score.getStringExtra("score"));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	ScoreBoard board(String level, String score) {
		Intent intent = new Intent(app, ScoreBoard.class).putExtra("lang_id", "1")
				.putExtra("level_id", level).putExtra("score", score);
		return Robolectric.buildActivity(ScoreBoard.class, intent).setup().get();
	}

	@Test
	public void scoreBoardPassesFromFiftyAndFailsAtForty() {
		ScoreBoard board = board("2", "50");
		assertEquals(View.VISIBLE, board.button_next.getVisibility());
		board.button_next.performClick();
		assertEquals("50", prefs().getString("mark_second", null));
		started(Lock.class);
		assertNull(shadowOf(app).getNextStartedActivity());

		board = board("1", "40");
		assertTrue(board.comment.getText().toString().startsWith("SORRY!"));
		assertEquals(View.GONE, board.button_next.getVisibility());
		assertNull(prefs().getString("mark", null));
		board.start_new_game.performClick();
		assertEquals("1", started(Json.class).getStringExtra("level_id"));
		board.onBackPressed();
		assertEquals("1", started(Lock.class).getStringExtra("lang_id"));

		board = board("3", "60");
		assertEquals(View.VISIBLE, board.image_win.getVisibility());
		assertEquals(View.GONE, board.layout_1.getVisibility());
		assertEquals("60", prefs().getString("mark3", null));
	}
}
