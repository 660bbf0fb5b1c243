/*
 * Fills a table with fabric-fibre entries parsed from the JSON string resource R.string.fibre, in
 * the layout the main screen also uses, under a banner ad. Each entry's "symbol" and "data" are
 * shown side by side in one row. Its "more" text rides on the row's content description until a
 * tap opens a dialog that shows it. The first button is hidden and the second opens AboutActivity.
 */
package im.dev.laundryguide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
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

public class FibresActivity extends Activity implements View.OnClickListener {
	private Typeface tf;
	/**
	 * One weight-1 parameter object, shared by every description label.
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
	    // Weight 1 lets the label take the width left over after the wrap-content symbol.
	    lp.weight = 1;
	    
		// tf and lp must be set before this call, because getRow reads both.
		buildList();  
	    ((Button)findViewById(R.id.button1)).setVisibility(View.INVISIBLE);
	    Button info = (Button)findViewById(R.id.button2); 	    
	    info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent info = new Intent(getApplicationContext(), AboutActivity.class);
				startActivity(info);			
			}        
		});
	}
	
	/**
	 * Each object needs "symbol", "data" and "more". A missing key throws JSONException, which
	 * stops the loop, and the rows already added stay in the table.
	 */
	private void buildList() {
		TableLayout table = (TableLayout)findViewById(R.id.tableLayout);
        try {        	
			JSONArray arr = new JSONArray(getResources().getString(R.string.fibre));
			for (int i = 0; i < arr.length(); i++) {
				JSONObject obj = arr.getJSONObject(i);
				table.addView(
						getRow(
								obj.getString("symbol"),
								obj.getString("data"),
								obj.getString("more")));
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("test", e.getMessage());
		}
	}
	
	private LinearLayout getRow(String symb, String data, String more) {
		// A TableRow is a LinearLayout, so it can be returned under that type and added straight
		// to the TableLayout.
		LinearLayout view = new TableRow(this);
		view.setBackgroundDrawable(getResources().getDrawable(R.drawable.labels));
		view.setOnClickListener(this);
		// The row carries its own dialog text, so onClick reads it back from the view with no
		// lookup.
		view.setContentDescription(more);
		
		TextView symbol = new TextView(this);
		symbol.setTypeface(tf);
		symbol.setText(symb);
		// Top and bottom padding come from the dimension resource, and the 10-pixel right padding
		// spaces the symbol from the label.
		symbol.setPadding(0, (int)getResources().getDimension(R.dimen.padding), 10, (int)getResources().getDimension(R.dimen.padding));
		symbol.setGravity(Gravity.CENTER_VERTICAL);
		symbol.setTextSize(22);
		symbol.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
		
		TextView label = new TextView(this);
		label.setTypeface(tf);
		label.setText(data);
		label.setPadding(0, (int)getResources().getDimension(R.dimen.padding), 0, (int)getResources().getDimension(R.dimen.padding));
		label.setGravity(Gravity.CENTER_VERTICAL);
		label.setTextSize(16);
		label.setLayoutParams(lp);
		view.addView(symbol);
		view.addView(label);
	    return view;
	}
	
	@Override
    public void onClick(View v) {
		// Builds a fresh dialog on every tap. Its text is the tapped row's content description,
		// and its own button closes it.
		final Dialog dialog = new Dialog(this, R.style.dialog);
		// инфлейтим наш VIEW
		LayoutInflater ltInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, and attached later by dialog.setContentView.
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
