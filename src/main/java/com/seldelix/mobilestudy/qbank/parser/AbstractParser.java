/*
 * Base for the line parsers. splitMedia breaks a message into an ordered list of text parts and
 * media parts wherever an IMG, FULLIMG, LANDSCAPE, AUDIO or VIDEO tag appears. Each media part
 * gets a file name made from the given folder's absolute path and the text between its opening and
 * closing tags. Subclasses call it on the pieces they cut from a line and store the returned list
 * on their items. When the owner passed in is an Item, media found in the message also set flags
 * on that owner.
 */
package com.seldelix.mobilestudy.qbank.parser;

import com.seldelix.mobilestudy.audio.AudioData;
import com.seldelix.mobilestudy.model.ImageData;
import com.seldelix.mobilestudy.model.item.Item;
import com.seldelix.mobilestudy.html.FloatImageTag;
import com.seldelix.mobilestudy.html.ImageTag;
import com.seldelix.mobilestudy.html.PlainImageTag;
import com.seldelix.mobilestudy.text.TextData;
import com.seldelix.mobilestudy.video.VideoThumbnail;
import com.seldelix.mobilestudy.qbank.ContentParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public abstract class AbstractParser implements ContentParser {

    /**
     * These are the opening tags that isNextTag compares. In splitMedia each one pairs with a
     * closing tag of the same name.
     */
    private static final String[] MEDIA_TAGS = {"<IMG>", "<FULLIMG>", "<LANDSCAPE>", "<AUDIO>", "<VIDEO>"};

    /** True when tag occurs from position from on and no other media tag starts before it. */
    private static boolean isNextTag(String message, String tag, int from) {
        int at = StringUtils.indexOf(message, tag, from);
        if (at == -1) {
            return false;
        }
        for (String other : MEDIA_TAGS) {
            int o = StringUtils.indexOf(message, other, from);
            if (o != -1 && o < at) {
                return false;
            }
        }
        return true;
    }

    /**
     * Blank or null input gives an empty list, and a message with no media tag gives one text
     * part. Otherwise text and media parts alternate. Example: with folder /m, "See
     * <IMG>a.png</IMG> here" gives text "See ", an ImageTag named /m/a.png, and text " here".
     */
    @SuppressWarnings("unchecked")
    protected static List splitMedia(Object o, String message, File f) {
        List dataLine = new ArrayList();
        if (!StringUtils.isBlank(message)) {
            // found some data, search for media tags.
            if (message.indexOf("<IMG>") != -1 || message.indexOf("<FULLIMG>") != -1
                    || message.indexOf("<LANDSCAPE>") != -1 || message.indexOf("<AUDIO>") != -1
                    || message.indexOf("<VIDEO>") != -1) {

                ImageData media = null;
                int ii = 0;
                String sub = null;

                int splitPoint = 0;
                String start = null;
                String end = null;
                // Each pass takes the media tag that comes next in the message.
                while ((StringUtils.indexOf(message, "<IMG>", ii) != -1 || StringUtils.indexOf(message, "<FULLIMG>", ii) != -1
                        || StringUtils.indexOf(message, "<LANDSCAPE>", ii) != -1 || StringUtils.indexOf(message, "<AUDIO>", ii) != -1
                        || StringUtils.indexOf(message, "<VIDEO>", ii) != -1)) {

                    // These checks pick the tag that starts earliest from ii. One branch always
                    // matches, because the loop condition guarantees some tag exists from there
                    // and tags cannot start at the same index.
                    if (isNextTag(message, "<IMG>", ii)) {

                        start = "<IMG>";
                        end = "</IMG>";
                        media = new ImageTag();
                    } else if (isNextTag(message, "<FULLIMG>", ii)) {

                        start = "<FULLIMG>";
                        end = "</FULLIMG>";
                        media = new FloatImageTag();

                    } else if (isNextTag(message, "<LANDSCAPE>", ii)) {

                        start = "<LANDSCAPE>";
                        end = "</LANDSCAPE>";
                        media = new PlainImageTag();

                    } else if (isNextTag(message, "<AUDIO>", ii)) {


                        start = "<AUDIO>";
                        end = "</AUDIO>";
                        media = new AudioData();

                    } else if (isNextTag(message, "<VIDEO>", ii)) {


                        start = "<VIDEO>";
                        end = "</VIDEO>";
                        media = new VideoThumbnail();

                    }

                    int i = StringUtils.indexOf(message, start, ii);

                    TextData td = new TextData();

                    // The text between the previous split point and this tag is added even when
                    // empty. So a message that opens with a tag starts with an empty text part.
                    sub = StringUtils.substring(message, splitPoint, i);
                    td.setTitle(sub);
                    dataLine.add(td);

                    // The closing tag is searched for only after the opening tag, so the file name
                    // is exactly the text between the two.
                    int j = StringUtils.indexOf(message, end, i + start.length());
                    if (j == -1) {
                        j = message.length();
                    }
                    sub = StringUtils.substring(message, i + start.length(), j);
                    // The name is appended to the folder path as written, with no trimming and no
                    // existence check.
                    media.setFileName(f.getAbsolutePath() + File.separator + sub);

                    dataLine.add(media);

                    // Scanning resumes after the closing tag; a missing closing tag ends the name at
                    // the message's end.
                    splitPoint = j + end.length();

                    ii = splitPoint;

                    // A part that is an ImageTag marks the owner flagged, AudioData marks it
                    // hidden, and VideoThumbnail marks it locked. An owner that is not an Item is
                    // never changed.
                    if (o instanceof Item) {

                        if (media instanceof ImageTag) {

                            ((Item) o).setFlagged(true);

                        } else if (media instanceof AudioData) {

                            ((Item) o).setHidden(true);

                        } else if (media instanceof VideoThumbnail) {

                            ((Item) o).setLocked(true);
                        }
                    }
                }

                // Text after the last media part is added only when not blank, unlike the text
                // before each tag.
                sub = StringUtils.substring(message, splitPoint, message.length());
                if (StringUtils.isNotBlank(sub)) {
                    TextData td = new TextData();

                    td.setTitle(sub);
                    dataLine.add(td);
                }
            } else {
                // With no media tag, the whole message becomes the only part, unchanged.
                TextData td = new TextData();

                td.setTitle(message);
                dataLine.add(td);
            }
        }

        return dataLine;
    }


}
