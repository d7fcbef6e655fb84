package app.ocr.baidu;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.stark.imgocr.api.bean.OcrRetBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Baidu general OCR (general_basic) over REST; the result is delivered on the main thread.
 */
public class BaiduOcrApi {
    /**
     * Base URL of the Baidu AI service; runs and tests point it at a local stand-in.
     */
    public static String baseUrl = "https://aip.baidubce.com";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The fields of Baidu's answer that are read.
     */
    static class BaiduRet {
        List<OcrRetBean.Word> words_result;
        String error_msg;
    }

    /**
     * Recognises the text of an image given as base64 (a "data:" prefix is stripped) or as an
     * http(s) URL.
     */
    public static void imgUrlOcr_baidu(LifecycleOwner owner, String token, String image, IReqRetCallback<List<OcrRetBean.Word>> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (image.startsWith("http")) {
            form.add("url", image);
        } else {
            form.add("image", image.startsWith("data:") ? image.substring(image.indexOf(',') + 1) : image);
        }
        HttpUrl url = HttpUrl.get(baseUrl + "/rest/2.0/ocr/v1/general_basic").newBuilder()
                .addQueryParameter("access_token", token).build();
        Request request = new Request.Builder().url(url).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                BaiduRet ret;
                try {
                    ret = new Gson().fromJson(response.body().string(), BaiduRet.class);
                } catch (IOException | RuntimeException e) {
                    deliver(callback, false, e.getMessage(), null);
                    return;
                }
                if (ret != null && ret.words_result != null) {
                    deliver(callback, true, "success", ret.words_result);
                } else {
                    deliver(callback, false, ret != null && ret.error_msg != null ? ret.error_msg : "HTTP " + response.code(), null);
                }
            }
        });
    }

    private static void deliver(IReqRetCallback<List<OcrRetBean.Word>> callback, boolean success, String msg, List<OcrRetBean.Word> data) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(success, msg, data);
            }
        });
    }
}
