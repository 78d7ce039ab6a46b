/*
 * Shows the result of a ten-question round for the course named by the intent's "screen" extra.
 * onCreate counts a pass when at least eight answers were right and asks Rank.rankup whether the
 * saved rank index changes, updating Savedata before anything is drawn. The custom kekkaView
 * paints the background, the pass or fail stamp, this round's score, the course-wide rate, the
 * pass count and the rank. The layout of image buttons sits over that drawing. Restart resets the
 * round counters and reopens the same course with an empty used-question list. The other buttons
 * open the menu or public social sites.
 */
package jp.gr.java_conf.tnok;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class Kekka extends Screen implements View.OnClickListener {
	ImageView restart, topmenu;
	ImageButton facebook, twitter;
	Bitmap Bfacebook, Btwitter,goustamp,hugoustamp,kabe;
	int percent,rankupnum,goukakusuu;
	Paint paint;
	boolean goukaku = false, shoukaku;
	String kyuu;
	
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// kyuu selects which course's counters are updated and read, and which screen restart
		// opens.
		kyuu = getIntent().getStringExtra("screen");
		// The pass threshold is 8 correct answers; the result screen reports the round as out of
		// 10.
		if(Asset.seikaisuu>=8)
			goukaku = true;
		// The pass and any promotion are counted here, once per result, not on each redraw.
		if(goukaku){
			if(kyuu.equals("ShosinshaScreen"))
				Savedata.SgoukakuSum++;
			else if(kyuu.equals("ChukyuuScreen"))
				Savedata.CgoukakuSum++;
			else if(kyuu.equals("OtakukyuuScreen"))
				Savedata.OgoukakuSum++;
		}
		// A promotion is any result that differs from the current index. Both the index and
		// Savedata.rank are then updated, so onDraw shows the new rank.
		rankupnum = Rank.rankup(Savedata.kaikyuunum);
		shoukaku = rankupnum != Savedata.kaikyuunum;
		if (shoukaku) {
			Savedata.kaikyuunum = rankupnum;
			Savedata.rank = Asset.rank[Savedata.kaikyuunum];
		}

		// 再開ボタン
		restart = new ImageView(this);
		restart.setImageBitmap(Bitmap.createScaledBitmap(
				BitmapFactory.decodeStream(makeB(in, "restart.png")),
				(int) (scaleX * 200), (int) (scaleY * 110), true));
		restart.setOnClickListener(this);
		// メニューへ戻る
		topmenu = new ImageView(this);
		topmenu.setImageBitmap(Bitmap.createScaledBitmap(
				BitmapFactory.decodeStream(makeB(in, "menubutton.png")),
				(int) (scaleX * 200), (int) (scaleY * 110), true));
		topmenu.setOnClickListener(this);
		// フェイスブックボタン
		Bfacebook = Bitmap.createScaledBitmap(
				BitmapFactory.decodeStream(makeB(in, "facebook.png")),
				(int) (scaleX * 128), (int) (scaleY * 128), true);
		facebook = new ImageButton(this);
		facebook.setImageBitmap(Bfacebook);
		facebook.setOnClickListener(this);
		// ツイッターボタン
		Btwitter = Bitmap.createScaledBitmap(
				BitmapFactory.decodeStream(makeB(in, "twitter.png")),
				(int) (scaleX * 128), (int) (scaleY * 128), true);
		twitter = new ImageButton(this);
		twitter.setImageBitmap(Btwitter);
		twitter.setOnClickListener(this);
		layout.addView(restart, new AbsoluteLayout.LayoutParams((int) (scaleX * 200), (int) (scaleY * 110), (int)(500 * scaleX),(int)(scaleY * 850)));
		layout.addView(topmenu, new AbsoluteLayout.LayoutParams((int) (scaleX * 200), (int)( scaleY * 110), (int) (270 * scaleX),(int)(scaleY * 850)));
		layout.addView(facebook, new AbsoluteLayout.LayoutParams(Bfacebook.getWidth(), Bfacebook.getHeight(), (int) (400 * scaleX), (int) (1020 *scaleY)));
		layout.addView(twitter, new AbsoluteLayout.LayoutParams(Btwitter.getWidth(), Btwitter.getHeight(), (int) (550 * scaleX), (int) (1020 * scaleY)));
		// kekkaView becomes the content, and the layout is added on top so its buttons overlay the
		// drawn result.
		setContentView(new kekkaView(this));
		addContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	}

	public void onClick(View v) {

		if (v == restart) {	
			// All three courses' question numbers go back to 1 and the correct count to 0, so the
			// next round again ends after ten answers. The new empty list allows every question to
			// appear again.
			Asset.QSSum = 1;
			Asset.QCSum = 1;
			Asset.QOSum = 1;
			Asset.seikaisuu = 0;
			if(kyuu.equals("ShosinshaScreen")){
				intent = new Intent(this,ShosinshaScreen.class);
				intent.putIntegerArrayListExtra("ShosinshaScreen", new ArrayList<Integer>(10));
			}else if(kyuu.equals("ChukyuuScreen")){
				intent = new Intent(this,ChukyuuScreen.class);
				intent.putIntegerArrayListExtra("ChukyuuScreen", new ArrayList<Integer>(10));
			}else if(kyuu.equals("OtakukyuuScreen")){
				intent = new Intent(this,OtakukyuuScreen.class);
				intent.putIntegerArrayListExtra("OtakukyuuScreen", new ArrayList<Integer>(10));
			}
			startActivity(intent);
			finish();
		}
		if (v == topmenu) 	{
					intent = new Intent(this, Menu.class);
					startActivity(intent);
					finish();
		}
		if (v == facebook)
			{
			intent = new Intent();
			// These intents carry only a URI, leaving it to the platform to pick an app that can
			// open it.
			intent.setData(Uri.parse("https://ja-jp.facebook.com/"));
			startActivity(intent);
			
		} 
		if (v == twitter) 
			{
			intent = new Intent();
			intent.setData(Uri.parse("https://twitter.com/"));
			startActivity(intent);
			
		}

	}

	class kekkaView extends View {
		kekkaView(Context context) {
			super(context);
			// The bitmaps are decoded and scaled once when the view is built; onDraw only reuses
			// them.
			kabe = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(makeB(in,"kekkaSc.png")), DISWIDTH,DISHEIGHT, true);
			goustamp = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(makeB(in,"goukaku.png")), (int)(scaleX*200), (int)(scaleY*200), true);
			hugoustamp = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(makeB(in,"hugoukaku.png")), (int)(scaleX*200),(int)(scaleY*200),true);
			paint = new Paint();
		}

		public void onDraw(Canvas canvas) {
			canvas.drawBitmap(kabe, 0,0,null);
			paint.setTextSize(50*scaleY);
			if (goukaku) {// 合格処理
				canvas.drawBitmap(goustamp, (480*scaleX), (20 * scaleY), null);
				canvas.drawText("結果:合格", 40 * scaleX, 275 * scaleY, paint);
				// Magenta applies only to the congratulation line; the color is set back to black
				// further down.
				paint.setColor(Color.rgb(255,0,255));
				canvas.drawText("おめでとう!", 200 * scaleX, 200 * scaleY, paint);
				if(kyuu.equals("ShosinshaScreen")){
					// The course-wide rate comes from Savedata totals that already include this
					// round. For example, Cseikai 24 of QCAllSum 30 gives 80.
					percent = (int) ((float) Savedata.Sseikai / Savedata.QSAllSum * 100);
					goukakusuu = Savedata.SgoukakuSum;
				}
				else if (kyuu.equals("ChukyuuScreen")) {
					percent = (int) ((float) Savedata.Cseikai / Savedata.QCAllSum * 100);
					goukakusuu = Savedata.CgoukakuSum;
				}
				else if (kyuu.equals("OtakukyuuScreen")) {
					percent = (int) ((float) Savedata.Oseikai / Savedata.QOAllSum * 100);
					goukakusuu = Savedata.OgoukakuSum;
				}
				
			} else { // 不合格処理
				if(kyuu.equals("ShosinshaScreen")){
					percent = (int) ((float) Savedata.Sseikai / Savedata.QSAllSum * 100);
				}
				else if (kyuu.equals("ChukyuuScreen")) {
					percent = (int) ((float) Savedata.Cseikai / Savedata.QCAllSum * 100);
				}
				else if (kyuu.equals("OtakukyuuScreen")) {
					percent = (int) ((float) Savedata.Oseikai / Savedata.QOAllSum * 100);
				}
				// The fail branch sets percent but leaves goukakusuu at its current value.
				canvas.drawBitmap(hugoustamp, (480*scaleX), (20 * scaleY), null);// 不合格スタンプ
				canvas.drawText("結果:不合格",40 * scaleX, 275*scaleY, paint);
			}
			paint.setColor(Color.BLACK);
			// Asset.seikaisuu is this round's correct count, incremented by the question screens.
			canvas.drawText("正解数:10問中" + Asset.seikaisuu + "問", 40* scaleX, 410 * scaleY, paint);
			
			canvas.drawText("コース全体の正解率:" + percent + "%", 40*scaleX,530*scaleY, paint);
			
			// goukakusuu is assigned only in the pass branch above.
			canvas.drawText("合格回数:" + goukakusuu + "回目", 40*scaleX,650*scaleY, paint);
			
			// 現在のランクを表示する。
			if (shoukaku) {
				// A promoted rank is drawn in red with a "昇格！" suffix.
				paint.setColor(Color.RED);
				canvas.drawText("階級:" + Savedata.rank.kaikyuu + "昇格！", 40*scaleX, 770*scaleY, paint);
			} else {
				canvas.drawText("階級:" + Savedata.rank.kaikyuu,40*scaleX ,770*scaleY, paint);
			}
		}
	}

}
