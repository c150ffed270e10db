/*
 * Builds MobileStudy pages: each create*Layout method inflates a bare LinearLayout from a layout
 * resource, and createQuestionLayout fills such a root according to an integer page type. Type 1
 * renders a QuestionSet, with the question as styled HTML in a WebView and the answers as buttons.
 * Types 2 to 4 hand direction, passage and promotion items to helper classes.
 */
package com.seldelix.mobilestudy.view.webview;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.seldelix.mobilestudy.model.item.CountedItem;
import com.seldelix.mobilestudy.model.item.Item;
import com.seldelix.mobilestudy.model.item.MatchingItem;
import com.seldelix.mobilestudy.model.item.QuestionSet;
import com.seldelix.mobilestudy.model.item.TextItem;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.LayoutRes;
import com.seldelix.mobilestudy.view.layout.AndroidLayout;
import com.seldelix.mobilestudy.view.layout.MobileStudy;
import com.seldelix.mobilestudy.view.layout.ReviewLayoutHelper;
import com.seldelix.mobilestudy.view.settings.AppConfig;

import java.util.List;

public class WebLayout extends MobileStudy{

	private static final String TAG = WebLayout.class.getName();
	private WebView questionView;    
	private QuestionSet question=null;
	LayoutInflater layoutInflater=null;

	@Override
	public LinearLayout createQuestionLayout(LinearLayout root, Item item, int type){
		try {
			// Codes 1 to 4 expect QuestionSet, CountedItem, TextItem and MatchingItem
			// respectively. Any other code leaves root untouched. A mismatched item type throws a
			// ClassCastException, which is logged, and root is returned as it stands.
			switch (type) {
			case 1:
				addQuestionLayout(root,(QuestionSet)item,context);
				break;
			case 2:
				ReviewLayoutHelper.populateDirection(root, (CountedItem)item, context);
				break;
			case 3:
				AndroidLayout androidLayout = new AndroidLayout();
				androidLayout.showPassage(root, (TextItem)item, context);
				break;
			case 4:
				ReviewLayoutHelper.populatePromotions(root, (MatchingItem)item, context);
				break;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(),e);
		}

		return root;
	}	

	@Override
	public void refreshView(){}

	/**
	 * root must contain a WebView with id question and a LinearLayout with id answerLL. The
	 * question is flattened to plain text and passed with ReviewLayoutHelper.contentHtml and a
	 * marker string to AppConfig.loadStyledHtml. The answers become spanned texts handed to
	 * addAnswerButtons.
	 */
	public void addQuestionLayout(LinearLayout root,QuestionSet questionSet, Context context){		    	        	  
		StringBuilder sb = ReviewLayoutHelper.buildPlainText(questionSet.getQuestion(),context);        
		List questionsAnswers = ReviewLayoutHelper.buildSpannedTexts(questionSet.getAnswers() , context);

		questionView = (WebView) root.findViewById(IdRes.question);
		AppConfig.loadStyledHtml(questionView, context, ReviewLayoutHelper.contentHtml, sb.toString(), "#$#question#$#");

		LinearLayout alternativesArea = (LinearLayout) root.findViewById(IdRes.answerLL);                
		addAnswerButtons(alternativesArea, questionsAnswers);
	}

	/**
	 * Each factory inflates with no parent, so the caller must attach the returned view;
	 * layoutInflater only holds the latest service lookup.
	 */
	@Override
	public LinearLayout createSingleChoiceLayout(){                
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);                	
		return (LinearLayout)(layoutInflater.inflate(LayoutRes.template, null));    
	}

	@Override
	public LinearLayout createDirectionLayout(){
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);                	
		return (LinearLayout)(layoutInflater.inflate(LayoutRes.direction_web_layout, null));    
	}  

	@Override
	public LinearLayout createPassageLayout(){
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);                	
		return (LinearLayout)(layoutInflater.inflate(LayoutRes.direction_android_layout, null));    
	}  

	@Override
	public LinearLayout createAdLayout(){
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);                	
		return (LinearLayout)(layoutInflater.inflate(LayoutRes.advertisement_layout, null));    
	}  

	@Override
	public LinearLayout createEndLayout(){
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);                	
		return (LinearLayout)(layoutInflater.inflate(LayoutRes.paper_layout, null));    
	} 

	/**
	 * Adds nothing to MobileStudy's own setup.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
	}
}
