package jp.gr.java_conf.tnok;

/**
 * Holds shared static asset data; rank stays null until load is called, so any read of Asset.rank
 * before load will fail.
 */
public class Asset {

	/**
	 * ランク
	 */
	static public Rank[] rank;
	
	/**
	 * 問題 q[0]初級 q[1]中級 q[2]オタク級
	 */
	static public question[][] q;
	
	static public boolean first = false;		//初回起動のロード済み
	static public int Allseikai;				//合計正解数
	static public int QAllSum;					//合計回答数
	static public int AllgoukakuSum;			//合計合格数
	static public int QSSum, QCSum, QOSum;		//今回の問題番号
	static public int seikaisuu;				//今回の正解数
	
	/**
	 * Menuクラスのインスタンス
	 */
	static Menu screen;
	
	/**
	 * 指定のクラスをもとにアセットをロードする<br>
	 * @param screen
	 */
	static public void load(Menu screen) {
		// Replaced on every call, so the latest Menu passed wins.
		Asset.screen = screen;
		// Ranks run from lowest to highest, so an entry's array index is its rank order;
		// reordering or inserting entries shifts every index after it.
		rank = new Rank[]{
			new Rank("二等兵",					"",								"nitouhei.png"),
			new Rank("一等兵",					"1回合格",						"ittouhei.png"),
			new Rank("伍長",						"3回合格",						"gochou.png"),
			new Rank("軍曹",						"問題60問正解",					"gunsou.png"),
			new Rank("曹長",						"中級者コース1回合格",			"souchou.png"),
			new Rank("少尉",						"8回以上合格かつ中級者コース3回合格","shoui.png"),
			new Rank("中尉",						"オタク級コース1回合格",		"chui.png"),
			new Rank("大尉",						"オタク級コース合計50問正解",	"taii.png"),
			new Rank("少佐",						"合計150問正解かつオタク級コース5回合格",	"shousa.png"),
			new Rank("中佐",						"オタク級コース8回合格かつ全体正解率70%以上",		"chusa.png"),
			new Rank("大佐",						"全コース10回ずつ合格",			"taisa.png"),
			new Rank("少将",						"中級者,オタク級コース合わせて40回合格",	"shoushou.png"),
			new Rank("中将",						"オタク級コース正解率80%以上",		"chujou.png"),
			new Rank("大将",						"オタク級コース50回合格",		"taishou.png"),
			new Rank("元帥",						"1000問正解かつオタク級コースの正解率90%以上",		"gensui.png")
		};
	}

}
