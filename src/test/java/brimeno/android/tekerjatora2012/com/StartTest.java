/*
 * Checks the app's start path: the launch intent resolves to Start, and Start opens MainMenu and
 * finishes. The EventList extra must hold the seven events of the bundled program, in file order.
 * The second event, a night one whose end of 01:00 comes after its 23:30 start, is checked field
 * by field against its XML attributes.
 */
package brimeno.android.tekerjatora2012.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherReadsTheProgramAndOpensTheMainMenu() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// This confirms that the manifest's launcher entry is Start itself.
		assertEquals(Start.class.getName(), launch.getComponent().getClassName());

		Start start = Robolectric.buildActivity(Start.class, launch).setup().get();
		Intent toMenu = shadowOf(start).getNextStartedActivity();
		assertEquals(MainMenu.class.getName(), toMenu.getComponent().getClassName());
		assertTrue(start.isFinishing());

		// The events travel as one Serializable ArrayList extra, so they are read back with the
		// same key.
		ArrayList<Event> events = (ArrayList<Event>) toMenu.getSerializableExtra("EventList");
		assertEquals(7, events.size());
		// Index 1 is the second event tag in the file, since the list keeps parse order.
		Event night = events.get(1);
		assertEquals(2, night.Id);
		assertEquals(2, night.Where);
		assertEquals(1, night.Day);
		assertEquals("23:30", night.Start);
		assertEquals("01:00", night.End);
		assertEquals("Éjféli Pedál", night.Who);
		assertEquals("fellepo", night.Pic);
		assertTrue(night.Description.startsWith("<b>Éjféli Pedál</b><br/>"));
	}
}
