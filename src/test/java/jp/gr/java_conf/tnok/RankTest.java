/*
 * Checks Rank.rankup against chosen counter values. It starts from the given rank index and climbs
 * while each next rank's condition holds, stopping at the first unmet one or at index 14. Each
 * test first runs MenuTest.firstStart so Asset.rank is loaded, then sets every counter through
 * counters.
 */
package jp.gr.java_conf.tnok;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: ranks climb one condition at a time, as each rank's condition text says. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

	@Before
	public void firstStart() {
		MenuTest.firstStart();
	}

	/**
	 * Sets all counters at once: beginner answers come from answers, intermediate answers are 0,
	 * and otaku answers equal otaku right answers.
	 */
	static void counters(int sPass, int cPass, int oPass, int sRight, int cRight, int oRight, int answers) {
		Savedata.SgoukakuSum = sPass;
		Savedata.CgoukakuSum = cPass;
		Savedata.OgoukakuSum = oPass;
		Savedata.Sseikai = sRight;
		Savedata.Cseikai = cRight;
		Savedata.Oseikai = oRight;
		Savedata.QSAllSum = answers;
		Savedata.QCAllSum = 0;
		Savedata.QOAllSum = oRight;
	}

	@Test
	public void climbsUntilFirstUnmetConditionAndStopsAtGensui() {
		assertEquals(0, Rank.rankup(0));
		counters(1, 0, 0, 8, 0, 0, 10);
		assertEquals(1, Rank.rankup(0));
		counters(3, 0, 0, 59, 0, 0, 60);
		// Three beginner passes reach index 2, but 59 right answers fall one short of the next
		// condition.
		assertEquals("stops at 問題60問正解", 2, Rank.rankup(0));
		counters(100, 100, 100, 1000, 1000, 1000, 1000);
		assertEquals(14, Rank.rankup(0));
		assertEquals(14, Rank.rankup(14));
	}

	@Test
	public void taiiNeedsFiftyOtakuRightAnswers() {
		counters(4, 3, 1, 20, 0, 49, 30);
		assertEquals(6, Rank.rankup(0));
		Savedata.Oseikai = 50;
		assertEquals(7, Rank.rankup(6));
	}

	@Test
	public void taisaNeedsTenPassesInEveryCourse() {
		counters(9, 10, 10, 100, 0, 100, 100);
		// Nine beginner passes hold the rank at 9, even with the other two courses at 10 passes.
		assertEquals(9, Rank.rankup(9));
		Savedata.SgoukakuSum = 10;
		assertEquals(10, Rank.rankup(9));
	}
}
