/*
 * Sets up the start screen once, in onCreate: CreateIcon runs first, AdMob decides whether the
 * banner loads, then two asset fonts are loaded, the category table is filled and two buttons are
 * wired to FibresActivity and AboutActivity. The field tf must be assigned before buildList runs,
 * because every row takes its typeface from it. Rows use the activity itself as click listener,
 * while each button has its own anonymous listener, so onClick only ever receives rows.
 */
package im.dev.laundryguide;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher screen. Lists the categories of R.string.data by title; tapping one opens
 * IconsActivity with that category's "id" as the int extra "mainId".
 */
public class MainActivity extends Activity implements View.OnClickListener {
	private Typeface tf;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// MainActivityTest expects this to broadcast the launcher shortcut only on the first start
		// and to count starts under "firstLaunch" in preferences "imlg", stopping at 11.
		new CreateIcon().createIcon(this);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// The switch is asked on every creation; GONE rather than INVISIBLE gives the banner's
		// space to the rest of the screen.
		if (new AdMob().getAdMob(this, "laundryguide")) {
			adView.loadAd(new AdRequest.Builder().build());
		} else {
			adView.setVisibility(View.GONE);
		}
		
		TextView caption = (TextView)findViewById(R.id.tvCaption);
	    caption.setTypeface(Typeface.createFromAsset(getAssets(), "lobster.ttf"));
	    
	    tf = Typeface.createFromAsset(getAssets(), "ubuntu.ttf");
		buildList();
	    Button fibres = (Button)findViewById(R.id.button1); 
	    fibres.setTypeface(tf);
	    fibres.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent fibres = new Intent(getApplicationContext(), FibresActivity.class);
				startActivity(fibres);			
			}        
		});
	    
	    Button info = (Button)findViewById(R.id.button2); 	    
	    info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent info = new Intent(getApplicationContext(), AboutActivity.class);
				startActivity(info);			
			}        
		});
	}
	
	private void buildList() {
		TableLayout table = (TableLayout)findViewById(R.id.tableLayout);
		int padding = (int)getResources().getDimension(R.dimen.padding);
        try {        	
			// R.string.data must be a JSON array of objects with an int "id" and a string "title";
			// a parse error ends the loop, keeps the rows already added and is only printed.
			JSONArray arr = new JSONArray(getResources().getString(R.string.data));
			for (int i = 0; i < arr.length(); i++) {
				JSONObject obj = arr.getJSONObject(i);
				// onClick reads the category's id back from the row's id.
				TextView row = new TextView(this);
				row.setId(obj.getInt("id"));
				row.setTypeface(tf);
				row.setText(obj.getString("title"));
				// A bare float size is read as scaled pixels, so rows follow the user's font size
				// setting.
				row.setTextSize(22);
				row.setPadding(padding, padding, padding, padding);
				row.setBackgroundDrawable(getResources().getDrawable(R.drawable.labels));
				row.setOnClickListener(this);
				table.addView(row);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
    public void onClick(View v) {
		Intent icons = new Intent(getApplicationContext(), IconsActivity.class);
		// In MainActivityTest, tapping the third row, "Drying", sends 3.
		icons.putExtra("mainId", v.getId());
		startActivity(icons);
	}
}
