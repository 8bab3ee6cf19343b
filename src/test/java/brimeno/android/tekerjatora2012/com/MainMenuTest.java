/*
 * Robolectric tests drive MainMenu with simulated touches on its four images, then check the image
 * shown, the screen started and the extras it carries. The static helpers are shared with
 * ProgramokTest. event builds an Event with where 1, picture "fellepo" and an HTML description.
 * menu starts MainMenu through create, start and resume, with the given events under EventList.
 * touch presses an image and runs the queued main-thread work. shown reports which drawable
 * resource an image holds, and next opens the screen the menu asked for, using the same intent.
 */
package brimeno.android.tekerjatora2012.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import brimeno.android.tekerjatora2012.com.Model.Event;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	static Event event(int id, int day, String start, String end, String who) {
		return new Event(id, 1, day, start, end, who, "fellepo", "<b>" + who + "</b><br/>leírás", 0);
	}

	static ActivityController<MainMenu> menu(Event... events) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMenu.class);
		intent.putExtra("EventList", new ArrayList<Event>(Arrays.asList(events)));
		return Robolectric.buildActivity(MainMenu.class, intent).setup();
	}

	static void touch(View image) {
		// Only ACTION_DOWN is sent, and the tests expect the image to switch to its "_on" drawable
		// on that event alone. Idling the main looper runs posted work such as toasts and dialogs
		// before the assertions.
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int shown(ImageView image) {
		// Drawables are compared by the resource id they were created from, not by object
		// identity.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	/** Starts the screen that the activity asked for, with the intent it sent, as Android would. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// This consumes the recorded intent, and it is null if nothing was started, so the next
		// line fails the test.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void programokTouchHighlightsAndOpensTheProgramUntilResume() {
		ActivityController<MainMenu> controller = menu(event(1, 1, "18:00", "19:00", "Egy"));
		MainMenu menu = controller.get();
		touch(menu.imageProgramok);
		assertEquals(R.drawable.programok_on, shown(menu.imageProgramok));
		Programok program = next(menu, Programok.class);
		assertEquals(1, ((ArrayList<?>) program.getIntent().getSerializableExtra("EventList")).size());

		// After a pause and a resume, all four images are expected to show their plain drawables
		// again.
		controller.pause().resume();
		assertEquals(R.drawable.programok, shown(menu.imageProgramok));
		assertEquals(R.drawable.terkep, shown(menu.imageTerkep));
		assertEquals(R.drawable.kedvencek, shown(menu.imageKedvencek));
		assertEquals(R.drawable.info, shown(menu.imageInfo));
	}

	@Test
	public void infoOpensMapsWithTicketsAndServices() {
		MainMenu menu = menu().get();
		touch(menu.imageInfo);
		assertEquals(R.drawable.info_on, shown(menu.imageInfo));
		Maps info = next(menu, Maps.class);

		assertEquals("Jegyek", ((TextView) info.findViewById(R.id.WhatAbout)).getText().toString());
		LinearLayout container = info.findViewById(R.id.Container);
		// Three children are expected in this order: a WebView, a TextView heading and a second
		// WebView.
		assertEquals(3, container.getChildCount());
		assertTrue(shadowOf((WebView) container.getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("ELŐVÉTEL"));
		assertEquals("Szolgaltatasok", ((TextView) container.getChildAt(1)).getText().toString());
		assertTrue(shadowOf((WebView) container.getChildAt(2)).getLastLoadDataWithBaseURL().data.contains("PARKOLÓ"));
	}

	@Test
	public void kedvencekWithoutFavouritesOnlyToasts() {
		MainMenu menu = menu(event(1, 1, "18:00", "19:00", "Egy")).get();
		touch(menu.imageKedvencek);
		// With no stars stored, the touch only shows this toast: no screen starts and the image
		// keeps its plain drawable.
		assertEquals("Nem jelöltél meg még egyetlen koncertet sem...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals(R.drawable.kedvencek, shown(menu.imageKedvencek));
	}

	static void gps(boolean on) {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		// Sets whether Robolectric's LocationManager reports the GPS provider as enabled, which
		// decides the Térkép path.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
	}

	@Test
	public void terkepWithGpsOnShowsOnlyTheEventsRunningNow() {
		TimeZone saved = TimeZone.getDefault();
		try {
			// A time zone where it is now noon, so no night rule of MainMenu applies.
			int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
			// The offset 12 - utcHour makes local time noon. For example, utcHour 15 gives
			// "GMT-3", and 15 - 3 = 12; utcHour 0 gives "GMT+12".
			TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
			// The test numbers festival days as day of month minus 19, so on the 21st today's
			// events have Day 2.
			int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 19;
			gps(true);
			// Only event 1 covers noon today; event 2 is on the next day and event 3 ended at
			// 10:00.
			MainMenu menu = menu(event(1, today, "11:00", "15:00", "Most"),
					event(2, today + 1, "11:00", "15:00", "Holnap"),
					event(3, today, "08:00", "10:00", "Reggel")).get();
			touch(menu.imageTerkep);
			assertEquals(R.drawable.terkep_on, shown(menu.imageTerkep));

			org.mixare.MixView map = next(menu, org.mixare.MixView.class);
			ArrayList<?> running = (ArrayList<?>) map.getIntent().getSerializableExtra("actualEventList");
			assertEquals(1, running.size());
			// The map screen lists the Who of each event it receives, one per line, so only "Most"
			// appears.
			assertEquals("Most\n", ((TextView) ((android.view.ViewGroup) map.findViewById(android.R.id.content))
					.getChildAt(0)).getText().toString());
		} finally {
			// The default time zone is JVM-wide, so it is restored even when an assertion fails.
			TimeZone.setDefault(saved);
		}
	}

	@Test
	public void terkepWithGpsOffAsksToTurnItOn() {
		gps(false);
		MainMenu menu = menu(event(1, 1, "18:00", "19:00", "Egy")).get();
		touch(menu.imageTerkep);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Nincs bekapcsolva a GPS!", shadowOf(dialog).getTitle().toString());
		// The negative button closes the dialog, resets the image and starts nothing.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.terkep, shown(menu.imageTerkep));
		assertNull(shadowOf(menu).getNextStartedActivity());

		touch(menu.imageTerkep);
		// The positive button must open the location settings with startActivityForResult.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(menu).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void timesBefore0320BelongToTheNightBefore() {
		// Times before 03:20 count as part of the night before: 01:15 gives 0115 + 2400 = 2515,
		// and 23:30 stays 2330.
		Event night = event(1, 1, "23:30", "01:15", "Éjjel");
		assertEquals(2330, night.getMillitaryStartTime());
		assertEquals(2515, night.getMillitaryEndTime());
		// 03:20 is the first time that is not shifted, while 03:19 still gets 2400 added, giving
		// 2719.
		assertEquals(320, event(2, 1, "03:20", "03:19", "Hajnal").getMillitaryStartTime());
		assertEquals(2719, event(2, 1, "03:20", "03:19", "Hajnal").getMillitaryEndTime());
	}
}
