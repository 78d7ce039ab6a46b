// Stand-in for the i-mobile ad SDK's AdView, which is not to be had here: a plain grey strip
// that shows where the ad sits, and fetches and shows no ads.
package jp.co.imobile.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public static AdView create(Context context, int publisherId, int mediaId) {
		return new AdView(context);
	}

	/** Nothing to start: no ads are fetched. */
	public void start() {
	}

	public void stop() {
	}
}
