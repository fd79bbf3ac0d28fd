/*
 * Provides static helpers for clipboard and intents, app label and manifest meta-data lookups,
 * output file naming, file icons and MIME types, size and date formatting, and network and
 * installed-package checks. It also keeps a per-user history list of PPTBean entries in
 * preferences. Most methods stand alone. The shared pieces are the MyApplication singleton, used
 * for package and meta-data lookups, and the preference key "route_history" plus the cached user
 * name. loadRouteHistory and saveRouteHistory must build that key identically so that one reads
 * what the other writes.
 */
package com.cynemex.ai38_1.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.MyApplication;
import com.cynemex.ai38_1.entity.PPTBean;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.constants.SysConfigEnum;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import preference.PreferenceUtils;
import textutils.DelimitedStrings;
import textutils.StringCodec;

public class AppUtils {

    public static void copyToClipboard(Context ctx, String text) {
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip with a plain-text clip that carries a fixed label.
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
    }

    public static String getAppName(){
        Context context = MyApplication.getInstance();
        String appName = "";
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        try {
            // Looks up this package's label. If the package lookup fails, the empty string set
            // above is returned.
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appName = (String) packageManager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Reads the whole stream as UTF-8, line by line. Every line ending becomes "\n", including one
     * after the last line, so "a\r\nb" gives "a\nb\n". An IOException stops reading and returns
     * whatever was collected so far. The stream is left open for the caller.
     */
    public static StringBuffer readStream(InputStream is){
        InputStreamReader isr=null;
        try{
            isr = new InputStreamReader(is, "utf-8");
        } catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        BufferedReader br=new BufferedReader(isr);
        String str="";
        StringBuffer buffer=new StringBuffer(str);
        try {
            while((str=br.readLine())!=null){
                buffer.append(str);
                buffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Decodes the name with StringCodec, keeps the last path segment, and returns the lower-cased
     * text after its last dot. With no dot it returns "". A decoded "dir/Report.PDF" gives "pdf",
     * and "archive.tar.gz" gives "gz".
     */
    public static String getFileExtension(String fileName) {
        String result = new File(StringCodec.decode(fileName)).getName();
        int dot = result.lastIndexOf('.');
        return dot < 0 ? "" : result.substring(dot + 1).toLowerCase();
    }

    /**
     * Treats keywords as a hyphen-separated list and returns true at the first non-empty entry
     * that value contains. Value "abc" with "x--bc" skips the empty middle entry and matches on
     * "bc". Without a hyphen the whole string is one keyword, and an empty string never matches.
     */
    public static boolean matchesAnyKeyword(String value, String keywords) {
        if (keywords.contains("-")) {
            String[] substrings = keywords.split("-");
            for (int i = 0; i < substrings.length; i++) {
                if (!TextUtils.isEmpty(substrings[i])) {
                    if (value.contains(substrings[i])){
                        return true;
                    }
                }
            }
        }else {
            if (!TextUtils.isEmpty(keywords)) {
                return value.contains(keywords);
            }
        }

        return false;
    }

    /**
     * Returns "" for zero, negative, or 1 GiB and larger. Otherwise it moves to the next unit at
     * 1000, not 1024, of the smaller unit, so the figure stays below 1000. Examples: 999 gives
     * "999B", 1000 gives "0.98K", 1,500,000 gives "1.43M", and 1,060,000,000 gives "0.99G".
     * String.format uses the default locale, so the decimal separator can vary.
     */
    public static String formatFileSize(long size) {
        String fileSizeString = "";
        if (size > 0 && size < 1024 * 1024*  1024) {
            double fileSize = size;
        if (fileSize < 1024){
            if (fileSize < 1000) {
                fileSizeString = size + "B";
            } else {
                fileSizeString = String.format("%.2f", fileSize / 1024) + "K";
            }
        }else if (fileSize < (1024 * 1024)){
            if (fileSize < (1024 * 1000)){
                fileSizeString = String.format("%.2f", fileSize / 1024) + "K";
            }else {
                fileSizeString = String.format("%.2f", fileSize / 1024 / 1024) + "M";
            }
        }else if (fileSize < (1024 * 1024 * 1000)){
            fileSizeString = String.format("%.2f", fileSize / 1024 / 1024) + "M";
        }else{
            fileSizeString = String.format("%.2f", fileSize / 1024 / 1024 / 1024) + "G";
        }
    }
    return fileSizeString;
}

    /**
     * Maps each of four exact titles to its mipmap icon. Any other title returns 0, which is never
     * a valid resource id, and a null title throws.
     */
    public static int getTemplateIcon(String title){
        if(title.equals("全文生成")){
            return  R.mipmap.qwsc;
        }else if(title.equals("工作总结")){
            return R.mipmap.gzzj;
        }else if(title.equals("商业计划")){
            return R.mipmap.syjh;
        }else if(title.equals("述职报告")){
            return R.mipmap.xzbg;
        }else {
            return 0;
        }

    }



    /**
     * 从缓存中解析历史记录数据
     */
    public static LinkedList<PPTBean> loadRouteHistory() throws JSONException {
        // The key is per user, so each cached user name keeps a separate history.
        String name = "route_history"+CacheUtils.getUserPassword().getUserName();
        String jsonString = (String) PreferenceUtils.get(name, "");
        // Entries are stored as JSON objects joined by "<#>". When nothing is stored this returns
        // null, not an empty list. A malformed entry throws JSONException and no list is returned.
        if (!TextUtils.isEmpty(jsonString)) {
            String[] jsonArray = DelimitedStrings.split(jsonString,"<#>");
            if(jsonArray.length>0){
                LinkedList<PPTBean> routeHistoryList = new LinkedList<>();
                for (String str:jsonArray) {
                    PPTBean routeHistory = new PPTBean();
                    routeHistory.fromJSON(new JSONObject(str));
                    routeHistoryList.add(routeHistory);
                }
                return routeHistoryList;
            }
        }
        return null;
    }

    public static boolean isOneKeyLoginEnabled() {
        // Reads the one-key phone login flag from the cached system config, passing false as the
        // default.
        return CacheUtils.getConfigBoolean(SysConfigEnum.USE_PHONE_ONEKEY_LOGIN.getKeyName(), false);
    }

    /**
     * 创建输出文件
     *
     * @param suffix
     * @return
     */
    public static File createOutputFile(Context context, String prefix, String suffix) {
        //获取相机目录路径
        String folderPath = getCameraDirectory();
        //文件名由前缀、当前时间(yyyyMMdd_HHmmss)和后缀组成
        int sdkInt = Build.VERSION.SDK_INT;
        // The file name is prefix + a "yyyyMMdd_HHmmss" stamp + suffix. Two calls in the same
        // second with the same prefix and suffix therefore return the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
        // Above API 29 (Q) the file goes in the public Downloads directory. It falls back to the
        // app's external files root when the app-specific Downloads directory is unavailable.
        if (sdkInt > Build.VERSION_CODES.Q) {
            if (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)==null){
                File externalFilesDir = context.getExternalFilesDir(null);
                String path = externalFilesDir.getAbsolutePath();
                return new File(path + File.separator + prefix + timeStamp + suffix);
            }else {
                return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), prefix + timeStamp + suffix);
            }
        } else {
            // On API 29 and below the public camera folder is used when getCameraDirectory could
            // provide it. Otherwise an app-specific Camera folder is created, and null is returned
            // if it cannot be made or the external files directory is unavailable.
            if (!TextUtils.isEmpty(folderPath)) {
                return new File(folderPath + File.separator + prefix + timeStamp + suffix);
            } else {
                try {
                    folderPath = context.getExternalFilesDir("").getAbsolutePath() + "/Camera";
                    File folder = new File(folderPath);
                    if (!folder.exists()) {
                        if (folder.mkdirs()) {
                        } else {
                            return null;
                        }
                    }
                    return new File(folder.getPath() + File.separator
                            + prefix + timeStamp + suffix);
                } catch (Exception e) {
                    return null;
                }
            }
        }
    }


    public static String getCameraDirectory() {
        // The folder is Pictures/DCIM/Camera, created if missing. It returns null only when the
        // folder is missing and mkdirs fails.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DCIM/Camera");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        return file.getPath();
    }


    /**
     * APP隐私协议
     *
     * @return
     */
    public static String getPrivacyPolicyUrl() {
        return  "http://privacy.example/aitool.html?n=" + getAppName() + "&gs=" + AppUtils.getMetaDataString("COMPANY_NAME") + "&qq=" +
                AppUtils.getMetaDataString("KEFU_QQ").replace("QQ", "").replace("@qq.com", "");
    }


    /**
     * 用户协议
     *
     * @return
     */
    public static String getUserAgreementUrl() {

        // Same query parameters as getPrivacyPolicyUrl, on the user agreement page.
        return "http://privacy.example/user_agreement.html?n=" + getAppName() + "&gs=" + AppUtils.getMetaDataString("COMPANY_NAME") + "&qq=" +
                AppUtils.getMetaDataString("KEFU_QQ").replace("QQ", "").replace("@qq.com", "");

    }


    public static int getFileIconRes(String fileName) {
        // A dot at position 0, or no dot, leaves the type empty and gives the generic icon; ".pdf"
        // gets the generic icon.
        int pos = fileName.lastIndexOf('.');
        String fileType = "";
        if (pos > 0) {
            fileType = fileName.substring(pos + 1);
        }
        // The checks are substring matches, tried in order, so "docx" already matches "doc" and
        // "pptx" matches "ppt".
        if (fileType.toLowerCase().contains("doc") || fileType.toLowerCase().contains("docx")) {
            return R.mipmap.wordicon;
        } else if (fileType.toLowerCase().contains("txt")) {
            return R.mipmap.txticon;
        } else if (fileType.toLowerCase().contains("pdf")) {
            return R.mipmap.pdficon;
        } else if (fileType.toLowerCase().contains("ppt") || fileType.toLowerCase().contains("pptx")) {
            return R.mipmap.ppticon;
        } else if (fileType.toLowerCase().contains("md") || fileType.toLowerCase().contains("MD")) {
            return R.mipmap.mdicon;
        } else {
            return R.mipmap.othericon;
        }

    }

    public static String getMimeType(String fileName) {
        // With no dot, lastIndexOf gives -1, so the whole name is taken. Every type other than pdf
        // and doc/docx, including ppt, maps to text/plain.
        String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);

        if (fileExtension.equalsIgnoreCase("pdf")) {
            return "application/pdf";
        } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx")) {
            return "application/msword";
        } else {
            return "text/plain";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            // Returns true only when there is an active network, it is connected, and its state is
            // CONNECTED. A missing service, no active network or any exception gives false.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();

                if (networkInfo != null && networkInfo.isConnected()) {
                    // 网络开启
                    return networkInfo.getState() == NetworkInfo.State.CONNECTED;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 判断微信是否安装
     *
     * @param context
     * @return boolean
     */
    public static boolean isWeChatInstalled(Context context) {

        // On API 30 and above this list holds only packages visible to this app under package
        // visibility rules. The loop stops at the first exact package-name match.
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        // 获取所有已安装程序的包信息
        boolean isInstallWx = false;
        for (PackageInfo info : installedPackages) {
            if (info.packageName.equals("com.tencent.mm")) {
                isInstallWx = true;
                break;
            }
        }
        return isInstallWx;
    }


    /**
     * 从AndroidManifest.xml中获取meta-data
     *
     * @param name
     * @return
     */
    public static String getMetaDataString(String name) {
        try {
            Context context = MyApplication.getInstance();
            // Bundle.getString gives null when the key is absent or not a string. "" comes back
            // only when the package lookup fails.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return ai.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatDate(long date, String format) {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class. It uses the
        // default locale and time zone on epoch milliseconds.
        return new SimpleDateFormat(format).format(date);
    }

    public static void scanMediaFile(Context context, File file) {
        try {
            // Asks the media scanner, by broadcast, to index the file so media listings pick it
            // up. Failures are only logged.
            Intent scanIntent = new Intent();
            scanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(scanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 将数据列表存入缓存
     *
     * @param lst
     */
    public static void saveRouteHistory(LinkedList<PPTBean> lst) throws JSONException {
        // A null or empty list stores "", which loadRouteHistory reads back as null.
        if (lst == null || lst.isEmpty()) {
            String name = "route_history"+CacheUtils.getUserPassword().getUserName();
            PreferenceUtils.put(name, "");
            return;
        }
        List<String> newJsonArray = new ArrayList<>();
        for (int i = 0; i < lst.size(); i++) {
            // Each bean becomes one JSON string. They are joined with "<#>", the separator
            // loadRouteHistory splits on.
            newJsonArray.add(lst.get(i).toJSON().toString());
        }
        String string = DelimitedStrings.join(newJsonArray,"<#>");
        String name = "route_history"+CacheUtils.getUserPassword().getUserName();
        PreferenceUtils.put(name, string);
    }



    /**
     * 打开文件
     *
     * @param file
     * @param mimeType
     */
    public static void openFile(Context context, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name + ".FileProvider". The file must lie under a path that
        // provider is configured for, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".FileProvider",
                file
        );
        intent.setDataAndType(uri, mimeType);
        // Grants the viewer picked from the chooser read access to this content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "选择打开方式"));
    }

    public static String getLanguageCode(String language, Context context){
        // Compares against localized string resources in order, so a match depends on the current
        // app locale. Any unmatched name returns "".
        if(language.equals(context.getString(R.string.zwjt))){
            return "cn";
        }else if (language.equals(context.getString(R.string.yy))){
            return "en";
        }else if (language.equals(context.getString(R.string.ry))){
            return "ja";
        }else if (language.equals(context.getString(R.string.ey))){
            return "ru";
        }else if (language.equals(context.getString(R.string.hy))){
            return "ko";
        }else if (language.equals(context.getString(R.string.dy))){
            return "de";
        }else if (language.equals(context.getString(R.string.fy))){
            return "fr";
        }else if (language.equals(context.getString(R.string.ptyy))){
            return "pt";
        }else if (language.equals(context.getString(R.string.xbyy))){
            return "es";
        }else if (language.equals(context.getString(R.string.yldy))){
            return "it";
        }else if (language.equals(context.getString(R.string.ty))){
            return "th";
        }else {
            return "";
        }
    }
}
