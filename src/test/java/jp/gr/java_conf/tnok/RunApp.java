package jp.gr.java_conf.tnok;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a device would at its first start, under Robolectric as the host, and writes
 * what the window shows to target/menu.png. Run it with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
	@Test
	public void start() throws Exception {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		// Moves the clock 3 seconds so the logo animation has ended before drawing; NATIVE
		// graphics mode makes the pixels real.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);	// the logo slides in
		View window = menu.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		// The target folder must already exist; FileOutputStream does not make folders.
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			// PNG is lossless, so the quality 100 is ignored.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
