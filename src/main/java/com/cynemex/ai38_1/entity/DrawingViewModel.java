/*
 * Uploads a local file to Alibaba Cloud OSS and reports its public URL through two listener
 * callbacks. It also downloads or deletes objects in the token's directory, and has a blocking
 * submit-and-poll routine that turns an image-generation task into watermarked JPEGs stored
 * locally and in DrawBeanDao. accessAIImage runs on an RxJava io thread: it fetches an OSS token
 * from the server and caches it, picks a fixed object name by MIME type, uploads synchronously,
 * and hands the URL to aiEvent on the main thread. Each OSS operation builds its own client from
 * the token's endpoint and token URL. deleteOSSFile depends on the token that accessAIImage
 * caches.
 */
package com.cynemex.ai38_1.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cynemex.ai38_1.MyApplication;
import com.cynemex.ai38_1.database.DrawBeanDao;
import com.cynemex.ai38_1.net.BaseDto;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.DataResponse;
import com.cynemex.ai38_1.net.HttpUtils;
import com.cynemex.ai38_1.net.common.CommonApiService;
import com.cynemex.ai38_1.net.common.vo.AliTokenVO;
import com.cynemex.ai38_1.net.util.GsonUtil;
import com.cynemex.ai38_1.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import tools.AiDrawApi;
import tools.ImagePathUtils;

public class DrawingViewModel {
    public boolean mFlagIsCancel;
    /**
     * Full object key (directory plus name) of the latest accessAIImage upload; it is set before
     * the upload runs, so it holds the key even when the upload then fails.
     */
    public static String lastObjectKey = "";
    /**
     * Fixed object name used for every upload whose MIME type is not application/pdf, so all such
     * uploads share one key within the token's directory.
     */
    public final static String tempFileName = "yy_d_dai38_file_name_doc.doc";
    /**
     * Fixed object name used when AppUtils.getMimeType reports application/pdf.
     */
    public final static String tempFileName2 = "yy_d_dai38_file_name_pdf.pdf";
    /**
     * Static and overwritten on every accessAIImage call, so tempFileNameUse and tempFileExtension reflect
     * only the latest call.
     */
    public static String tempFileNameUse = "";
    public static String tempFileExtension = "";
    /**
     * Public URL built by the latest accessAIImage on this instance; it is assigned before the
     * upload, so it is set even when the upload fails.
     */
    public String fullPath = "";
    public SingleLiveEvent aiEvent;
    public SingleLiveEvent2 aiErrorEvent;

    /**
     * Receives the public URL after a successful upload, or an empty string when the stream ends
     * in an error.
     */
    public interface SingleLiveEvent {
        void callback(String fullPath);

    }

    /**
     * Receives error text: a fixed message when the token fetch or upload fails, or the message of
     * a stream error.
     */
    public interface SingleLiveEvent2 {
        void callbackError(String fullPath);

    }

    /**
     * accessAIImage calls both listeners without null checks, so both must be non-null before it
     * runs.
     */
    public DrawingViewModel(SingleLiveEvent aiEvent, SingleLiveEvent2 aiErrorEvent) {
        this.aiEvent = aiEvent;
        this.aiErrorEvent = aiErrorEvent;
    }

    /**
     * Blocking routine, since it sleeps between polls. It submits inputBean, polls until the task
     * ends, then downloads, watermarks and stores each result image. On a normal return it signals
     * the emitter once, with onNext or onError, and never with onComplete.
     */
    private static void aiPicture(final DrawBean inputBean, @NonNull ObservableEmitter<List<DrawBean>> e) throws InterruptedException {
        {
            // Each branch that has already signalled the emitter clears this flag, so the tail
            // block reports an error only when polling ended with no images collected.
            boolean flagDoAiError = true;
            List<DrawBean> resultBeans = new ArrayList<>();
            String task = "";
            ResultBean resultBean = new ResultBean();
            TaskBean taskBean;

            task = AiDrawApi.submitTask(inputBean);
            taskBean = GsonUtil.fromJson(task, TaskBean.class);

            if (taskBean == null) {
                flagDoAiError = false;
                e.onError(new Throwable("出错了~~"));
            } else {
                // The submit reply may nest the task under data or under output, so both are
                // tried.
                TaskBean.DataDTO data = taskBean.getData();
                if (data == null) {
                    data = taskBean.getOutput();
                }
                if (data != null && !TextUtils.isEmpty(data.getTask_id())) {
                    // Task and request ids are stored on inputBean, so every record saved below
                    // carries them.
                    inputBean.setTask_id(data.getTask_id());
                    inputBean.setRequest_id(taskBean.request_id);
                    //获取图片识别结果
                    String taskId = data.getTask_id();
                    // resultBean starts empty, so resultData is null and the first pass goes straight
                    // to the wait and the query.
                    ResultBean.DataDTO resultData = resultBean.getData();
                    // Each pass waits 1.5 s, queries, and then stops, retries or collects images.
                    // Example: two replies that are neither failed nor successful, then a
                    // successful one with two URLs, take three queries and about 4.5 s. After
                    // collecting, the loop comes back to the top check and exits.
                    do {
                        // Ends polling once the last reply was successful or carried error text;
                        // without this, a reply whose images were already collected would be
                        // queried and collected again.
                        if (resultData != null && (resultData.isSuccess() || !TextUtils.isEmpty(resultBean.getError_msg()))) {
                            break;
                        }
                        Thread.sleep(1500);
                        String resultStr = AiDrawApi.queryTask(taskId);
                        LogUtils.dTag("lhp", resultStr);
                        resultBean = GsonUtil.fromJson(resultStr, ResultBean.class);
                        // An unparseable reply becomes an empty ResultBean, whose null data and
                        // output end the loop below.
                        if (resultBean == null) {
                            resultBean = new ResultBean();
                        }
                        // Query replies, like submit replies, may nest the task under data or
                        // output.
                        resultData = resultBean.getData();
                        if (resultData == null) {
                            resultData = resultBean.getOutput();
                        }

                        // A FAILED status, or a reply with no task, leaves the loop with no images,
                        // so the error branch below reports it.
                        if (resultData == null || "FAILED".equals(resultData.getTask_status())) {
                            break;
                        } else if (!resultData.isSuccess()) {
                            continue;
                        }
                        // Images are listed under sub_task_result_list or, when that is absent,
                        // under results.
                        List<ResultBean.DataDTO.SubTaskResultListDTO> listDTOS = resultData.getSub_task_result_list();
                        if (listDTOS == null) {
                            listDTOS = resultData.getResults();
                        }
                        // A success with no image list clears progress, status and error text,
                        // then stops; with nothing collected, the tail reports getBaiduErrorMsg.
                        if (listDTOS == null || listDTOS.isEmpty()) {
                            resultData.setTask_progress(0);
                            resultData.setTask_status("");
                            resultBean.setError_msg("");
                            break;
                        }
                        for (int j = 0; j < listDTOS.size(); j++) {
                            final String subTaskUrl = listDTOS.get(j).getUrl();
                            // A sub-task with its own url gives that one image; otherwise each
                            // non-empty img_url in its final image list is taken.
                            if (TextUtils.isEmpty(subTaskUrl)) {
                                List<ResultBean.DataDTO.SubTaskResultListDTO.FinalImageListDTO> imageListDTOS = listDTOS.get(j).getFinal_image_list();
                                if (imageListDTOS != null && !imageListDTOS.isEmpty()) {
                                    for (int i = 0; i < imageListDTOS.size(); i++) {
                                        String url = imageListDTOS.get(i).getImg_url();
                                        if (!TextUtils.isEmpty(url)) {
                                            inputBean.setImageUrl(url);
                                            inputBean.setTime(System.currentTimeMillis());
                                            resultBeans.add(inputBean);
                                            //存放bitmap到本地
                                            Bitmap watermarked = addWatermark(ImageUtils.getBitmap(getImageStream(url)));
                                            String imagePath = ImagePathUtils.createImagePath();
                                            inputBean.setImagePath(imagePath);
                                            if (ImageUtils.save(watermarked, imagePath, Bitmap.CompressFormat.JPEG)) {
                                                DrawBeanDao.insert(inputBean);
                                            }
                                        }
                                    }
                                }
                            } else {
                                inputBean.setImageUrl(subTaskUrl);
                                inputBean.setTime(System.currentTimeMillis());
                                resultBeans.add(inputBean);
                                //存放bitmap到本地
                                Bitmap watermarked = addWatermark(ImageUtils.getBitmap(getImageStream(subTaskUrl)));
                                String imagePath = ImagePathUtils.createImagePath();
                                inputBean.setImagePath(imagePath);
                                if (ImageUtils.save(watermarked, imagePath, Bitmap.CompressFormat.JPEG)) {
                                    DrawBeanDao.insert(inputBean);
                                }
                            }
                        }
                    } while (true);
                    // onNext receives the list whenever at least one URL was collected, whether or
                    // not its save succeeded.
                    if (!resultBeans.isEmpty()) {
                        flagDoAiError = false;
                        e.onNext(resultBeans);
                    }
                } else {
                    flagDoAiError = false;
                    // The submit reply had no task id, so the error text from that reply is
                    // reported.
                    e.onError(new Throwable(taskBean.getError_msg()));
                }
            }
            // Reached when polling collected nothing: a FAILED status, an unparseable or empty
            // reply, or a success without images.
            if (flagDoAiError) {
                ResultBean.DataDTO data = resultBean.getData();
                if (data == null) {
                    data = resultBean.getOutput();
                }
                // Only sub_task_result_list is read here, not results, so a message listed under
                // results falls through to getBaiduErrorMsg.
                List<ResultBean.DataDTO.SubTaskResultListDTO> listDTOS = data == null ? null : data.getSub_task_result_list();

                if (listDTOS != null && !listDTOS.isEmpty() && !TextUtils.isEmpty(listDTOS.get(0).getSub_task_error_msg())) {
                    String error = listDTOS.get(0).getSub_task_error_msg();
                    e.onError(new Throwable(error));
                } else {
                    // Concatenating with an empty string turns a null message into the text null.
                    e.onError(new Throwable("" + resultBean.getBaiduErrorMsg()));
                }

            }

        }
    }


    /**
     * Receives the local path of a downloaded object, or the marker null_ai38 when the download
     * fails.
     */
    public static interface IDOWNOSSFILE {
        public void down(String uri);
    }

    /**
     * Draws a fixed text label onto the bitmap with ImageUtils.addTextWatermark, at text size 6
     * and position (2, 2); any exception gives null.
     */
    private static Bitmap addWatermark(Bitmap bitmap) {
        try {
            return ImageUtils.addTextWatermark(bitmap, "AI生成", 6, -1, 2, 2);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Deletes fileName inside the token's directory; fileName is relative, because the directory
     * is prepended here. The delete runs asynchronously and its outcome is only logged, so the
     * caller is never told whether it succeeded. A null token does nothing.
     */
    public static void deleteOssFile(AliTokenVO aliTokenVO, String fileName) {
        if (aliTokenVO == null) return;
        OSS oss = getOss(aliTokenVO);
        DeleteObjectRequest delete = new DeleteObjectRequest(aliTokenVO.getBucketName(), aliTokenVO.getFileDir() + File.separator + fileName);

        oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                Log.d("asyncDeleteObject", "success! " + fileName);
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Uses the token that accessAIImage stores through CacheUtils.setAliToken. With no cached
     * token, or an empty token URL (which getOss needs for credentials), nothing is deleted.
     */
    public void deleteOSSFile(String fileName) {
        AliTokenVO aliTokenVo = CacheUtils.getAliToken();
        if (aliTokenVo == null || TextUtils.isEmpty(aliTokenVo.getGetTokenUrl())) {
            return;
        }

        deleteOssFile(aliTokenVo, fileName);
    }

    /**
     * Reads the whole object into memory and writes it to a new temp file stored in
     * MyApplication.tempDir, then passes that path to idown. idown gets "null_ai38" when the read
     * fails or ends short, and is not called when the length is not positive or the write throws.
     */
    public static void downOssFile(AliTokenVO aliTokenVO, String fileName, Context context, IDOWNOSSFILE idown) {
        if (aliTokenVO == null) return;
        OSS oss = getOss(aliTokenVO);
        // fileName is relative; the token's directory is prepended, as in deleteOssFile.
        GetObjectRequest get = new GetObjectRequest(aliTokenVO.getBucketName(), aliTokenVO.getFileDir() + File.separator + fileName);

        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                Log.d("downOssFile", "success!");
                long len = result.getContentLength();
                if (len > 0) {
                    byte[] bytes = new byte[(int) len];
                    long bytesRead = 0;
                    // A read may fill only part of the buffer, so reading continues from the
                    // current offset until len bytes are in, the stream ends or a read fails.
                    try (InputStream in = result.getObjectContent()) {
                        do {
                            int n = in.read(bytes, (int) bytesRead, (int) (len - bytesRead));
                            if (n < 0) break;
                            bytesRead += n;
                        } while (bytesRead < len);
                    } catch (Exception e) {
                        OSSLog.logError(e.toString());
                    }
                    if (bytesRead < len) {
                        idown.down("null_ai38");
                        return;
                    }
                    try {
                        // Example: report.pdf gives .pdf; a name with no dot, or whose only dot is
                        // its first character, gives just a dot.
                        final String extension = ".".concat(fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.') + 1) : "");
                        // The shared MyApplication tempDir is reassigned to the new file, so after
                        // each download made here it points at that download.
                        MyApplication.getInstance().tempDir = AppUtils.createOutputFile(context, extension, "ossai38_");
                        try (FileOutputStream fout = new FileOutputStream(MyApplication.getInstance().tempDir)) {
                            fout.write(bytes);
                        }
                        idown.down(MyApplication.getInstance().tempDir.getAbsolutePath());
                    } catch (Exception e) {
                        OSSLog.logError(e.toString());
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Client and service errors alike reach the caller only as the marker, with no
                // detail.
                idown.down("null_ai38");
            }
        });
    }


    /**
     * Sends a GET with 5 s connect and read timeouts and returns the response body stream; it
     * returns null when the status is not 200 or an IOException occurs.
     */
    private static InputStream getImageStream(String path) {
        InputStream is = null;
        URL url = null;
        try {
            url = new URL(path);
            HttpURLConnection urlCon = (HttpURLConnection) url.openConnection();
            urlCon.setReadTimeout(5000);
            urlCon.setConnectTimeout(5000);
            urlCon.setRequestMethod("GET");
            if (urlCon.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = urlCon.getInputStream();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Credentials come from OSSAuthCredentialsProvider, which fetches them from the token's token
     * URL. The client uses 15 s connect and socket timeouts, at most 5 concurrent requests and 2
     * retries. Each call builds a new client.
     */
    @NonNull
    private static OSS getOss(AliTokenVO aliTokenVO) {
        OSSAuthCredentialsProvider credentialsProvider = new OSSAuthCredentialsProvider(aliTokenVO.getGetTokenUrl());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        return new OSSClient(
                MyApplication.getInstance(), aliTokenVO.getEndPoint(), credentialsProvider, conf);
    }

    /**
     * The put is synchronous, so callers must be off the main thread. fileName is the full key,
     * not relative to the directory. Returns true once the put returns, false for a null token or
     * an empty path, and rethrows client or service failures as RuntimeException.
     */
    private static boolean uploadOssFile(AliTokenVO aliTokenVO, String path, String fileName) {
        if (aliTokenVO == null) return false;

        OSS oss = getOss(aliTokenVO);
        if (!TextUtils.isEmpty(path)) {
            PutObjectRequest put = new PutObjectRequest(aliTokenVO.getBucketName(), fileName, Uri.fromFile(new File(path)));
            // Asks the SDK to verify the upload with a CRC64 checksum.
            put.setCRC64(OSSRequest.CRC64Config.YES);

            boolean flagTemp;
            try {
                LogUtils.d(oss.putObject(put).getETag());
                flagTemp = true;
            } catch (ClientException e) {
                throw new RuntimeException(e);
            } catch (ServiceException e) {
                throw new RuntimeException(e);
            }
            return flagTemp;
        }
        return false;
    }

    /**
     * Uploads imagePath and reports its public URL to aiEvent on the main thread, with the work
     * done on the io scheduler. Any exception thrown inside the create block, including the
     * RuntimeException from uploadOssFile, becomes onError.
     */
    public void accessAIImage(String imagePath) {

        Observable.<String>create(emitter -> {
            String type = AppUtils.getMimeType(imagePath);
            // Only application/pdf selects the PDF name and extension; every other type selects
            // the DOC name. If getMimeType returns null, equals throws and the stream goes to
            // onError.
            if (type.equals("application/pdf")) {
                tempFileNameUse = tempFileName2;
                tempFileExtension = ".pdf";
            } else {
                tempFileNameUse = tempFileName;
                tempFileExtension = ".doc";
            }
            // When imagePath is empty, nothing is emitted and no listener is called, unless the
            // type check above has already thrown.
            if (!TextUtils.isEmpty(imagePath)) {


                // A blocking call, which the io scheduler keeps off the main thread; the token it
                // returns is cached for deleteOSSFile.
                DataResponse<AliTokenVO> response = HttpUtils.getInstance().getService(CommonApiService.class).getAliToken(new BaseDto());
                if (response.success()) {
                    AliTokenVO aliTokenVO = response.getData();
                    CacheUtils.setAliToken(aliTokenVO);
                    // Example: with directory d and a PDF, the key is
                    // d/yy_d_dai38_file_name_pdf.pdf, and that key forms the path part of this URL
                    // after the bucket-and-endpoint host.
                    fullPath = "https://" + aliTokenVO.getBucketName() + "." + aliTokenVO.getEndPoint() + File.separator + aliTokenVO.getFileDir() + File.separator;
                    fullPath += tempFileNameUse;
                    // Full key including the directory; uploadOssFile uses it as it is, unlike
                    // deleteOssFile and downOssFile, which add the directory themselves.
                    String fileName = aliTokenVO.getFileDir() + File.separator + tempFileNameUse;
                    lastObjectKey = fileName;
                    if (uploadOssFile(aliTokenVO, imagePath, fileName)) {
                        emitter.onNext(fullPath);
                    } else {
                        // These failures bypass the observer, so the error listener is posted to
                        // the main thread directly and aiEvent is not called.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> aiErrorEvent.callbackError("上传到oss失败"));
                    }
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> aiErrorEvent.callbackError("获取aliToken失败"));
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.eTag("lhp", "" + e.getMessage());
                // On a stream error both listeners fire: aiEvent with an empty string, then
                // aiErrorEvent with the message, which is the text null when there is no message.
                aiEvent.callback("");
                aiErrorEvent.callbackError("" + e.getMessage());

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(String s) {
                // Runs on the main thread because of observeOn.
                aiEvent.callback(s);

            }
        });
    }


}
