/*
 * Implements MobileStudy's page factory with native views. The create methods that take no
 * arguments inflate an empty page from the inherited inflater, and createQuestionLayout fills a
 * page according to a numeric type. Question and answer text goes through ReviewLayoutHelper's
 * spanned-text builders, direction text is rendered from its parts with DrawableLoader for
 * pictures, and passages show their text and at most one picture. Its methods read the context and
 * inflater inherited from MobileStudy.
 */
package com.seldelix.mobilestudy.view.layout;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldelix.mobilestudy.html.ImageTag;
import com.seldelix.mobilestudy.model.BaseContent;
import com.seldelix.mobilestudy.model.item.CountedItem;
import com.seldelix.mobilestudy.model.item.Item;
import com.seldelix.mobilestudy.model.item.MatchingItem;
import com.seldelix.mobilestudy.model.item.QuestionSet;
import com.seldelix.mobilestudy.model.item.TextItem;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.LayoutRes;
import com.seldelix.mobilestudy.view.settings.AppConfig;

/**
 * Builds the pages of items that are not flagged, locked or hidden with native views: a question
 * with its answer buttons, a direction and a passage. It works on the study screen's shared
 * context and inflater, so it is used as a plain object.
 */
public class AndroidLayout extends MobileStudy {

	@Override
	public LinearLayout createQuestionLayout(LinearLayout layout, Item item, int type) {
		// type picks the filler: 1 is a question with answer buttons, 2 a direction, 3 a passage
		// and 4 a promotion; any other value returns the page unchanged.
		switch (type) {
		case 1:
			QuestionSet questionSet = (QuestionSet) item;
			TextView questionView = (TextView) layout.findViewById(IdRes.question);
			AppConfig.applyTextStyle(questionView, context);
			questionView.setText(ReviewLayoutHelper.buildSpannedText(questionSet.getQuestion(), context, 0, 0));
			addAnswerButtons((LinearLayout) layout.findViewById(IdRes.answerLL),
					ReviewLayoutHelper.buildSpannedTexts(questionSet.getAnswers(), context));
			break;
		case 2:
			showDirection(layout, (CountedItem) item, context);
			break;
		case 3:
			showPassage(layout, (TextItem) item, context);
			break;
		case 4:
			ReviewLayoutHelper.populatePromotions(layout, (MatchingItem) item, context);
			break;
		}
		return layout;
	}

	/**
	 * Joins the HTML of each part into one styled text, loading pictures from file paths at their
	 * own size since both sizes are 0; a part that is not a BaseContent fails the cast.
	 */
	private static CharSequence render(Iterable parts, Context context) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (Object part : parts) {
			text.append(Html.fromHtml(((BaseContent) part).render(), new DrawableLoader(context, 0, 0), null));
		}
		return text;
	}

	/** A direction's text; its arrow points on to the questions it covers. */
	public static void showDirection(LinearLayout layout, CountedItem direction, Context context) {
		TextView directionText = (TextView) layout.findViewById(IdRes.direction_textview);
		AppConfig.applyTextStyle(directionText, context);
		directionText.setText(render(direction.getItems(), context));
	}

	/** A passage: its leading text as the title, the rest as text, and its first picture. */
	public void showPassage(LinearLayout layout, TextItem passage, Context context) {
		TextView title = (TextView) layout.findViewById(IdRes.passage_pl_title);
		TextView description = (TextView) layout.findViewById(IdRes.passage_pl_description);
		ImageView image = (ImageView) layout.findViewById(IdRes.passage_pl_image);
		AppConfig.applyTextStyle(title, context);
		AppConfig.applyTextStyle(description, context);
		// A passage with no leading text gets an empty title.
		title.setText(Html.fromHtml(passage.getText() == null ? "" : passage.getText()));
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (Object part : passage.getItems()) {
			// The first picture goes into the image view, and later ones are skipped while it
			// holds a drawable; pictures never go into the text.
			if (part instanceof ImageTag && image.getDrawable() == null) {
				image.setImageBitmap(BitmapFactory.decodeFile(((ImageTag) part).getFileName()));
			} else if (!(part instanceof ImageTag)) {
				// No image getter is given here, unlike in render, so pictures inside a part's
				// HTML are not loaded from files.
				text.append(Html.fromHtml(((BaseContent) part).render()));
			}
		}
		description.setText(text);
	}

	private LinearLayout inflate(int layoutId) {
		// No parent is given, so the XML root's layout params are not applied at inflation.
		return (LinearLayout) inflater.inflate(layoutId, null);
	}

	@Override
	public LinearLayout createSingleChoiceLayout() {
		return inflate(LayoutRes.layout);
	}

	@Override
	public LinearLayout createDirectionLayout() {
		return inflate(LayoutRes.direction_web_layout);
	}

	@Override
	public LinearLayout createPassageLayout() {
		return inflate(LayoutRes.direction_android_layout);
	}

	@Override
	public LinearLayout createAdLayout() {
		return inflate(LayoutRes.advertisement_layout);
	}

	@Override
	public LinearLayout createEndLayout() {
		return inflate(LayoutRes.paper_layout);
	}
}
