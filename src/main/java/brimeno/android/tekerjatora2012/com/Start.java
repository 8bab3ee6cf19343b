/*
 * Reads the festival program from the bundled events XML, passes it to the main menu and closes
 * itself. The parser walks the document tag by tag, and each "event" start tag becomes one Event
 * built from its nine attributes, with id, where, day and allday parsed as integers. Any read or
 * parse failure is rethrown unchecked, so the launch stops rather than showing a partial program.
 * The parser is released in the finally block whether parsing succeeds or fails.
 */
package brimeno.android.tekerjatora2012.com;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import java.util.ArrayList;

import brimeno.android.tekerjatora2012.com.Model.Event;

/**
 * Launcher screen: reads the festival program from res/xml/events.xml and hands it to the main
 * menu under EventList.
 */
public class Start extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<Event> EventList = new ArrayList<Event>();
		XmlResourceParser xml = getResources().getXml(R.xml.events);
		try {
			// next() moves the parser forward one token; the loop stops only at the end of the
			// document, so every event in the file is read.
			while (xml.next() != XmlResourceParser.END_DOCUMENT) {
				// Only opening tags named "event" are used; the root and any other tags are
				// skipped.
				if (xml.getEventType() == XmlResourceParser.START_TAG && xml.getName().equals("event")) {
					// A missing numeric attribute gives null, and parseInt(null) throws
					// NumberFormatException, which is caught below.
					EventList.add(new Event(Integer.parseInt(xml.getAttributeValue(null, "id")),
							Integer.parseInt(xml.getAttributeValue(null, "where")),
							Integer.parseInt(xml.getAttributeValue(null, "day")),
							xml.getAttributeValue(null, "start"), xml.getAttributeValue(null, "end"),
							xml.getAttributeValue(null, "who"), xml.getAttributeValue(null, "pic"),
							xml.getAttributeValue(null, "description"),
							Integer.parseInt(xml.getAttributeValue(null, "allday"))));
				}
			}
		} catch (Exception e) {
			// Both XML and number errors end here, with the original exception kept as the cause.
			throw new RuntimeException("events.xml cannot be read", e);
		} finally {
			xml.close();
		}
		Intent intentMainMenu = new Intent(this, MainMenu.class);
		intentMainMenu.putExtra("EventList", EventList);
		startActivity(intentMainMenu);
		// Finishing removes the launcher from the back stack; StartTest checks that isFinishing is
		// true.
		finish();
	}
}
