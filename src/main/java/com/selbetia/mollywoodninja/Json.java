/*
 * Loading screen for one quiz level: it reads lang_id and level_id from the starting Intent,
 * checks connectivity, and runs LoadTest to fetch that level's questions as JSON. LoadTest shows a
 * blocking progress dialog and builds one string map per question in categoryList on a background
 * thread. It then dismisses the dialog and starts Question with the list and both ids. The TAG
 * constants serve both as JSON field names and as map keys, and the static getters expose them to
 * other classes.
 */
package com.selbetia.mollywoodninja;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.movie.connection.AlertDialogManager;
import com.movie.connection.ConnectionDetector;
import com.movie.connection.JSONParser;
import com.movie.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ShowToast")
public class Json extends Activity {

	
	// JSON Node names
	String timer_time;
	private static final String TAG_QUESTION = "question";
	private static final String TAG_ANS1 = "answer1";
	private static final String TAG_ANS2 = "answer2";
	private static final String TAG_ANS3 = "answer3";
	private static final String TAG_ANS4 = "answer4";
	private static final String TAG_ANS_COR = "correct_answer";
	private static final String TAG_IMAGE = "image_link";
	/**
	 * Name of the JSON array that holds the question objects in the server reply.
	 */
	private static final String TAG_CATEGORY = "vcode4u_movie_game";
	AlertDialogManager alert = new AlertDialogManager();

	ConnectionDetector cd;
	public static String getTAG_ANS1() {
		return TAG_ANS1;
	}

	public static String getTAG_ANS2() {
		return TAG_ANS2;
	}

	public static String getTAG_ANS3() {
		return TAG_ANS3;
	}

	public static String getTAG_ANS4() {
		return TAG_ANS4;
	}

	public static String getTAG_IMAGE() {
		return TAG_IMAGE;
	}

	public static String getTAG_QUESTION() {
		return TAG_QUESTION;
	}

	String quest, ans1, ans2, ans3, ans4, image1, ans_cor;
	Button next, ques_id, answer1, answer2, answer3, answer4, answer_cor;
	public static String getTAG_ANS_COR() {
		return TAG_ANS_COR;
	}

	ImageView image;
	TextView question, question_id, title_bar, timer_txt;
	// URL to get the questions JSON
	public String url = "http://quiz-host.example/bollywoodninja/Admin/Forandroid/movie_game/Questions.php";

	ImageLoader imageLoader;
	JSONArray category = null;
	int i, page = 0;
	int count = 0;
	int score;
	int attend = 0;
	/**
	 * Filled by LoadTest in server order, one map per question keyed by the seven TAG constants,
	 * then passed on to Question.
	 */
	ArrayList<HashMap<String, String>> categoryList = new ArrayList<HashMap<String, String>>();
	ArrayList<String> selectedAns = new ArrayList<String>();
	String l_id,id,cat_id,title,lang_id,level_id;
	private ProgressDialog pDialog;
	SharedPreferences pref;

	String getAnswer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both extras are required, since a missing one makes toString throw before anything is
		// shown. Lock passes level_id as "1", "2" or "3".
		lang_id = getIntent().getStringExtra("lang_id").toString();
		 level_id = getIntent().getStringExtra("level_id").toString();
		      Log.d("from Json", "entered");
		      
			cd = new ConnectionDetector(getApplicationContext());
		
			// Without a connection, only the alert is shown and no load starts, so the screen
			// stays empty.
			if (!cd.isConnectingToInternet()) {
				alert.showAlertDialog(this, "Internet Connection Error",
						"Please connect to working Internet connection", false);
			
			} else {
				new LoadTest().execute();
			
			}
		

	}

	class LoadTest extends AsyncTask<String, String, String> {

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
		}

		/* Before starting background thread Show Progress Bar Dialog */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is non-cancelable, so the user cannot leave before the download ends.
			pDialog = new ProgressDialog(Json.this);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/* Downloading all questions in Background Thread */
		protected String doInBackground(String... args) {
			// Creating JSON Parser instance
			JSONParser jParser = new JSONParser();
			// The query string is built from the ids: lang_id "1" and level_id "2" give
			// ...Questions.php?l_id=1&level=2. The result is written back into the url field.
			url = url+"?l_id="+lang_id+"&level="+level_id;
			Log.d("url from json",url);
			// getting JSON string from URL
			JSONObject json = jParser.getJSONFromUrl(url);

			try {
				// Getting Array of category
				category = json.getJSONArray(TAG_CATEGORY);

				// looping through All Children
				for (int i = 0; i < category.length(); i++) {
					// Every object must carry all seven keys, because getString throws
					// JSONException on a missing one and that ends the loop.
					JSONObject c = category.getJSONObject(i);

					quest = c.getString(TAG_QUESTION);
					ans1 = c.getString(TAG_ANS1);
					ans2 = c.getString(TAG_ANS2);
					ans3 = c.getString(TAG_ANS3);
					ans4 = c.getString(TAG_ANS4);
					image1 = c.getString(TAG_IMAGE);
					ans_cor = c.getString(TAG_ANS_COR);
					
					Log.d("quest",quest.toString());
					Log.d("ans1",ans1.toString());
					Log.d("ans2",ans2.toString());
					Log.d("ans3",ans3.toString());
					Log.d("ans4",ans4.toString());
					Log.d("image",image1.toString());
					Log.d("ans_cor",ans_cor.toString());

					// tmp hashmap for single question
					HashMap<String, String> map = new HashMap<String, String>();

					map.put(TAG_QUESTION, quest);
					map.put(TAG_ANS1, ans1);
					map.put(TAG_ANS2, ans2);
					map.put(TAG_ANS3, ans3);
					map.put(TAG_ANS4, ans4);
					map.put(TAG_IMAGE, image1);
					map.put(TAG_ANS_COR, ans_cor);

					// adding HashList to ArrayList
					categoryList.add(map);
				}
			} catch (JSONException e) {
				// Maps added before the failing entry stay in categoryList, so Question may
				// receive a shorter or empty list.
				e.printStackTrace();
			}

			return null;
		}

		/* After completing background task Dismiss Progress Bar Dialog **/
		protected void onPostExecute(String file_url) {

			try {
				// Exceptions thrown while dismissing are swallowed, so the question screen still
				// opens.
				pDialog.dismiss();

				pDialog = null;
			} catch (Exception e) {
			}
			/**
			 * Opening the Question screen with the loaded questions
			 */
			Json.this.runOnUiThread(new Runnable() {
				public void run() {
					Log.i("From first Json", "befor intent");

					Intent in = new Intent(Json.this, Question.class);
					// ArrayList and HashMap are Serializable, so the whole list travels in the
					// Intent, and the receiver reads it back with the same keys.
					in.putExtra("categoryList", categoryList);
					in.putExtra("lang_id", lang_id);
					in.putExtra("level_id", level_id);
					Log.i("From first Json", "intent");

					startActivity(in);
				}
			});
		}

	}
}
