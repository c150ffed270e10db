/*
 * Finds and loads study content under an application folder. parseQBank looks for the direct child
 * directory named "module_" plus the module id. For the TEXT format it has QBankReader read the
 * question file named after the bank id, then wraps the result in a BankIterator.
 * getAllConfigurations loads each settings XML file at the folder's top level through
 * ConfigurationLoader and returns the models in one list. Both methods reject a null or
 * non-directory folder with StudyException before reading anything.
 */
package com.seldelix.mobilestudy.qbank;

import com.seldelix.config.ConfigurationException;
import com.seldelix.load.ConfigurationLoader;
import com.seldelix.mobilestudy.model.StudyException;
import com.seldelix.mobilestudy.model.item.BankIterator;
import com.seldelix.mobilestudy.model.item.QuestionBank;
import com.seldelix.mobilestudy.util.AppException;
import com.seldelix.mobilestudy.util.Log;
import com.seldelix.mobilestudy.qbank.error.LoadException;
import com.seldelix.mobilestudy.qbank.parser.QBankReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class QBankLoader {

    public static final String TAG = QBankLoader.class.getName();

    private QBankLoader() {

    }

    /**
     * Parser method.Loads in data files for each section.
     *
     * @param appPath Path that contains the data files.
     * @return BankIterator Iterator over the questions for the requested module.
     */
    public static BankIterator parseQBank(final String modId, final String qbankId, final File appPath, final ParseFormat format)
            throws StudyException, AppException {

        Log.print("parseQBank", modId + " " + qbankId);

        // Example: module id 7 gives the folder name module_7.
        final String mFolder = "module_" + modId;

        QuestionBank qb = null;

        if (null == appPath || !appPath.isDirectory()) {
            throw new StudyException(" parseQBank Pass folder , passed value is " + appPath);
        }

        File moduleDir = null;
        // Only direct children are checked, and the first exact name match wins. A plain file with
        // that name passes here, and QBankReader then rejects it as not a folder.
        for (final File f : appPath.listFiles()) {
            if (f.getName().equals(mFolder)) {
                moduleDir = f;
                Log.print(" found " + mFolder);
                break;
            }

        }

        if (moduleDir == null) throw new QBankException("No QBankfound for moduleid " + modId);

        Log.print(" Parsing qset " + moduleDir.getName());

        if (format == ParseFormat.TEXT) {

            // The module folder holds the .qp file and is also the base for media file names.
            qb = QBankReader.readQuestions(moduleDir, qbankId, moduleDir, "des");
        } else if (format == ParseFormat.XML) {

        }

        Log.print(" Parsing successful " + moduleDir.getName());

        Log.printPair("parseQBank", modId + " " + qbankId + " " + qb);

        return new BankIterator(qb);
    }

    /**
     * Returns a raw list of ConfigurationLoader results. The first file that cannot be read or
     * parsed ends the whole call with a LoadException, so no partial list is returned.
     */
    public static List getAllConfigurations(File appPath) throws StudyException {
        final List models = new ArrayList();

        Log.print("getAllConfigurations", "");

        if (null == appPath || !appPath.isDirectory()) {
            throw new StudyException(" getAllConfigurations Pass folder , passed value is " + appPath);
        }

        // The search is not recursive, and the name must also start with settings:
        // settings_main.xml is loaded and app.xml is skipped.
        for (final File f : FileUtils.listFiles(appPath, new String[]{"xml"}, false)) {

            if (f.isFile() && f.getName().startsWith("settings") && f.getName().endsWith("xml")) {
                Log.print("Found file " + f.getName());

                try {
                    Log.print("Reading file " + f.getName());
                    final FileInputStream in = new FileInputStream(f);
                    // The finally closes the stream before any exception reaches the catch blocks
                    // below.
                    try {
                        models.add(ConfigurationLoader.load(in));
                    } finally {
                        in.close();
                    }
                    Log.print("File reading done " + f.getName());
                } catch (FileNotFoundException ex) {
                    // Each failure is logged under a short code for its type, then wrapped with
                    // its cause.
                    Log.printError(TAG, "getAllConfigurations FNF", ex.getMessage());
                    ex.printStackTrace();
                    throw new LoadException(ex);
                } catch (IOException ex) {
                    Log.printError(TAG, "getAllConfigurations IOE", ex.getMessage());
                    ex.printStackTrace();
                    throw new LoadException(ex);
                } catch (ConfigurationException ex) {
                    Log.printError(TAG, "getAllConfigurations PE", ex.getMessage());
                    ex.printStackTrace();
                    throw new LoadException(ex);
                }

            }
        }

        Log.printPair("getAllConfigurations", "values " + models.size());

        return models;

    }
}
