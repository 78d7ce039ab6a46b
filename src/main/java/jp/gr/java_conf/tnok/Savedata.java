/*
 * Keeps the quiz's running totals in static fields shared by every screen, and copies them to and
 * from SharedPreferences under keys equal to the field names. save writes through preferences
 * while load reads through getshare, so each of these fields must be assigned before its method
 * runs.
 */
package jp.gr.java_conf.tnok;

import android.content.SharedPreferences;

public class Savedata {									//保存用
	static SharedPreferences getshare;
	public static int QSAllSum=0;							//初心者問題累計
	public static int QCAllSum=0;							//中級者問題累計
	public static int QOAllSum=0;							//大御所問題累計
	public static int Sseikai=0;							//初心者問題正解
	public static int Cseikai=0;							//中級者問題正解
	public static int Oseikai=0;							//大御所問題正解
	public static int kaikyuunum=0;							//階級番号
	/**
	 * Evaluated when the class is first used, so Asset.rank must already be filled by then.
	 */
	public static Rank rank=Asset.rank[0];					//階級
	public static int SgoukakuSum=0;						//合格累計
	public static int CgoukakuSum=0;
	public static int OgoukakuSum=0;
	public static SharedPreferences preferences;
	public static SharedPreferences.Editor edit;

	public static void save(){					//現在のデータを保存する
		edit = preferences.edit();
		
		edit.putInt("QSAllSum", QSAllSum);
		edit.putInt("QCAllSum", QCAllSum);
		edit.putInt("QOAllSum", QOAllSum);
		edit.putInt("Sseikai", Sseikai);
		edit.putInt("Cseikai", Cseikai);
		edit.putInt("Oseikai", Oseikai);
		edit.putInt("kaikyuunum", kaikyuunum);
		
		edit.putInt("SgoukakuSum", SgoukakuSum);
		edit.putInt("CgoukakuSum", CgoukakuSum);
		edit.putInt("OgoukakuSum", OgoukakuSum);
		
		// commit writes synchronously before returning.
		edit.commit();
	}
	
	public static void load(){			//保存されたセーブデータを読み込む
		
		QSAllSum=getshare.getInt("QSAllSum", 0);
		QCAllSum=getshare.getInt("QCAllSum",0);
		QOAllSum=getshare.getInt("QOAllSum",0);
		Sseikai=getshare.getInt("Sseikai",0);
		Cseikai=getshare.getInt("Cseikai",0);
		Oseikai=getshare.getInt("Oseikai",0);
		kaikyuunum=getshare.getInt("kaikyuunum", 0); 
		SgoukakuSum=getshare.getInt("SgoukakuSum",0);
		CgoukakuSum=getshare.getInt("CgoukakuSum",0);
		OgoukakuSum=getshare.getInt("OgoukakuSum",0);
		// The stored rank number must be a valid index into Asset.rank; the combined totals in
		// Asset are then refreshed the same way rankup does.
		rank=Asset.rank[kaikyuunum];
		
		Asset.Allseikai=Sseikai+Cseikai+Oseikai;
		Asset.QAllSum=QSAllSum+QCAllSum+QOAllSum;
		Asset.AllgoukakuSum=SgoukakuSum+CgoukakuSum+OgoukakuSum;
	}
	
}
