/*
 * Tests the program and favourites screens and the star store behind them, reached through the
 * main menu as a user would. The helpers walk the built view tree: content, then the ScrollView,
 * then the vertical list. In that list, day titles are plain TextViews and each event row is a
 * LinearLayout with its star CheckBox first and its text second. Indexes count the day titles too,
 * so the first event row of a day sits one position after its title.
 */
package brimeno.android.tekerjatora2012.com;

import static brimeno.android.tekerjatora2012.com.MainMenuTest.event;
import static brimeno.android.tekerjatora2012.com.MainMenuTest.menu;
import static brimeno.android.tekerjatora2012.com.MainMenuTest.next;
import static brimeno.android.tekerjatora2012.com.MainMenuTest.shown;
import static brimeno.android.tekerjatora2012.com.MainMenuTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brimeno.android.tekerjatora2012.com.Model.Event;

@RunWith(RobolectricTestRunner.class)
public class ProgramokTest {

	static ViewGroup list(Activity screen) {
		ViewGroup content = screen.findViewById(android.R.id.content);
		// The first child of content is the ScrollView, and its only child is the list.
		return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** The day titles and the row texts, in the order the screen shows them. */
	static List<String> shownLines(Activity screen) {
		List<String> lines = new ArrayList<String>();
		ViewGroup list = list(screen);
		for (int i = 0; i < list.getChildCount(); i++) {
			// Event rows are LinearLayouts and day titles are bare TextViews, so the type tells
			// them apart.
			if (list.getChildAt(i) instanceof LinearLayout)
				lines.add(row(screen, i).getText().toString());
			else
				lines.add(((TextView) list.getChildAt(i)).getText().toString());
		}
		return lines;
	}

	static TextView row(Activity screen, int index) {
		return (TextView) ((ViewGroup) list(screen).getChildAt(index)).getChildAt(1);
	}

	static CheckBox star(Activity screen, int index) {
		return (CheckBox) ((ViewGroup) list(screen).getChildAt(index)).getChildAt(0);
	}

	static Programok program(MainMenu menu) {
		touch(menu.imageProgramok);
		return next(menu, Programok.class);
	}

	@Test
	public void programListsByDayThenStartTimeWithTheNightLast() {
		// The events are given out of order. The expected order is day 1 first, and within it
		// 00:30 comes after 23:00 because night hours sort after the evening.
		MainMenu menu = menu(event(1, 2, "17:00", "18:00", "Második"), event(2, 1, "00:30", "02:00", "Éjjel"),
				event(3, 1, "23:00", "00:30", "Késő"), event(4, 1, "18:00", "19:00", "Este")).get();
		assertEquals(Arrays.asList("1. nap", "18:00-19:00  Este", "23:00-00:30  Késő", "00:30-02:00  Éjjel",
				"2. nap", "17:00-18:00  Második"), shownLines(program(menu)));
	}

	@Test
	public void rowTapOpensTheEventPageWithItsPictureAndHtml() {
		MainMenu menu = menu(event(1, 1, "18:00", "19:00", "Este")).get();
		Programok program = program(menu);
		// Index 0 is the "1. nap" title, so index 1 is the first event row.
		row(program, 1).performClick();
		Description page = next(program, Description.class);
		assertEquals(1, ((Event) page.getIntent().getSerializableExtra("event")).Id);

		assertEquals(R.drawable.fellepo, shown((ImageView) page.findViewById(R.id.Fellepo)));
		WebView html = (WebView) ((ViewGroup) page.findViewById(R.id.Container)).getChildAt(0);
		assertTrue(shadowOf(html).getLastLoadDataWithBaseURL().data.contains("<b>Este</b><br/>leírás"));

		// A back key press is expected to finish the description page.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}

	@Test
	public void aStarredEventIsTheOnlyFavouriteUntilItsStarIsCleared() {
		MainMenu menu = menu(event(1, 1, "18:00", "19:00", "Este"), event(2, 1, "20:00", "21:00", "Később")).get();
		Programok program = program(menu);
		// Index 2 is the "Később" row, after the title and the "Este" row. Clicking it checks the
		// star, and the row's listener stores the event id.
		assertFalse(star(program, 2).isChecked());
		star(program, 2).performClick();

		// With one star stored, the Kedvencek image now opens the favourites screen instead of
		// showing the toast.
		touch(menu.imageKedvencek);
		assertEquals(R.drawable.kedvencek_on, shown(menu.imageKedvencek));
		Favorites favorites = next(menu, Favorites.class);
		assertEquals(Arrays.asList("1. nap", "20:00-21:00  Később"), shownLines(favorites));
		assertTrue(star(favorites, 1).isChecked());

		star(favorites, 1).performClick();
		// Clearing the only star leaves nothing stored, which the menu's own DataHelper reports.
		assertFalse(menu.dh.selectAll());
	}

	@Test
	public void dataHelperStoresFindsAndRemovesEveryRowOfAStar() {
		DataHelper dh = new DataHelper(RuntimeEnvironment.getApplication());
		assertFalse(dh.selectAll());
		dh.insert(5);
		// The same id is inserted twice, and one removeStar must still clear it, as the following
		// selectOne and selectAll checks show.
		dh.insert(5);
		assertTrue(dh.selectOne(5));
		assertFalse(dh.selectOne(6));
		assertTrue(dh.selectAll());
		dh.removeStar(5);
		assertFalse(dh.selectOne(5));
		assertFalse(dh.selectAll());
		dh.close();
	}
}
