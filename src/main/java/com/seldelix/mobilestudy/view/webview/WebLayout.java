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

/**
 * Question screen that renders question text in a WebView and builds the other item types with
 * shared helpers.
 */
public class WebLayout extends MobileStudy{

	private static final String TAG3 = WebLayout.class.getName();
	private WebView questionView;    
	private QuestionSet question=null;
	LayoutInflater inflater4=null;

	@Override
	public LinearLayout createQuestionLayout(LinearLayout root, Item item, int view){
		try {
			switch (view) {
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
			Log.e(TAG3, e.getMessage(),e);
		}

		return root;
	}	

	@Override
	public void refreshView(){}

	/**
	 * Expects root to contain views with ids question and answerLL, as in the template layout.
	 */
	public void addQuestionLayout(LinearLayout root,QuestionSet questionsList, Context context){		    	        	  
		StringBuilder sb = ReviewLayoutHelper.buildPlainText(questionsList.getQuestion(),context);        
		List questionsAnswers = ReviewLayoutHelper.buildSpannedTexts(questionsList.getAnswers() , context);

		questionView = (WebView) root.findViewById(IdRes.question);
		// The marker is the placeholder in questionTemplate that receives the question text.
		AppConfig.loadStyledHtml(questionView, context, ReviewLayoutHelper.contentHtml, sb.toString(), "#$#question#$#");

		LinearLayout alternativesArea = (LinearLayout) root.findViewById(IdRes.answerLL);                
		addAnswerButtons(alternativesArea, questionsAnswers);
	}

	@Override
	public LinearLayout createSingleChoiceLayout(){                
		inflater4 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);                	
		// Inflating with no parent means the caller must attach the layout and give it layout
		// params.
		return (LinearLayout)(inflater4.inflate(LayoutRes.template, null));    
	}

	@Override
	public LinearLayout createDirectionLayout(){
		inflater4 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);                	
		return (LinearLayout)(inflater4.inflate(LayoutRes.direction_web_layout, null));    
	}  

	@Override
	public LinearLayout createPassageLayout(){
		inflater4 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);                	
		return (LinearLayout)(inflater4.inflate(LayoutRes.direction_android_layout, null));    
	}  

	@Override
	public LinearLayout createAdLayout(){
		inflater4 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);                	
		return (LinearLayout)(inflater4.inflate(LayoutRes.advertisement_layout, null));    
	}  

	@Override
	public LinearLayout createEndLayout(){
		inflater4 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);                	
		return (LinearLayout)(inflater4.inflate(LayoutRes.paper_layout, null));    
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
	}
}
