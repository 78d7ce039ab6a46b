/*
 * Builds the quiz's static data: fifteen ranks, each with a name, an unlock-condition text and an
 * image file name, and three banks of ten questions each for the beginner, intermediate and otaku
 * courses. All members are static and shared. The rank and q arrays stay null until load runs, so
 * load must be called before anything reads them. The counter fields start at 0 and are not
 * touched by load. Each question takes its text, the correct answer, four wrong choices, and an
 * explanation.
 */
package jp.gr.java_conf.tnok;

public class Asset {

	/**
	 * ランク
	 */
	static public Rank[] rank;
	
	/**
	 * 問題 q[0]初級 q[1]中級 q[2]オタク級
	 */
	static public question[][] q;
	
	/**
	 * Defaults to false, and load leaves it unchanged, so running load does not by itself set this
	 * flag.
	 */
	static public boolean first = false;		//初回起動のロード済み
	/**
	 * Like the other counters here, it starts at 0, and load never resets it, so calling load
	 * again keeps the running totals.
	 */
	static public int Allseikai;				//合計正解数
	static public int QAllSum;					//合計回答数
	static public int AllgoukakuSum;			//合計合格数
	/**
	 * Declares three separate counters, one per name, each starting at 0.
	 */
	static public int QSSum, QCSum, QOSum;		//今回の問題番号
	/**
	 * Defaults to 0, and load never resets it.
	 */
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
		// The Menu is stored before the arrays are built and is replaced on every call, so the
		// last call to load decides which screen the class holds.
		Asset.screen = screen;
		// Each call builds new arrays and replaces any earlier ones. Entry 0 is the only rank with
		// an empty condition text. The q array that follows is filled in the same order as the
		// three levels in the q comment, so q[2][0] is the first otaku-level question.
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

		// 問題文, 正解, ダミー1〜4, 解説("" ならなし)
		q = new question[][]{
			{	// 初級
				new question("AKB48の「AKB」はどこの地名から？",		"秋葉原",	"赤坂",	"浅草",	"青山",	"麻布",	"東京・秋葉原に専用の劇場がある。"),
				new question("AKB48をプロデュースしたのは？",			"秋元康",	"つんく♂",	"小室哲哉",	"小林武史",	"中田ヤスタカ",	"多くの曲の作詞も手がけている。"),
				new question("AKB48のコンセプトは？",				"会いに行けるアイドル",	"歌って踊れるアイドル",	"世界に羽ばたくアイドル",	"笑顔を届けるアイドル",	"夢を叶えるアイドル",	"秋葉原の専用劇場で公演を行っている。"),
				new question("AKB48劇場がオープンしたのは何年？",		"2005年",	"2003年",	"2004年",	"2006年",	"2007年",	"2005年12月8日に初公演を行った。"),
				new question("AKB48のメジャーデビューシングルは？",	"会いたかった",	"桜の花びらたち",	"スカート、ひらり",	"制服が邪魔をする",	"軽蔑していた愛情",	"2006年に発売された。"),
				new question("名古屋・栄を拠点とする姉妹グループは？",	"SKE48",	"NMB48",	"HKT48",	"NGT48",	"STU48",	"2008年に誕生した。"),
				new question("大阪・難波を拠点とする姉妹グループは？",	"NMB48",	"SKE48",	"HKT48",	"NGT48",	"STU48",	"2010年に誕生した。"),
				new question("ファンの投票でシングルの選抜メンバーを決めるイベントは？",	"選抜総選挙",	"じゃんけん大会",	"握手会",	"紅白対抗歌合戦",	"組閣祭り",	"第1回は2009年に開かれた。"),
				new question("「ヘビーローテーション」が発売されたのは何年？",	"2010年",	"2008年",	"2009年",	"2011年",	"2012年",	""),
				new question("AKB48の公式ライバルとして結成されたグループは？",	"乃木坂46",	"欅坂46",	"日向坂46",	"モーニング娘。",	"ももいろクローバーZ",	"2011年に結成された。")
			},
			{	// 中級
				new question("AKB48のインディーズデビューシングルは？",	"桜の花びらたち",	"会いたかった",	"スカート、ひらり",	"制服が邪魔をする",	"夕陽を見ているか?",	"2006年に発売された。"),
				new question("AKB48劇場の初公演は2005年の何月何日？",	"12月8日",	"12月1日",	"12月25日",	"11月8日",	"10月8日",	""),
				new question("AKB48劇場はドン・キホーテ秋葉原店の何階にある？",	"8階",	"5階",	"6階",	"7階",	"9階",	""),
				new question("チームAの最初の劇場公演の名前は？",		"PARTYが始まるよ",	"会いたかった",	"誰かのために",	"目撃者",	"ただいま 恋愛中",	""),
				new question("第1回選抜総選挙(2009年)で1位になったのは？",	"前田敦子",	"大島優子",	"篠田麻里子",	"高橋みなみ",	"小嶋陽菜",	""),
				new question("2010年の選抜総選挙で1位になったのは？",	"大島優子",	"前田敦子",	"渡辺麻友",	"柏木由紀",	"篠田麻里子",	""),
				new question("新潟を拠点とする姉妹グループは？",		"NGT48",	"SKE48",	"NMB48",	"HKT48",	"STU48",	"2015年に誕生した。"),
				new question("瀬戸内7県を拠点とする姉妹グループは？",	"STU48",	"SKE48",	"NMB48",	"HKT48",	"NGT48",	"2017年に誕生した。"),
				new question("AKB48が初めてオリコン週間1位を取ったシングルは？",	"RIVER",	"大声ダイヤモンド",	"10年桜",	"涙サプライズ!",	"言い訳Maybe",	"2009年に発売された。"),
				new question("2011年の日本レコード大賞を受賞した曲は？",	"フライングゲット",	"ヘビーローテーション",	"Everyday、カチューシャ",	"上からマリコ",	"風は吹いている",	"")
			},
			{	// オタク級
				new question("2012年の日本レコード大賞を受賞した曲は？",	"真夏のSounds good!",	"ギンガムチェック",	"GIVE ME FIVE!",	"UZA",	"永遠プレッシャー",	"2年連続の受賞となった。"),
				new question("第1回じゃんけん大会(2010年)で優勝したのは？",	"内田眞由美",	"篠田麻里子",	"島崎遥香",	"松井珠理奈",	"石田晴香",	"「チャンスの順番」でセンターを務めた。"),
				new question("2013年の選抜総選挙で1位になったHKT48のメンバーは？",	"指原莉乃",	"宮脇咲良",	"兒玉遥",	"田島芽瑠",	"朝長美桜",	""),
				new question("2014年の選抜総選挙で1位になったのは？",	"渡辺麻友",	"指原莉乃",	"柏木由紀",	"松井珠理奈",	"大島優子",	""),
				new question("2018年の選抜総選挙で1位になったSKE48のメンバーは？",	"松井珠理奈",	"松井玲奈",	"須田亜香里",	"高柳明音",	"古畑奈和",	""),
				new question("2012年の初の東京ドーム公演のタイトルにある距離は？",	"1830m",	"1500m",	"1800m",	"2012m",	"1048m",	"劇場から東京ドームまでの距離にちなむ。"),
				new question("2011年に誕生したジャカルタの姉妹グループは？",	"JKT48",	"SNH48",	"BNK48",	"MNL48",	"TPE48",	""),
				new question("チームKが誕生したのは何年？",			"2006年",	"2005年",	"2007年",	"2008年",	"2009年",	""),
				new question("キングレコード移籍後の最初のシングルは？",	"大声ダイヤモンド",	"10年桜",	"ロマンス、イラネ",	"涙サプライズ!",	"言い訳Maybe",	"2008年に発売された。"),
				new question("前田敦子がAKB48を卒業したのは何年？",		"2012年",	"2010年",	"2011年",	"2013年",	"2014年",	"")
			}
		};
	}

}
