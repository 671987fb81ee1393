package com.selbetia.mollywoodninja;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends GameTest {

	@Test
	public void launcherLeadsToEveryScreenAndKeepsLangId() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		main.btn_play.performClick();
		Lock lock = open(Lock.class);
		assertEquals("1", lock.lang_id);
		main.btn_instructions.performClick();
		started(InstructionStatic.class);
		main.btn_feedback.performClick();
		started(Feedback.class);
		main.btn_our_apps.performClick();
		started(OurApps.class);

		// Lock hands its lang_id back, and Play passes it on again.
		lock = Robolectric.buildActivity(Lock.class, new Intent().putExtra("lang_id", "2")).setup().get();
		lock.onBackPressed();
		main = open(MainActivity.class);
		main.btn_play.performClick();
		lock = open(Lock.class);
		assertEquals("2", lock.lang_id);
		lock.btn_back.performClick();
		assertEquals("2", started(MainActivity.class).getStringExtra("lang_id"));
	}
}
