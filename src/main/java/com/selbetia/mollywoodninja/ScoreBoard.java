/*
 * Shows the result of a quiz round from the intent extras that Question sends, and picks the next
 * step. onCreate parses the score and sets the message, the Next Level button and the flag
 * according to level_id and score band. For level 3 it also saves the mark in the "MollywoodNinja"
 * preferences. Next Level stores the level 1 or 2 mark and opens Lock, but only when flag is 1.
 * New Game reopens Json with the same ids, and Back opens Lock.
 */
package com.selbetia.mollywoodninja;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.movie.connection.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ScoreBoard extends Activity {
	public TextView score_text;
	Button button_next;
	public String cat_id;
	public String title;
	public int score;
	public String score_board;
	public TextView comment;
	String time;
	String lang_id;

	String level_id;

	/**
	 * Set to 1 by both score bands of level 1 and by a pass in level 2, never for level 3; the
	 * Next Level handler acts only when it is 1.
	 */
	public int flag = 0;

	String TAG = "ScoreBoard";

	Context context;
	public String mark = "-1";

	public String congrats_msg;

	String success_picture;
	LinearLayout layout_1;
	Button start_new_game;

	ImageView image_win;

	public String level;
	public String levelId;

	JSONObject jsonObject;

	public SharedPreferences pref;
	public SharedPreferences.Editor editor;
	String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scoreboard);

		lang_id = getIntent().getStringExtra("lang_id").toString();
		level_id = getIntent().getStringExtra("level_id").toString();
		// A decimal string from Question's scoreCalculation, a multiple of 10 from 0 to 100.
		mark = getIntent().getStringExtra("score").toString();

		Log.d("language id score page", lang_id);
		Log.d("level id score page", level_id);

		context = getApplicationContext();

		Log.e(TAG, "enter to" + TAG);
		score_text = (TextView) findViewById(R.id.mtxt_score);
		button_next = (Button) findViewById(R.id.btn_nextlevel);
		comment = (TextView) findViewById(R.id.txt_comment_details);
		start_new_game = (Button) findViewById(R.id.button_startgame);
		layout_1 = (LinearLayout) findViewById(R.id.layout_1);

		image_win = (ImageView) findViewById(R.id.image_win);

		score_board = "Your Score is : " + mark;

		score_text.setText(Html.fromHtml(score_board));

		Log.e(TAG, "set score" + TAG);
		congrats_msg = "Congratulations!"+"\n"+"You have successfully completed level"
				+ level_id
				+ ". Click Next Level button below to proceed to the next level.";
		// Throws NumberFormatException if the extra is not a plain integer.
		score = Integer.parseInt(mark);
		
		// The pass test is above 49 and the fail test is below 41. With scores in steps of 10, 50
		// and up pass, 40 and down fail, and no score falls between the two.
		if(level_id.equals("1"))
		{
			
			if (score  > 49)
			{
				button_next.setVisibility(View.VISIBLE);
				flag = 1;
				comment.setText(Html.fromHtml(congrats_msg));

			}
			else if (score < 41) {
				button_next.setVisibility(View.GONE);
				// flag is also set on a failing level 1 score, but the button is hidden, so it
				// cannot be tapped.
				flag = 1;
				comment.setText(Html.fromHtml("SORRY!"+"\n"+"You did not gain enough points to advance to the next level. Click New Game button below to start a new game."));
				
			}
			
		}
		
		else if(level_id.equals("3"))
		{
			// A level 3 pass hides layout_1 and shows the win image instead of offering a next
			// level.
			if (score > 49) {
				
				layout_1.setVisibility(View.GONE);
				image_win.setVisibility(View.VISIBLE);

			} 
			else if (score< 41)
			{
				button_next.setVisibility(View.GONE);
				comment.setText(Html.fromHtml("SORRY!"+"\n"+"You did not gain enough points to advance to the next level. Click New Game button below to start a new game."));
				
			}
			
		}
		
		else if(level_id.equals("2"))
		{
			if (score< 41) {
				button_next.setVisibility(View.GONE);
				comment.setText(Html.fromHtml("SORRY!"+"\n"+"You did not gain enough points to advance to the next level. Click New Game button below to start a new game."));
				
			}
			else if (score > 49) {
				button_next.setVisibility(View.VISIBLE);
				comment.setText(Html.fromHtml(congrats_msg));
				flag = 1;

			}
		}

		// Each level stores its mark under its own key: "mark" for level 1, "mark_second" for
		// level 2 and "mark3" for level 3. Each write also sets "level id".
		if (level_id.equals("3")) {

			if (mark != null) {
				
				pref = getSharedPreferences("MollywoodNinja", MODE_PRIVATE);
				editor = pref.edit();
				editor.putString("level id",level_id);
				editor.putString("mark3", mark);

				editor.commit();

			}

		}

		button_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e(TAG, "befor button next" + TAG);
				// flag is 0 for every level 3 score and for any level 2 score below 50, so those
				// taps only show the toast.
				if (flag == 1) {

					if (level_id.equals("1"))
					{
						
						if (mark != null)
						{
							pref = getSharedPreferences("MollywoodNinja", MODE_PRIVATE);
							editor = pref.edit();
							editor.putString("level id",level_id);
							editor.putString("mark", mark);
							
							editor.commit();
							Intent i = new Intent(getApplicationContext(),
									Lock.class);
							i.putExtra("lang_id", lang_id);
							startActivity(i);

						}
						
					}
					
					else if (level_id.equals("2"))
					{
						
						if (mark != null)
						{
							pref = getSharedPreferences("MollywoodNinja", MODE_PRIVATE);
							editor = pref.edit();
							editor.putString("level id", level_id);
							editor.putString("mark_second", mark);
							editor.commit();
							Intent i = new Intent(getApplicationContext(),
									Lock.class);
							i.putExtra("lang_id", lang_id);
							startActivity(i);

						}
						
					}

					else
					{
						// Reached only when neither branch above has started Lock.
						Intent i = new Intent(getApplicationContext(), Lock.class);
						// Only this branch passes the mark to Lock as an extra.
						i.putExtra("mark", mark);
						i.putExtra("lang_id", lang_id);
						startActivity(i);
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"you are not eligible", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		start_new_game.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts a new round at the same language and level.
				Intent i = new Intent(ScoreBoard.this, Json.class);
				i.putExtra("lang_id", lang_id);
				i.putExtra("level_id", level_id);
				startActivity(i);
			}

		});

	}

	private ArrayList<HashMap<String, String>> getCategoryList(Bundle bdl) {
		return (ArrayList<HashMap<String, String>>) bdl
				.getSerializable("categoryList");
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public void onBackPressed() {
		// The default back action finishes this activity; Lock is then opened with both ids.
		super.onBackPressed();
		Intent in = new Intent(ScoreBoard.this, Lock.class);
		in.putExtra("lang_id", lang_id);
		in.putExtra("level_id", level_id);
		
		startActivity(in);
		finish();
		
	}

	/**
	 * Fetches the URL given as the first parameter on a background thread and logs the JSON
	 * response. It returns null, so nothing reaches the UI thread.
	 */
	class GetData extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			JSONParser jParser = new JSONParser();
			Log.d("url from json", params[0]);
			Log.d("Response from json", jParser.getJSONFromUrl(params[0]).toString());
			return null;
		}
	}
}
