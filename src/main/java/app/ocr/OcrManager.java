package app.ocr;

import com.stark.imgocr.api.BdImgOcrReq;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import stark.common.basic.appserver.AppServerConst;

/**
 * Chooses and holds the service for config.provider; for ALI, construction throws if the app key
 * is null or empty.
 */
public class OcrManager {
    public OcrService service;
    public OcrConfig config;

    public OcrManager(OcrConfig config) {
        this.config = config;

        OcrProvider provider = config.provider;
        // Null and ALI both fall through to the Aliyun setup; BAIDU uses BdImgOcrReq.
        if (provider != null && provider != OcrProvider.ALI) {
            if (provider == OcrProvider.BAIDU) {
                service = new BdImgOcrReq(new m.a.d.a0.b(AppServerConst.getBaseUrl()));
            }
        } else {
            AliyunOcrClient aliyunOcrClient = new AliyunOcrClient();
            service = aliyunOcrClient;
            // 1.初始化aliyun sdk
            String appKey = config.appKey;
            String appSecret = config.appSecret;
            e.a.a.a.c.c_2 http = e.a.a.a.c.c_2.HTTP;
            e.a.a.a.c.c_2 https = e.a.a.a.c.c_2.HTTPS;
            // Throws before any client field is assigned.
            if (appKey == null || appKey.equals("") || appKey == null || appKey.equals("")) {
                throw new e.a.a.a.d.a("app key or app secret must be initialed");
            }
            aliyunOcrClient.a_4 = appKey;
            aliyunOcrClient.b_3 = appSecret;
            aliyunOcrClient.d = "imgurlocr.market.alicloudapi.com";
            aliyunOcrClient.c_4 = https;

            // 2.设置http client
            OkHttpClient.Builder builder = new OkHttpClient.Builder().readTimeout(30000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS).connectTimeout(15000L, TimeUnit.MILLISECONDS);
            // Read timeout is 30 s, write 10 s and connect 15 s; failed connections are retried.
            builder.retryOnConnectionFailure(true);
            aliyunOcrClient.f = builder.build();

            // Signers are registered before the ready flag is set below.
            e.a.a.a.f.e_2.b("HmacSHA256", new e.a.a.a.f.b());
            e.a.a.a.f.e_2.b("HmacSHA1", new e.a.a.a.f.a());
            // imgUrlOcr throws until this is true.
            aliyunOcrClient.e_4 = true;
        }
    }
}
