// Stand-in for the nend ad SDK's NendAdView, which is not to be had here: an empty view that
// fetches and shows no ads.
package net.nend.android;

import android.content.Context;
import android.view.View;

public class NendAdView extends View {
	public NendAdView(Context context, int spotId, String apiKey) {
		super(context);
	}
}
