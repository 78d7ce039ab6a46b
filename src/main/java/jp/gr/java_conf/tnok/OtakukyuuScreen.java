/*
 * Shows one question from Asset.q[2] per activity instance. It picks a random question whose index
 * is not in finQ, which arrives in the intent extra, puts the correct answer on one of four random
 * slots, and fills the other slots with wrong answers in shuffled order. A tap opens a dialog that
 * can't be dismissed. Its button records the question and bumps the counters, then starts either a
 * new instance of this screen carrying the updated list or, once Asset.QOSum passes 10, the Kekka
 * screen, and finishes this one.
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

public class OtakukyuuScreen extends Screen implements View.OnClickListener {

	/**
	 * The button slot, 0 to 3, that holds the correct answer. onClick compares against it.
	 */
	int correctIndex;
	/**
	 * Three distinct indices into q.FA, in the order they fill the wrong slots.
	 */
	int[] hazure = new int[3];


	Button[] button = new Button[4];
	/**
	 * Indices into Asset.q[2] of the questions already asked in this run. It is replaced by the
	 * intent extra when one is present.
	 */
	public ArrayList<Integer> finQ = new ArrayList<Integer>(10);

	Intent receive = new Intent();
	Context context = this;

	ImageView questionImage;
	ImageView kabe;

	TextView question;
	TextView mondaiSum;

	question q;
	/**
	 * The index of the current question. It is appended to finQ only when the dialog button is
	 * pressed.
	 */
	int num;
	int i;


	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);


		//壁紙
		kabe  =  new ImageView(this);
		kabe.setImageBitmap(Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"otaku.png"))),DISWIDTH,DISHEIGHT,true));
		// Views are added to layout here, but layout becomes the content view only at the end of
		// onCreate.
		layout.addView(kabe,new AbsoluteLayout.LayoutParams(DISWIDTH,DISHEIGHT,0,0));
		layout.addView(adview, new AbsoluteLayout.LayoutParams(DISWIDTH,(int)(110*scaleY),0,(int)(DISHEIGHT - (110*scaleY))));
		adview.start();


		receive = getIntent();
		// QuestionMenu passes an empty list to begin a run, and later instances pass the growing
		// list. Without the extra, finQ stays empty.
		if(receive.getIntegerArrayListExtra("OtakukyuuScreen") != null){
			finQ = receive.getIntegerArrayListExtra("OtakukyuuScreen");
		}

		// Redraws until num is not in finQ, so no question repeats within a run.
		do{
			num = rand.nextInt(Asset.q[2].length);
		}while(!CheckFin(finQ,num));

		q = Asset.q[2][num];

		ArrayList<Integer> hazureFin = new ArrayList<Integer>(3);

		int hazureIndex = 0;

		// The correct slot is chosen before any button exists, so the loop below can skip it.
		correctIndex = rand.nextInt(4);

		questionImage = new ImageView(this);
		questionImage.setImageBitmap(Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"questionscreen.png"))),DISWIDTH,(int)(500f*scaleY),true));

		question = new TextView(this);
		question.setGravity(Gravity.CENTER);
		question.setTextSize(20f*scaleY);
		question.setText(q.Q);

		mondaiSum = new TextView(this);
		mondaiSum.setTextSize(30f*scaleY);
		mondaiSum.setTextColor(Color.RED);

		// Asset.QOSum is reset to 1 by QuestionMenu, so the first screen shows Q1.
		mondaiSum.setText("Q" + Asset.QOSum);

		// This builds a random order of three distinct values from 0-3 without repeats. hazureFin
		// tracks what has been drawn. Each value indexes q.FA, so q.FA needs at least four
		// entries.
		for(i = 0; i < 3; i ++){
			int wrongId;
			do{
				wrongId = rand.nextInt(4);
			}while(!CheckFin(hazureFin,wrongId));
			hazure[i] = wrongId;
			hazureFin.add(wrongId);
		}
		//create Button
		button[correctIndex] = new Button(this);
		button[correctIndex].setOnClickListener(this);
		button[correctIndex].setText(q.TA);
		button[correctIndex].setTextSize(16f*scaleY);
		button[correctIndex].setTextColor(Color.WHITE);

		button[correctIndex].setOnClickListener(this);
		// Answers of 14 characters or more drop from 16 to 12 times scaleY. The wrong-answer loop
		// applies the same rule.
		if(q.TA.length() >= 14){
			button[correctIndex].setTextSize(12f*scaleY);
		}
		// hazureIndex walks hazure only for the non-correct slots. For example, with correctIndex
		// 1, slots 0, 2 and 3 get FA[hazure[0]], FA[hazure[1]] and FA[hazure[2]].
		for( i = 0; i < 4;){
			if(i != correctIndex){
				button[i] = new Button(this);
				button[i].setOnClickListener(this);
				// hazureIndex is read here and advanced only on the setText line. Both lines must
				// refer to the same wrong answer.
				if(q.FA[hazure[hazureIndex]].length() >= 14){
					button[i].setTextSize(12f*scaleY);
				}
				else{
					button[i].setTextSize(16f*scaleY);
				}
				button[i].setText(q.FA[hazure[hazureIndex++]]);
				button[i].setTextColor(Color.WHITE);
				button[i].setOnClickListener(this);
			}
			i++;
		}

		layout.addView(questionImage,new AbsoluteLayout.LayoutParams(DISWIDTH,(int)(500f*scaleY),0,(int)(100f*scaleY)));
		layout.addView(question,new AbsoluteLayout.LayoutParams((int)(620f*scaleX),(int)(380f*scaleY),(int)(50f*scaleX),(int)(170f*scaleY)));
		layout.addView(mondaiSum,new AbsoluteLayout.LayoutParams((int)(160f*scaleX),(int)(100f*scaleY),(int)(60f*scaleX),(int)(150f*scaleY)));

		// The four buttons form a 2x2 grid with columns at x 30 and 390 and rows at y 650 and 850.
		// Slot order is left to right, then top to bottom.
		layout.addView(button[0],new AbsoluteLayout.LayoutParams((int)(300f*scaleX),(int)(130f*scaleY),(int)(30f*scaleX),(int)(650f*scaleY)));
		layout.addView(button[1],new AbsoluteLayout.LayoutParams((int)(300f*scaleX),(int)(130f*scaleY),(int)(390f*scaleX),(int)(650f*scaleY)));
		layout.addView(button[2],new AbsoluteLayout.LayoutParams((int)(300f*scaleX),(int)(130f*scaleY),(int)(30f*scaleX),(int)(850f*scaleY)));
		layout.addView(button[3],new AbsoluteLayout.LayoutParams((int)(300f*scaleX),(int)(130f*scaleY),(int)(390f*scaleX),(int)(850f*scaleY)));

		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder ab;
		// Only the four answer buttons have this listener, so the else branch covers exactly the
		// three wrong slots.
		if(v == button[correctIndex]){
			ab = new AlertDialog.Builder(this);
			// With cancel disabled, the dialog's button is the only way forward, so the counters
			// always advance before the next screen.
			ab.setCancelable(false);	//back key , 無効
			ab.setTitle("正解");
			// When puchi is empty, the dialog shows only the title.
			if(!"".equals(q.puchi)){
				ab.setMessage(q.puchi);
			}

			ab.setPositiveButton("次へ",new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int whichButton) {
					// num is added here, before finQ is passed on, so the next instance excludes
					// this question.
					finQ.add(num);
					Asset.QOSum ++;
					Savedata.Oseikai ++;
					Asset.seikaisuu ++;
					Savedata.QOAllSum ++;

					// QOSum starts at 1 and rises once per answer. Answering the tenth question
					// raises it from 10 to 11, which sends the player to Kekka.
					if(Asset.QOSum > 10){
						intent = new Intent(context,Kekka.class);
						intent.putExtra("screen","OtakukyuuScreen");
					}else{
						intent = new Intent(context,OtakukyuuScreen.class);
						// The next instance reads this list back through the same key in onCreate.
						intent.putIntegerArrayListExtra("OtakukyuuScreen",finQ);
					}
					startActivity(intent);
					// finish removes this question from the back stack, so Back does not return to
					// an answered question.
					finish();
				}});//end P . button
			ab.create();
			ab.show();
			// The correct button is coloured in both branches, so the right answer shows behind
			// the dialog.
			button[correctIndex].setBackgroundColor(Color.rgb(255, 0, 255));
		}else{
			ab = new AlertDialog.Builder(this);
			ab.setCancelable(false);
			ab.setTitle("不正解");
			ab.setMessage("正解は '" + q.TA + "'" );
			ab.setPositiveButton("次へ",new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int whichButton) {

					finQ.add(num);
					Asset.QOSum ++;
					// A wrong answer advances only the question counters and leaves the
					// correct-answer counters untouched.
					Savedata.QOAllSum ++;

					if(Asset.QOSum > 10){
						intent = new Intent(context,Kekka.class);
						intent.putExtra("screen","OtakukyuuScreen");
					}else{
						intent = new Intent(context,OtakukyuuScreen.class);
						intent.putIntegerArrayListExtra("OtakukyuuScreen",finQ);
					}
					startActivity(intent);
					finish();
				}});//end P . button
			ab.create();
			ab.show();
			button[correctIndex].setBackgroundColor(Color.rgb(255, 0, 255));
		}
	}  // end onClick

	@Override
	public void onDestroy() {
		super.onDestroy();
		adview.stop();
	}

	/**
	 * Returns true when num is absent from fin, scanning linearly and stopping at the first match.
	 * An empty list always gives true. Each Integer is unboxed for the == comparison.
	 */
	public boolean CheckFin(ArrayList<Integer> fin,int num){
		boolean answer = true;
		for(int i = 0; i < fin.size(); i ++){
			if(num == fin.get(i)){
				answer = false;
				break;
			}
		}
		return answer;
	}
}
