/*
 * Shows a PDF named by the "url" extra by downloading it on a worker thread to a folder on
 * external storage and then displaying it in an X5 TbsReaderView. initView starts the X5
 * environment, reads url and title, and spawns the download thread. DownLoadFileFormUrl writes the
 * file, stores it in mfile and sends a message to handler, whose handleMessage calls addView on
 * the thread that created the activity. mfile is the only state passed from the worker to the UI
 * side, so it is set before the message is sent. onDestroy stops the reader view if one was made.
 */
package com.torroria.shiporder.v.pdf;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.ViewUtil;
import com.torroria.hzd.R;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

@Route(path = "/cn/torroria/ylgj/shiporder/v/pdf")
public class PdfDetailActivity extends BaseActivity {
    /**
     * Overwritten in initView from the intent bundle, so an empty or missing url skips the
     * download and leaves the page blank.
     */
    @Autowired(name = "url")
    String paths;
    @Autowired(name = "title")
    String title;
    LinearLayout pdfContent;
    QMUITopBarLayout toolbar;
    TbsReaderView mTbsReaderView;
    File fileRealDirectoty;
    String TAG = "pdfDetail";
    String name;
    File mfile;
    /**
     * Created with no Looper argument while the activity is constructed, so messages run on that
     * thread's looper, where addView may touch the views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message content is ignored; any message opens whatever mfile holds at that
            // moment.
            addView(mfile);
        }

    };
    /**
     * Left empty because the top bar is set up in initView instead.
     */
    @Override
    protected void initToolbar() {

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.act_pdf_detail;
    }

    @Override
    protected void initView() {
        // Starts X5 initialisation before any reader view is built; the callbacks only log the
        // outcome.
        X5Init();

        pdfContent = (LinearLayout) findViewById(R.id.pdf1_content);
        toolbar = (QMUITopBarLayout) findViewById(R.id.topBar);

        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        ViewUtil.setVisibility(toolbar, true);

        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Bundle values replace the injected fields; the title is set only when a bundle exists.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            paths = bundle.getString("url");
            title = bundle.getString("title");
            toolbar.setTitle(title);
        }

        if (!TextUtils.isEmpty(paths)) {
            // Network and file work run off the UI thread; this thread's only link back is
            // handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DownLoadFileFormUrl(paths, "pdf/freight/order");
                }
            }).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void X5Init() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.e("X5", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("X5", " onCoreInitFinished   @@@@@@@@@@");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    /**
     * Builds a fresh TbsReaderView, adds it to pdfContent at full width and opens the file only if
     * preOpen accepts its extension, otherwise the view stays empty. The bundle passes the file
     * path, plus a TbsReaderTemp folder under external storage as tempPath.
     */
    private void addView(File file) {
        mTbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });
        pdfContent.addView(mTbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", file.getPath());
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        Log.d(TAG, "name--------" + parseFormat(file.getName()) + "----------" + file.getAbsolutePath());
        if (mTbsReaderView.preOpen(parseFormat(file.getName()), false)) {
            mTbsReaderView.openFile(localBundle);
        }

    }

    /**
     * Returns the text after the last dot, e.g. "order123.pdf" gives "pdf"; a name with no dot is
     * returned whole, since lastIndexOf gives -1 and the substring starts at 0.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no download finished, because only addView creates the reader view.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    /**
     * Returns false when external storage is not mounted, the URL is malformed or a read or write
     * throws, and true after the whole body is copied. The folder is sdPath/savePath, created with
     * its parents when missing, and an existing file of the same name is overwritten.
     */
    public boolean DownLoadFileFormUrl(String url, String savePath) {
        // 判断SD卡是否可用
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            Log.i(TAG, " 未安装 SD 卡");
            return false;
        }
        // 得到SD卡的路径
        File sdPath = Environment.getExternalStorageDirectory();
        // 拼接存储路径
        fileRealDirectoty = new File(sdPath + File.separator + savePath);
        Log.i(TAG, "文件保存的真正目录： " + fileRealDirectoty);
        //创建目录
        if (!fileRealDirectoty.exists()) {
            Log.i(TAG, "创建 存储文件夹");
            fileRealDirectoty.mkdirs();
        }
        // Last path segment, e.g. ".../files/order123" gives "order123", saved as "order123.pdf";
        // only a segment that already ends in ".pdf" is kept unchanged.
        final String p = url.substring(url.lastIndexOf("/") + 1);
        // 对文件名进行处理
        String fileName = p.endsWith(".pdf") ? p : p + ".pdf";
        // 创建文件
        File file = new File(fileRealDirectoty, fileName);
        Log.i(TAG, "file: " + file);
        if (!file.exists()) {
            try {
                Log.i(TAG, "创建文件");
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        try {
            URL httpUrl = new URL(url);
            conn = (HttpURLConnection) httpUrl.openConnection();
            conn.connect();
            // 读取大小
            int responseCode = conn.getResponseCode();
            // Only logged; it is -1 when the server sends no length, and the copy loop does not
            // depend on it.
            int size = conn.getContentLength();
            Log.i(TAG, "文件大小： " + size);
            // 创建输入流
            is = conn.getInputStream();
            fos = new FileOutputStream(file);
            // 创建缓冲区
            byte[] buffer = new byte[1024];
            int length = 0;
            // 写入到文件中
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            mfile = file;
            // Sent from inside the try, so a download that throws never opens the reader.
            handler.sendEmptyMessage(-1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes whatever was opened; an IOException here is printed and does not change the
            // result.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.i(TAG, "文件下载 成功");
        return true;
    }
}
