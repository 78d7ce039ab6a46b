/*
 * Builds the main menu screen and sends taps to the other screens. On the first run it loads the
 * shared assets and save data. It then decodes each image and scales it to the display, and stacks
 * the background, a sliding logo, three image buttons and the ad view in one absolute layout. The
 * ad view is started in onCreate and stopped in onDestroy, and the static menu field is repointed
 * to each new instance.
 */
package jp.gr.java_conf.tnok;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Menu extends Screen implements View.OnClickListener{

	/**
	 * Reassigned on every onCreate, so it always points at the most recently created menu.
	 */
	public static Menu menu;

	Bitmap logoBitmap;
	Bitmap mainBitmap;
	Bitmap mondaiBitmap;
	Bitmap dataBitmap;
	Bitmap kousikibit;
	ImageView logo;
	ImageView kabe;

	TranslateAnimation logoAnimation;

	ImageButton mondai;
	ImageButton data;
	ImageButton kousiki;

	ImageView makimono;
	ImageView kunshou;

	TextView r;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		//いろいろ代入用
		//全体設定
		if(Asset.first == false){
			// Asset.first is set only after both loads return, so if a load throws, the flag stays
			// false and the next onCreate retries the setup.
			Asset.load(this);

			Savedata.preferences  = getSharedPreferences("AKBQ",MODE_PRIVATE);
			Savedata.getshare = getSharedPreferences("AKBQ",MODE_PRIVATE);

			Savedata.load();
			Asset.first = true;
		}

		menu = this;

		// A fresh layout is built on each onCreate, so a recreated activity never reuses views
		// from an older one.
		layout = new AbsoluteLayout(this);

		//壁紙
		kabe = new ImageView(this);

		//めにゅー用のロゴ
		logo = new ImageView(this);

		//画像のよみこみ
		mainBitmap = Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"main.png"))),DISWIDTH,DISHEIGHT,true);

		kabe.setImageBitmap(mainBitmap);
		// The logo is 600x350 design units times scaleX and scaleY. For example, with a scaleX of
		// 1.5 it comes out 900 px wide.
		logoBitmap = Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"logo.png"))),(int)(600f*scaleX),(int)(350f*scaleY),true);
		logo.setImageBitmap(logoBitmap);

		// X stays at 15 design units while y moves from minus the logo height to 0, so the logo
		// slides down into place over 2000 ms. setFillAfter keeps it at its end position instead
		// of snapping back.
		logoAnimation = new TranslateAnimation((int)(15f*scaleX),(int)(15f*scaleX),0-logoBitmap.getHeight(),0);
		logoAnimation.setDuration(2000);
		logoAnimation.setFillAfter(true);
		logo.startAnimation(logoAnimation);
		mondaiBitmap = Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"mondai.png"))),(int)(500f*scaleX),(int)(180f*scaleY),true);

		mondai = new ImageButton(this);
		mondai.setImageBitmap(mondaiBitmap);
		mondai.setOnClickListener(this);

		dataBitmap = Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"de-ta.png"))),(int)(500f*scaleX),(int)(180f*scaleY),true);

		data = new ImageButton(this);
		data.setImageBitmap(dataBitmap);
		data.setOnClickListener(this);

		kousikibit = Bitmap.createScaledBitmap((BitmapFactory.decodeStream(makeB(in,"kousiki.png"))),(int)(500f*scaleX),(int)(180f*scaleY),true);

		kousiki = new ImageButton(this);
		kousiki.setImageBitmap(kousikibit);
		kousiki.setOnClickListener(this);

		// Views added after this still show, because this layout is already the content view.
		setContentView(layout);

		// kabe is added first so that it draws beneath every later view.
		layout.addView(kabe,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		layout.addView(logo,new AbsoluteLayout.LayoutParams(logoBitmap.getWidth(),logoBitmap.getHeight(),(int)(50*scaleX),0));
		// The buttons start at y 400, 620 and 840 design units. With a height of 180, this leaves
		// a gap of 40 between them.
		layout.addView(mondai,new AbsoluteLayout.LayoutParams(mondaiBitmap.getWidth(),mondaiBitmap.getHeight(),(int)(110*scaleX),(int)(400*scaleY)));
		layout.addView(data,new AbsoluteLayout.LayoutParams(dataBitmap.getWidth(),dataBitmap.getHeight(),(int)(110*scaleX),(int)(620*scaleY)));
		layout.addView(kousiki,new AbsoluteLayout.LayoutParams(dataBitmap.getWidth(),dataBitmap.getHeight(),(int)(110*scaleX),(int)(840*scaleY)));
		adview.start();
		// The ad strip fills the bottom 110 design units of the display, e.g. rows 1170 to 1280 of
		// a 1280 px display when scaleY is 1.
		layout.addView(adview, new AbsoluteLayout.LayoutParams(DISWIDTH,(int)(110*scaleY),0,(int)(DISHEIGHT - (110*scaleY))));
	}

	@Override
	public void onClick(View v) {
		// Each branch compares view identity, so a view that matches none of the three does
		// nothing.
		if(v == mondai){
			intent = new Intent(this, QuestionMenu.class);
			startActivity(intent);
		}

		if(v == data){
			intent = new Intent(this, Data.class);
			startActivity(intent);
		}

		if(v == kousiki){
			// ACTION_VIEW hands the address to whatever app the system picks to view it.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.akb48.co.jp/"));
			startActivity(intent);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This pairs with adview.start in onCreate.
		adview.stop();
	}

}
