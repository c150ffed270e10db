/*
 * Checks the shipped sample course end to end. Before each test, every zip under the assets'
 * data/contents is unpacked into the app's files directory. The tests then load the top-level
 * settings, parse a paper into a bank with its linked items, fill report templates from an options
 * value, and compare each unpacked file with the readable course source. loadConfigurations keys
 * the loaded configurations by head ID for lookup.
 */
package com.seldelix.mobilestudy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.AssetManager;

import com.seldelix.config.Configuration;
import com.seldelix.config.OptionalConfiguration;
import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.crypto.DesCipher;
import com.seldelix.mobilestudy.html.ImageTag;
import com.seldelix.mobilestudy.model.item.BankIterator;
import com.seldelix.mobilestudy.model.item.CountedItem;
import com.seldelix.mobilestudy.model.item.MatchingItem;
import com.seldelix.mobilestudy.model.item.QuestionSet;
import com.seldelix.mobilestudy.model.item.TextItem;
import com.seldelix.mobilestudy.qbank.ParseFormat;
import com.seldelix.mobilestudy.qbank.QBankException;
import com.seldelix.mobilestudy.qbank.QBankLoader;
import com.seldelix.mobilestudy.report.ReportInfo;
import com.seldelix.mobilestudy.report.TemplateFiller;
import com.seldelix.mobilestudy.text.TextData;
import com.seldelix.mobilestudy.util.ZipUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shipped sample course, unpacked from the assets as Main.loadPapers does, read by the core. */
@RunWith(RobolectricTestRunner.class)
public class CourseContentTest {

	/**
	 * The unpacked course folder, set again by unpackCourse before each test.
	 */
	private File contents;

	@Before
	public void unpackCourse() throws Exception {
		contents = new File(RuntimeEnvironment.getApplication().getFilesDir(), "contents");
		contents.mkdirs();
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		// Each asset zip is passed its own name, so the packed test below expects settings files
		// at the root of contents and every other file inside its module folder.
		for (String name : assets.list("data/contents"))
			ZipUtil.unzip(assets.open("data/contents" + File.separator + name), contents, name);
	}

	private Map<String, Configuration> loadConfigurations() throws Exception {
		Map<String, Configuration> byId = new HashMap<>();
		// getAllConfigurations returns a raw list, so each element is cast; a repeated head ID
		// would replace the earlier entry.
		for (Object c : QBankLoader.getAllConfigurations(contents))
			byId.put(((Configuration) c).getHead().getId(), (Configuration) c);
		return byId;
	}

	@Test
	public void topLevelSettingsLoadAndSubmenusOverrideTheHeadOptions() throws Exception {
		// neither a non-settings xml nor a settings file inside a module folder is read
		FileUtils.writeStringToFile(new File(contents, "notes.xml"), "not a configuration", "UTF-8");
		// The copy gives a settings file nested in a module folder, which must not be read.
		FileUtils.copyFile(new File(contents, "settings_2.xml"), new File(contents, "module_1/settings_3.xml"));

		Map<String, Configuration> configs = loadConfigurations();
		// Only the two top-level settings files count; notes.xml and the nested copy are ignored.
		assertEquals(2, configs.size());
		Configuration first = configs.get("1");
		assertEquals("Carbon and Alkanes", first.getHead().getName());
		// Icon paths are stored relative to the contents folder, and the file exists there.
		assertEquals("module_1/icon.png", first.getHead().getIcon());
		assertTrue(new File(contents, "module_1/icon.png").isFile());
		assertEquals("module_2/icon.png", configs.get("2").getHead().getIcon());

		List subMenus = first.getSubMenus();
		assertEquals(3, subMenus.size());
		SubMenu paper = (SubMenu) subMenus.get(0);
		OptionalConfiguration options = paper.getOptionalConfiguration();
		assertEquals("101", paper.getId());
		// Paper 101 sets its own timer of 5, which overrides the head's 10 checked below.
		assertEquals(5, options.getTimer());
		assertTrue(options.getBoolean("ShowHintButtonAlways", false));
		assertFalse(options.getBoolean("SHUFFLE", true));
		// getValue returns an Object, so it is compared through toString.
		assertEquals("true", options.getValue("PEER_SMS").toString());
		assertEquals(10, first.getHead().getOptionalConfiguration().getTimer());

		SubMenu locked = (SubMenu) subMenus.get(1);
		assertEquals("true", locked.getValue("Locked").toString());
		// The locked submenu sets no timer, so it falls back to the head's value of 10.
		assertEquals(10, locked.getOptionalConfiguration().getTimer());
		assertEquals("qp", locked.getFileType());
		SubMenu facebook = (SubMenu) subMenus.get(2);
		assertEquals("facebook", facebook.getFileType());
		// The third submenu's file type and URL option are read as plain strings.
		assertEquals("https://m.facebook.com/", facebook.getString("FacebookUrl", ""));

		SubMenu second = (SubMenu) configs.get("2").getSubMenus().get(0);
		// Module 2's submenu carries options that differ from module 1's.
		assertTrue(second.getOptionalConfiguration().getBoolean("SHUFFLE", false));
		assertFalse(second.getOptionalConfiguration().getBoolean("ShowCalculatorButton", true));
	}

	@Test
	public void paperLoadsIntoBankWithLinkedDirectionPassagePromotionAndMedia() throws Exception {
		// The arguments are the module ID, the paper ID, the contents folder and the text format;
		// the size counts all seven items, including the direction, the passage and the promotion,
		// while the total is 4.
		BankIterator bank = QBankLoader.parseQBank("1", "101", contents, ParseFormat.TEXT);
		assertEquals(7, bank.getSize());
		assertEquals(4, bank.getTotal());

		CountedItem direction = (CountedItem) bank.getAt(0);
		// A count of 2 matches the two questions that follow, each of which returns this same
		// direction from getImage.
		assertEquals(2, direction.getCount());
		QuestionSet withImage = (QuestionSet) bank.getAt(1);
		assertSame(direction, withImage.getImage());
		assertSame(direction, ((QuestionSet) bank.getAt(2)).getImage());
		// The question after the passage is not linked to the direction.
		assertNull(((QuestionSet) bank.getAt(4)).getImage());
		// Each question keeps its own timeout from the paper.
		assertEquals(1, withImage.getTimeout());
		assertEquals(3, ((QuestionSet) bank.getAt(4)).getTimeout());

		List parts = withImage.getQuestion().getDataList();
		assertEquals("How many outer electrons does the carbon atom shown have? ", ((TextData) parts.get(0)).getTitle());
		ImageTag image = (ImageTag) parts.get(1);
		// The image name is resolved to an absolute path under contents, and the file exists.
		assertEquals(new File(contents, "module_1/carbon.png").getAbsolutePath(), image.getFileName());
		assertTrue(new File(image.getFileName()).isFile());
		assertTrue(withImage.isFlagged());
		assertEquals(4, withImage.getAnswers().size());
		assertEquals(2, withImage.getCorrectAnswer());
		assertEquals(1, withImage.getDescription().getItems().size());
		// Descriptions vary by question: one item for the first question, none for the second.
		assertEquals(0, ((QuestionSet) bank.getAt(2)).getDescription().getItems().size());

		TextItem passage = (TextItem) bank.getAt(3);
		assertTrue(passage.getText().startsWith("Alkanes are saturated hydrocarbons"));
		// The question after the passage has the text/html mimetype.
		assertEquals("text/html", ((QuestionSet) bank.getAt(4)).getMimetype());

		MatchingItem promotion = (MatchingItem) bank.getAt(5);
		assertEquals("Call a tutor", promotion.getFirst().getPrimary());
		assertEquals("5550100", promotion.getFirst().getSecondary());
		assertEquals("Text a tutor", promotion.getSecond().getPrimary());
		assertEquals("5550101", promotion.getSecond().getSecondary());
		assertEquals("Please send me the alkane notes", promotion.getSecond().getExtra());
		// Rendering the promotion's text item gives its plain text.
		assertEquals("Stuck on a question? Call or text a tutor.", ((TextData) promotion.getItems().get(0)).render());

		try {
			// An unknown module ID and an unknown paper ID both raise QBankException.
			QBankLoader.parseQBank("9", "101", contents, ParseFormat.TEXT);
			fail("missing module");
		} catch (QBankException expected) {
		}
		try {
			QBankLoader.parseQBank("1", "109", contents, ParseFormat.TEXT);
			fail("missing paper");
		} catch (QBankException expected) {
		}
	}

	@Test
	public void reportTemplatesFillTheirPlaceholders() throws Exception {
		// The templates are stored as byte[] option values, so each is turned into a String before
		// filling.
		OptionalConfiguration options = loadConfigurations().get("1").getHead().getOptionalConfiguration();
		ReportInfo report = new ReportInfo();
		report.setCorrectCount(3);
		report.setWrongCount(1);
		report.setModuleId("Carbon and Alkanes");
		report.setQpId("Carbon bonds");
		report.setAppName("Organic Chemistry");
		report.setPackageName("org.example.chem");
		// No total is set, so the 4 is worked out from 3 correct plus 1 wrong; the names fill
		// their placeholders.
		assertEquals("I got 3 of 4 right (1 wrong) in Carbon bonds of Carbon and Alkanes with Organic Chemistry.",
				TemplateFiller.fillTemplate(new String((byte[]) options.getValue("PEER_SMS_TEMPLATE")), report));
		assertEquals("Shared from Organic Chemistry (org.example.chem), Carbon and Alkanes: Carbon bonds",
				TemplateFiller.fillTemplate(new String((byte[]) options.getValue("SHARE_TEMPLATE")), report));

		ReportInfo empty = new ReportInfo();
		empty.setLineSeparator("\n");
		// On an empty report, NAME and USER_NAME give nothing, TIME_TAKEN gives 00.00, the correct
		// count gives 0, and LINESEPARATOR gives the "\n" set just above.
		assertEquals("[][00.00][0]\n", TemplateFiller.fillTemplate(
				"[{NAME}{USER_NAME}][{TIME_TAKEN}][{NUMBER_OF_CORRECT_ANSWERS}]{LINESEPARATOR}", empty));
	}

	@Test
	public void packedCourseDecryptsToItsReadableSource() throws Exception {
		// A path relative to the working directory, pointing at the readable course source with
		// one module_ folder per module.
		File source = new File("src/main/course");
		int checked = 0;
		for (File module : source.listFiles()) {
			if (!module.getName().startsWith("module_"))
				continue;
			for (File f : module.listFiles()) {
				// Settings files are unpacked at the root of contents, and every other file goes
				// into its module folder.
				File unpacked = f.getName().startsWith("settings") ? new File(contents, f.getName())
						: new File(contents, module.getName() + File.separator + f.getName());
				byte[] expected = FileUtils.readFileToByteArray(f);
				byte[] actual = FileUtils.readFileToByteArray(unpacked);
				// The .xml and .qp files ship encrypted, so they are decrypted before comparison;
				// other files must match byte for byte.
				if (f.getName().endsWith(".xml") || f.getName().endsWith(".qp")) {
					ByteArrayOutputStream plain = new ByteArrayOutputStream();
					new DesCipher().decrypt(new FileInputStream(unpacked), "".getBytes(), plain);
					actual = plain.toByteArray();
				}
				assertArrayEquals(f.getPath(), expected, actual);
				checked++;
			}
		}
		// The count confirms that every source file was compared, so a missing or extra file
		// changes it.
		assertEquals(11, checked);
	}
}
