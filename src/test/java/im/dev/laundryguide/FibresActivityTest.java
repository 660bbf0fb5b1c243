/*
 * Checks FibresActivity against R.string.fibre: button1 is invisible, the table holds one TableRow
 * per JSON entry with the entry's "symbol" and "data" texts in that order, and tapping a row opens
 * a dialog whose messD view shows the entry's "more" text.
 */
package im.dev.laundryguide;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FibresActivityTest {
	@Test
	public void listsEveryFibreAndATapShowsMore() throws Exception {
		FibresActivity activity = Robolectric.buildActivity(FibresActivity.class).setup().get();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.button1).getVisibility());
		TableLayout table = activity.findViewById(R.id.tableLayout);
		JSONArray fibres = new JSONArray(activity.getString(R.string.fibre));
		assertEquals(fibres.length(), table.getChildCount());
		for (int i = 0; i < fibres.length(); i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			assertEquals(fibres.getJSONObject(i).getString("symbol"),
					((TextView) row.getChildAt(0)).getText().toString());
			assertEquals(fibres.getJSONObject(i).getString("data"),
					((TextView) row.getChildAt(1)).getText().toString());
		}
		// Row 2 is the third entry, so R.string.fibre needs at least three entries;
		// getLatestDialog returns the dialog this tap opened.
		table.getChildAt(2).performClick();
		assertEquals(fibres.getJSONObject(2).getString("more"), ((TextView) ShadowDialog
				.getLatestDialog().findViewById(R.id.messD)).getText().toString());
	}
}
