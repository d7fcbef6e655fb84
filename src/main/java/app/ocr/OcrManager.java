/*
 * Chooses and builds the OCR backend once, in the constructor. A null provider or ALI gets a fully
 * initialised AliyunOcrClient: credentials checked, host and HTTPS set, an OkHttp client built
 * with 15 s connect, 10 s write and 30 s read timeouts, and two signer factories registered. BAIDU
 * gets a BdImgOcrReq pointed at the app server's base URL. Callers then read service and config,
 * as BitmapEncodeCallback does.
 */
package app.ocr;

import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.exception.SdkException;
import com.alibaba.cloudapi.sdk.signature.HMacSHA1SignerFactory;
import com.alibaba.cloudapi.sdk.signature.HMacSHA256SignerFactory;
import com.alibaba.cloudapi.sdk.signature.SignerFactoryManager;
import com.stark.imgocr.api.BdImgOcrReq;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import stark.common.basic.appserver.AppServer;
import stark.common.basic.appserver.AppServerConst;

public class OcrManager {
    public OcrService service;
    public OcrConfig config;

    public OcrManager(OcrConfig config) {
        this.config = config;

        OcrProvider provider = config.provider;
        // A null provider falls through to the else branch and is handled like ALI.
        if (provider != null && provider != OcrProvider.ALI) {
            if (provider == OcrProvider.BAIDU) {
                service = new BdImgOcrReq(new AppServer(AppServerConst.getBaseUrl()));
            }
        } else {
            AliyunOcrClient aliyunOcrClient = new AliyunOcrClient();
            service = aliyunOcrClient;
            // 1.初始化aliyun sdk
            String appKey = config.appKey;
            String appSecret = config.appSecret;
            // A missing key or secret throws from the constructor, so no manager is returned.
            if (appKey == null || appKey.equals("") || appSecret == null || appSecret.equals("")) {
                throw new SdkException("app key or app secret must be initialed");
            }
            aliyunOcrClient.appKey = appKey;
            aliyunOcrClient.appSecret = appSecret;
            aliyunOcrClient.host = "imgurlocr.market.alicloudapi.com";
            aliyunOcrClient.scheme = Scheme.HTTPS;

            // 2.设置http client
            OkHttpClient.Builder builder = new OkHttpClient.Builder().readTimeout(30000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS).connectTimeout(15000L, TimeUnit.MILLISECONDS);
            builder.retryOnConnectionFailure(true);
            aliyunOcrClient.client = builder.build();

            // Registration goes to the static SignerFactoryManager, so each ALI manager registers
            // the same two names again.
            SignerFactoryManager.registerSignerFactory("HmacSHA256", new HMacSHA256SignerFactory());
            SignerFactoryManager.registerSignerFactory("HmacSHA1", new HMacSHA1SignerFactory());
            // Set only after every field above, because imgUrlOcr rejects calls while it is false.
            aliyunOcrClient.isInit = true;
        }
    }
}
