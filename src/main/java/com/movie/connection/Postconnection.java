/*
 * Sends one HTTP POST to the given link with a raw string body and prints the whole response to
 * standard output, line by line. Any failure while opening, writing or reading is printed as a
 * stack trace, and the method then returns normally.
 */
package com.movie.connection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Postconnection {
	public void connect(String link, String value) {
		try {
			URL url = new URL(link);
			System.out.println("@@@@@@@@@@@@@@@@@@@3");
			HttpURLConnection httpConnect = (HttpURLConnection) url
					.openConnection();
			httpConnect.setRequestMethod("POST");
			httpConnect.setAllowUserInteraction(false);
			httpConnect.setDoInput(true);
			httpConnect.setDoOutput(true);
			httpConnect.setUseCaches(false);
			System.out.println("@@@@@@@@@@@@@@@@@@@4");
			System.out.println("Making the request.");
			// The request method and flags are set before connect(). Setting doOutput to true is
			// what lets getOutputStream supply the request body.
			httpConnect.connect();
			DataOutputStream dat = new DataOutputStream(
					httpConnect.getOutputStream());
			dat.writeBytes(value);
			BufferedReader in = new BufferedReader(new InputStreamReader(
					httpConnect.getInputStream()));
			String decodedString;
			System.out.println("Response : \n");

			System.out.println("@@@@@@@@@@@@@@@@@@@5");
			while ((decodedString = in.readLine()) != null) {
				System.out.println(decodedString);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
