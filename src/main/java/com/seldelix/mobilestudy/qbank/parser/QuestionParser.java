/*
 * Reads a question line whose fields are separated by "#$#": the question, the answers separated
 * by "#@#", the number of the correct answer, and a description. Each field is split into text and
 * media parts for display. Plain-text forms are built alongside: the question followed by a line
 * marker, a numbered answer list, and the raw text joined without separators.
 */
package com.seldelix.mobilestudy.qbank.parser;

import com.seldelix.mobilestudy.model.item.Answer;
import com.seldelix.mobilestudy.model.item.Item;
import com.seldelix.mobilestudy.model.item.MixedContentItem;
import com.seldelix.mobilestudy.model.item.Question;
import com.seldelix.mobilestudy.model.item.QuestionSet;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class QuestionParser extends AbstractParser {

    @Override
    public Item parse(String message, File f) {
        return parseQuestion(message, f);
    }

    public QuestionSet parseQuestion(final String data, final File f) {
        final String[] fields = StringUtils.splitByWholeSeparator(data, "#$#");
        QuestionSet qs = new QuestionSet();

        StringBuffer d = new StringBuffer(50);
        StringBuffer s = new StringBuffer(60);

        StringBuffer raw = new StringBuffer(50);

        int count = 0;
        Question qMessage = null;
        Answer aMessage = null;

        // The field's position, tracked by count, decides its role, and fields past the fourth are
        // ignored.
        for (final String m : fields) {
            if (count == 0) {

                qMessage = new Question();
                qMessage.setDataList(splitMedia(qMessage, m, f));
                qMessage.setRawMessage(m);
                raw.append(m);
                qs.setQuestion(qMessage);
                d.append(m);

            } else if (count == 1) {
                final String[] ta = StringUtils.splitByWholeSeparator(m, "#@#");
                int cnum = 1;

                StringBuffer fta = new StringBuffer(10);

                // Blank answers are skipped and not numbered, so the numbering stays consecutive.
                for (final String amessage : ta) {
                    if (StringUtils.isNotBlank(amessage)) {
                        aMessage = new Answer();

                        aMessage.setParts(splitMedia(aMessage, amessage, f));
                        aMessage.setRawMessage(amessage);

                        raw.append(amessage);
                        qs.addAnswer(aMessage);
                        fta.append("{LINESEPARATOR}".concat(cnum + ". ").concat(amessage));
                        cnum++;
                    }
                }
                s.append(fta.toString());

            } else if (count == 2) {

                // The number is used as given, with no range check against the answer count. A
                // non-number throws NumberFormatException.
                qs.setCorrectAnswer(Integer.parseInt(m));
            } else if (count == 3) {


                MixedContentItem mci = new MixedContentItem();
                // Media in the description set flags on the question set, not on the description
                // item.
                mci.setItems(splitMedia(qs, m, f));
                mci.setRawMessage(m);
                qs.setDescription(mci);

            }

            count++;
        }

        // Example: "What?#$#A#@#B#$#2" gives data bytes of "What?{LINESEPARATOR}", suffix
        // "{LINESEPARATOR}1. A{LINESEPARATOR}2. B{LINESEPARATOR}" and raw "What?AB". getBytes uses
        // the platform default charset.
        qs.setData(d.toString().concat("{LINESEPARATOR}").getBytes());
        qs.setSuffix(s.toString().concat("{LINESEPARATOR}"));
        qs.setRawMessage(raw.toString());

        return qs;
    }

}
