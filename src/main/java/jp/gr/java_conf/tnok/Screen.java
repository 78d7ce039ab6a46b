/*
 * Base activity for the quiz screens: it sets up a full-screen window without a title, holds a
 * wake lock while visible, measures the display and derives scale factors against a 720 by 1280
 * layout, and creates the layout and ad views that subclasses fill. ShosinshaScreen calls
 * super.onCreate first and then places its views with scaleX and scaleY.
 */
package jp.gr.java_conf.tnok;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import jp.co.imobile.android.AdView;

import net.nend.android.NendAdView;

public class Screen extends Activity {
	Display dis;												//ディスプレイ情報格納用
	WindowManager windowmanager;								//ディスプレイ情報取得用
	LinearLayout linear; 										//広告用レイアウト
	AbsoluteLayout layout;
	Canvas can;
	InputStream in;
	int DISWIDTH;
	int DISHEIGHT;
	long starttime;
	Intent intent;
	int touchX,touchY;
	float scaleX,scaleY;
	AdView adview;	//imobileの設定
	NendAdView nend;	//nendの設定
	Random rand=new Random();
	PowerManager powermanager;
	PowerManager.WakeLock wakelock;
	@Override
	public void onCreate(Bundle savedInstanceState) {//初期化処理
		super.onCreate(savedInstanceState);

		// Both window requests must come before any setContentView call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//タイトル消す
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//全画面表示
        powermanager=(PowerManager)getSystemService(POWER_SERVICE);
        // A full wake lock keeps the screen on; it is acquired in onResume and released in onPause
        // so each acquire has a matching release.
        wakelock=powermanager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "AKBQ");
		
		windowmanager = (WindowManager)getSystemService(WINDOW_SERVICE);	//スクリーン情報取得の準備
		dis=windowmanager.getDefaultDisplay();
		DISWIDTH=dis.getWidth();
		DISHEIGHT=dis.getHeight();
		starttime=System.nanoTime();
		// A 1080 by 1920 display gives scaleX and scaleY of 1.5, so a 300-unit width becomes 450
		// pixels.
		scaleX=DISWIDTH/720f;
		scaleY=DISHEIGHT/1280f;

		layout=new AbsoluteLayout(this);
		linear = new LinearLayout(this);
		adview = AdView.create(this,0,0);	//パブリッシャーID, メディアID
		nend=new NendAdView(this,0,"YOUR_NEND_API_KEY");
		
	}
	@Override
	public void onResume(){
		super.onResume();
		wakelock.acquire();
		
	}
	@Override
	public void onPause(){
		super.onPause();
		wakelock.release();
	}
	
	/**
	 * Saves the shared counters each time any screen is destroyed, before the base teardown.
	 */
	@Override
	public void onDestroy(){
		// preferencesの書き換え
		Savedata.save();
		super.onDestroy();
	}
	
	/**
	 * Opens an asset the same way as Rank.makeB but through this activity's resources; the stream
	 * argument is replaced.
	 */
	public InputStream makeB(InputStream in,String filename){	//assetフォルダにファイルを読み込んで返す
		try { 
			in = getResources().getAssets().open(filename);
		} catch (IOException e) { 
			throw new RuntimeException("Couldn\'t load texture \'" + filename);
		}
		return in;
	}
	
	public int getDisWidth(){
		return DISWIDTH;
	}
	public int getDisHeight(){
		return DISHEIGHT;
	}
	
	public void setTouchPoint(int x,int y){
		touchX=x;
		touchY=y;
	}
}
