/*
 * Builds a statistics list from the saved per-course counters: combined totals, correct counts,
 * integer accuracy percentages for all courses and each course, the current rank and the condition
 * for the next rank. It shows these as rows in a ListView with a "DATA" header.
 */
package jp.gr.java_conf.tnok;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class Data extends Screen {
	ArrayAdapter<String> adapter;
	ListView list;
	String[] words;
	TextView header;
	int ap,cp,sp,op;

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.list_view);
		
		// The combined totals are written back into Asset's static fields, not only used locally.
		Asset.Allseikai = Savedata.Sseikai + Savedata.Cseikai + Savedata.Oseikai;
		Asset.QAllSum = Savedata.QSAllSum + Savedata.QCAllSum + Savedata.QOAllSum;
		Asset.AllgoukakuSum = Savedata.SgoukakuSum + Savedata.CgoukakuSum + Savedata.OgoukakuSum;
		
		// Each rate is truncated, not rounded: 7 correct of 9 gives 77.7, which becomes 77. The
		// zero check shows 0% when a course has no answers instead of dividing by zero.
		if(Asset.QAllSum!=0)
			ap = (int)((float)Asset.Allseikai / Asset.QAllSum*100);
		else
			ap=0;
		if(Savedata.QSAllSum!=0)
			sp = (int)((float)Savedata.Sseikai / Savedata.QSAllSum*100);
		else 
			sp=0;
		if(Savedata.QCAllSum!=0)
			cp = (int)((float)Savedata.Cseikai / Savedata.QCAllSum*100);
		else
			cp=0;
		if(Savedata.QOAllSum!=0)
			op = (int) ((float)Savedata.Oseikai / Savedata.QOAllSum*100);
		else
			op=0;
		
		
		words = new String[11];
		words[0] = "合計回答数:"+Asset.QAllSum+"問";
		words[1] = "合計正解数:"+Asset.Allseikai+"問";
		words[2] = "初級コース正解数:"+Savedata.Sseikai+"問";
		words[3] = "中級コース正解数:"+Savedata.Cseikai+"問";
		words[4] = "オタク級コース正解数:"+Savedata.Oseikai+"問";
		words[5] = "総合正解率:"+ap+"%";
		words[6] = "初級コース正解率:"+sp+"%";
		words[7] = "中級コース正解率:"+cp+"%";
		words[8] = "オタク級コース正解率:"+op+"%";
		words[9] = "階級:" + Savedata.rank.kaikyuu;
		// The next rank's condition; the highest rank has none to show.
		words[10] = "昇級条件:"+(Savedata.kaikyuunum+1<Asset.rank.length ? Asset.rank[Savedata.kaikyuunum+1].jouken : "");
		
		adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,words);

		list = (ListView)findViewById(R.id.listView);

		header = new TextView(this);
		header.setText("DATA");
		header.setTextColor(Color.BLUE);

		// The header is added before setAdapter.
		list.addHeaderView(header);
		list.setAdapter(adapter);
	}
}
