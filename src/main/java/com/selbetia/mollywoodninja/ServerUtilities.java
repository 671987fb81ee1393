package com.selbetia.mollywoodninja;

import com.movie.connection.Postconnection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Sends the feedback form to the game server, on the same host as Json's Questions.php.
 */
public final class ServerUtilities {
	static final String ENQUIRY_URL = "http://quiz-host.example/bollywoodninja/Admin/Forandroid/movie_game/Enquiry.php";

	// Runs the request on the calling thread; Feedback calls it from an AsyncTask.
	static void enquiry(String name, String email, String subject, String message) {
		try {
			String body = "name=" + URLEncoder.encode(name, "UTF-8")
					+ "&email=" + URLEncoder.encode(email, "UTF-8")
					+ "&subject=" + URLEncoder.encode(subject, "UTF-8")
					+ "&message=" + URLEncoder.encode(message, "UTF-8");
			new Postconnection().connect(ENQUIRY_URL, body);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
