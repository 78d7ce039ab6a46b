/*
 * Runs Menu under Robolectric and follows each of its buttons into the next activity, checking
 * those screens against the static state in Asset and Savedata. Each test calls firstStart first,
 * because those statics carry over between tests in the same process. Tests then set Savedata
 * counters directly, before the screen that reads them is built. A click only queues an intent, so
 * next pops it and the test builds the target activity from it by hand. The last test closes Menu
 * and starts it again to see that the counters come back from storage.
 */
package jp.gr.java_conf.tnok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ListAdapter;

import jp.co.imobile.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1 to 4 and 10: the start, course selection, statistics, the official site, progress kept. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/** Starts Menu as at the app's first start; static state outlives a test, so it is reset. */
	static ActivityController<Menu> firstStart() {
		Asset.first = false;
		// setup runs create, start and resume, so everything the asserts below look at is already
		// built when this returns.
		return Robolectric.buildActivity(Menu.class).setup();
	}

	static Intent next(android.app.Activity from) {
		// Pops the oldest intent started from that activity and not yet taken, or null if there is
		// none. Each call consumes one intent, so call it right after the click it belongs to.
		return shadowOf(from).getNextStartedActivity();
	}

	@Test
	public void startShowsThreeButtonsAndLoadsRanks() {
		Menu menu = firstStart().get();
		assertEquals(15, Asset.rank.length);
		assertEquals("元帥", Asset.rank[14].kaikyuu);
		assertSame(Asset.rank[0], Savedata.rank);
		// The logo's running animation must be the very object Menu keeps in logoAnimation.
		assertSame(menu.logoAnimation, menu.logo.getAnimation());
		assertSame(menu.layout, menu.mondai.getParent());
		assertSame(menu.layout, menu.data.getParent());
		assertSame(menu.layout, menu.kousiki.getParent());
		// The ad view is added after the three buttons, as the last child of the layout.
		assertTrue(menu.layout.getChildAt(menu.layout.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void mondaiOpensCourseSelectionWithRankAndPressedImages() {
		Menu menu = firstStart().get();
		menu.mondai.performClick();
		Intent intent = next(menu);
		assertEquals(QuestionMenu.class.getName(), intent.getComponent().getClassName());
		ActivityController<QuestionMenu> controller = Robolectric.buildActivity(QuestionMenu.class, intent).setup();
		QuestionMenu qm = controller.get();
		assertEquals("AKB二等兵", qm.rankText.getText().toString());
		assertSame(Asset.rank[0].kunshou, bitmap(qm.kunshou.getDrawable()));

		// A press must swap each course button to a different bitmap, and lifting must restore the
		// same Bitmap object, not an equal one.
		for (ImageButton button : new ImageButton[]{qm.shosinshaButton, qm.chukyuuButton, qm.otakukyuuButton}) {
			android.graphics.Bitmap normal = bitmap(button.getDrawable());
			button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
			assertNotSame(normal, bitmap(button.getDrawable()));
			button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
			assertSame(normal, bitmap(button.getDrawable()));
		}

		// Coming back to the screen recomputes the rank: three passes make 伍長.
		Savedata.SgoukakuSum = 3;
		// Pausing and then resuming runs onResume again, where the rank is recomputed;
		// Savedata.rank must then point at the Asset.rank entry for the new index.
		controller.pause().resume();
		assertEquals(2, Savedata.kaikyuunum);
		assertSame(Asset.rank[2], Savedata.rank);
	}

	@Test
	public void dataListsElevenLinesWithRates() {
		Menu menu = firstStart().get();
		Savedata.QSAllSum = 9;
		Savedata.Sseikai = 7;
		menu.data.performClick();
		Intent intent = next(menu);
		assertEquals(Data.class.getName(), intent.getComponent().getClassName());
		Data data = Robolectric.buildActivity(Data.class, intent).setup().get();
		ListAdapter adapter = data.list.getAdapter();
		// There are twelve items, and item 0 is not checked. Rates are whole percents cut down, so
		// 7 of 9 (77.7) shows as 77. A course with no answers shows 0% rather than failing.
		assertEquals(12, adapter.getCount());
		assertEquals("DATA", data.header.getText().toString());
		assertEquals("合計回答数:9問", adapter.getItem(1));
		assertEquals("初級コース正解率:77%", adapter.getItem(7));
		assertEquals("中級コース正解率:0%", adapter.getItem(8));
		assertEquals("総合正解率:77%", adapter.getItem(6));
		assertEquals("階級:二等兵", adapter.getItem(10));
		assertEquals("昇級条件:1回合格", adapter.getItem(11));

		// 元帥 is the highest rank: there is no next condition to show.
		Savedata.kaikyuunum = 14;
		Savedata.rank = Asset.rank[14];
		adapter = Robolectric.buildActivity(Data.class, intent).setup().get().list.getAdapter();
		assertEquals("階級:元帥", adapter.getItem(10));
		assertEquals("昇級条件:", adapter.getItem(11));
	}

	@Test
	public void kousikiOpensOfficialSite() {
		Menu menu = firstStart().get();
		menu.kousiki.performClick();
		Intent intent = next(menu);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.akb48.co.jp/", intent.getDataString());
	}

	@Test
	public void countersSavedOnDestroyComeBackAtNextStart() {
		ActivityController<Menu> controller = firstStart();
		Savedata.QOAllSum = 20;
		Savedata.Oseikai = 15;
		Savedata.OgoukakuSum = 2;
		Savedata.kaikyuunum = 6;
		controller.pause().stop().destroy();

		// Zeroing the statics proves that the values below are read back from storage by the next
		// start, not left over in memory.
		Savedata.QOAllSum = Savedata.Oseikai = Savedata.OgoukakuSum = Savedata.kaikyuunum = 0;
		firstStart();
		assertEquals(20, Savedata.QOAllSum);
		assertEquals(15, Savedata.Oseikai);
		assertEquals(2, Savedata.OgoukakuSum);
		assertEquals(6, Savedata.kaikyuunum);
		assertSame(Asset.rank[6], Savedata.rank);
		// Allseikai comes out as the 15 restored Oseikai.
		assertEquals(15, Asset.Allseikai);
	}

	static android.graphics.Bitmap bitmap(android.graphics.drawable.Drawable drawable) {
		// This only works for BitmapDrawable images; any other drawable throws ClassCastException.
		return ((BitmapDrawable) drawable).getBitmap();
	}

	static MotionEvent touch(int action) {
		long now = SystemClock.uptimeMillis();
		// A single touch at (1,1) inside the button, with no meta keys; down and up each get fresh
		// times.
		return MotionEvent.obtain(now, now, action, 1, 1, 0);
	}
}
