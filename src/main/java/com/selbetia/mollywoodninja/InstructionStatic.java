/*
 * Full-screen help screen that renders a fixed HTML instruction text. Both its back button and the
 * system back key send the user to MainActivity.
 */
package com.selbetia.mollywoodninja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class InstructionStatic extends Activity {
	
	Button btn_back;
	String instruction;
	TextView instruction_text;
	String lang_id;

	@Override
		protected void onCreate(Bundle savedInstanceState) {
		// Window features and flags are applied before setContentView, because a title feature
		// cannot be requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);// remove notification bar
		    super.onCreate(savedInstanceState);
			setContentView(R.layout.instruction_static);
			instruction_text = (TextView)findViewById(R.id.inst_text);
			btn_back = (Button)findViewById(R.id.btn_back);
			
			
			// The text is HTML, and Html.fromHtml turns the <p> and <br> tags into paragraph and
			// line breaks for the TextView.
			instruction="<p>Welcome to Mollywood Ninja. This App is designed to take you through a fun gaming and learning experience about Mollywood and Indian film industry. Mollywood Ninja Game consists of three levels " +
					"of gaming experience. The first level called Poster level is automatically unlocked for you. You will need to solve at least 4 posters within 10 minutes to complete the poster level.<br><br>" +
					"1. Yaah! There won't be any negative marks. Happy ?<br><br>2. First level will always be open for you.<br><br>3. First level is based on the posters of your favourite movies. Second level questions are based on Stars. Third level will be a puzzle world based on movies.<br><br>" +
					"4. You need to solve 5 questions within 10 minutes to complete each levels.<br><br>5. Yes! You are done! Go ahead..</p>";
		    instruction_text.setText(Html.fromHtml(instruction));
		    btn_back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Starts MainActivity without finishing this screen, so this screen stays on
					// the back stack.
					Intent in = new Intent(getApplicationContext(),MainActivity.class);
					startActivity(in);
				}
			});
			
			
		}
	/**
	 * Back finishes this screen and opens MainActivity explicitly, rather than relying on whatever
	 * sits below it in the stack.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
}
