/*
 * Screen that lists apps from three string-array resources (names, URLs and descriptions), which
 * must line up by index. MyAdapters binds them to the list view.
 */
package com.selbetia.mollywoodninja;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

public class OurApps extends Activity {
	String names[];
	String web_url_android[];
	String details[];
	ListView listView1;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.our_apps);
		
		names = getResources().getStringArray(R.array.app_names);
		web_url_android = getResources().getStringArray(R.array.app_urls);
		details = getResources().getStringArray(R.array.app_array);
		listView1 = (ListView)findViewById(R.id.listView1);
		
		// Because the application context is passed, the adapter's row clicks rely on
		// FLAG_ACTIVITY_NEW_TASK to start Web.
		MyAdapters adapter = new MyAdapters(getApplicationContext(),  names,web_url_android,details);
		listView1.setAdapter(adapter);
	}
}
