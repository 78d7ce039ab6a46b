/*
 * Builds rank entries that pair a rank name and condition text with a medal image loaded from
 * assets and scaled to the screen, and decides promotions. rankup first sums the saved per-level
 * counters into Asset, then climbs the rank ladder from the current rank and stops at the first
 * unmet condition.
 */
package jp.gr.java_conf.tnok;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Rank {
	String kaikyuu;			//現在の階級
	String jouken;
	Bitmap kunshou;
	InputStream in;
	boolean get=false;
	/**
	 * The medal is decoded from the asset stream and scaled from a 100 by 150 reference size; with
	 * Asset.screen.scaleX at 1.5 it is 150 pixels wide, so Asset.screen must be set before any
	 * Rank is built.
	 */
	Rank(String kaikyuu,String jouken,String filename){
		this.kaikyuu=kaikyuu;
		this.jouken=jouken;
		kunshou=Bitmap.createScaledBitmap(
				BitmapFactory.decodeStream(makeB(in,filename)),
				(int) (100*Asset.screen.scaleX), (int)(150*Asset.screen.scaleY), true);
	}
	
	/**
	 * The stream argument is ignored and replaced by the opened asset; a missing file surfaces as
	 * a RuntimeException instead of an IOException.
	 */
	public InputStream makeB(InputStream in,String filename){
		/*assetのpngを読み込む*/

		try { 

			in = Asset.screen.getResources().getAssets().open(filename); 

			} catch (IOException e) { 

			throw new RuntimeException("Couldn\'t load texture \'" + filename);

			}
		return in;
	}
	
	public static int rankup(int ranknum){
		int getrank=ranknum;
		Asset.AllgoukakuSum=Savedata.SgoukakuSum+Savedata.CgoukakuSum+Savedata.OgoukakuSum;
		Asset.QAllSum=Savedata.QSAllSum+Savedata.QCAllSum+Savedata.QOAllSum;
		Asset.Allseikai=Savedata.Sseikai+Savedata.Cseikai+Savedata.Oseikai;
		// No case breaks after a success, so control falls into the next rank's test and several
		// ranks can be gained in one call: from rank 1 with 3 passes and 59 correct answers, case
		// 1 sets 2, case 2 breaks, and 2 is returned.
		switch(ranknum){
		case 0:
			if(Asset.AllgoukakuSum>=1){
				getrank=1;
			}
			
		case 1:
			if(Asset.AllgoukakuSum<3){
				break;
			}
			getrank=2;
		
		case 2:
			if(Asset.Allseikai<60){
				break;
			}
			getrank=3;
			
			
		case 3:
			if(Savedata.CgoukakuSum<1){
				break;
			}
			getrank=4;
			
			
		case 4:
			if(Asset.AllgoukakuSum<8){
					break;
			}
			if(Savedata.CgoukakuSum<3){
				break;
			}
			getrank=5;
			
		case 5:
			if(Savedata.OgoukakuSum<1){
				break;
			}
			getrank=6;
			
		case 6:
			if(Savedata.Oseikai<50){
				break;
			}
			getrank=7;
			
		case 7:
			if(Savedata.OgoukakuSum<5){
				break;
			}
			if(Asset.Allseikai<150){
				break;
			}
			getrank=8;
			
			
		case 8:
			if(Savedata.OgoukakuSum<8){
				break;
			}
			int AllseikaiPer=(int) ((float)Asset.Allseikai/Asset.QAllSum*100);
			
			if(AllseikaiPer<70){
				break;
			}
			getrank=9;
			
			
		case 9:
			if(Savedata.OgoukakuSum<10){
				break;
			}
			if(Savedata.CgoukakuSum<10){
				break;
			}
			if(Savedata.SgoukakuSum<10){
				break;
			}
			getrank=10;
			
		case 10:
			if(Savedata.CgoukakuSum+Savedata.OgoukakuSum<40){
				break;
			}
			getrank=11;
			
		case 11:
			// Only the オタク級 counters are used here: 85 right of 100 gives 85.
			int OseikaiPer=(int) ((float)Savedata.Oseikai/Savedata.QOAllSum*100);
			if(OseikaiPer<80){
				break;
			}
				
			getrank=12;
			
		case 12:
			if(Savedata.OgoukakuSum<50){
				break;
			}
			getrank=13;
			
		case 13:
			if(Asset.Allseikai<1000){
				break;
			}
			int OseikaiPer2=(int) ((float)Savedata.Oseikai/Savedata.QOAllSum*100);
			
			if(OseikaiPer2<90){
				break;
			}
			getrank=14;
		}
		return getrank;
	}
	
	
}
