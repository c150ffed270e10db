/*
 * Shows a paper's name and instruction, using the SubMenu in the MenuClass extra and the
 * SubMenuName extra. Each button starts WebAndroidLayout with the same MenuClass and two flags:
 * practice sends both as false, test sets TestClicked, and quick view sets QuickViewClicked.
 */
package com.seldelix.mobilestudy.view.instruction;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.view.CommonBase;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.LayoutRes;
import com.seldelix.mobilestudy.view.WebAndroidLayout;
import com.seldelix.mobilestudy.view.settings.AppConfig;

/**
 * A paper's instruction screen: its name and Instruction, and buttons that open the study screen
 * for practice, for a test or for a quick view.
 */
public class Instruction extends CommonBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.instruction);
		SubMenu menuClass = (SubMenu) getIntent().getSerializableExtra("MenuClass");
		TextView subject = (TextView) findViewById(IdRes.instructionSubjectText);
		// SubMenuName is parsed as HTML, so tags in it are rendered rather than shown as text.
		subject.setText(Html.fromHtml(getIntent().getStringExtra("SubMenuName")));
		subject.setTypeface(AppConfig.getTypeface());
		Object instruction = menuClass.getInstruction();
		// For a paper without an instruction, the instruction view keeps whatever the layout gives
		// it.
		if (instruction != null) {
			TextView instructionText = (TextView) findViewById(IdRes.instructionText);
			instructionText.setText(Html.fromHtml(instruction.toString()));
			instructionText.setTypeface(AppConfig.getTypeface());
		}
	}

	private void openStudy(boolean test, boolean quickView) {
		Intent intent = new Intent(this, WebAndroidLayout.class);
		// Passed on exactly as read from this screen's intent, not as the cast SubMenu.
		intent.putExtra("MenuClass", getIntent().getSerializableExtra("MenuClass"));
		intent.putExtra("TestClicked", test);
		intent.putExtra("QuickViewClicked", quickView);
		startActivity(intent);
	}

	public void onPractiseClick(View view) {
		openStudy(false, false);
	}

	public void onTestClick(View view) {
		openStudy(true, false);
	}

	public void onQuickViewClick(View view) {
		openStudy(false, true);
	}
}
