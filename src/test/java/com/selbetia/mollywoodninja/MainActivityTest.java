package com.selbetia.mollywoodninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends GameTest {

	@Test
	public void launcherLeadsToEveryScreenAndKeepsLangId() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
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

	@Test
	public void instructionsShowTheTextAndGoHome() {
		Robolectric.buildActivity(MainActivity.class).setup().get().btn_instructions.performClick();
		InstructionStatic instructions = open(InstructionStatic.class);
		assertTrue(instructions.instruction_text.getText().toString().startsWith("Welcome to Mollywood Ninja"));

		instructions.btn_back.performClick();
		started(MainActivity.class);
		instructions.onBackPressed();
		started(MainActivity.class);
		assertTrue(instructions.isFinishing());
	}

	@Test
	public void ourAppsListsElevenAppsAndOpensARowsPage() {
		Robolectric.buildActivity(MainActivity.class).setup().get().btn_our_apps.performClick();
		OurApps apps = open(OurApps.class);
		ListAdapter adapter = apps.listView1.getAdapter();
		assertEquals(11, adapter.getCount());
		View row = adapter.getView(2, null, apps.listView1);
		assertEquals("Cooking", ((TextView) row.findViewById(R.id.tittle)).getText().toString());
		assertEquals("Cooking recipes", ((TextView) row.findViewById(R.id.discription)).getText().toString());
		assertEquals(R.drawable.cooking,
				shadowOf(((ImageView) row.findViewById(R.id.image_icon)).getDrawable()).getCreatedFromResId());

		row.findViewById(R.id.image_icon).performClick();
		Web web = open(Web.class);
		assertEquals(apps.web_url_android[2], shadowOf(web.webView).getLastLoadedUrl());
		row.findViewById(R.id.btn_download).performClick();
		assertEquals(apps.web_url_android[2], started(Web.class).getStringExtra("url"));
	}
}
