/*
 * Shows the icons of one category, chosen by the int "mainId" in the starting intent. It scans the
 * JSON array in R.string.data for entries whose "id" matches and lays their "data" icons out three
 * to a table row. Each cell shows a drawable found from the icon's "type", and tapping it opens a
 * dialog with the icon's "data" text, held in the cell's content description. One button opens
 * FibresActivity and the other opens AboutActivity.
 */
package im.dev.laundryguide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IconsActivity extends Activity implements View.OnClickListener {
	private Typeface tf;
	/**
	 * Shared by every cell; with weight 1 each cell in a row gets an equal share of the width.
	 */
	private TableRow.LayoutParams lp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		TextView caption = (TextView)findViewById(R.id.tvCaption);
	    caption.setTypeface(Typeface.createFromAsset(getAssets(), "lobster.ttf"));
	    
	    tf = Typeface.createFromAsset(getAssets(), "ubuntu.ttf");
	    
	    lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
	    lp.weight = 1;
	    
		// Runs after tf and lp are set, because getRow uses both.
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
        try {        	
			JSONArray arr = new JSONArray(getResources().getString(R.string.data));
			// n counts the cells in the row being filled, and view is that row.
			int n = 0;
			TableRow view = null;
			for (int i = 0; i < arr.length(); i++) {
				JSONObject obj = arr.getJSONObject(i);
				// When "mainId" is missing, getInt gives 0, so only an entry with id 0 would
				// match. If several entries share the id, each adds its icons in turn.
				if (obj.getInt("id") == getIntent().getExtras().getInt("mainId")) {
					// An empty "data" array adds no rows.
					JSONArray iconsArr = obj.getJSONArray("data"); 
					for (int t = 0; t < iconsArr.length(); t++) {
						// three icons per table row
						if (n == 0) {
							view = new TableRow(this);							
						}
						// With 7 icons the rows hold 3, 3 and 1: t=2 and t=5 reach n==3, and t=6
						// is the last icon. Because the last icon always closes its row, each
						// matching category starts a fresh row.
						n++;
						JSONObject iconsObj = iconsArr.getJSONObject(t);
						view.addView(getRow(
								iconsObj.getInt("id"),
								iconsObj.getString("type"),
								iconsObj.getString("data")));
						// A row joins the table when it holds three cells or the category's
						// last icon, and then n restarts at 0.
						if (n == 3 || t == iconsArr.length() - 1) {
							table.addView(view);
							n = 0;							
						}
					}
				}
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private LinearLayout getRow(int id, String type, String data) {
		LinearLayout view = new LinearLayout(this);
		// Tags the cell with the icon's "id" from the JSON.
		view.setId(id);
		view.setBackgroundDrawable(getResources().getDrawable(R.drawable.labels));
		view.setClickable(true);
		view.setOnClickListener(this);
		view.setLayoutParams(lp);
		view.setGravity(Gravity.CENTER);
		// The dialog text travels on the cell, and onClick reads it back.
		view.setContentDescription(data);
		
		TextView label = new TextView(this);
		label.setTypeface(tf);		
		label.setPadding(0, (int)getResources().getDimension(R.dimen.padding), 0, (int)getResources().getDimension(R.dimen.padding));
		label.setGravity(Gravity.CENTER_VERTICAL);
		label.setTextSize(16);
		
		// A type of "A1" looks up the drawable named "ica1". A type with no such drawable gives 0,
		// and getDrawable then throws Resources.NotFoundException, which buildList catches, so the
		// list ends there.
		int icon = getResources().getIdentifier(
				"ic" + type.toLowerCase(), "drawable", getPackageName());
		// The label has no text, so the cell shows only the icon, drawn at its own size on the
		// left.
		label.setCompoundDrawablesWithIntrinsicBounds(
				getResources().getDrawable(icon), null, null, null);
		view.addView(label);
	    return view;
	}
	
	@Override
    public void onClick(View v) {
		// Same dialog as in the fibres screen: built on every tap, showing the cell's content
		// description, and closed by its own button.
		final Dialog dialog = new Dialog(this, R.style.dialog);
		// инфлейтим наш VIEW
		LayoutInflater ltInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View lay = ltInflater.inflate(R.layout.dialog, null);
        
        TextView mess = (TextView)lay.findViewById(R.id.messD);
	    mess.setText(v.getContentDescription());
		
        Button but = (Button)lay.findViewById(R.id.button1); 	    
	    but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();				
			}        
		});
		
		dialog.setContentView(lay);
		dialog.show();
	}
}
