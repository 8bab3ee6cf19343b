package brimeno.android.tekerjatora2012.com;

import brimeno.android.tekerjatora2012.com.Model.Event;

/**
 * The program screen with only the events starred as favourites.
 */
public class Favorites extends Programok {

	@Override
	protected boolean isListed(Event event) {
		return dh.selectOne(event.Id);
	}
}
