/*
 * Feedback form screen that checks for a network connection on submit, requires all four fields to
 * be filled and the email to fit a pattern, then hands the values to ServerUtilities.enquiry on a
 * background task and closes. The text is copied into instance fields first so the background task
 * can read it. The back button starts MainActivity instead.
 */
package com.selbetia.mollywoodninja;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.movie.connection.AlertDialogManager;
import com.movie.connection.ConnectionDetector;

import java.util.regex.Pattern;

public class Feedback extends Activity implements View.OnClickListener{
	EditText et_subj,et_email,et_message,et_name;
	Button btnSubmit,btn_back;
	AsyncTask<Void, Void, Void> mRegisterTask;
	AlertDialogManager alert = new AlertDialogManager();
	ConnectionDetector cd;
	String name,email,subject,message;
	final public Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile("[a-zA-Z0-9._-]+@[a-zA-Z]+\\.+[a-zA-Z]+.*[a-zA-Z]+");
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.feedback);

		et_name=(EditText)findViewById(R.id.edittextName);
		et_subj = (EditText) findViewById(R.id.editTextSubject);
		et_email = (EditText) findViewById(R.id.editTextemail);
		et_message = (EditText) findViewById(R.id.editTextMessage);
		btn_back = (Button)findViewById(R.id.btn_back);
		btnSubmit = (Button) findViewById(R.id.buttonPost);
		btnSubmit.setOnClickListener(this);
		btn_back.setOnClickListener(this);
	}
	
	public void sendMail(){
		name=et_name.getText().toString();
		email=et_email.getText().toString();
		subject=et_subj.getText().toString();
		message=et_message.getText().toString();
		// Emptiness is checked on the raw text, so a field holding only spaces counts as filled.
		// The missing-field toast takes precedence over the email check.
		if(!name.equals("")&&!email.equals("")&&!subject.equals("")&&!message.equals("")){
			if(checkEmail(email)){
				mRegisterTask = new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						// Send the enquiry to the server
						ServerUtilities.enquiry(name, email, subject, message);
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						mRegisterTask = null;
					}
				};

				// execute AsyncTask
				mRegisterTask.execute(null, null, null);
				// The success toast and finish() run as soon as the task is queued, without
				// waiting for the enquiry to complete.
				Toast.makeText(this, "Message submited successfully...", Toast.LENGTH_SHORT).show();
				finish();
			}else{
				Toast.makeText(this, "Invalid Email Addresss !", Toast.LENGTH_SHORT).show();	
			}

		}else{
			Toast.makeText(this, "Fill all Fields !", Toast.LENGTH_SHORT).show();
		}
	}

	private boolean checkEmail(String mail) {
		return EMAIL_ADDRESS_PATTERN.matcher(mail).matches();
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){

		case R.id.btn_back:

			Intent i = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(i);
			break;

		case R.id.buttonPost:
			// Connectivity is checked before any field validation. With no connection, only the
			// alert dialog is shown.
			cd = new ConnectionDetector(getApplicationContext());
			if (cd.isConnectingToInternet()) {
				sendMail();
			}else{
				alert.showAlertDialog(this, "Internet Connection Error",
						"Please connect to working Internet connection", false);

				// stop executing code by return
				return;
			}
			break;
		}
	}

	public void onClick(DialogInterface dialog, int which) {
		
	}



}
