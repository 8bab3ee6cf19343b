/*
 * Builds an information screen out of two titled sections, each an HTML fragment shown in a
 * WebView. The first heading comes from the inflated layout. The second heading and both WebViews
 * are created in code and appended to the layout's Container in display order. Both headings share
 * a font loaded from the app's assets, and the Back key closes the activity.
 */
package brimeno.android.tekerjatora2012.com;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Maps extends Activity {
	public Typeface fontBlackout;
	public static LinearLayout ContainerContent;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
		// The font file must exist in the assets folder under exactly this name, or creation fails
		// before any view is filled.
		this.fontBlackout= Typeface.createFromAsset(this.getAssets(),"blackout.ttf");
		
    	TextView WhatAbout = (TextView) this.findViewById(R.id.WhatAbout);
    	WhatAbout.setText("Jegyek");
    	WhatAbout.setTextSize(30);
    	WhatAbout.setTextColor(Color.parseColor("#ffca00"));
    	WhatAbout.setTypeface(fontBlackout);
    	
		// The text is HTML with <b> and <br/> markup, so WebView renders line breaks and bold
		// headings that a plain TextView would show literally.
		String InfoJegy = "<b>ELŐVÉTEL</b><br/><br/>"+
	              "Május 31 - Július 1: <br/>Napijegy:3500 HUF, Bérlet:10000 HUF<br/><br/>"+
	              "Július 2 - Augusztus 3:<br/>Napijegy:4000 HUF, Bérlet:10000 HUF<br/><br/><br/>" +
	              "A fesztivál 12 éves korig ingyenesen látogatható!<br/><br/>" +
	              "A fesztiválbérletek már augusztus 4.-én, csütörtök reggel hat órától érvényesek.<br/><br/>" +
	              "A napijegyek az adott nap reggel 8-tól másnap reggel 8-ig érvényesek.<br/><br/>"+
	              "A jegyvásárláskor kultúra utalványt elfogadunk.<br/><br/>";
		// The body style declares color twice; in CSS the later value wins, so the text is white,
		// while justify spreads each line to the full width.
		String DesctiptionJegy = "<html> <head></head> <body style='text-align:justify;color:gray;color:white;'> "+InfoJegy+"<br/><br/></body></html>";
		// Scrollbars are hidden on each WebView, and Container's parent in the layout is what
		// scrolls.
		WebView view = new WebView(this);
		view.setVerticalScrollBarEnabled(false);
		LinearLayout ContainerContent = (LinearLayout) findViewById(R.id.Container);
		// The WebView is added before the second heading, so the ticket text sits directly under
		// the layout-defined title.
		ContainerContent.addView(view);
		// With a null base URL and "utf-8" declared, the accented Hungarian characters render
		// correctly, and "about:blank" is used as the history URL.
		view.loadDataWithBaseURL(null, DesctiptionJegy, "text/html", "utf-8","about:blank");
		// A transparent background lets the layout's background show through the page.
		view.setBackgroundColor(Color.TRANSPARENT);
		
		TextView WhatAbout2 = new TextView(this);
		WhatAbout2.setText("Szolgaltatasok");
		// Only this code-built heading gets 7 px of left padding; the inflated heading keeps its
		// layout padding.
		WhatAbout2.setPadding(7,0,0,0);
		WhatAbout2.setTextSize(30);
		WhatAbout2.setTextColor(Color.parseColor("#ffca00"));
		WhatAbout2.setTypeface(fontBlackout);
		
		String InfoSzolg = "A Csepel működteti idén is a kerékpárkölcsönzőt, ami két helyszínen, a Tábornál és a Tóparton is megtalálható.<br/><br/>"+
	              "<b>BRINGASZERVÍZ</b><br/>A Velosophie Látványszervíze ídén is a rendelkezésetekre áll.<br/><br/>"+
	              "A Csepel is hoz szervízt a kerékpárkölcsönző mellé.<br/><br/>"+
	              "Ha pedig útközben ér a krach, hívd a Bringangyalt (06-20-555-0100) ő is a fesztiválon lesz!<br/><br/>"+
	              "<b>RIKSA</b><br/>Idén is lesznek riksások, a részletek hamarosan!<br/><br/>"+
	              "<b>EÜ BÁZIS</b><br/>A Tóparton és a Tábor területén lesz idén az egészségügyi bázis," +
	              		" felkészült önkéntes orvoscsapathoz fordulhattok szükség esetén. Az Eü bázis NON-STOP a rendelkezésetekre áll.<br/><br/>"+
	              "<b>CSOMAGMEGŐRZŐ</b><br/>A Tábor területén NON-STOP csomag és értékmegőrző müködik. Használjátok, mivel a sátorban hagyott értékekért " +
	              		"nem tudunk felelősséget vállalni!<br/><br/>" +
	              "<b>INFÓPONT</b><br/>Infópont a faluban és mozgó jegyellenőrök a táborban, akik egyben minden infó tudorai is.<br/><br/>" +
	              		"Az infópontnál menetrendekről érdeklődhetsz" +
	              		"bármilyen megoldandó kérdéssel jöhetsz " +
	              		"programváltozásokról tájékozódhatsz " +
	              		"szálláskeresésben segítenek " +
	              		"Bánkitó fesztivál merchandizing termékeket vehetsz (póló, kitűző, stb.)<br/><br/>" +
	              "<b>PARKOLÓ</b><br/>A tópart és a Tábor között félúton, a falu szélén található egy legalább 100 férőhelyes parkoló.<br/><br/>" +
	              		"Kérünk Benneteket, amennyiben autóval érkeztek, egyrészt töltsétek meg azt emberrel," +
	              		" valamint a fesztiválra érkezéskor parkoljátok le és csak hazafelé használjátok újra." +
	              		" A fesztivál területén (ami tulajdonképpen a falu területe) szeretnénk minimálisra" +
	              		" csökkenteni az autóforgalmat.<br/><br/>"+
	              		"Köszönjük a megértéseteket!<br/><br/>" +
	              "<b>POSTA</b><br/>A bánki postahivatal hétköznapokon 8-15:30-ig van nyitva, hétvégén zárva." +
	              		" Bánkon ez az egyetlen pénzfelvételi lehetőség.<br/><br/>" +
	              "<b>BANKOMAT</b><br/>ATM pénzfelvételi lehetőséget kizárólag Rétságon találtok, a faluközpontban." +
	              		" Rétság körülbelül 2 km-re van Bánktól, riksával vagy brigával is max 15 perces út.";
		String DesctiptionSzolg = "<html> <head></head> <body style='text-align:justify;color:gray;color:white;'> "+InfoSzolg+"<br/><br/></body></html>";
		WebView view2 = new WebView(this);
		view2.setVerticalScrollBarEnabled(false);
		// This finds the same Container as before, so addView appends the heading and then the
		// second WebView below the first section.
		LinearLayout ContainerContent2 = (LinearLayout) findViewById(R.id.Container);
		ContainerContent2.addView(WhatAbout2);
		ContainerContent2.addView(view2);
		view2.loadDataWithBaseURL(null, DesctiptionSzolg, "text/html", "utf-8","about:blank");
		view2.setBackgroundColor(Color.TRANSPARENT);
		
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back finishes the activity, and the key is still passed on to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
	finish();
    }
    return super.onKeyDown(keyCode, event);
    }
}
