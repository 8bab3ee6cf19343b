package brimeno.android.tekerjatora2012.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brimeno.android.tekerjatora2012.com.Model.Event;

/**
 * Starts the app as Android would, with Robolectric as the host: the launcher activity, then the
 * main menu with the intent that it sends. Run it by name: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Start start = Robolectric.buildActivity(Start.class, launch).setup().get();
		Intent toMenu = shadowOf(start).getNextStartedActivity();
		MainMenu menu = Robolectric.buildActivity(MainMenu.class, toMenu).setup().get();
		ArrayList<Event> events = menu.EventList;
		System.out.println("The main menu received " + events.size() + " events; the first: " + events.get(0).Who);
	}
}
