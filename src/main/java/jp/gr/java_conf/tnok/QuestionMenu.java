/*
 * Shows the level-select screen. An image button holding the background is the content view, and
 * an absolute layout overlaid on it holds three level buttons, a course banner and a rank panel.
 * The rank panel shows Savedata.rank's kunshou image and a text of "AKB" plus its kaikyuu.
 * Touching a level button swaps in a pressed image, and clicking it starts that level's screen
 * with an empty list of asked questions. onCreate and onResume reset the per-run counters, and
 * onResume also recomputes the rank each time this screen returns to the front.
 */
package jp.gr.java_conf.tnok;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class QuestionMenu extends Screen implements View.OnTouchListener {

	Bitmap backgroundBitmap;
	Bitmap shosinshaBitmap;
	Bitmap chukyuuBitmap;
	Bitmap otakukyuuBitmap;
	Bitmap courseBitmap;

	ImageButton backgroundButton;
	ImageButton shosinshaButton;
	ImageButton chukyuuButton;
	ImageButton otakukyuuButton;
	ImageButton course;

	ImageView makimono;
	ImageView kunshou;

	TextView rankText;

	Context context = this;

	boolean start = false;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Resetting the counters to 1 makes every level screen start numbering from Q1. onResume
		// repeats this for returns from a finished run.
		Asset.QSSum = 1;
		Asset.QCSum = 1;
		Asset.QOSum = 1;

		backgroundButton = new ImageButton(this);

		shosinshaButton = new ImageButton(this);
		chukyuuButton = new ImageButton(this);
		otakukyuuButton = new ImageButton(this);

		course = new ImageButton(this);

		//背景用
		backgroundBitmap = Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"main.png"))),DISWIDTH,DISHEIGHT,true);
		//各ボタン用
		shosinshaBitmap = Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"shosinsha.png"))),(int)(600f*scaleX),(int)(150f*scaleY),true);
		chukyuuBitmap = Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"chukyu.png"))),(int)(600f*scaleX),(int)(150f*scaleY),true);
		otakukyuuBitmap = Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"otakukyu.png"))),(int)(600f*scaleX),(int)(150f*scaleY),true);

		courseBitmap = Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"course.png"))),DISWIDTH,(int)(230f*scaleY),true);

		backgroundButton.setImageBitmap(backgroundBitmap);
		shosinshaButton.setImageBitmap(shosinshaBitmap);
		chukyuuButton.setImageBitmap(chukyuuBitmap);
		otakukyuuButton.setImageBitmap(otakukyuuBitmap);
		course.setImageBitmap(courseBitmap);

		//各ボタンの動機設定
		shosinshaButton.setOnTouchListener(this);
		chukyuuButton.setOnTouchListener(this);
		otakukyuuButton.setOnTouchListener(this);

		//設定完了したってなら変える処理
		shosinshaButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				intent = new Intent(context,ShosinshaScreen.class);
				// An empty list tells the level screen that no question has been asked yet. The
				// key must match the one that screen reads.
				intent.putIntegerArrayListExtra("ShosinshaScreen", new ArrayList<Integer>(10));
				startActivity(intent);
			}
		});

		chukyuuButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				intent = new Intent(context,ChukyuuScreen.class);
				intent.putIntegerArrayListExtra("ChukyuuScreen",new ArrayList<Integer>(10));
				startActivity(intent);
			}
		});

		otakukyuuButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				intent = new Intent(context,OtakukyuuScreen.class);
				intent.putIntegerArrayListExtra("OtakukyuuScreen", new ArrayList<Integer>(10));
				startActivity(intent);
			}
		});

		kunshou = new ImageView(this);
		// The rank image and text are read from Savedata.rank once, when the views are built.
		kunshou.setImageBitmap(Savedata.rank.kunshou);

		makimono = new ImageView(this);
		makimono.setImageBitmap(Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"makimono.png"))),DISWIDTH,(int)(250f*scaleY),true));

		rankText = new TextView(this);
		rankText.setText("AKB" + Savedata.rank.kaikyuu);
		rankText.setTypeface(Typeface.create(Typeface.SANS_SERIF,Typeface.BOLD_ITALIC));
		rankText.setTextSize(43f * scaleY);
		rankText.setTextColor(Color.rgb(255, 0, 255));
		rankText.setGravity(Gravity.CENTER);

		layout.addView(shosinshaButton,new AbsoluteLayout.LayoutParams(shosinshaBitmap.getWidth(),shosinshaBitmap.getHeight(),(int)(60f*scaleX),(int)(400f*scaleY)));
		layout.addView(chukyuuButton,new AbsoluteLayout.LayoutParams(chukyuuBitmap.getWidth(),chukyuuBitmap.getHeight(),(int)(60f*scaleX),(int)(600f*scaleY)));
		layout.addView(otakukyuuButton,new AbsoluteLayout.LayoutParams(otakukyuuBitmap.getWidth(),otakukyuuBitmap.getHeight(),(int)(60f*scaleX),(int)(800f*scaleY)));

		layout.addView(makimono,new AbsoluteLayout.LayoutParams(DISWIDTH,(int)(300f*scaleY),0,(int)(1015f*scaleY)));
		// The medal keeps the bitmap's own pixel size, and only its position is scaled.
		layout.addView(kunshou,new AbsoluteLayout.LayoutParams(Savedata.rank.kunshou.getWidth(),Savedata.rank.kunshou.getHeight(),(int)(570f*scaleX),(int)(1090f*scaleY)));
		layout.addView(rankText,new AbsoluteLayout.LayoutParams((int)(600f*scaleX),(int)(150f*scaleY),(int)(60f*scaleX),(int)(1110f*scaleY)));

		// The banner spans the full display width and sits at a fixed offset of 80 px from the
		// top.
		layout.addView(course,new AbsoluteLayout.LayoutParams(courseBitmap.getWidth(),courseBitmap.getHeight(),0,80));

		//背景をcontentViewにする。
		setContentView(backgroundButton);
		//各ボタンを表示するためにLayoutを配置する
		addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
	}

	@Override
	public void onResume() {
		super.onResume();

		Asset.QSSum = 1;
		Asset.QCSum = 1;
		Asset.QOSum = 1;
		// seikaisuu restarts at 0, while the question counters restart at 1.
		Asset.seikaisuu  = 0;

		// Rank.rankup maps the stored level number to a possibly new one, and that number then
		// indexes Asset.rank, so it must stay within that array.
		Savedata.kaikyuunum = Rank.rankup(Savedata.kaikyuunum);
		Savedata.rank = Asset.rank[Savedata.kaikyuunum];
		//移動した後も画面回転後ランクを更新
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(v == shosinshaButton && event.getAction() == MotionEvent.ACTION_DOWN){
			// Each press decodes and scales the pressed image again.
			shosinshaButton.setImageBitmap(Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"shosinsha2.png"))),(int)(600f*scaleX),(int)(150f*scaleY),true));
		}
		if(v == chukyuuButton && event.getAction() == MotionEvent.ACTION_DOWN){
			chukyuuButton.setImageBitmap(Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"chukyu2.png"))),(int)(600f*scaleX),(int)(150f*scaleY),true));
		}
		if(v == otakukyuuButton && event.getAction() == MotionEvent.ACTION_DOWN){
			otakukyuuButton.setImageBitmap(Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"otakukyu2.png"))),(int)(600f*scaleX),(int)(150f*scaleY),true));
		}
		// Any ACTION_UP restores all three normal images, whichever view reported it.
		if(event.getAction() == MotionEvent.ACTION_UP){
			shosinshaButton.setImageBitmap(shosinshaBitmap);
			chukyuuButton.setImageBitmap(chukyuuBitmap);
			otakukyuuButton.setImageBitmap(otakukyuuBitmap);
		}
		// Returning false leaves the event unconsumed, so the button's click handling still runs
		// and starts the level.
		return false;
	}

}
