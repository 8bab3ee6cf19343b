/*
 * Shows one Event passed in the launching intent: an image looked up by the event's Pic name and
 * its Description rendered as HTML in a WebView added to the Container layout. The back key closes
 * the screen.
 */
package brimeno.android.tekerjatora2012.com;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import brimeno.android.tekerjatora2012.com.Model.Event;

public class Description extends Activity {
	public static LinearLayout ContainerContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.description);

		Bundle bundle = getIntent().getExtras();
		// The intent must carry a serialized Event under "event", or the lines below fail on null.
		Event event = (Event) bundle.getSerializable("event");

		// Pic must name a drawable in this package; getIdentifier returns 0 when none matches.
		int resID = getResources().getIdentifier(event.Pic, "drawable",
				"brimeno.android.tekerjatora2012.com");
		ImageView ivFellepo = (ImageView) findViewById(R.id.Fellepo);
		ivFellepo.setImageResource(resID);

		// Description goes in as raw HTML, so its markup renders; the later color:white overrides
		// gray.
		String summary = "<html> <head></head> <body style='text-align:justify;color:gray;color:white;'> "
				+ event.Description + "<br/><br/></body></html>";
		WebView browser = new WebView(this);
		browser.setVerticalScrollBarEnabled(false);
		LinearLayout content = (LinearLayout) findViewById(R.id.Container);
		content.addView(browser);
		browser.loadDataWithBaseURL(null, summary, "text/html", "utf-8", "about:blank");
		// Transparent so the layout behind shows through the white text.
		browser.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
