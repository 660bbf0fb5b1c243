/*
 * Counts app launches in the "imlg" preferences under "firstLaunch" and asks the launcher for a
 * home-screen shortcut to MainActivity on the first one. That shortcut uses the app name and
 * launcher icon. Later calls raise the count until it stops at 11.
 */
package im.dev.laundryguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class CreateIcon extends Activity {	
    private SharedPreferences sp;
	
	public void createIcon(Context context) {    	
    	sp = context.getSharedPreferences("imlg", Context.MODE_PRIVATE);
		int firstLaunch = sp.getInt("firstLaunch", 0); 		
    			
		if (firstLaunch == 0) {   	
        	// Storing 1 before the broadcast means later calls never reach this branch, so the
        	// shortcut is requested once.
        	SharedPreferences.Editor ed = sp.edit();
        	ed.putInt("firstLaunch", 1);
        	ed.commit();
    		
	        Intent.ShortcutIconResource icon =
	        		Intent.ShortcutIconResource.fromContext(context, R.drawable.ic_launcher);	        
	        Intent intent = new Intent();        
	        Intent shortcutIntent = new Intent(context, MainActivity.class);	        
	        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
	        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
	        		context.getResources().getString(R.string.app_name));
	        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
	        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
	        context.sendBroadcast(intent);        
    	} else if (firstLaunch <= 10) {
    		firstLaunch++;
    		SharedPreferences.Editor ed = sp.edit();
        	ed.putInt("firstLaunch", firstLaunch);
        	ed.commit();
    	}    	
    }
}
