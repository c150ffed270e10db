/*
 * Exercises the core's edge and failure paths: the DES cipher and CipherUtil, parsing of media
 * tags in questions, directions, passages and promotions, and quoting of media file names in click
 * handlers. It also covers zip extraction and typed configuration loading. It runs under
 * Robolectric so the app's files directory is available to the zip and settings tests. The encrypt
 * helper turns plain text into the cipher text that DesCipher.decrypt and ConfigurationLoader.load
 * read back, so encrypted inputs can be written inline. Each test builds its own input and shares
 * no state with the others.
 */
package com.seldelix.mobilestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldelix.config.Configuration;
import com.seldelix.config.SubMenu;
import com.seldelix.load.ConfigurationLoader;
import com.seldelix.mobilestudy.audio.AudioData;
import com.seldelix.mobilestudy.crypto.CipherUtil;
import com.seldelix.mobilestudy.crypto.DesCipher;
import com.seldelix.mobilestudy.html.FloatImageTag;
import com.seldelix.mobilestudy.html.ImageTag;
import com.seldelix.mobilestudy.html.PlainImageTag;
import com.seldelix.mobilestudy.model.StudyException;
import com.seldelix.mobilestudy.model.item.Answer;
import com.seldelix.mobilestudy.model.item.CountedItem;
import com.seldelix.mobilestudy.model.item.MatchingItem;
import com.seldelix.mobilestudy.model.item.QuestionSet;
import com.seldelix.mobilestudy.model.item.TextItem;
import com.seldelix.mobilestudy.qbank.QBankLoader;
import com.seldelix.mobilestudy.qbank.error.LoadException;
import com.seldelix.mobilestudy.qbank.parser.DirectionParser;
import com.seldelix.mobilestudy.qbank.parser.PaperParser;
import com.seldelix.mobilestudy.qbank.parser.PromotionParser;
import com.seldelix.mobilestudy.qbank.parser.QuestionParser;
import com.seldelix.mobilestudy.text.TextData;
import com.seldelix.mobilestudy.model.ImageData;
import com.seldelix.mobilestudy.util.AppException;
import com.seldelix.mobilestudy.util.ZipUtil;
import com.seldelix.mobilestudy.video.VideoThumbnail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreFaultsTest {

	/**
	 * Output is whatever DesCipher.encrypt writes for the text's bytes in the platform default
	 * charset, using the same key bytes that the decrypt calls below pass.
	 */
	private static byte[] encrypt(String text) throws AppException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new DesCipher().encrypt(new ByteArrayInputStream(text.getBytes()), "".getBytes(), out);
		return out.toByteArray();
	}

	@Test
	public void cipherRoundTripsAndRejectsBrokenInput() throws Exception {
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		// Decrypting with the key bytes used to encrypt must restore the text exactly, including
		// the newline between the two lines.
		new DesCipher().decrypt(new ByteArrayInputStream(encrypt("line one\nline two")), "".getBytes(), plain);
		assertEquals("line one\nline two", plain.toString());
		// Applying decryptString and then encryptString must give the input back, so the two
		// string methods undo each other in this order.
		assertEquals("false", CipherUtil.encryptString(CipherUtil.decryptString("false")));
		// A blank string gives null rather than a transformed value.
		assertNull(CipherUtil.decryptString(" "));
		// An unknown cipher name gives null instead of throwing, so callers must check the result.
		assertNull(CipherUtil.createCipher("rot13"));
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		// The "none" cipher copies its input unchanged and accepts a null key.
		CipherUtil.createCipher("none").decrypt(new ByteArrayInputStream("as is".getBytes()), null, copy);
		assertEquals("as is", copy.toString());
		try {
			// Input that is not DES cipher text must raise AppException rather than yield garbage;
			// reaching the empty catch is the passing path.
			new DesCipher().decrypt(new ByteArrayInputStream("bm90IGEgY2lwaGVy".getBytes()), "".getBytes(), plain);
			fail("not cipher text");
		} catch (AppException expected) {
		}
	}

	@Test
	public void eachMediaTagBecomesItsPartAndSetsItsFlag() {
		File folder = new File("/course/module_1");
		// Fields are split on #$#: the question, then the answers, then "2", then the description;
		// answers are split on #@#, and the blank piece between the two #@# marks yields no
		// answer, which leaves 2.
		QuestionSet qs = new QuestionParser().parseQuestion(
				"Name it <FULLIMG>f.png</FULLIMG>#$#<LANDSCAPE>l.png</LANDSCAPE>#@# #@#<AUDIO>a.mp3</AUDIO>#$#2#$#Watch <VIDEO>v.mp4</VIDEO>", folder);
		// Index 0 holds the text "Name it ", so the image is the second part, and FULLIMG becomes
		// a FloatImageTag.
		assertEquals(FloatImageTag.class, qs.getQuestion().getDataList().get(1).getClass());
		// The bare file name is joined to the module folder to form the stored path.
		assertEquals("/course/module_1/f.png", ((ImageTag) qs.getQuestion().getDataList().get(1)).getFileName());
		// A FULLIMG in the question flags the whole set, and a LANDSCAPE image flags only its own
		// answer.
		assertTrue(qs.isFlagged());
		assertEquals(2, qs.getAnswers().size());
		Answer landscape = (Answer) qs.getAnswers().get(0);
		assertEquals(PlainImageTag.class, landscape.getParts().get(1).getClass());
		assertTrue(landscape.isFlagged());
		Answer audio = (Answer) qs.getAnswers().get(1);
		assertTrue(audio.getParts().get(1) instanceof AudioData);
		// An AUDIO tag in an answer marks that answer hidden.
		assertTrue(audio.isHidden());
		assertTrue(qs.getDescription().getItems().get(1) instanceof VideoThumbnail);
		// A VIDEO tag in the description gives a VideoThumbnail and locks both the description and
		// the set.
		assertTrue(qs.getDescription().isLocked());
		assertTrue(qs.isLocked());

		// A direction parsed on its own is linked to no question, so its count is 0; loaded in a
		// bank, its count is the number of questions that point to it.
		CountedItem unlinked = new DirectionParser().parseDirection("<DIRECTION>Read on.</DIRECTION>", folder);
		assertEquals(0, unlinked.getCount());
		assertEquals("Read on.", ((TextData) unlinked.getItems().get(0)).getTitle());

		// Because the passage starts with an image, its leading text is empty, the image is the
		// first item, and the text after it becomes a TextData item.
		TextItem passage = new PaperParser().parsePaper("<PAPER><IMG>p.png</IMG>Below the picture</PAPER>", folder);
		assertEquals("", passage.getText());
		assertTrue(passage.getItems().get(0) instanceof ImageTag);
		assertEquals("Below the picture", ((TextData) passage.getItems().get(1)).getTitle());

		// A promotion with text only has neither a first nor a second contact entry, one text
		// item, and no flag.
		MatchingItem plainPromotion = new PromotionParser().parsePromotion("<PROMOTION>Just text</PROMOTION>", folder);
		assertNull(plainPromotion.getFirst());
		assertNull(plainPromotion.getSecond());
		assertEquals(1, plainPromotion.getItems().size());
		assertFalse(plainPromotion.isFlagged());
	}

	/** The script that a tag's onClick hands the browser: the attribute to its closing quote, decoded. */
	private static String onClick(String tag) {
		// substringBetween stops at the first raw double quote after onClick=", so an unescaped
		// quote in a file name would cut the script short; unescapeHtml then turns entities such
		// as &quot; back into characters.
		return StringEscapeUtils.unescapeHtml(StringUtils.substringBetween(tag, "onClick=\"", "\""));
	}

	@Test
	public void aQuoteInAMediaFileNameStaysInsideItsClickHandler() {
		// The name contains both a single and a double quote, the two characters that could end
		// the JavaScript string or the HTML attribute early.
		String name = "/course/it's \"a\".mp3";
		ImageData[] media = { new AudioData(), new VideoThumbnail(), new ImageTag() };
		// The expected script start and end for each medium: audio and video call player with a
		// type argument, and the image calls zoom.
		String[] calls = { "player('", "player('", "zoom('" }, ends = { "','AUDIO')", "','VIDEO')", "')" };
		for (int i = 0; i < media.length; i++) {
			media[i].setFileName(name);
			String script = onClick(media[i].render());
			assertTrue(script, script.startsWith(calls[i]) && script.endsWith(ends[i]));
			// The literal is the argument text between the opening quote of the call and the quote
			// that closes it.
			String literal = script.substring(calls[i].length(), script.length() - ends[i].length());
			// Once the escaped quotes are removed, no bare single quote may remain, or the literal
			// would end inside the name.
			assertFalse(literal, literal.replace("\\'", "").contains("'"));
			// Unescaping the literal as JavaScript must return the exact file name.
			assertEquals(name, StringEscapeUtils.unescapeJavaScript(literal));
		}
		// In the src attribute, double quotes are written as &quot; while the single quote stays
		// as it is.
		assertTrue(media[2].render().startsWith("<IMG src=\"/course/it's &quot;a&quot;.mp3\""));
	}

	@Test
	public void mediaPartsKeepTheirOrderAndALineWithoutItsTagGivesNoItem() {
		File folder = new File("/course/module_1");
		// Text before the first tag goes to getText, and the remaining parts become items in
		// document order: the audio, the text between the tags, then the image.
		TextItem paper = new PaperParser().parsePaper("<PAPER>Listen <AUDIO>a.mp3</AUDIO> then look <IMG>b.png</IMG></PAPER>", folder);
		assertEquals("Listen ", paper.getText());
		assertEquals("/course/module_1/a.mp3", ((AudioData) paper.getItems().get(0)).getFileName());
		assertEquals(" then look ", ((TextData) paper.getItems().get(1)).getTitle());
		assertEquals("/course/module_1/b.png", ((ImageTag) paper.getItems().get(2)).getFileName());
		// A line without a PROMOTION tag gives null, not an empty item.
		assertNull(new PromotionParser().parsePromotion("No promotion here", folder));
	}

	@Test
	public void unzipMakesFoldersAndFailsOnAFileItCannotWrite() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		// "notes/" is a directory entry and "deep" has none, so unzip must create deep itself;
		// each entry's content is its own name, so reading a file back shows which entry filled
		// it.
		for (String entry : new String[] { "notes/", "notes/a.txt", "deep/b.txt" }) {
			zip.putNextEntry(new ZipEntry(entry));
			zip.write(entry.getBytes());
		}
		zip.close();
		File root = RuntimeEnvironment.getApplication().getFilesDir();
		// The archive name without .zip becomes the folder under root, so module_9.zip unpacks
		// into module_9.
		ZipUtil.unzip(new ByteArrayInputStream(bytes.toByteArray()), root, "module_9.zip");
		assertEquals("notes/a.txt", FileUtils.readFileToString(new File(root, "module_9/notes/a.txt"), "UTF-8"));
		assertEquals("deep/b.txt", FileUtils.readFileToString(new File(root, "module_9/deep/b.txt"), "UTF-8"));
		// a file whose place is taken by a folder can't be written: the caller hears of it
		new File(root, "module_8/deep/b.txt").mkdirs();
		try {
			// The directory created above sits where deep/b.txt must be written, so unzip must
			// raise IOException instead of skipping the entry.
			ZipUtil.unzip(new ByteArrayInputStream(bytes.toByteArray()), root, "module_8.zip");
			fail("deep/b.txt is a folder");
		} catch (IOException expected) {
		}
	}

	@Test
	public void configurationValuesAreTypedAndABrokenSettingsFileFailsTheLoad() throws Exception {
		// The settings XML is encrypted first because the loader decrypts its input; type N is
		// parsed as a number, D as a date, and B as a boolean, and CDATA keeps the markup as raw
		// text.
		Configuration config = ConfigurationLoader.load(new ByteArrayInputStream(encrypt(
				"<Configuration><Head><ID>7</ID><Size type=\"N\">42</Size>"
				+ "<PublishedDate type=\"D\">Mon, 01 Jan 2024 10:00:00 +0000</PublishedDate>"
				+ "<OptionalConfiguration><IsTestMode type=\"B\">N</IsTestMode><SMS>555</SMS></OptionalConfiguration></Head>"
				+ "<SubMenu><ID>a</ID><Description><![CDATA[<b>d</b>]]></Description></SubMenu></Configuration>")));
		assertEquals(42, config.getHead().getSize());
		// The D value is parsed together with its +0000 offset into epoch milliseconds.
		assertEquals(1704103200000L, config.getHead().getPublishedDate().getTime());
		SubMenu only = (SubMenu) config.getSubMenus().get(0);
		assertEquals("<b>d</b>", only.getDescription());
		// The SubMenu declares no options of its own, so these values come from the head's
		// OptionalConfiguration, and B with N reads as false.
		assertFalse(only.getOptionalConfiguration().getIsTestMode());
		assertEquals("555", only.getOptionalConfiguration().getSms());

		File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken");
		// A settings file that is not cipher text fails the whole load with LoadException; it is
		// not skipped.
		FileUtils.writeStringToFile(new File(dir, "settings_1.xml"), "plain, not encrypted", "UTF-8");
		try {
			QBankLoader.getAllConfigurations(dir);
			fail("broken settings");
		} catch (LoadException expected) {
		}
		try {
			// A path to a file instead of a folder raises StudyException.
			QBankLoader.getAllConfigurations(new File(dir, "settings_1.xml"));
			fail("not a folder");
		} catch (StudyException expected) {
		}
	}
}
