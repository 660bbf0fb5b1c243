/*
 * Decides whether ads are turned on for a given type. A value of 1 stored under "adMob" in the
 * "imlg" preferences answers at once. Otherwise a text file named after the type is fetched on a
 * background AsyncTask, and the caller waits for it. Only a reply of exactly "1" is stored, so a
 * yes is remembered and later calls skip the network, while a no is asked again next time.
 */
package im.dev.laundryguide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public class AdMob extends Activity {
	private SharedPreferences sp;
	
	/**
	 * Returns false for any reply other than "1", and also when the wait is interrupted or the
	 * task fails.
	 */
	public boolean getAdMob(Context context, String type) {
		boolean result = false;
		sp = context.getSharedPreferences("imlg", Context.MODE_PRIVATE);
		if (sp.getInt("adMob", 0) == 1) {
			result = true;
		} else {
			try {
				// get() blocks the calling thread until doInBackground finishes and hands back its
				// string.
				String res = new DownloadFile().execute(
					"http://ads.example/admob/" + type + ".txt")
						.get();
				// Lines are joined without separators, so a body of "1" followed by a newline
				// still matches, but "1 " does not.
				if (res.equals("1")) {
					SharedPreferences.Editor editor = sp.edit();
			    	editor.putInt("adMob", 1);
			    	editor.commit();
					result = true;
				} else { result = false; }
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}
    	
    	return result;
	}
	
	public class DownloadFile extends AsyncTask<String, String, String> {
	    private URL url;
	    private String content;
	    @Override
	    protected void onPreExecute() {
	    }
	 
	    @Override
	    protected String doInBackground(String... aurl) {
	    	BufferedReader in = null;
	    	try {
	    		url = new URL(aurl[0]);
	    		in = new BufferedReader(new InputStreamReader(url.openStream()));
					
	    		String inputLine;
	    		StringBuffer ts = new StringBuffer("");    			
	    		while ((inputLine = in.readLine()) != null) {    			
	    			ts.append(inputLine);    		
	    		}    		
	    		content = ts.toString();
	    	} catch (MalformedURLException e) {
	    		e.printStackTrace();
	    	} catch (IOException e) {    		
	    		e.printStackTrace();
	    		return ""; 
	    	} finally {
	    		if (in != null) try { in.close(); } catch (IOException e) { }
	    	}
	    	return content;
	    }
	 
	    @Override
	    protected void onProgressUpdate(String... progress) {
	      
	    }
	 
	    @Override
	    protected void onPostExecute(String result) {
	    	
	    }
	}
}
