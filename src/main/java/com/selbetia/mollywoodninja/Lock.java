/*
 * Level-selection screen that reads the saved scores of three levels from the MollywoodNinja
 * preferences. It uses them to show scores, change button images and decide which levels can be
 * opened. Level 1 (poster) always opens, level 2 (face) once a level 1 score exists, and level 3
 * (icon) once a level 2 score exists; each is opened by starting Json with lang_id and the level
 * number. An info button shows the instruction text in a dialog, and back returns to MainActivity
 * with lang_id.
 */
package com.selbetia.mollywoodninja;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Lock extends Activity {

	public Button btn_poster, btn_face, btn_icon, btn_back, btn_info;
	public TextView text_poster, text_face, text_icon;
	public String l_id, cat_id, title, position,level_id,lock_instructions;
	/**
	 * "0" is the value meaning no score for that level.
	 */
	public String mark = "0",mark_second="0",mark3="0";
	public String lang_id;
	public SharedPreferences pref;
	String tag = "Lock";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
		
		setContentView(R.layout.lock);
	    // Required extra, forwarded to every screen this one opens.
	    lang_id = getIntent().getStringExtra("lang_id").toString();
		
		btn_face = (Button) findViewById(R.id.button_face);
		btn_icon = (Button) findViewById(R.id.button_icon);
		btn_poster = (Button) findViewById(R.id.button_poster);
		btn_back = (Button)findViewById(R.id.btn_back);
		btn_info = (Button)findViewById(R.id.btn_info);

		text_face = (TextView) findViewById(R.id.textView_face);
		text_icon = (TextView) findViewById(R.id.textView_icon);
		text_poster = (TextView) findViewById(R.id.textView_poster);
		
		
		Log.d(tag, "onCreate");
		// A missing key returns the "0" default passed in.
		pref = getSharedPreferences("MollywoodNinja", MODE_PRIVATE);
		mark = pref.getString("mark", mark);
		mark_second = pref.getString("mark_second", mark_second);
		mark3 = pref.getString("mark3", mark3);
		Log.d(tag, "after sPref");
		Log.d("mark",mark);
		Log.d("mark_second lock",mark_second);
		Log.d("mark3 lock",mark3);
		
		// Each score label is hidden while its level has no score, and otherwise shows the stored
		// score.
		if (mark == "0") {
			text_poster.setVisibility(View.GONE);
		} else {
			text_poster.setText(mark);
		}

		if (mark_second == "0") {
			
			text_face.setVisibility(View.GONE);	
			
		} else {
			text_face.setText(mark_second);
			Log.d("success mark second",mark_second);
			// A level 2 score switches the face button to its face_level image. The icon button
			// below follows the level 3 score in the same way.
			btn_face.setBackgroundResource(R.drawable.face_level);
			
		}
		
		if (mark3 == "0") {
			
			text_icon.setVisibility(View.GONE);
			
		} else {
			text_icon.setText(mark3);
			Log.d("success mark third",mark3);
			btn_icon.setBackgroundResource(R.drawable.iconic_level);
			
		}

		// HTML shown in the info dialog; the same text appears in InstructionStatic.
		lock_instructions = "<p>Welcome to Mollywood Ninja. This App is designed to take you through a fun gaming and learning experience about Mollywood and Indian film industry. Mollywood Ninja Game consists of three levels " +
				"of gaming experience. The first level called Poster level is automatically unlocked for you. You will need to solve at least 4 posters within 10 minutes to complete the poster level.<br><br>" +
				"1. Yaah! There won't be any negative marks. Happy ?<br><br>2. First level will always be open for you.<br><br>3. First level is based on the posters of your favourite movies. Second level questions are based on Stars. Third level will be a puzzle world based on movies.<br><br>" +
				"4. You need to solve 5 questions within 10 minutes to complete each levels.<br><br>5. Yes! You are done! Go ahead..</p>";
		
		btn_poster.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent in = new Intent(getApplicationContext(), Json.class);
				in.putExtra("lang_id", lang_id);
				// level_id is passed as a string, which Json appends unchanged to its request URL.
				in.putExtra("level_id", "1");
				startActivity(in);
			}
		});

		btn_face.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				// Level 2 stays locked until a level 1 score is stored, and clicking the locked
				// button does nothing.
				if (mark != "0") {
					Intent in = new Intent(getApplicationContext(), Json.class);
					in.putExtra("lang_id", lang_id);
					in.putExtra("level_id", "2");
					startActivity(in);
				}
			}
		});
		btn_icon.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				// Level 3 likewise requires a level 2 score.
				if (mark_second != "0") {
					Intent in = new Intent(getApplicationContext(), Json.class);
					in.putExtra("lang_id", lang_id);
					in.putExtra("level_id", "3");
					startActivity(in);
				}
			}
		});
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(),MainActivity.class);
				in.putExtra("lang_id", lang_id);
				startActivity(in);
			}
		});
		btn_info.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View arg0) {
				// A fresh untitled dialog is built from the alert layout on each click, and OK
				// cancels it.
				final Dialog d = new Dialog(Lock.this);
				
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				
				d.setContentView(R.layout.alert);
				TextView instruction_heading = (TextView)d.findViewById(R.id.instruction_heading);
				TextView instruction_text = (TextView)d.findViewById(R.id.lock_instruction);
				Button btn_ok = (Button)d.findViewById(R.id.btn_ok);
				instruction_text.setText(Html.fromHtml(lock_instructions));
				instruction_heading.setText("Instruction");
				btn_ok.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						d.cancel();
					}
				});
				d.show();
			}
		});}

	/**
	 * Back finishes this screen and reopens MainActivity, carrying lang_id back with it.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent in = new Intent(this, MainActivity.class);
		in.putExtra("lang_id", lang_id);
		startActivity(in);
		finish();
	}

}
