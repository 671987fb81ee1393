package com.selbetia.mollywoodninja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Home screen. Keeps the lang_id that Lock hands back and leads to every other screen.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	Button btn_play, btn_instructions, btn_feedback, btn_our_apps;
	String lang_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Started fresh there is no lang_id yet; "1" is the default language.
		lang_id = getIntent().getStringExtra("lang_id");
		if (lang_id == null) {
			lang_id = "1";
		}

		btn_play = (Button) findViewById(R.id.btn_play);
		btn_instructions = (Button) findViewById(R.id.btn_instructions);
		btn_feedback = (Button) findViewById(R.id.btn_feedback);
		btn_our_apps = (Button) findViewById(R.id.btn_our_apps);
		btn_play.setOnClickListener(this);
		btn_instructions.setOnClickListener(this);
		btn_feedback.setOnClickListener(this);
		btn_our_apps.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_play:
			Intent in = new Intent(getApplicationContext(), Lock.class);
			in.putExtra("lang_id", lang_id);
			startActivity(in);
			break;
		case R.id.btn_instructions:
			startActivity(new Intent(getApplicationContext(), InstructionStatic.class));
			break;
		case R.id.btn_feedback:
			startActivity(new Intent(getApplicationContext(), Feedback.class));
			break;
		case R.id.btn_our_apps:
			startActivity(new Intent(getApplicationContext(), OurApps.class));
			break;
		}
	}
}
