/*
 * Downloads a URL into a file under external storage and returns that File, or null when opening
 * or reading the connection throws. The method builds a folder named by fileName under the storage
 * root, takes the file name from the URL's last path segment, creates the file, then copies the
 * response body into it in 1024-byte chunks. One shared instance is handed out by getInstance, and
 * the class keeps no state besides its log tag.
 */
package com.torroria.shiporder.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownUtils {

    private String TAG = "downutils";

    private static final DownUtils downUtils = new DownUtils();

    public static DownUtils getInstance() {
        return downUtils;
    }


    /**
     * 下载pdf文件的工具类
     */
    public File DownLoadFileFormUrl(String requestUrl, String fileName) {
        // 判断SD卡是否存在
         boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // A missing card is only logged; the method still goes on to use the storage root.
        if (!sdCardExist) {
            Log.i(TAG, " 未安装 SD 卡");
        }
        // 得到SD卡的根目录
        File sd = Environment.getExternalStorageDirectory();
        //存放下载文件的目录
        File dir = new File(sd + File.separator + fileName);
        Log.i(TAG, "文件保存的真正目录： " + dir);
        // mkdirs also creates missing parents, so a fileName such as "a/b" gives nested folders.
        if (!dir.exists()) {
            Log.i(TAG, "创建 存储文件夹");
            dir.mkdirs();
        }
        //获取文件名
        String name = requestUrl.substring(requestUrl.lastIndexOf("/") + 1);
        //若没有后缀则补上 .pdf
        File pdfDir = new File(dir, !name.endsWith(".pdf") ? name + ".pdf" : name);
        // The name is the text after the last slash of the URL. For example, ".../a/b.pdf" gives
        // "b.pdf" and ".../report" gives "report.pdf". Only a name ending in ".pdf" keeps its
        // name with no suffix added.
        Log.i(TAG, "file: " + pdfDir);


        // Creating the file ahead is not needed for the copy, since FileOutputStream creates or
        // truncates it itself; a failure here is only printed.
        if (!pdfDir.exists()) {
            try {
                Log.i(TAG, "创建文件");
                pdfDir.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(requestUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // The status is read but not compared; for an HTTP error status, getInputStream throws
            // an IOException and the method returns null.
            connection.getResponseCode();
            // getContentLength gives -1 when the server sends no length; the value is only logged.
            int length = connection.getContentLength();
            Log.i(TAG, "文件大小： " + length);
            inputStream = connection.getInputStream();
            fos = new FileOutputStream(pdfDir);
            byte[] buffer = new byte[1024];
            int read;
            // Writing just the bytes read keeps the last partial chunk clean: a 2500-byte body is
            // written as 1024, 1024, then 452 bytes.
            while ((read = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }
            Log.i(TAG, "文件下载 成功");

        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on both null returns, closing the input, the output file and the
            // connection.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (fos != null)
                    fos.close();
                if (connection != null)
                    connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Reached only when the whole body was written; a failed download returns null.
        return pdfDir;
    }


}
