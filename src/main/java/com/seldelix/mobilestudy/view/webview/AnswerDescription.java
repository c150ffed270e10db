/*
 * Shows the further-information text for the QuestionSet passed as the CurrentQset extra.
 * hasWebContent picks the layout: either a WebView fed the description's rendered HTML through an
 * asset template, or a TextView holding the same content converted to spans. Swiping left or
 * right, or a double tap, closes the screen; touch events are routed to a SwipeTouchHandler
 * created in onCreate. An options menu offers to share the description's share text, and the item
 * is hidden for image/png descriptions.
 */
package com.seldelix.mobilestudy.view.webview;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.model.item.QuestionSet;
import com.seldelix.mobilestudy.model.BaseContent;
import com.seldelix.mobilestudy.view.BaseActivity;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.LayoutRes;
import com.seldelix.mobilestudy.view.ResourceIds;
import com.seldelix.mobilestudy.view.gesture.SwipeListener;
import com.seldelix.mobilestudy.view.gesture.SwipeTouchHandler;
import com.seldelix.mobilestudy.view.layout.ReviewLayoutHelper;
import com.seldelix.mobilestudy.view.settings.AppConfig;

import java.io.InputStream;
import java.util.List;

public class AnswerDescription extends BaseActivity implements SwipeListener{

	private static final String TAG = WebLayout.class.getName();
	private WebView webView;
	private String htmlTemplate = "";
	private SubMenu menuClass = null;
	QuestionSet currentQuestion = null;
	private static String webViewType = "web_view";
	private static String androidViewType = "android_view";
	private TextView textView;
	private SwipeTouchHandler touchHandler;

	/**
	 * webViewType joins the raw render() strings so the WebView parses the markup; androidViewType
	 * converts each piece with Html.fromHtml into styled spans. Any other type appends nothing and
	 * gets the placeholder text. On an exception, the error is logged and whatever was built so
	 * far is returned.
	 */
	private SpannableStringBuilder buildDescription(QuestionSet currentQuestion, String type){
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

		try {                      
			List<BaseContent> contents = currentQuestion.getDescription().getItems();

			if(type.equals(webViewType))
				for (BaseContent content : contents)
					spannableStringBuilder.append(content.render());
			else if (type.equals(androidViewType))
				for (BaseContent content : contents)
					spannableStringBuilder.append(Html.fromHtml(content.render()));

			if(spannableStringBuilder.length() <= 0)
				spannableStringBuilder.append(Html.fromHtml("No Discription found"));
		} catch (Exception e) {
			Log.e(TAG,e.getMessage(),e);
		}

		return spannableStringBuilder;
	}

	/**
	 * Any one of the flagged, hidden or locked states, or a text/html mimetype, sends the
	 * description to the WebView layout.
	 */
	private boolean hasWebContent(QuestionSet qSet){
		if(qSet.getDescription().isFlagged() 
				|| qSet.getDescription().isHidden() 
				|| qSet.getDescription().isLocked() 
				|| qSet.getDescription().getMimetype().equals("text/html"))
			return true;
		else
			return false;
	}

	@Override
	public void refreshView(){}


	@Override
	public void onSwipe(int swipeDirection) {
		// two of the swipe directions close the description
		switch (swipeDirection){
		case SwipeTouchHandler.SWIPE_LEFT:
			finish();
			break;
		case SwipeTouchHandler.SWIPE_RIGHT:
			finish();
			break;
		}
	}

	@Override
	public void onDoubleTap(MotionEvent e) {
		finish();
	}

	/**
	 * Every event goes to the swipe handler before normal dispatch, so gestures are seen even when
	 * a child view such as the WebView consumes them.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent e){
		touchHandler.handleTouch(e);
		return super.dispatchTouchEvent(e);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {            
			// Read as bytes and turned into text by new String using the platform default charset.
			InputStream htmlTemplateInputStream = getResources().getAssets().open("www/custom/AnswerDescription.html");
			htmlTemplate = new String(org.apache.commons.io.IOUtils.toByteArray(htmlTemplateInputStream));
			htmlTemplateInputStream.close();
			menuClass = (SubMenu) getIntent().getSerializableExtra("MenuClass");
			currentQuestion = (QuestionSet) getIntent().getSerializableExtra("CurrentQset");

			this.touchHandler = new SwipeTouchHandler(this,this);

			if(hasWebContent(currentQuestion)){
				SpannableStringBuilder spannableStringBuilder = buildDescription(currentQuestion, webViewType);
				setContentView(LayoutRes.ans_description_weblayout);
				webView = (WebView) findViewById(IdRes.ansDescription);
				// The template read above is used only in this branch; AppConfig receives it
				// together with the rendered description and the marker string.
				AppConfig.loadStyledHtml(webView, this, htmlTemplate, spannableStringBuilder.toString(), "#$#answerDescription#$#");
			}else{
				SpannableStringBuilder spannableStringBuilder = buildDescription(currentQuestion, androidViewType);
				setContentView(LayoutRes.ans_description_androidlayout);
				textView = (TextView) findViewById(IdRes.ansDescription);
				AppConfig.applyTextStyle(textView, this);	                
				textView.setText( spannableStringBuilder );        		
			}

			// Both layouts must contain ans_desc_id and title, since these lookups run after
			// either branch.
			LinearLayout backgroundLayout = (LinearLayout)findViewById(IdRes.ans_desc_id);        
			backgroundLayout.setBackgroundDrawable(AppConfig.getBackgroundDrawable());

			TextView titleText = (TextView)findViewById(IdRes.title);
			titleText.setText("Further Information on Q # " + currentQuestion.getTimeout());
		} catch (Exception e) {
			// Any setup failure is only logged, and the activity stays open with whatever was set
			// up.
			Log.e(TAG, e.getMessage(), e);
		}		     
	}

	/**
	 * Menu.FIRST is a constant, so this final field can serve as a switch case label below.
	 */
	private final int shareMenuId = Menu.FIRST;	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(Menu.NONE, shareMenuId, 1, ResourceIds.option_menuItem_share)
		.setIcon(android.R.drawable.ic_menu_share);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		//Get the shareable text from the Content
		String shareText = null;
		String mimeType = null;
		switch (item.getItemId()) {
		case shareMenuId:                  
			mimeType = currentQuestion.getDescription().getMimetype();        
			shareText = currentQuestion.getDescription().getShareText();

			ReviewLayoutHelper.shareText(shareText, mimeType, this);                
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Runs before each menu display: removing then re-adding leaves exactly one share item for
	 * non-PNG descriptions, and none for image/png.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu){
		super.onPrepareOptionsMenu(menu);
		if(currentQuestion.getDescription().getMimetype().equals("image/png"))
			menu.removeItem(shareMenuId);
		else{
			menu.removeItem(shareMenuId);
			menu.add(Menu.NONE, shareMenuId, 1, ResourceIds.option_menuItem_share)
			.setIcon(android.R.drawable.ic_menu_share);
		}
		return true;  
	}

	/**
	 * Events that reach the activity's own handler are passed to the swipe handler as well.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e){
		touchHandler.handleTouch(e);
		return super.onTouchEvent(e);
	}
}
