/*
 * Shows a menu screen that opens other screens. initData looks up the back button, the title and
 * sixteen other tappable views, and registers this activity as the click listener of each one.
 * onClick maps the tapped view's id to an explicit Intent for another activity, or finishes when
 * the back button is tapped. Every id registered in initData has a matching case in onClick, and
 * the screen keeps no state beyond its two view references.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;

public class MoreActivity extends BaseActivity  implements View.OnClickListener{

	private Button backButton;
	private TextView titleText;
	
	@Override
	protected void initView() {
		// The lookups in initData search this layout, so each id they use must exist in it; a
		// missing id would give null and the next call would throw.
		setContentView(R.layout.activity_more);

	}

	@Override
	protected void initData() {
		backButton = (Button)findViewById(R.id.btn_back);
		// Made visible here and routed to the btn_back case in onClick, which closes this screen.
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		titleText = (TextView)findViewById(R.id.title_center_txt);
		titleText.setText(R.string.more);
		// One listener instance, this activity, serves every view below, and onClick tells them
		// apart only by view id. A view registered here therefore also needs a case there, or its
		// tap lands in default and does nothing.
		findViewById(R.id.pic1).setOnClickListener(this);
		findViewById(R.id.pic2).setOnClickListener(this);
		findViewById(R.id.pic3).setOnClickListener(this);
		findViewById(R.id.feedback).setOnClickListener(this);
		
		findViewById(R.id.canpai_fenlei).setOnClickListener(this);
		findViewById(R.id.pro_fenlei).setOnClickListener(this);
		findViewById(R.id.new_fenlei).setOnClickListener(this);
		findViewById(R.id.canpai).setOnClickListener(this);
		findViewById(R.id.pro).setOnClickListener(this);
		findViewById(R.id.news).setOnClickListener(this);
		
		findViewById(R.id.kefu).setOnClickListener(this);
		findViewById(R.id.enquiry).setOnClickListener(this);
		findViewById(R.id.video).setOnClickListener(this);
		findViewById(R.id.branch).setOnClickListener(this);
        
		findViewById(R.id.message).setOnClickListener(this);
		findViewById(R.id.about_our).setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		
	}

	@Override
	public void onClick(View v) {
		// Switching on R.id values needs them to be compile-time constants, as they are in an
		// application module. The targets do not follow the id names: news opens News12Activity,
		// pro opens News13Activity, canpai opens News14Activity, new_fenlei opens NewsActivity,
		// pro_fenlei opens ProductActivity and canpai_fenlei opens MenuActivity.
		switch (v.getId())
		{
		case R.id.news:
			Intent intent = new Intent();
			intent.setClass(MoreActivity.this, News12Activity.class);
			startActivity(intent);
			break;
		
		case R.id.pro:
			Intent news13Intent = new Intent();
			news13Intent.setClass(MoreActivity.this, News13Activity.class);
			startActivity(news13Intent);
			break;
		case R.id.new_fenlei:
			Intent newsIntent = new Intent();
			newsIntent.setClass(MoreActivity.this, NewsActivity.class);
			startActivity(newsIntent);
			break;
		
		case R.id.pro_fenlei:
			Intent productIntent = new Intent();
			productIntent.setClass(MoreActivity.this, ProductActivity.class);
			startActivity(productIntent);
			break;
		case R.id.canpai:
			Intent news14Intent = new Intent();
			news14Intent.setClass(MoreActivity.this, News14Activity.class);
			startActivity(news14Intent);
			break;
		
		case R.id.canpai_fenlei:
			Intent menuIntent = new Intent();
			menuIntent.setClass(MoreActivity.this, MenuActivity.class);
			startActivity(menuIntent);
			break;
			
		case R.id.pic1:
			Intent one = new Intent();
			one.setClass(MoreActivity.this, Picture_one.class);
			startActivity(one);
			break;
		case R.id.pic2:
			Intent two = new Intent();
			two.setClass(MoreActivity.this, Picture_two.class);
			startActivity(two);
			break;
		case R.id.pic3:
			Intent three = new Intent();
			three.setClass(MoreActivity.this, Picture_three.class);
			startActivity(three);
			break;
		
		case R.id.video:
			Intent videointent = new Intent();
			videointent.setClass(MoreActivity.this, VideoActivity.class);
			startActivity(videointent);
			break;
			
		case R.id.message:
			// Same explicit launch as the other cases, written in one line. No case attaches
			// extras, so each target starts from this screen without arguments.
			startActivity(new Intent(this, CenterMessage.class));
			break;
			
		case R.id.branch:
			Intent branchintent = new Intent();
			branchintent.setClass(MoreActivity.this, BranchActivity.class);
			startActivity(branchintent);
			break;
		case R.id.enquiry:
			Intent enquiryintent = new Intent();
			enquiryintent.setClass(MoreActivity.this, EnquiryActivity.class);
			startActivity(enquiryintent);
			break;
			
		case R.id.kefu:
			Intent kefuintent = new Intent();
			kefuintent.setClass(MoreActivity.this, ChatActivity.class);
			startActivity(kefuintent);
			break;
		case R.id.about_our:
			startActivity(new Intent(this, AboutOurActivity.class));
			break;
		case R.id.feedback:
			Intent feedback = new Intent();
			feedback.setClass(MoreActivity.this, FeedBackActivity.class);
			startActivity(feedback);
			break;
		case R.id.btn_back:
			// Finishing returns the user to whatever activity sits below this one in the back
			// stack.
			finish();
			break;
			
			
			
		// Reached only by a view whose id has no case; every view registered in initData has one.
		default:
			break;
		}
	}

}
