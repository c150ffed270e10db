/*
 * Static helpers shared by the study screens. They turn the review counters in ReviewLayoutHelper
 * into a result sentence, and they fill a report template stored on the current module and paper
 * config with those counters and app details. They also track one progress dialog in a static
 * field, show long toasts through the application context and check network connectivity.
 * showProgress and dismissProgress share that field, so a dialog opened by one is closed by the
 * other.
 */
package com.seldelix.mobilestudy.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.report.ReportInfo;
import com.seldelix.mobilestudy.report.TemplateFiller;
import com.seldelix.mobilestudy.view.BaseActivity;
import com.seldelix.mobilestudy.view.ResourceIds;
import com.seldelix.mobilestudy.view.StringRes;
import com.seldelix.mobilestudy.view.layout.ReviewLayoutHelper;
import com.seldelix.mobilestudy.view.settings.AppConfig;

public class AppUtils {

    /**
     * Holds the dialog shown by showProgress. It is null whenever no dialog is tracked, which lets
     * dismissProgress be called any number of times.
     */
    public static AlertDialog progressDialog = null;


    /**
     * Maps the score on a 0–10 scale to an entry of the RESULTTEXT string array, returning null
     * when the array has no entry for that score.
     */
    public static String getResultText(Context context) {

        int totalCount = ReviewLayoutHelper.totalCount;

        int correctCount = ReviewLayoutHelper.correctCount;

        // Integer division truncates, so 7 correct of 9 gives 70/9 = 7. A totalCount of zero
        // throws ArithmeticException.
        int score = (correctCount * 10 / totalCount);

        System.out.println(score);

        String[] resultTexts = context.getResources().getStringArray(StringRes.RESULTTEXT);

        // A perfect score of 10 needs an array of at least 11 entries, otherwise null is returned.
        if (resultTexts == null || resultTexts.length <= score) {

            return null;
        }

        return resultTexts[score];
    }

    public static String loadTemplateMessage(Context context, String key) {

        SubMenu config = AppConfig.findConfig(AppConfig.getModuleId(), AppConfig.getPaperId());

        String template = "";

        ReportInfo reportInfo = new ReportInfo();

        // A key missing from the optional configuration yields an empty message, and no report
        // fields are read.
        if (config.getOptionalConfiguration().getValue(key) == null) {

            return template;
        }

        // The stored value must be a byte array; it is decoded with the platform default charset.
        template = new String((byte[]) config.getOptionalConfiguration().getValue(key));

        reportInfo.setAppName(context.getString(ResourceIds.app_name));

        reportInfo.setPackageName(context.getPackageName());

        reportInfo.setModuleId(AppConfig.getCourseName());

        reportInfo.setQpId(AppConfig.getActiveConfig().getName());

        reportInfo.setCorrectCount(ReviewLayoutHelper.correctCount);

        reportInfo.setWrongCount(ReviewLayoutHelper.wrongCount);

        reportInfo.setUnansweredCount(ReviewLayoutHelper.unAnsweredCount);

        return renderTemplate(template, reportInfo);

    }

    public static String renderTemplate(String template, ReportInfo reportInfo) {

        if (template == null) {

            return "";
        }

        // The template itself is filled by TemplateFiller from the fields set on reportInfo.
        return TemplateFiller.fillTemplate(template, reportInfo);
    }

    public static void dismissProgress() {

        if (progressDialog != null) {

            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void showToast(int resId) {

        // Uses the application context, so callers need no Activity reference.
        Toast.makeText(BaseActivity.getAppContext(), resId, Toast.LENGTH_LONG).show();

    }

    public static void logDebug(String msg) {

        System.out.println("########### APPP ############# : " + msg);
    }

    public static boolean isInternetConnected(Context context) {

        ConnectivityManager conManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, which counts as
        // disconnected.
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();

        boolean isConnected = false;

        if (networkInfo != null && networkInfo.isConnected()) {

            isConnected = true;
        }

        Log.i(" Internet Connected : ", isConnected + "");

        return isConnected;
    }

    public static void showProgress(Context context) {

        // Closes any dialog already tracked, so only one dialog stays referenced at a time.
        if (progressDialog != null) {

            progressDialog.dismiss();
            progressDialog = null;
        }

        progressDialog = new AlertDialog.Builder(context).create();

        progressDialog.setTitle("Please wait");

        progressDialog.show();
    }

}
