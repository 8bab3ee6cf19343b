/*
 * Stand-in for mixare's MixView, the augmented-reality view (camera, sensors and a renderer) that
 * the main menu's Térkép image opens. That view is not rebuilt here: this plain activity only lists
 * the Who of each event that it receives under actualEventList.
 */
package org.mixare;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import brimeno.android.tekerjatora2012.com.Model.Event;

public class MixView extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView who = new TextView(this);
		for (Event event : (ArrayList<Event>) getIntent().getExtras().getSerializable("actualEventList")) {
			who.append(event.Who + "\n");
		}
		setContentView(who);
	}
}
