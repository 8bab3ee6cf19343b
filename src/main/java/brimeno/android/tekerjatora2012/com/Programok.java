package brimeno.android.tekerjatora2012.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import brimeno.android.tekerjatora2012.com.Model.Event;

/**
 * The festival program: the events of EventList by day, and within a day by start time. A tap on a
 * row opens its Description, and the star of the row sets or clears it as a favourite.
 */
public class Programok extends Activity {
	public DataHelper dh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dh = new DataHelper(this);
		ArrayList<Event> EventList = new ArrayList<Event>();
		for (Event event : (ArrayList<Event>) getIntent().getExtras().getSerializable("EventList")) {
			if (isListed(event))
				EventList.add(event);
		}
		// By day, and within a day by compareTo, which puts the night hours after the evening ones.
		Collections.sort(EventList, new Comparator<Event>() {
			public int compare(Event a, Event b) {
				return a.Day != b.Day ? a.Day - b.Day : a.compareTo(b);
			}
		});
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		int day = 0;
		for (Event event : EventList) {
			if (event.Day != day) {
				day = event.Day;
				TextView dayTitle = new TextView(this);
				dayTitle.setText(day + ". nap");
				dayTitle.setTextSize(24);
				list.addView(dayTitle);
			}
			list.addView(row(event));
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
	}

	/** Programok lists every event; Favorites only the starred ones. */
	protected boolean isListed(Event event) {
		return true;
	}

	@Override
	public void onDestroy() {
		dh.close();
		super.onDestroy();
	}

	private View row(final Event event) {
		LinearLayout row = new LinearLayout(this);
		CheckBox star = new CheckBox(this, null, android.R.attr.starStyle);
		star.setChecked(dh.selectOne(event.Id));
		star.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				if (isChecked)
					dh.insert(event.Id);
				else
					dh.removeStar(event.Id);
			}
		});
		row.addView(star);
		TextView text = new TextView(this);
		text.setText(event.Start + "-" + event.End + "  " + event.Who);
		text.setTextSize(18);
		text.setPadding(7, 14, 7, 14);
		text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentDescription = new Intent(Programok.this, Description.class);
				intentDescription.putExtra("event", event);
				startActivity(intentDescription);
			}
		});
		row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return row;
	}
}
