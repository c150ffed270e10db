package com.seldelix.mobilestudy.qbank.parser;

import com.seldelix.mobilestudy.model.item.CountedItem;
import com.seldelix.mobilestudy.model.item.Item;
import com.seldelix.mobilestudy.model.item.QuestionBank;
import com.seldelix.mobilestudy.model.item.QuestionSet;
import com.seldelix.mobilestudy.crypto.CipherUtil;
import com.seldelix.mobilestudy.util.AppException;
import com.seldelix.mobilestudy.util.Log;
import com.seldelix.mobilestudy.qbank.ContentParser;
import com.seldelix.mobilestudy.qbank.QBankException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Class dealing with the logic of parsing data into a list of questions.
 */
public class QBankReader {

    public static final String TAG = QBankReader.class.getName();

    /**
     * Default constructor.
     */
    protected QBankReader() {

    }

    /**
     * Read in a list of questions and answers from the specified folder.
     *
     * @param folder      Folder containing the data file.
     * @param qsid        Section name/id (i.e. for "q1_1.qp", this would be "q1_1").
     * @param mediaFolder Folder that media file names are resolved against.
     * @return QuestionBank The list of question and answer items.
     */
    public static QuestionBank readQuestions(File folder, final String qsid, final File mediaFolder, String secret) throws QBankException, AppException {
        File qfile = null;

        Log.print("parse QBank", qsid);

        if (null == folder || !folder.isDirectory()) {
            throw new QBankException(" parse Pass folder , passed value is " + folder);
        }


        for (final File f : FileUtils.listFiles(folder, new String[]{"qp"}, false)) {

            // The file name must be exactly qsid + ".qp", e.g. "q1_1.qp".
            if (f.getName().equals(qsid + "." + "qp")) {
                qfile = f;
                Log.print("Found " + f.getName());
                break;
            }

        }

        if (null == qfile) throw new QBankException(" Qfile  " + qsid + ".qp not found");

        Log.print("Reading lines  " + qfile.getName());

        List qpLines = null;
        try {
            qpLines = readLines(new FileInputStream(qfile), secret);
        } catch (IOException ex) {
            Log.printError(TAG, "parse", ex.getMessage());
            throw new QBankException("Error while parsing " + qfile.getName());
        }

        final QuestionBank ql = new QuestionBank();
        ql.setName(qsid);

        ContentParser p = null;

        int qcount = 0;

        final Iterator iter = qpLines.iterator();


        CountedItem directionMessage = null;
        int directionCount = 0;

        // Line prefixes pick the parser; any line without a known tag is a question and increments
        // the question counter.
        while (iter.hasNext()) {
            final String message = (String) iter.next();

            if (message.startsWith("<DIRECTION>")) {
                p = new DirectionParser();
            } else if (message.startsWith("<PAPER>")) {
                p = new PaperParser();
            } else if (message.startsWith("<PROMOTION>")) {
                p = new PromotionParser();

            } else {
                p = new QuestionParser();
                qcount++;
            }

            // Parsers are created fresh for each line, so they hold no state from earlier lines.
            final Item item = p.parse(message, mediaFolder);

            // The running question number, e.g. 3 for the third question line, is stored through
            // setTimeout.
            if (item instanceof QuestionSet) {
                ((QuestionSet) item).setTimeout(qcount);

                // link the question to the last direction while it still has questions to cover
                if (directionCount > 0) {
                    ((QuestionSet) item).setImage(directionMessage);
                    directionCount--;
                }

            }


            // A direction with count 5 links itself to the next 5 question lines; a newer
            // direction replaces any remaining count.
            if ((item instanceof CountedItem) && ((CountedItem) item).getCount() != 0) {
                directionCount = ((CountedItem) item).getCount();
                directionMessage = (CountedItem) item;
            }
            ql.addItem(item);
        }

        Log.printPair("parse QBank", qsid);

        return ql;
    }


    /**
     * Lines are decoded with the platform default charset after the whole file is decrypted into
     * memory.
     */
    protected static List readLines(InputStream is, String secret) throws AppException, IOException {

        final List lines = new ArrayList();

        final DataInputStream dataInput = new DataInputStream(decryptStream(is, secret));
        BufferedReader reader = new BufferedReader(new InputStreamReader(dataInput));


        String line = null;
        while ((line = reader.readLine()) != null) {
            lines.add(line);
        }

        // Closing the outer stream releases the in-memory copy; the original file stream, read
        // whole by decryptStream, is closed as well.
        dataInput.close();
        is.close();

        return lines;

    }

    protected static InputStream decryptStream(InputStream is, String secret) throws AppException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The entire decrypted content is buffered in memory before any line is read.
        CipherUtil.createCipher(secret).decrypt(is, "".getBytes(), baos);

        return new ByteArrayInputStream(baos.toByteArray());

    }


}
