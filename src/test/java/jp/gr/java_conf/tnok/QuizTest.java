/*
 * Plays whole ten-question runs of each course through the real screens, then checks the counters
 * and the Kekka result screen. run walks through Menu, QuestionMenu and ten course screens in
 * turn, each built from the intent the previous one started, and answers the first right questions
 * correctly and the rest wrongly. On each screen it finds the shown question by matching TextView
 * text against Asset.q for the course, clicks an answer, checks the dialog and presses OK to move
 * on. result builds Kekka from the final intent. The pass test plays two runs back to back in one
 * test.
 */
package jp.gr.java_conf.tnok;

import static jp.gr.java_conf.tnok.MenuTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 5 to 8: the three courses, ten questions a run, and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	/**
	 * Indexed by the same course number as the three QuestionMenu buttons clicked below, from 0
	 * for beginner to 2 for otaku.
	 */
	static final Class<?>[] SCREENS = {ShosinshaScreen.class, ChukyuuScreen.class, OtakukyuuScreen.class};

	/**
	 * Starts the app, picks the course on QuestionMenu and answers ten questions, the first
	 * {@code right} of them rightly; returns the intent that the tenth answer starts.
	 */
	static Intent run(int course, int right) {
		Menu menu = MenuTest.firstStart().get();
		menu.mondai.performClick();
		QuestionMenu qm = Robolectric.buildActivity(QuestionMenu.class, next(menu)).setup().get();
		new ImageButton[]{qm.shosinshaButton, qm.chukyuuButton, qm.otakukyuuButton}[course].performClick();
		Intent intent = next(qm);
		Set<String> asked = new HashSet<String>();
		for (int n = 1; n <= 10; n++) {
			assertEquals(SCREENS[course].getName(), intent.getComponent().getClassName());
			// asSubclass fails at once if a course screen is not a Screen.
			Screen screen = (Screen) Robolectric.buildActivity(SCREENS[course].asSubclass(Screen.class), intent).setup().get();
			List<Button> buttons = new ArrayList<Button>();
			question shown = null;
			// Buttons are the four answers; any other TextView is checked against the course's
			// questions, and the last match wins.
			for (int i = 0; i < screen.layout.getChildCount(); i++) {
				View v = screen.layout.getChildAt(i);
				if (v instanceof Button) {
					buttons.add((Button) v);
				} else if (v instanceof TextView) {
					for (question q : Asset.q[course]) {
						if (q.Q.equals(((TextView) v).getText().toString())) shown = q;
					}
				}
			}
			assertNotNull(shown);
			// A HashSet add returns false on a repeat, so the ten screens of one run must never
			// show the same question twice.
			assertTrue("asked twice: " + shown.Q, asked.add(shown.Q));
			assertEquals(4, buttons.size());
			Button rightButton = null, wrongButton = null;
			Set<String> wrong = new HashSet<String>();
			for (Button b : buttons) {
				String text = b.getText().toString();
				if (text.equals(shown.TA)) {
					rightButton = b;
				} else {
					// Every label other than the right one must be one of the question's wrong
					// answers, and the size check below shows that none of the three repeats.
					assertTrue(Arrays.asList(shown.FA).contains(text));
					wrong.add(text);
					wrongButton = b;
				}
			}
			assertNotNull(rightButton);
			assertEquals(3, wrong.size());

			// With right 6, questions 1 to 6 are answered correctly and 7 to 10 wrongly; with
			// right 10, all ten are correct.
			boolean correct = n <= right;
			(correct ? rightButton : wrongButton).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			ShadowAlertDialog dialogShadow = shadowOf(dialog);
			CharSequence message = dialogShadow.getMessage();
			assertEquals(correct ? "正解" : "不正解", dialogShadow.getTitle().toString());
			// A null message is taken as empty, so a question whose puchi is empty still matches.
			assertEquals(correct ? shown.puchi : "正解は '" + shown.TA + "'", message == null ? "" : message.toString());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Idling runs the work the OK button posts. Afterwards the screen must be finishing
			// and must have started the next screen, or Kekka after the tenth.
			ShadowLooper.idleMainLooper();
			assertTrue(screen.isFinishing());
			intent = next(screen);
		}
		assertEquals(Kekka.class.getName(), intent.getComponent().getClassName());
		// Kekka is told which course was played through the screen's simple class name.
		assertEquals(SCREENS[course].getSimpleName(), intent.getStringExtra("screen"));
		assertEquals(right, Asset.seikaisuu);
		return intent;
	}

	@Test
	public void beginnerCourse() {
		run(0, 6);
		assertEquals(10, Savedata.QSAllSum);
		assertEquals(6, Savedata.Sseikai);
	}

	@Test
	public void intermediateCourse() {
		run(1, 3);
		assertEquals(10, Savedata.QCAllSum);
		assertEquals(3, Savedata.Cseikai);
	}

	@Test
	public void otakuCourse() {
		run(2, 10);
		assertEquals(10, Savedata.QOAllSum);
		assertEquals(10, Savedata.Oseikai);
	}

	/** Shows Kekka and draws its view twice, as the device's screen may redraw it. */
	static Kekka result(Intent intent) {
		Kekka kekka = Robolectric.buildActivity(Kekka.class, intent).setup().get();
		View window = kekka.getWindow().getDecorView();
		// The bitmap takes its size from the decor view that setup laid out.
		Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 2; i++) {
			// Drawing twice lets the tests check that SgoukakuSum and goukakusuu go up once per
			// result, not once per draw.
			window.draw(canvas);
		}
		return kekka;
	}

	@Test
	public void resultPassesAtEightAndFailsAtSeven() {
		Kekka pass = result(run(0, 8));
		assertTrue(pass.goukaku);
		assertEquals(1, Savedata.SgoukakuSum);
		assertEquals(1, pass.goukakusuu);
		// 8 of 10 right gives 80 and passes; the 7 of 10 run below gives 70 and fails.
		assertEquals(80, pass.percent);
		assertEquals(1, Savedata.kaikyuunum);
		assertEquals("一等兵", Savedata.rank.kaikyuu);
		assertTrue(pass.shoukaku);
		pass.restart.performClick();
		Intent restart = next(pass);
		assertEquals(ShosinshaScreen.class.getName(), restart.getComponent().getClassName());
		// The restart intent carries an empty question list for the course, and the run counters
		// restart: QSSum at 1 and seikaisuu at 0.
		assertTrue(restart.getIntegerArrayListExtra("ShosinshaScreen").isEmpty());
		assertEquals(1, Asset.QSSum);
		assertEquals(0, Asset.seikaisuu);

		Kekka fail = result(run(1, 7));
		assertFalse(fail.goukaku);
		assertEquals(0, Savedata.CgoukakuSum);
		assertEquals(70, fail.percent);
		assertEquals(0, Savedata.kaikyuunum);
		fail.topmenu.performClick();
		assertEquals(Menu.class.getName(), next(fail).getComponent().getClassName());
		fail.facebook.performClick();
		assertEquals("https://ja-jp.facebook.com/", next(fail).getDataString());
		fail.twitter.performClick();
		assertEquals("https://twitter.com/", next(fail).getDataString());
	}
}
