/*
 * Runs one intermediate-course question: it draws a random question from Asset.q[1] whose id is
 * not yet in finQ, puts the correct answer q.TA on a random one of four buttons, and fills the
 * other three with distinct wrong answers from q.FA. The list of used ids arrives in the launching
 * intent and is sent on to the next instance, so each question screen is a fresh activity. A click
 * shows a non-cancelable dialog. Its "次へ" button updates the shared static counters in Asset and
 * Savedata, then opens either the next ChukyuuScreen or Kekka once the round's question count
 * passes ten.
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

public class ChukyuuScreen extends Screen implements View.OnClickListener {

	/**
	 * Slots 0 to 3 map to fixed screen positions: 0 top-left, 1 top-right, 2 bottom-left and 3
	 * bottom-right.
	 */
	Button button[] = new Button[4];
	question q;
	int correctIndex;   //正解のid
	TextView question,mondaiSum;  //問題文
	/**
	 * Grows by one id per answered question and is handed to the next screen, so a question is not
	 * repeated within a round.
	 */
	public ArrayList<Integer> finQ = new ArrayList<Integer>(10); //既出問題のId
	/**
	 * Holds indexes into q.FA, in the order they fill the buttons that are not correctIndex.
	 */
	int[] hazure = new int[3]; //ハズレのID
	int i,num;   //問題ID
	ImageView questionImage,kabe;
	Intent receive = new Intent();
	Context context = this;
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(layout);
		
		kabe = new ImageView(this);
		kabe.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeStream(makeB(in,"chukyuSc.png")), DISWIDTH,DISHEIGHT, true));
		layout.addView(kabe,new AbsoluteLayout.LayoutParams(DISWIDTH,DISHEIGHT,0,0));
		
		// ad追加
		layout.addView(adview, new AbsoluteLayout.LayoutParams(DISWIDTH, (int) (110 * scaleY), 0,
				(int)(DISHEIGHT-(110*scaleY))));
		adview.start();
		
		receive = getIntent();

		// Replaced only when the extra is present; otherwise it stays an empty list and any
		// question may be drawn.
		if (receive.getIntegerArrayListExtra("ChukyuuScreen") != null)
			finQ = receive.getIntegerArrayListExtra("ChukyuuScreen");

		// Redraws until it finds an id not in finQ, so at least one unused question must remain in
		// Asset.q[1] for the loop to end.
		do {
			num = rand.nextInt(Asset.q[1].length);
		} while (!CheckFin(finQ, num));
		q = Asset.q[1][num];
		ArrayList<Integer> hazureFin = new ArrayList<Integer>(3);
		
		int hazureIndex = 0;
		// Any slot from 0 to 3 may hold the correct answer.
		correctIndex = rand.nextInt(4);

		questionImage = new ImageView(this);
		questionImage.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeStream(makeB(in,"questionscreen.png")), DISWIDTH, (int)(500*scaleY), true));
		question = new TextView(this);

		question.setGravity(Gravity.CENTER); // 中央に表示

		question.setTextSize(20 * scaleY);
		question.setText(q.Q);
		
		mondaiSum = new TextView(this);
		mondaiSum.setTextSize(30*scaleY);
		mondaiSum.setTextColor(Color.RED);
		mondaiSum.setText("Q"+Asset.QCSum);

		// Picks three distinct values from 0 to 3 by redrawing repeats, so q.FA needs at least
		// four entries and one of them goes unshown. For example, draws 2, 2, 0, 3 give hazure =
		// {2, 0, 3}.
		for(i=0;i<3;i++){
			//ハズレが被らないようにする。
			int wrongId;
			do{
				wrongId = rand.nextInt(4);
			}while(!CheckFin(hazureFin, wrongId));
			hazure[i] = wrongId;
			hazureFin.add(wrongId);
		}
		
		button[correctIndex] = new Button(this);
		button[correctIndex].setOnClickListener(this);
		button[correctIndex].setText(q.TA);
		button[correctIndex].setTextSize(16*scaleY);
		button[correctIndex].setTextColor(Color.BLUE);
		button[correctIndex].setOnClickListener(this);
		// Answers of 14 or more characters get a smaller font so they fit the button.
		if(q.TA.length()>=14)
		button[correctIndex].setTextSize(12*scaleY);

		// The correct answer already sits at correctIndex, so the other three slots get the wrong
		// answers in hazure order. hazureIndex only advances here, so it runs from 0 to 2.
		for(i = 0; i<4;i++){
			//正解が被らないようにする
			if(i!=correctIndex){
				button[i] = new Button(this);
				button[i].setOnClickListener(this);
				if(q.FA[hazure[hazureIndex]].length()>=14)
					button[i].setTextSize(12*scaleY);
				else button[i].setTextSize(16*scaleY);
				button[i].setText(q.FA[hazure[hazureIndex++]]);
				button[i].setTextColor(Color.BLUE);
				button[i].setOnClickListener(this);
			}
		}
		layout.addView(questionImage, new AbsoluteLayout.LayoutParams(DISWIDTH, (int) (500 * scaleY), 0,(int)(100*scaleY)));
		layout.addView(question, new AbsoluteLayout.LayoutParams((int) (620 * scaleX), (int) (380 * scaleY), (int) (50 * scaleX),(int)(170*scaleY)));
		layout.addView(mondaiSum,new AbsoluteLayout.LayoutParams((int)(160*scaleX),(int)(100*scaleY),(int)(60*scaleX),(int)(150*scaleY)));
		// 解答の作成
		layout.addView(button[0], new AbsoluteLayout.LayoutParams((int) (300 * scaleX), (int) (130 * scaleY), (int) (30 * scaleX), (int)(650*scaleY)));
		layout.addView(button[1], new AbsoluteLayout.LayoutParams((int) (300 * scaleX), (int) (130 * scaleY), (int) (390 * scaleX), (int)(650*scaleY)));
		layout.addView(button[2], new AbsoluteLayout.LayoutParams((int) (300 * scaleX), (int) (130 * scaleY), (int) (30 * scaleX), (int)(850*scaleY)));
		layout.addView(button[3], new AbsoluteLayout.LayoutParams((int) (300 * scaleX), (int) (130 * scaleY), (int) (390 * scaleX), (int)(850*scaleY)));
	}



	public void onClick(View v) {
		// Compares view identity, so only the button built for correctIndex counts as right.
		if (v == button[correctIndex]) {
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setCancelable(false);
			ab.setTitle("正解");
			
			// The trivia text is shown only when puchi is non-empty.
			if(!"".equals(q.puchi))
				ab.setMessage(q.puchi);
			
			ab.setPositiveButton("次へ", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					// Records this id before building the next intent so that finQ carries it
					// forward. Asset.QCSum is the per-round question number, while the Savedata
					// totals persist across rounds.
					finQ.add(num);
					Asset.QCSum++;
					Savedata.Cseikai++;
					Asset.seikaisuu++;
					Savedata.QCAllSum++;
					// A restart from Kekka sets QCSum to 1, so the tenth answer raises it to 11
					// and opens the result screen. finish() removes this screen so that Back does
					// not return to an answered question.
					if (Asset.QCSum > 10) {
						intent = new Intent(context, Kekka.class);
						intent.putExtra("screen", "ChukyuuScreen");
					} else {
						intent = new Intent(context, ChukyuuScreen.class);
						intent.putIntegerArrayListExtra("ChukyuuScreen", finQ);
					}
					startActivity(intent);
					finish();
				}

			});
			ab.create();
			ab.show();
			// Marks the correct button behind the dialog in both branches.
			button[correctIndex].setBackgroundColor(Color.rgb(255,0,255));
		}

		else {
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setCancelable(false);
			ab.setTitle("不正解");
			ab.setMessage("正解は '" + q.TA + "'" );
			ab.setPositiveButton("次へ", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					finQ.add(num);
					Asset.QCSum++;
					// A wrong answer advances only the question counters, not the correct-answer
					// counts.
					Savedata.QCAllSum++;
					if (Asset.QCSum > 10) {
						intent = new Intent(context, Kekka.class);
						intent.putExtra("screen", "ChukyuuScreen");
					} else {
						intent = new Intent(context, ChukyuuScreen.class);
						intent.putIntegerArrayListExtra("ChukyuuScreen", finQ);
					}
					startActivity(intent);
					finish();
				}
			});
			ab.create();
			ab.show();
			button[correctIndex].setBackgroundColor(Color.rgb(255,0,255));
		}

	}

	public void onDestroy() {
		super.onDestroy();
		adview.stop();
	}

	/**
	 * Returns true when num is absent from fin, using a linear scan. An empty list gives true. The
	 * num parameter shadows the field of the same name.
	 */
	public boolean CheckFin(ArrayList<Integer> fin, int num) {
		boolean answer = true;
		for (int i = 0; i < fin.size(); i++) {
			if (num == fin.get(i)) {
				answer = false;
				break;
			}
		}
		return answer;
	}

}
