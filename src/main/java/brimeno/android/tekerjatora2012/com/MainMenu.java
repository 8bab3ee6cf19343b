/*
 * Shows a menu of four image buttons that open other screens, passing along the event list
 * received from the launching intent. A touch highlights the touched image and starts the matching
 * activity by class name, and onResume restores the normal images on return. The map image first
 * collects the events running at the current time and opens MixView only when GPS is enabled,
 * otherwise offering the location settings. The DataHelper opened in onCreate gates the favorites
 * screen and is closed in onDestroy.
 */
package brimeno.android.tekerjatora2012.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import brimeno.android.tekerjatora2012.com.Model.Event;

public class MainMenu extends Activity implements View.OnTouchListener{
	public ImageView imageProgramok;
	public ImageView imageTerkep;
	public ImageView imageInfo;
	public ImageView imageKedvencek;
	/**
	 * Received once in onCreate and forwarded unchanged to the program and favorites screens; the
	 * map branch iterates it, so it must be non-null.
	 */
	public ArrayList<Event> EventList;
	public DataHelper dh;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		dh = new DataHelper(this);
	    setContentView(R.layout.main);
	    // The launching intent must carry the list under the "EventList" key.
	    EventList =  (ArrayList<Event>) this.getIntent().getExtras().getSerializable("EventList");
	    
	    //Images as Buttons
	    imageProgramok = (ImageView) findViewById(R.id.imageProgramok);
	    imageProgramok.setOnTouchListener(this);
	    imageTerkep = (ImageView) findViewById(R.id.imageTerkep);
	    imageTerkep.setOnTouchListener(this);
	    imageKedvencek = (ImageView) findViewById(R.id.imageKedvencek);
	    imageKedvencek.setOnTouchListener(this);
	    imageInfo = (ImageView) findViewById(R.id.imageInfo);
	    imageInfo.setOnTouchListener(this);	
	    
	}
	
		// onTouch    
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (v==this.imageProgramok){
				imageProgramok.setImageResource(R.drawable.programok_on);
				Intent intentProgramok = new Intent();
				intentProgramok.setClassName("brimeno.android.tekerjatora2012.com", "brimeno.android.tekerjatora2012.com.Programok");
				intentProgramok.putExtra("EventList", EventList);
				startActivity(intentProgramok);	    		
			}
			if (v==this.imageTerkep){
				imageTerkep.setImageResource(R.drawable.terkep_on);	
				 // ACTUAL TIME
				Calendar c = Calendar.getInstance();
				
				// The day number is the day of the month minus 19, so the 21st gives 2; it is
				// matched against Event.Day below.
				int day = c.get(Calendar.DAY_OF_MONTH)-19;
		        int actualMilliTime = c.get(Calendar.HOUR_OF_DAY)*100;	
		        // Hours before 5:00 still belong to the previous festival day
		        if (actualMilliTime < 500) {
		        	// Hours 0 to 4 move past 2400, and the day steps back only while it is above
		        	// 1: 01:30 on the 22nd gives day 2 and time 2530.
		        	actualMilliTime = actualMilliTime+2400;
		        	if (day>1)
		        		{day--;}
		        }
		        
		        // Minutes are added after the shift, so 21:45 becomes 2145.
		        actualMilliTime = actualMilliTime + c.get(Calendar.MINUTE);
				
				ArrayList<Event> actualEventList = new ArrayList<Event>();
				
				for (int i = 0; i<EventList.size() ; i++){
					Event actualEvent = EventList.get(i);
					// Events of today that are running right now
					if (actualEvent.Day == day && actualEvent.getMillitaryStartTime()<actualMilliTime && actualEvent.getMillitaryEndTime()>actualMilliTime) {
						actualEventList.add(actualEvent);
					}
				}
				
				Intent intentTerkep = new Intent();
				LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE );
			     // Without the GPS provider no activity starts, and the map image stays
			     // highlighted until a dialog button is handled.
			     if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
			            this.buildAlertMessageNoGps();
			    }
			    else {
					intentTerkep.setClassName("brimeno.android.tekerjatora2012.com", "org.mixare.MixView");
					intentTerkep.putExtra("actualEventList",  actualEventList);
					startActivity(intentTerkep);
			    		}    		
			}
			if (v==this.imageKedvencek){
				// The favorites screen opens only when dh.selectAll() returns true; otherwise a
				// toast is shown and the image keeps its normal drawable.
				if (dh.selectAll()==true) { 
					imageKedvencek.setImageResource(R.drawable.kedvencek_on);
					Intent intentKedvencek = new Intent();
					intentKedvencek.setClassName("brimeno.android.tekerjatora2012.com", "brimeno.android.tekerjatora2012.com.Favorites");
					intentKedvencek.putExtra("EventList", EventList);
					startActivity(intentKedvencek);
				}
				else {
					Toast toast = Toast.makeText(getApplicationContext(), "Nem jelöltél meg még egyetlen koncertet sem...", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
			if (v==this.imageInfo){
				imageInfo.setImageResource(R.drawable.info_on);
				Intent intentInfo = new Intent();
				intentInfo.setClassName("brimeno.android.tekerjatora2012.com", "brimeno.android.tekerjatora2012.com.Maps");
				startActivity(intentInfo);	    		
			}
			return false;
    	
	    }
		/**
		 * The user must answer the dialog, which cannot be cancelled. "Igen" opens the location
		 * settings, and onResume resets the image on return. "Nem" resets the image itself, since
		 * closing a dialog does not pass through onResume.
		 */
		private void buildAlertMessageNoGps() {
		    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setMessage("A tájoláshoz szükség van a pontos poziciódra.\nSzeretnéd most bekapcsolni?")
		           .setTitle("Nincs bekapcsolva a GPS!")
		           .setCancelable(false)
		           .setPositiveButton("Igen",
		                    new DialogInterface.OnClickListener() {
		               public void onClick(final DialogInterface dialog, final int id) {
		                   startActivityForResult(new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS ), 0);
		               }
		           })
		           .setNegativeButton("Nem",
		                   new DialogInterface.OnClickListener() {
		               public void onClick(final DialogInterface dialog, final int id) {
		            	    imageTerkep.setImageResource(R.drawable.terkep);
		                    dialog.cancel();
		               }
		           });
		    final AlertDialog alert = builder.create();
		    alert.show();
		}
		/**
		 * Undoes the highlighted images set in onTouch before another activity was started.
		 */
		@Override
		public void onResume() {
	       super.onResume();    
	       imageProgramok.setImageResource(R.drawable.programok);
		   imageTerkep.setImageResource(R.drawable.terkep);
		   imageKedvencek.setImageResource(R.drawable.kedvencek);
		   imageInfo.setImageResource(R.drawable.info);
}
		@Override
		public void onDestroy() {
			dh.close();
			super.onDestroy();
		}
}
