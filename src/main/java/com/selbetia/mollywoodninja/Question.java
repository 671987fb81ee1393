/*
 * Runs one ten-question quiz round from a list of question maps that the launching intent passes
 * as a serialized extra. onCreate binds the views, calls validChecker to show the first question,
 * then starts a ten-minute CountDownTimer and a Chronometer. Each answer tap shows a right or
 * wrong toast and, 500 ms later, calls validChecker again. validChecker records the tapped text in
 * selectedAns and either loads the next question or, once page reaches 10, cancels the timer,
 * scores the round and starts ScoreBoard. The countdown's onFinish ends the round through the same
 * scoring path. The page counter and the answered flag keep these steps in order.
 */
package com.selbetia.mollywoodninja;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.movie.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint({ "ShowToast", "SetJavaScriptEnabled" })
public class Question extends Activity implements View.OnClickListener {
	ImageLoader imageloader;
	String image1;

	String timer_time;
	TextView question;
	TextView question_id;
	Button answer1;
	Button answer2;
	Button answer3;
	Button answer4;
	Button answer_cor;
	Button btn_back;
	String quest;
	String ans1;
	String ans2;
	String ans3;
	String ans4;
	String ans_cor;
	// Index of the next question to show. validChecker increments it after filling the views, so
	// it is 1 while question 1 is on screen, and reaching 10 sends the next validChecker call to
	// scoring.
	public int page = 0;
	public int count = 0;
	public int i;

	public int score;
	// Counts the delayed callbacks that have run, one per accepted tap; nothing in this class
	// reads it.
	public int attend = 0;
	// Set by an answer tap until validChecker shows the next question; further taps are ignored.
	boolean answered;

	String cat_id;
	String title;
	String id;
	public int num = 1;

	// Each map holds one question's text, four answers, correct answer and image URL, keyed by the
	// Json tag getters. validChecker and scoreCalculation read indexes 0 to 9, so the list needs
	// at least ten entries.
	ArrayList<HashMap<String, String>> categoryList = new ArrayList<HashMap<String, String>>();
	// Gains one entry per validChecker call. The first entry comes from onCreate before any tap,
	// so the answer to question n sits at index n.
	ArrayList<String> selectedAns = new ArrayList<String>();
	String selected_answer;
	String getAnswer;
	TextView timer_txt;
	TextView title_bar;
	String lang_id;
	TextView text_heading;
	String level_id;

	public ProgressBar progressBar;

	// Rises by 10 per shown question, reaching 100 when the tenth is displayed.
	public int mProgressStatus = 0;

	public Handler myHandler = new Handler();

	Chronometer mChronometer;
	ImageView quesImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.questions);
		Log.d("from question", "entered");

		// Both extras must be present; a missing one makes toString throw NullPointerException
		// before any view is bound.
		lang_id = getIntent().getStringExtra("lang_id").toString();
		level_id = getIntent().getStringExtra("level_id").toString();
		Log.d("from question", "entered");

		Bundle bdl = getIntent().getExtras();
		categoryList = getCategoryList(bdl);

		selectedAns.clear();

		question = (TextView) findViewById(R.id.question);
		answer1 = (Button) findViewById(R.id.ans1);
		answer2 = (Button) findViewById(R.id.ans2);
		answer3 = (Button) findViewById(R.id.ans3);
		answer4 = (Button) findViewById(R.id.ans4);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		quesImage = (ImageView) findViewById(R.id.webView1);
		timer_txt = (TextView) findViewById(R.id.tvTimeCount);

		text_heading = (TextView) findViewById(R.id.text_heading);

		answer1.setOnClickListener(this);
		answer2.setOnClickListener(this);
		answer3.setOnClickListener(this);
		answer4.setOnClickListener(this);

		// Runs before timer(), so the first call must take the page < 10 branch; the else branch
		// would cancel a countDownTimer that does not exist yet.
		validChecker();

		Log.i("from question", "after valid checker");
		timer(); // Initialising Timer Countdown
		Log.i("from question", "after timer");

		// Initialising Chronometer to measure how much time the user used to
		// complete or try the game

		mChronometer = new Chronometer(this);

		mChronometer.start();

		// The chronometer is never added to the layout; only its base is used, and resetting it to
		// the current elapsed-realtime clock gives showElapsedTime its start point.
		mChronometer.setBase(SystemClock.elapsedRealtime());
		Log.i("from question", "after mChrono");

		// Any level_id other than these three leaves the heading text from the layout.
		if (level_id.equals("1")) {
			text_heading.setText("1. Poster Level");
		} else if (level_id.equals("2")) {
			text_heading.setText("2. Face Recognition Level");
		} else if (level_id.equals("3")) {
			text_heading.setText("3. Iconic Guess");
		}

	}

	TextView textViewShowTime; // Displays the count down and blinks

	CountDownTimer countDownTimer; // Main Timer

	// Set in timer() to 600000 ms and passed to the CountDownTimer as its full duration.
	long totalTimeCountInMilliseconds; // Total count down time in
										// milliseconds

	long timeBlinkInMilliseconds; // start time of start blinking

	// Starts false, so the first tick under two minutes hides the text. Flipping it on every 500
	// ms tick gives one on-off cycle per second.
	boolean blink; // controls the blinking .. on and off

	// Initiate CountDownTimer

	private void timer() {

		// get the reference of the textView;
		getReferenceOfViews();

		// 600 000 milliseconds = 10 minutes
		totalTimeCountInMilliseconds = 10 * 60 * 1000;

		// Blink after 120 000 milliseconds = 2 minute left
		timeBlinkInMilliseconds = 2 * 60 * 1000;

		// To change the style of count down text
		textViewShowTime.setTextAppearance(getApplicationContext(),
				R.style.normalText);

		// main timer begin here .. every half second that passes calls this
		// method (onTick)

		countDownTimer = new CountDownTimer(totalTimeCountInMilliseconds, 500) {

			// Whole seconds are truncated from the remaining milliseconds. For example, 119500 ms
			// gives 119 s, which is below the 120000 ms threshold, so blinking starts and the text
			// reads 01:59.
			@Override
			public void onTick(long leftTimeInMilliseconds) {
				// calculate the seconds left

				long seconds = leftTimeInMilliseconds / 1000;

				// time to start blinking please

				if (leftTimeInMilliseconds < timeBlinkInMilliseconds) {
					textViewShowTime.setTextAppearance(getApplicationContext(),
							R.style.blinkText);

					// For blinking
					if (blink) {
						textViewShowTime.setVisibility(View.VISIBLE);
						// if blink is true, text will be visible
					} else {
						textViewShowTime.setVisibility(View.INVISIBLE);
					}

					// change the value of blink every time called this method
					// so the if condition will know when to display the text
					blink = !blink; // toggle the value of blink
				}

				// Minutes are seconds / 60 and the remainder is seconds % 60, each padded to two
				// digits. For example, 600000 ms gives 600 s and the text 10:00.
				textViewShowTime
						.setText(String.format("%02d", seconds / 60)
								+ ":" + String.format("%02d", seconds % 60));

			}

			@Override
			public void onFinish() {

				// This text stays in timer_txt, which alertBox reads before replacing the value
				// with the chronometer time.
				textViewShowTime.setText("Time up!");
				textViewShowTime.setVisibility(View.VISIBLE);

				// Ends the round through the same path as after the tenth answer.
				scoreCalculation();
				alertBox();

			}
		}.start();

	}

	// Uses the same view id as timer_txt, so both fields refer to one TextView.
	private void getReferenceOfViews() {
		textViewShowTime = (TextView) findViewById(R.id.tvTimeCount);

	}

	// getSerializable returns null when the key is absent, and the later get calls on the list
	// would then throw.
	private ArrayList<HashMap<String, String>> getCategoryList(Bundle bdl) {
		return (ArrayList<HashMap<String, String>>) bdl
				.getSerializable("categoryList");
	}

	// Method to handle click event of Answer Buttons
	@Override
	public void onClick(View v) {
		if (answered) {
			return;
		}
		answered = true;
		// Each case reads the tapped button's text into getAnswer and compares it with ans_cor of
		// the question on screen. The layout chosen is toast for a match and toast_second
		// otherwise. Both branches then schedule the same follow-up. getAnswer must be set here
		// because validChecker records it.
		switch (v.getId()) {
		case R.id.ans1:
			getAnswer = answer1.getText().toString();
			// The match here is exact, while scoreCalculation trims both strings before comparing,
			// so the toast and the score use slightly different tests.
			if (getAnswer.equals(ans_cor)) {
				LayoutInflater inflater = getLayoutInflater();
				View toastView = inflater.inflate(R.layout.toast,
						(ViewGroup) findViewById(R.id.toastlayout));
				final Toast toast = new Toast(getBaseContext());
				toast.setGravity(Gravity.TOP, 50, 50);
				toast.setView(toastView);
				toast.show();

				final Handler handler = new Handler();
				// The 500 ms delay leaves the toast visible before the next question replaces the
				// text. answered stays true until validChecker resets it, so taps during the delay
				// are dropped.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						toast.cancel();
						attend++;
						validChecker();

					}

				}, 500);

			} else {
				LayoutInflater inflater = getLayoutInflater();
				View toastView = inflater.inflate(R.layout.toast_second,
						(ViewGroup) findViewById(R.id.toastlayout));
				final Toast toast = new Toast(getBaseContext());
				toast.setGravity(Gravity.TOP, 50, 50);
				toast.setView(toastView);
				toast.show();

				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						toast.cancel();
						attend++;
						validChecker();

					}

				}, 500);

			}

			break;

		// Same flow as the first case, using the second button's text.
		case R.id.ans2:
			getAnswer = answer2.getText().toString();
			if (getAnswer.equals(ans_cor)) {

				LayoutInflater inflater = getLayoutInflater();
				View toastView = inflater.inflate(R.layout.toast,
						(ViewGroup) findViewById(R.id.toastlayout));
				final Toast toast = new Toast(getBaseContext());
				toast.setGravity(Gravity.TOP, 50, 50);
				toast.setView(toastView);
				toast.show();

				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						toast.cancel();
						attend++;
						validChecker();

					}

				}, 500);

			} else {
				LayoutInflater inflater = getLayoutInflater();
				View toastView = inflater.inflate(R.layout.toast_second,
						(ViewGroup) findViewById(R.id.toastlayout));
				final Toast toast = new Toast(getBaseContext());
				toast.setGravity(Gravity.TOP, 50, 50);
				toast.setView(toastView);
				toast.show();

				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						toast.cancel();
						attend++;
						validChecker();

					}

				}, 500);

			}
			break;
		// Same flow as the first case, using the third button's text.
		case R.id.ans3:
			getAnswer = answer3.getText().toString();
			if (getAnswer.equals(ans_cor)) {

				LayoutInflater inflater = getLayoutInflater();
				View toastView = inflater.inflate(R.layout.toast,
						(ViewGroup) findViewById(R.id.toastlayout));
				final Toast toast = new Toast(getBaseContext());
				toast.setGravity(Gravity.TOP, 50, 50);
				toast.setView(toastView);
				toast.show();

				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						toast.cancel();
						attend++;
						validChecker();

					}

				}, 500);

			} else {

				LayoutInflater inflater = getLayoutInflater();
				View toastView = inflater.inflate(R.layout.toast_second,
						(ViewGroup) findViewById(R.id.toastlayout));
				final Toast toast = new Toast(getBaseContext());
				toast.setGravity(Gravity.TOP, 50, 50);
				toast.setView(toastView);
				toast.show();

				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						toast.cancel();
						attend++;
						validChecker();

					}

				}, 500);

			}
			break;
		// Same flow as the first case, using the fourth button's text.
		case R.id.ans4:
			getAnswer = answer4.getText().toString();
			if (getAnswer.equals(ans_cor)) {

				LayoutInflater inflater = getLayoutInflater();
				View toastView = inflater.inflate(R.layout.toast,
						(ViewGroup) findViewById(R.id.toastlayout));
				final Toast toast = new Toast(getBaseContext());
				toast.setGravity(Gravity.TOP, 50, 50);
				toast.setView(toastView);
				toast.show();

				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						toast.cancel();
						attend++;
						validChecker();

					}

				}, 500);

			} else {

				LayoutInflater inflater = getLayoutInflater();
				View toastView = inflater.inflate(R.layout.toast_second,
						(ViewGroup) findViewById(R.id.toastlayout));
				final Toast toast = new Toast(getBaseContext());
				toast.setGravity(Gravity.TOP, 50, 50);
				toast.setView(toastView);
				toast.show();

				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						toast.cancel();
						attend++;
						validChecker();

					}

				}, 500);

			}
			break;

		default:
			break;
		}

	}

	// Method to get the elapsed time through Chronometer

	private void showElapsedTime() {

		// Splits the elapsed milliseconds into hours, minutes and seconds without padding. For
		// example, 754000 ms gives 0 h, 12 min and 34 s, so the string is "12:34", and 65000 ms
		// gives "1:5". Hours are dropped from the string.
		long elapsedMillis = SystemClock.elapsedRealtime()
				- mChronometer.getBase();
		int hours = (int) (elapsedMillis / 3600000);
		int minutes = (int) (elapsedMillis - hours * 3600000) / 60000;
		int seconds = (int) (elapsedMillis - hours * 3600000 - minutes * 60000) / 1000;

		timer_time = minutes + ":" + seconds;
		Log.d("timer time in question page", timer_time);
	}

	@SuppressWarnings("deprecation")
	public void validChecker() {
		// Runs before the page check, so the call that ends the round also records the tenth
		// answer.
		selectedAns.add(getAnswer);
		// Limits the round to ten questions even when the list holds more.
		if (page < 10) {

			quest = categoryList.get(page).get(Json.getTAG_QUESTION());
			ans1 = categoryList.get(page).get(Json.getTAG_ANS1());
			ans2 = categoryList.get(page).get(Json.getTAG_ANS2());
			ans3 = categoryList.get(page).get(Json.getTAG_ANS3());
			ans4 = categoryList.get(page).get(Json.getTAG_ANS4());
			ans_cor = categoryList.get(page).get(Json.getTAG_ANS_COR());
			image1 = categoryList.get(page).get(Json.getTAG_IMAGE());
			imageloader = new ImageLoader(getApplicationContext());
			imageloader.DisplayImage(image1, quesImage);

			// Setting up the values to the corresponding fields
			num = page + 1;
			question.setText(num + ") " + quest);
			answer1.setText(ans1);
			answer2.setText(ans2);
			answer3.setText(ans3);
			answer4.setText(ans4);
			// Reset only after the new answers are on the buttons, so the next accepted tap always
			// refers to the question shown.
			answered = false;
			page++;
			mProgressStatus = mProgressStatus + 10;
			progressBar.setProgress(mProgressStatus);

		} else {
			// Cancelling first stops onFinish from scoring and starting ScoreBoard a second time.
			countDownTimer.cancel();
			scoreCalculation();
			alertBox();
		}

	}

	private String getTAG_IMAGE() {
		return null;
	}

	public void scoreCalculation() {

		// Reset on each call because both validChecker and onFinish reach this method.
		score = 0;

		Log.e("Question.class", "enter score calculation");
		// Each correct answer is worth 10, so score is a multiple of 10 from 0 to 100.
		// When time runs out, only the questions answered so far are scored.
		for (i = 0; i < 10 && i + 1 < selectedAns.size(); i++) {

			// index 0 holds the empty answer added before the first question
			String selctAns = selectedAns.get(i + 1);
			// Pairs selectedAns entry i+1 with question i. For example, with ten taps and six
			// trimmed matches, the score is 60.
			selctAns = selctAns.trim();
			Log.e("selected answer", selctAns);

			String corrAns = categoryList.get(i).get(Json.getTAG_ANS_COR());
			corrAns = corrAns.trim();
			Log.e("correct answer", corrAns);

			if (selctAns.equals(corrAns)) {
				score += 10;

			}
		}

		Log.d("score", score + "");

	}

	public void alertBox() {

		// Takes the countdown text, logs it, and then showElapsedTime overwrites it, so the extra
		// sent is the chronometer's elapsed time.
		timer_time = timer_txt.getText().toString();

		String scores = Integer.toString(score);

		Log.e("Alert score", "score" + scores);

		Log.d("timer_time second condition", timer_time);

		showElapsedTime(); // Calculate the Elapsed time

		Log.d("level id mollywood ninja", level_id);

		Intent in = new Intent(Question.this, ScoreBoard.class);
		// After a full round this list has eleven entries: the entry from onCreate followed by the
		// ten tapped answers.
		in.putStringArrayListExtra("data", selectedAns);

		in.putExtra("categoryList", categoryList);
		in.putExtra("score", scores);

		in.putExtra("lang_id", lang_id);
		in.putExtra("level_id", level_id); // Sending value of level id from
											// question page to score board
											// page ..

		in.putExtra("timer_time", timer_time);
		// The intent is started, but this activity is not finished, so it stays in the back stack.
		startActivity(in);
	}

	// Only logs entries 0 to 9, and it needs at least ten recorded entries to avoid
	// IndexOutOfBoundsException.
	public void getValueSelected() {

		for (i = 0; i < 10; i++) {
			selected_answer = selectedAns.get(i);
			Log.d("correct answer", selected_answer);

		}
	}

	// Logs the fields of the first ten questions and loads an image into quesImage on each pass.
	public void testprint() {
		for (i = 0; i < 10; i++) {
			quest = categoryList.get(i).get(Json.getTAG_QUESTION());
			ans1 = categoryList.get(i).get(Json.getTAG_ANS1());
			ans2 = categoryList.get(i).get(Json.getTAG_ANS2());
			ans3 = categoryList.get(i).get(Json.getTAG_ANS3());
			ans4 = categoryList.get(i).get(Json.getTAG_ANS4());
			ans_cor = categoryList.get(page).get(Json.getTAG_ANS_COR());
			image1 = categoryList.get(page).get(Json.getTAG_IMAGE());
			imageloader = new ImageLoader(getApplicationContext());
			imageloader.DisplayImage(image1, quesImage);
			Log.d("question", quest);
			Log.d("Pic url", image1);
			Log.d("Answer1", ans1);
			Log.d("Answer2", ans2);
			Log.d("Answer3", ans3);
			Log.d("Answer4", ans4);
			Log.d("correct answer", ans_cor);
		}

	}

	@Override
	protected void onDestroy() {
		// Only onDestroy stops the countdown; pausing or stopping leaves it running.
		countDownTimer.cancel();
		Log.d("test", "onDestroy() called");
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		Log.d("test", "onPause() called");
		super.onPause();
	}

	@Override
	protected void onRestart() {
		Log.d("test", "onRestart() called");
		super.onRestart();

	}

	@Override
	protected void onStart() {
		Log.d("test", "onStart() called");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Log.d("test", "onstop() called");
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back action with a confirm dialog. Yes starts the home screen in a
		// new task without finishing this activity, and No only dismisses the dialog.
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.app_name)
				.setMessage("Are you sure exit application ?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(
										Intent.ACTION_MAIN);
								intent.addCategory(Intent.CATEGORY_HOME);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);

							}

						}).setNegativeButton("No", null).show();
	}

}
