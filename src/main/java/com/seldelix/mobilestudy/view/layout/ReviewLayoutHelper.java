/*
 * Builds the exam review screens from shared static state. computeStatistics walks a BankIterator
 * and sorts each QuestionSet into correct, wrong or unanswered by comparing its chosen order with
 * its correct answer, filling the public counters, position lists and ordinal map.
 * populateDetailsButtons and createDetailsDialog turn those counts into a results dialog whose
 * extra buttons depend on the paper's optional FACEBOOK and PEER_SMS settings, while
 * highlightAnswers recolours the answer buttons on each flipper page. The reviewMode flag ties
 * them together: highlightAnswers sets it, and the dialog shows score and accuracy only while it
 * is set. Other helpers render question, answer, direction and promotion content to spans, plain
 * text or WebViews, and send share intents.
 */
package com.seldelix.mobilestudy.view.layout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.html.ImageTag;
import com.seldelix.mobilestudy.model.BaseContent;
import com.seldelix.mobilestudy.model.item.Answer;
import com.seldelix.mobilestudy.model.item.BankIterator;
import com.seldelix.mobilestudy.model.item.CountedItem;
import com.seldelix.mobilestudy.model.item.Item;
import com.seldelix.mobilestudy.model.item.MatchingItem;
import com.seldelix.mobilestudy.model.item.Question;
import com.seldelix.mobilestudy.model.item.QuestionSet;
import com.seldelix.mobilestudy.text.TextData;
import com.seldelix.mobilestudy.view.DrawableRes;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.LayoutRes;
import com.seldelix.mobilestudy.view.ResourceIds;
import com.seldelix.mobilestudy.view.analytics.PerformanceChart;
import com.seldelix.mobilestudy.view.analytics.StatisticsHelper;
import com.seldelix.mobilestudy.view.settings.AppConfig;
import com.seldelix.mobilestudy.view.adapter.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ReviewLayoutHelper {

	private static final String TAG = ReviewLayoutHelper.class.getName();
	/**
	 * Wrapping an image file name in an img tag makes Html.fromHtml ask the DrawableLoader for
	 * that name as the image source.
	 */
	private static String IMG_PREFIX = "<img src=\"";
	private static String IMG_SUFFIX = "\"/>";

	/**
	 * These four counters are reset and refilled by each computeStatistics call, so they describe
	 * only the most recent bank scanned; after a scan answeredCount equals correctCount plus
	 * wrongCount.
	 */
	public static int wrongCount = 0;
	public static int correctCount = 0;
	public static int unAnsweredCount = 0;
	public static int answeredCount = 0;
	/**
	 * Set from bankIterator.getTotal by createDetailsDialog and highlightAnswers, not by
	 * computeStatistics.
	 */
	public static int totalCount = 0;
	/**
	 * The lists hold item positions in the bank (the loop index), not question numbers;
	 * answeredList gets every position that lands in correctList or wrongList, in bank order.
	 */
	public static List correctList = new ArrayList();
	public static List unAnsweredList = new ArrayList();
	public static List wrongList = new ArrayList();
	public static List answeredList = new ArrayList();
	/**
	 * Maps a bank position to the 1-based count of QuestionSet items up to and including it, so
	 * other item kinds are skipped in the numbering; for example, items question, text, question
	 * give {0: 1, 2: 2}.
	 */
	public static HashMap questionOrdinalMap = new HashMap();
	public static int[] answerIconIds = new int[] { DrawableRes.ms_ans_a_icons,
			DrawableRes.ms_ans_b_icons, DrawableRes.ms_ans_c_icons,
			DrawableRes.ms_ans_d_icons };
	/**
	 * Written by getAnswerStatus: true after a call that found an attempted question, false
	 * otherwise.
	 */
	private static boolean answerStatusSet = false;
	public static String contentHtml = "";
	public static String directionHtml = "";
	public static String extraHtml = "";
	public static String advertisementHtml = "";
	/**
	 * Set to true by highlightAnswers; while true, the details dialog hides the Answered button
	 * and shows result, score and accuracy.
	 */
	public static boolean reviewMode = false;
	public static String promotionCallNumber = "";
	public static String promotionSmsNumber = "";
	public static String promotionSmsText = "";
	/**
	 * The orientation the next study screen asks for; a value of -1 means none is saved.
	 */
	public static int savedOrientation = -1;
	public static int firstActionCode = 10;
	public static int secondActionCode = 11;

	/** Returns 0 when not attempted, 1 when answered correctly, 2 when answered wrongly. */
	public static int getAnswerStatus(QuestionSet question) {
		int ans = 0;
		answerStatusSet = false;
		// An order of 0 means no choice was made, so the correct answer is not consulted; with
		// correct answer 3, order 3 gives 1 and order 2 gives 2.
		if (question.getOrder() == 0) {
			answerStatusSet = false;
		} else if (question.getCorrectAnswer() == question.getOrder()) {
			ans = 1;
			answerStatusSet = true;
		} else {
			ans = 2;
			answerStatusSet = true;
		}
		return ans;
	}

	/**
	 * Builds the results dialog for a bank; the counts are recomputed through
	 * populateDetailsButtons, so the caller need not run computeStatistics first.
	 */
	public static AlertDialog createDetailsDialog(Context context,
			BankIterator bankIterator, boolean testMode,
			boolean allowShare) {
		AlertDialog detailsDialog;
		// The count in the title comes from getTotal, which may differ from getSize
		// used when scanning the items.
		totalCount = bankIterator.getTotal();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context
				.getString(ResourceIds.details_title) + " " + totalCount);

		// The review_details layout is inflated with no parent; it is both the dialog's content
		// view and the place where every button below is looked up.
		ScrollView scrollView = (ScrollView) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				LayoutRes.review_details, null);
		Button ansButton = (Button) scrollView.findViewById(IdRes.answered);
		Button corAnsButton = (Button) scrollView
				.findViewById(IdRes.correctAnswer);
		Button wrongAnsButton = (Button) scrollView
				.findViewById(IdRes.wrongAnswer);
		ansButton.setTypeface(AppConfig.getTypeface());
		wrongAnsButton.setTypeface(AppConfig.getTypeface());
		corAnsButton.setTypeface(AppConfig.getTypeface());
		TextView txtresult = (TextView) scrollView
				.findViewById(IdRes.resultText);
		TextView txtScore = (TextView) scrollView.findViewById(IdRes.score);
		TextView txtAccuracy = (TextView) scrollView
				.findViewById(IdRes.accuracy);
		txtresult.setTypeface(AppConfig.getTypeface());
		txtScore.setTypeface(AppConfig.getTypeface());
		txtAccuracy.setTypeface(AppConfig.getTypeface());

		// Outside review mode, a test shows only the Answered count, and any other paper shows
		// the correct and wrong counts.
		if (!reviewMode) {
			if (testMode) {
				ansButton.setVisibility(View.VISIBLE);
				corAnsButton.setVisibility(View.GONE);
				wrongAnsButton.setVisibility(View.GONE);
			} else {
				ansButton.setVisibility(View.GONE);
				corAnsButton.setVisibility(View.VISIBLE);
				wrongAnsButton.setVisibility(View.VISIBLE);
			}
			reviewMode = false;
		} else {
			// In review mode only the Answered button is hidden; the correct and wrong buttons
			// keep the visibility the layout gives them.
			ansButton.setVisibility(View.GONE);
		}
		// Fills the counters and button texts before the view is attached, so the dialog shows
		// current numbers when first displayed.
		populateDetailsButtons(scrollView, bankIterator, context);
		builder.setView(scrollView);
		// The dialog must exist before the listeners below are built, since the dismiss, Facebook
		// and chart listeners each hold it so they can close it on click.
		detailsDialog = builder.create();

		Button leaveTestButton = (Button) scrollView
				.findViewById(IdRes.autoSendSMS);
		Button peerSMSButton = (Button) scrollView
				.findViewById(IdRes.sendPeerSMS);
		Button shareButton = (Button) scrollView.findViewById(IdRes.share);
		Button chartButton = (Button) scrollView.findViewById(IdRes.analytics);
		// Optional settings come from the sub-menu entry for the current module and paper.
		SubMenu subMenu = AppConfig.findConfig(
				AppConfig.getModuleId(),
				AppConfig.getPaperId());
		Object value = subMenu.getOptionalConfiguration().getValue(
				"FACEBOOK");
		boolean fBook = false;
		if (value != null) {
			// Boolean.valueOf is true only for the text true in any letter case, so a missing key
			// or any other value leaves the option off.
			fBook = Boolean.valueOf(value.toString()).booleanValue();
		}
		Object peerSms = subMenu.getOptionalConfiguration().getValue("PEER_SMS");
		boolean peerSmsBool = false;
		if (peerSms != null) {
			peerSmsBool = Boolean.valueOf(peerSms.toString()).booleanValue();
		}

		// The Facebook button needs both the paper's FACEBOOK option and the caller's allowShare;
		// otherwise its visibility is left as the layout sets it.
		if (fBook && allowShare) {
			scrollView.findViewById(IdRes.postOnFaceBookWall)
					.setVisibility(View.VISIBLE);

			scrollView.findViewById(IdRes.postOnFaceBookWall)
					.setOnClickListener(
							new FacebookPostClickListener(detailsDialog,
									context));
		}
		// The autoSendSMS button is always wired, and it only closes the dialog.
		leaveTestButton.setOnClickListener(new DismissDialogClickListener(
				detailsDialog));
		// allowShare alone controls the chart and share buttons.
		if (allowShare) {
			chartButton.setVisibility(View.VISIBLE);
			chartButton.setOnClickListener(new OpenChartClickListener(context,
					detailsDialog));
			scrollView.findViewById(IdRes.share).setVisibility(
					View.VISIBLE);
			shareButton
					.setOnClickListener(new ShareResultsClickListener(context));
		}
		// Peer SMS, like Facebook, needs both its own option and allowShare.
		if (peerSmsBool && allowShare) {
			scrollView.findViewById(IdRes.sendPeerSMS).setVisibility(
					View.VISIBLE);
			peerSMSButton.setOnClickListener(new PeerSmsClickListener(context));
		}

		return detailsDialog;
	}

	/**
	 * Turns a question's content into one styled text: TextData elements are parsed as HTML,
	 * ImageTag elements are loaded through a DrawableLoader sized by reqWidth and reqHeight, and
	 * any other element type is skipped.
	 */
	public static SpannableStringBuilder buildSpannedText(Question question,
			Context context, int reqWidth, int reqHeight) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();

		try {
			Iterator iterator = question.getDataList().iterator();
			while (iterator.hasNext()) {
				BaseContent element = (BaseContent) iterator.next();
				if (element instanceof TextData) {
					ssb.append(Html.fromHtml(element.render()));
				} else if (element instanceof ImageTag) {
					ImageTag imageTag = (ImageTag) element;
					DrawableLoader loader = new DrawableLoader(context, reqWidth, reqHeight);
					Spanned spans = Html.fromHtml(
							IMG_PREFIX + imageTag.getFileName()
									+ IMG_SUFFIX, loader, null);
					ssb.append(spans);
				}

			}

		} catch (Exception e) {
			// A failure is logged and the text built so far is returned, so the caller gets a
			// partial question rather than none.
			Log.e(TAG, e.getMessage(), e);
		}
		return ssb;
	}

	/**
	 * Concatenates the raw render output of every element, images included, without parsing it as
	 * HTML.
	 */
	public static StringBuilder buildPlainText(Question question, Context context) {
		StringBuilder plainText = new StringBuilder();

		try {
			Iterator iterator = question.getDataList().iterator();
			while (iterator.hasNext()) {
				BaseContent element = (BaseContent) iterator.next();
				plainText.append(element.render());

			}

		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return plainText;
	}

	public static List getCorrectList() {
		return correctList;
	}

	/**
	 * Returns one SpannableStringBuilder per answer, in answer order, built like buildSpannedText
	 * but with a DrawableLoader given 0 by 0 as its size.
	 */
	public static List buildSpannedTexts(List answers, Context context) {
		List spanned = new ArrayList();
		try {
			Iterator answerIterator = answers.iterator();
			while (answerIterator.hasNext()) {
				Answer answer = (Answer) answerIterator.next();
				List parts = answer.getParts();
				SpannableStringBuilder ssb = new SpannableStringBuilder();

				Iterator partIterator = parts.iterator();
				while (partIterator.hasNext()) {
					BaseContent element = (BaseContent) partIterator.next();
					if (element instanceof TextData) {
						ssb.append(Html.fromHtml(element.render()));
					} else if (element instanceof ImageTag) {
						ImageTag imageTag = (ImageTag) element;
						DrawableLoader loader = new DrawableLoader(context, 0, 0);
						Spanned spans = Html.fromHtml(
								""
										+ IMG_PREFIX
										+ imageTag.getFileName()
										+ IMG_SUFFIX, loader,
								null);
						ssb.append(spans);
					}

				}
				// An answer is added only once all its parts are appended; if one part throws, the
				// list returned below holds just the answers before it.
				spanned.add(ssb);
			}
			return spanned;

		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return spanned;
	}

	/**
	 * Renders the matching item's elements into the advertisement WebView through the
	 * advertisementHtml template, then adds up to two promotion buttons to promotionLL.
	 */
	public static void populatePromotions(LinearLayout linearLayout,
			MatchingItem matchingItem, Context context) {
		StringBuilder plainText = new StringBuilder();
		try {
			Iterator iterator = matchingItem.getItems().iterator();
			while (iterator.hasNext()) {
				BaseContent element = (BaseContent) iterator.next();
				plainText.append(element.render());

			}
			WebView webView = (WebView) linearLayout
					.findViewById(IdRes.advertisement);
			AppConfig.loadHtml(webView, context, advertisementHtml,
					plainText.toString(), "#$#advertisement#$#");
			Button promOneButton = null;
			Button promTwoButton = null;
			LinearLayout promotionsll = (LinearLayout) linearLayout
					.findViewById(IdRes.promotionLL);
			// The first promotion supplies a call number; its button gets id 2, distinct from the
			// second button's id 1.
			if (matchingItem.getFirst() != null) {
				promOneButton = (Button) ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(LayoutRes.promotion_button,
								null);
				promOneButton.setText(matchingItem.getFirst().getPrimary());
				promOneButton.setId(2);
				// The promotion numbers stay in static fields and are only overwritten when a
				// promotion is present, so a value from an earlier item can remain.
				promotionCallNumber = matchingItem.getFirst().getSecondary();
				promotionsll.addView(promOneButton);
			}
			if (matchingItem.getSecond() != null) {
				promTwoButton = (Button) ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(LayoutRes.promotion_button,
								null);
				promTwoButton.setText(matchingItem.getSecond().getPrimary());
				promTwoButton.setId(1);
				// The second promotion supplies both the SMS number and its message text.
				promotionSmsNumber = matchingItem.getSecond().getSecondary();
				promotionSmsText = matchingItem.getSecond().getExtra();
				promotionsll.addView(promTwoButton);
			}

		} catch (Exception ioe) {
			// Any exception is printed and ends the method, so steps after the failing one are not
			// run.
			ioe.printStackTrace();
		}
	}

	/**
	 * Renders the direction's elements into one string and loads it into the direction WebView
	 * through the directionHtml template.
	 */
	public static void populateDirection(LinearLayout overallAnswerView,
			CountedItem direction, Context context) {
		StringBuilder plainText = new StringBuilder();
		try {
			Iterator iterator = direction.getItems().iterator();
			while (iterator.hasNext()) {
				BaseContent element = (BaseContent) iterator.next();
				plainText.append(element.render());
			}
			WebView webView = (WebView) overallAnswerView
					.findViewById(IdRes.direction);
			AppConfig.loadHtml(webView, context, directionHtml,
					plainText.toString(), "#$#direction#$#");

		} catch (Exception ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Rescans the bank before writing texts, so the labels reflect current answers; each label
	 * shows a count and, in brackets, that count times the matching mark value from
	 * StatisticsHelper.
	 */
	public static void populateDetailsButtons(ScrollView scrollView,
			BankIterator bankIterator, Context context) {
		computeStatistics(bankIterator);
		Button wrongAnsButton = (Button) scrollView
				.findViewById(IdRes.wrongAnswer);
		Button corAnsButton = (Button) scrollView
				.findViewById(IdRes.correctAnswer);
		Button ansButton = (Button) scrollView.findViewById(IdRes.answered);
		Button unAnsButton = (Button) scrollView
				.findViewById(IdRes.unAnswered);
		wrongAnsButton.setText("Incorrect Answer: "
				+ wrongCount
				+ " ("
				+ (StatisticsHelper.negativeMarks) * wrongCount
				+ ")");
		corAnsButton.setText("Correct Answer: "
				+ correctCount
				+ " ("
				+ (StatisticsHelper.positiveMarks) * correctCount
				+ ")");
		unAnsButton.setText("Not Attempted: " + unAnsweredCount);
		ansButton.setText("Answered: " + answeredCount);
		unAnsButton.setTypeface(AppConfig.getTypeface());
		// Result, score and accuracy appear only in review mode.
		if (reviewMode) {
			String result = AppUtils.getResultText(context);
			if (result != null && !result.equals("")) {
				TextView resultText = (TextView) scrollView
						.findViewById(IdRes.resultText);
				resultText.setVisibility(View.VISIBLE);
				resultText.setText(result);
			}
			int positiveMarks = (StatisticsHelper.positiveMarks)
					* correctCount;
			int negitiveMarks = (StatisticsHelper.negativeMarks)
					* wrongCount;
			// negativeMarks is added, not subtracted, so a penalty lowers the score only when
			// stored as a negative value; with positiveMarks 4, negativeMarks -1, 5 correct and 2
			// wrong, the score is 20 - 2 = 18.
			int totalScore = positiveMarks + negitiveMarks;
			TextView scoreView = (TextView) scrollView
					.findViewById(IdRes.score);
			scoreView.setText("Score : " + totalScore);
			TextView txtAccuracy = (TextView) scrollView
					.findViewById(IdRes.accuracy);
			// Accuracy is computed from correctCount against correctCount plus wrongCount, so
			// unanswered questions do not enter it; both values are passed as strings.
			txtAccuracy
					.setText("Accuracy : "
							+ PerformanceChart.percentage(correctCount + "",
									(correctCount + wrongCount) + "") + "%");
		}
	}

	/**
	 * Clears every counter, list and the ordinal map, then scans positions 0 to getSize minus one;
	 * items that are not QuestionSet are skipped but keep their position, so list entries index
	 * the bank directly.
	 */
	public static void computeStatistics(BankIterator bankIterator) {
		answeredCount = 0;
		unAnsweredCount = 0;
		correctCount = 0;
		wrongCount = 0;

		correctList.clear();
		unAnsweredList.clear();
		wrongList.clear();
		answeredList.clear();
		questionOrdinalMap.clear();

		int count = bankIterator.getSize();
		int questionOrdinalCount = 0;
		for (int i = 0; i < count; i++) {

			Item item = bankIterator.getAt(i);
			if (item instanceof QuestionSet) {
				questionOrdinalCount++;
				// Status 0 goes only to unAnsweredList, 1 to correctList and answeredList, and 2
				// to wrongList and answeredList; every question gets an ordinal whatever its
				// status.
				int result = getAnswerStatus(((QuestionSet) item));
				switch (result) {
				case 0:
					unAnsweredCount += 1;
					unAnsweredList.add(i);
					questionOrdinalMap.put(i, questionOrdinalCount);
					break;
				case 1:
					correctCount += 1;
					correctList.add(i);
					answeredList.add(i);
					answeredCount += 1;
					questionOrdinalMap.put(i, questionOrdinalCount);
					break;
				case 2:
					wrongCount += 1;
					wrongList.add(i);
					answeredList.add(i);
					answeredCount += 1;
					questionOrdinalMap.put(i, questionOrdinalCount);
					break;
				default:
					break;
				}
			}
		}

	}

	/**
	 * Marks review results on the answer buttons of each question page; page i of the flipper must
	 * belong to bank item i, and each page's answerLL must hold its choices under ids 1 up to the
	 * number of answers.
	 */
	public static void highlightAnswers(BankIterator bankIterator,
			ViewFlipper viewFlipper, Context context,
			boolean testMode, boolean quickView) {
		totalCount = bankIterator.getTotal();
		int count = bankIterator.getSize();
		ScrollView scrollView = (ScrollView) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				LayoutRes.review_details, null);
		// Switching into review mode here makes a later details dialog show score and accuracy.
		reviewMode = true;
		Button answBtn = (Button) scrollView
				.findViewById(IdRes.answered);
		Button corBtn = (Button) scrollView
				.findViewById(IdRes.correctAnswer);
		Button wrongBtn = (Button) scrollView
				.findViewById(IdRes.wrongAnswer);
		answBtn.setVisibility(View.GONE);
		corBtn.setVisibility(View.VISIBLE);
		wrongBtn.setVisibility(View.VISIBLE);

		for (int i = 0; i < count; i++) {

			Item item = bankIterator.getAt(i);
			if (item instanceof QuestionSet) {
				QuestionSet questionSet = (QuestionSet) item;
				int result = getAnswerStatus(questionSet);
				LinearLayout questionLayout = (LinearLayout) viewFlipper
						.getChildAt(i);
				LinearLayout answersGroup = (LinearLayout) questionLayout
						.findViewById(IdRes.answerLL);

				int numberOfAnswers = questionSet.getAnswers().size();
				Button selectedChoice;
				switch (result) {
				case 0:
					// For an unattempted question the correct choice is shown in green; the
					// solution icon is added only when the question has description items.
					int correct = questionSet.getCorrectAnswer();
					selectedChoice = (Button) answersGroup.findViewById(correct);
					selectedChoice
							.setBackgroundResource(DrawableRes.my_button_green);
					if (questionSet.getDescription().getItems().size() > 0) {
						selectedChoice
								.setCompoundDrawablesWithIntrinsicBounds(
										DrawableRes.ms_ans_right_icons, 0,
										DrawableRes.solution, 0);
						// The tag becomes true once a solution icon is shown; the integer parse in
						// the other cases expects the tag to still hold an icon resource id as
						// text.
						selectedChoice.setTag(true);
					}
					// In quick view, only the correct choice stays visible unless
					// showAllOptionsInQuickView is true.
					if (quickView
							&& !Boolean
									.valueOf(context
											.getString(ResourceIds.showAllOptionsInQuickView))) {
						for (int j = 1; j <= numberOfAnswers; j++) {
							if (j != correct)
								((Button) answersGroup.findViewById(j))
										.setVisibility(View.GONE);
						}
					}
					break;
				case 1:
					// An attempted-correct choice keeps the icon stored in its tag and gains the
					// solution icon on the right.
					selectedChoice = (Button) answersGroup
							.findViewById(questionSet.getOrder());
					selectedChoice
							.setBackgroundResource(DrawableRes.my_button_green);
					if (questionSet.getDescription().getItems().size() > 0) {
						selectedChoice.setCompoundDrawablesWithIntrinsicBounds(
								Integer.parseInt(selectedChoice.getTag()
										.toString()), 0, DrawableRes.solution, 0);
						selectedChoice.setTag(true);
					}
					break;
				case 2:
					// A wrong choice turns red with its own icon and no solution icon, and the
					// correct choice is then marked green as in the correct case.
					selectedChoice = (Button) answersGroup
							.findViewById(questionSet.getOrder());
					selectedChoice
							.setBackgroundResource(DrawableRes.my_button_red);
					selectedChoice.setCompoundDrawablesWithIntrinsicBounds(Integer
							.parseInt(selectedChoice.getTag().toString()), 0, 0,
							0);
					selectedChoice = (Button) answersGroup
							.findViewById(questionSet.getCorrectAnswer());
					selectedChoice
							.setBackgroundResource(DrawableRes.my_button_green);
					if (questionSet.getDescription().getItems().size() > 0) {
						selectedChoice.setCompoundDrawablesWithIntrinsicBounds(
								Integer.parseInt(selectedChoice.getTag()
										.toString()), 0, DrawableRes.solution, 0);
						selectedChoice.setTag(true);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Sends report through the chooser; for text/plain the template is rendered with a fresh
	 * ReportInfo, for text/html it is rendered with <br> line separators and then parsed by
	 * Html.fromHtml, and for any other type the intent carries only the subject.
	 */
	public static void shareText(String report, String type, Context context) {

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType(type);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				context.getString(ResourceIds.app_name));
		if (type.equals("text/plain")) {
			shareIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							AppUtils.renderTemplate(report,
									new com.seldelix.mobilestudy.report.ReportInfo()));

		} else if (type.equals("text/html")) {
			com.seldelix.mobilestudy.report.ReportInfo reportInfo = new com.seldelix.mobilestudy.report.ReportInfo();
			reportInfo.setLineSeparator("<br>");
			shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(AppUtils
					.renderTemplate(report, reportInfo)));
		}
		context.startActivity(Intent.createChooser(shareIntent,
				context.getString(ResourceIds.share_title)));

	}

	/**
	 * Returns the size of the list matching the button's id, as filled by the last
	 * computeStatistics call; an id not among the four gives 0.
	 */
	public static int getCountForButton(View view) {
		int count = 0;
		if (view.getId() == IdRes.wrongAnswer) {
			count = getWrongList().size();
		} else if (view.getId() == IdRes.correctAnswer) {
			count = getCorrectList().size();
		} else if (view.getId() == IdRes.unAnswered) {
			count = getUnAnsweredList().size();
		} else if (view.getId() == IdRes.answered) {
			count = getAnsweredList().size();
		}
		return count;

	}

	public static List getUnAnsweredList() {
		return unAnsweredList;
	}

	public static List getWrongList() {
		return wrongList;
	}

	public static List getAnsweredList() {
		return answeredList;
	}

}
