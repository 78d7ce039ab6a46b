/*
 * Shows one beginner-level question per activity instance: it picks a question not yet asked, puts
 * the correct answer on a random one of four buttons and three distinct wrong answers on the
 * others, and reports the result of a tap in a dialog. Pressing 次へ updates the shared counters and
 * replaces this activity with either a fresh instance, which receives the list of asked indices
 * through the intent, or with Kekka once Asset.QSSum exceeds 10.
 */
package jp.gr.java_conf.tnok;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ShosinshaScreen extends Screen implements View.OnClickListener{

	Button[] button=new Button[4];
	Intent receive=new Intent();
	int num;
	ImageView Qsc,kabe;
	TextView question,mondaiSum;
	int i;
	/**
	 * Replaced by the list carried in the starting intent when one exists, so it is empty only for
	 * the first question.
	 */
	public  ArrayList<Integer> finQ=new ArrayList<Integer>(10);	//既に出題された問題番号の保存
	/**
	 * Indices into q.FA, three distinct values from 0 to 3.
	 */
	int[] hazure=new int[3];			//ハズレの番号保存用配列
	int seikai;
	Context context = this;
	question q;
	
	
	
	@Override
	public void onCreate(Bundle icicle) {
		

		int hazureIndex=0;
		super.onCreate(icicle);
		/*壁紙*/
		kabe=new ImageView(this);
		kabe.setImageBitmap(Bitmap.createScaledBitmap(
				BitmapFactory.decodeStream(makeB(in, "shosinshaSc.png"))
				, DISWIDTH, DISHEIGHT, true));	
		
		/*広告画面*/
		layout.addView(kabe,new AbsoluteLayout.LayoutParams(
				DISWIDTH, DISHEIGHT,
				0, 0));
		layout.addView(adview,new AbsoluteLayout.LayoutParams(
				DISWIDTH,(int) (110*scaleY),
				0, (int) (DISHEIGHT-(110*scaleY))));
		adview.start();
		
		receive=getIntent();											//intentの受取
		if(receive.getIntegerArrayListExtra("ShosinshaScreen")!=null){	//finQの受取
			finQ=receive.getIntegerArrayListExtra("ShosinshaScreen");			
		}

		// Retries until num is absent from finQ, so finQ must hold fewer distinct indices than
		// Asset.q[0] has questions or the loop never ends.
		do{
			num=rand.nextInt(Asset.q[0].length);
			

		}while(CheckFin(finQ,num)==false);	//まだ出てない問題ならwhileを抜ける
			
		
		q=Asset.q[0][num];					//numと同じ番号の問題を表示

		ArrayList<Integer> hazureFin=new ArrayList<Integer>(3);
		seikai=rand.nextInt(4);		//0から3の範囲で正解の選択肢をランダムで決める
		Qsc=new ImageView(this);		
		Qsc.setImageBitmap(Bitmap.createScaledBitmap(
				BitmapFactory.decodeStream(makeB(in, "questionscreen.png")),
				DISWIDTH, (int) (500*scaleY), true));		
		question=new TextView(this);
		question.setGravity(Gravity.CENTER);
		question.setTextSize(20*scaleY);
		question.setText(q.Q);			
		
		mondaiSum=new TextView(this);
		mondaiSum.setTextSize(30*scaleY);
		mondaiSum.setTextColor(Color.RED);
		mondaiSum.setText("Q"+Asset.QSSum);


		/*hazure*/
		for(i=0;i<3;i++){
			int pick;
			do{
				pick=rand.nextInt(4);
			}while(CheckFin(hazureFin,pick)!=true);
			hazure[i]=pick;
			hazureFin.add(pick);
		}
		
		/*正解*/
		
		button[seikai]=new Button(this);
		button[seikai].setOnClickListener(this);
		button[seikai].setText(q.TA);							//正解ボタンにセット
		button[seikai].setTextSize(16*scaleY);					//テキストサイズ決める
		button[seikai].setOnClickListener(this);				
		// Answers of 14 or more characters drop from 16 to 12 scaled points.
		if(q.TA.length()>=14){
			button[seikai].setTextSize(12*scaleY);
		}
		
		
		/*残り*/
		for(i=0;i<4;i++){
			// hazureIndex walks hazure in order, so each non-correct button gets the next wrong
			// answer.
			if(i!=seikai){
				button[i]=new Button(this);							//ボタン生成
				button[i].setOnClickListener(this);					//クリックリスナのタイプ設定
				if(q.FA[hazure[hazureIndex]].length()>=14){
					button[i].setTextSize(12*scaleY);
				}else{
					button[i].setTextSize(16*scaleY);
				}
				button[i].setText(q.FA[hazure[hazureIndex++]]);				//生成したボタンにテキストセット
				button[i].setOnClickListener(this);					//クリックリスナのタイプ設定
				
			}
		}
		
		layout.addView(Qsc, new AbsoluteLayout.LayoutParams(
				DISWIDTH, (int) (500*scaleY),
				0, (int) (100*scaleY)));
		
		layout.addView(question,new AbsoluteLayout.LayoutParams(
				(int) (620*scaleX), (int) (380*scaleY),
				(int) (50*scaleX), (int) (170*scaleY)));
		
		layout.addView(mondaiSum,new AbsoluteLayout.LayoutParams(
				(int) (160*scaleX), (int) (100*scaleY),
				(int) (60*scaleX), (int) (150*scaleY)));
		
		// The buttons form a 2 by 2 grid of 300 by 130 reference units, with columns at x 30 and
		// 390 and rows at y 650 and 850, so button 0 is top left and button 3 bottom right.
		layout.addView(button[0],new AbsoluteLayout.LayoutParams(
				(int) (300*scaleX), (int) (130*scaleY),
				(int) (30*scaleX), (int) (650*scaleY)));
		
		layout.addView(button[1],new AbsoluteLayout.LayoutParams(
				(int) (300*scaleX), (int) (130*scaleY),
				(int) (390*scaleX), (int) (650*scaleY)));
		
		layout.addView(button[2],new AbsoluteLayout.LayoutParams(
				(int) (300*scaleX), (int) (130*scaleY),
				(int) (30*scaleX), (int) (850*scaleY)));
		
		layout.addView(button[3],new AbsoluteLayout.LayoutParams(
				(int) (300*scaleX), (int) (130*scaleY),
				(int) (390*scaleX), (int) (850*scaleY)));
		
		setContentView(layout); 
	}


	public void onClick(View v) {
		// This is a reference comparison against the correct button; a tap on any other button
		// takes the wrong-answer branch.
		if(v==button[seikai]){		//ボタンが正解だったとき

			AlertDialog.Builder ab=new AlertDialog.Builder(this);
			// The dialog cannot be dismissed without 次へ, so the counters change only through that
			// button.
			ab.setCancelable(false);
			ab.setTitle("正解");
			if(!"".equals(q.puchi)){
				ab.setMessage(q.puchi);
			}
			ab.setPositiveButton("次へ", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which){
					finQ.add(num);
					Asset.QSSum++;		//問題数+1
					Savedata.Sseikai++;	//初心者問題正解+1
					Asset.seikaisuu++;	//今回正解+1

					Savedata.QSAllSum++;//問題累計+1
					// The counter is read after the increment, so Kekka opens on the tap that
					// takes QSSum from 10 to 11.
					if(Asset.QSSum>10){
						intent=new Intent(context,Kekka.class);
						intent.putExtra("screen", "ShosinshaScreen");
					}else{
						intent = new Intent(context,ShosinshaScreen.class);
						intent.putIntegerArrayListExtra("ShosinshaScreen",finQ);
						
					}
					startActivity(intent);
					ShosinshaScreen.this.finish();
				}

			});
			ab.create();
			ab.show();			//ダイアログ表示

			
			button[seikai].setBackgroundColor(Color.rgb(255,0,255));
			
		}
		else{			//ボタンがハズレだったとき
			
			
			AlertDialog.Builder ab=new AlertDialog.Builder(this);
			ab.setCancelable(false);
			ab.setTitle("不正解");
			ab.setMessage("正解は '"+
					q.TA+"'");
			ab.setPositiveButton("次へ", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which){
					// Unlike the correct branch, Sseikai and Asset.seikaisuu stay unchanged; only
					// the asked list and the question counts advance.
					finQ.add(num);
					Asset.QSSum++;		//問題数+1
	
					Savedata.QSAllSum++;//問題累計+1
					if(Asset.QSSum>10){
						intent=new Intent(context,Kekka.class);
						intent.putExtra("screen", "ShosinshaScreen");
					}else{
						intent = new Intent(context,ShosinshaScreen.class);
						intent.putIntegerArrayListExtra("ShosinshaScreen",finQ);
					}
					startActivity(intent);
					ShosinshaScreen.this.finish();
				}
			});
			ab.create();
			ab.show();


			// The correct button is highlighted behind the dialog so the right answer stays
			// visible.
			button[seikai].setBackgroundColor(Color.rgb(255,0,255));
			
		}
	}
	
	public void onDestroy(){
		super.onDestroy();
		// The ad view is stopped after the base class has saved the counters.
		adview.stop();

	}
	
	/**
	 * Returns true when num is not in fin and false on the first match; an empty list gives true.
	 */
	public boolean CheckFin(ArrayList<Integer> fin,int num){
		int max=fin.size();
		boolean answer=true;
		for(int i=0;i<max;i++){
			if(num==fin.get(i)){
				answer=false;
				return answer;
			}
		}
		return answer;
	}
}
