// Stand-in for the maker's SDK class com.stark.imgocr.api.BdImgOcrReq: Baidu image OCR behind
// app.ocr.OcrService (token from BaiduApiHelper, then app.ocr.ResultCallback calls BaiduOcrApi).
package com.stark.imgocr.api;

import androidx.lifecycle.LifecycleOwner;

import com.stark.imgocr.api.bean.OcrRetBean;

import java.util.List;

import app.ocr.BaiduApiHelper;
import app.ocr.OcrCallback;
import app.ocr.OcrService;
import app.ocr.ResultCallback;
import stark.common.basic.appserver.AppServer;
import stark.common.basic.retrofit.IReqRetCallback;

public class BdImgOcrReq implements OcrService {
    public final AppServer server;

    public BdImgOcrReq(AppServer server) {
        this.server = server;
    }

    /**
     * Reports code "200" with the words, or "-9" with the message.
     */
    @Override
    public void imgUrlOcr(LifecycleOwner context, String imgUrl, OcrCallback<List<OcrRetBean.Word>> callback) {
        BaiduApiHelper helper = new BaiduApiHelper();
        IReqRetCallback<List<OcrRetBean.Word>> ret = (success, msg, words) -> {
            if (callback != null) callback.onResult(success ? "200" : "-9", msg, words);
        };
        helper.getAccessToken(context, new ResultCallback(helper, ret, context, imgUrl));
    }
}
