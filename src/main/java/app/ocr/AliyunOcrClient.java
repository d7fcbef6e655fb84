/*
 * Sends one signed form POST per image to an OCR endpoint and delivers the recognised words on the
 * main thread. imgUrlOcr builds the URL, adds timestamp, nonce, key and optional content MD5
 * headers, signs the canonical string with appSecret, and enqueues the call on the OkHttp client.
 * OcrManager must fill the public fields and set isInit before any call. HttpCallback converts the
 * OkHttp outcome into an ApiResponse, OcrResponseCallback posts it to the main looper, and
 * ErrorNotifier or ResponseNotifier then invokes the caller's OcrCallback.
 */
package app.ocr;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.cloudapi.sdk.client.OkHttp3Client;
import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.enums.HttpConnectionModel;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.exception.SdkException;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.signature.ISignerFactory;
import com.alibaba.cloudapi.sdk.signature.ISinger;
import com.alibaba.cloudapi.sdk.signature.SignerFactoryManager;
import com.alibaba.cloudapi.sdk.util.HttpCommonUtil;
import com.alibaba.cloudapi.sdk.util.SignUtil;
import com.stark.imgocr.api.bean.OcrRetBean;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Extends the SDK's OkHttp3Client but performs the whole send path itself, reading only the public
 * fields below.
 */
public class AliyunOcrClient extends OkHttp3Client implements OcrService {
    /** Client state set by OcrManager (package-private in the SDK, so held here). */
    public String appKey;
    public String appSecret;
    public Scheme scheme;
    public String host;
    /**
     * Checked by imgUrlOcr; OcrManager sets it last, after key, secret, host, scheme and client
     * are in place.
     */
    public boolean isInit;
    /**
     * Shared by all calls made through this instance; its timeouts and retry setting come from
     * OcrManager.
     */
    public OkHttpClient client;

    @Override
    public void imgUrlOcr(LifecycleOwner context, String imgUrl, OcrCallback<List<OcrRetBean.Word>> callback) {
        ApiRequest apiRequest = new ApiRequest(HttpMethod.POST_FORM, "/urlimages");
        if (imgUrl == null) {
            throw new SdkException(String.format("param %s is not nullable, please check your codes", "image"));
        }
        apiRequest.getFormParams().put("image", imgUrl);
        ApiCallback responseCallback = new OcrResponseCallback(callback);
        if (!isInit) {
            throw new SdkException("MUST initial client before using");
        }
        // Only for SINGER_CONNECTION are the client's host and scheme copied over the request's
        // own values.
        if (apiRequest.getHttpConnectionMode() == HttpConnectionModel.SINGER_CONNECTION) {
            apiRequest.setHost(host);
            apiRequest.setScheme(scheme);
        }
        // Substitute "[name]" placeholders in the path
        String path = apiRequest.getPath();
        Map<String, String> pathParams = apiRequest.getPathParams();
        if (pathParams != null) {
            for (String name : pathParams.keySet()) {
                // With pathParams {id=5}, "/a/[id]" would become "/a/5"; "/urlimages" has no
                // placeholders and stays as it is.
                path = path.replace("[" + name + "]", pathParams.get(name));
            }
        }
        apiRequest.setPath(path);
        StringBuilder urlBuilder = new StringBuilder();
        // No separator is inserted between the scheme value and the host, so getValue() must
        // supply it.
        urlBuilder.append(apiRequest.getScheme().getValue());
        urlBuilder.append(apiRequest.getHost());
        urlBuilder.append(apiRequest.getPath());
        Map<String, String> queryParams = apiRequest.getQuerys();
        // The "?" is added only when query parameters exist, so a request with none gets no
        // trailing "?".
        if (queryParams != null && queryParams.size() > 0) {
            urlBuilder.append("?");
            urlBuilder.append(HttpCommonUtil.buildParamString(apiRequest.getQuerys()));
        }
        apiRequest.setUrl(urlBuilder.toString());
        Date date = new Date();
        // Locale.US keeps weekday and month names in English whatever the device language, and the
        // zone is forced to GMT.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        apiRequest.addHeader("date", format.format(date));
        // The timestamp is epoch milliseconds, and each call gets a fresh random UUID as its
        // nonce.
        apiRequest.addHeader("x-ca-timestamp", String.valueOf(date.getTime()));
        apiRequest.addHeader("x-ca-nonce", UUID.randomUUID().toString());
        apiRequest.addHeader("user-agent", "ALIYUN-ANDROID-DEMO");
        apiRequest.addHeader("host", apiRequest.getHost());
        // Only the key travels in a header; appSecret is used solely to compute the signature
        // below.
        apiRequest.addHeader("x-ca-key", appKey);
        apiRequest.addHeader("CA_VERSION", "1");
        apiRequest.addHeader("content-type", apiRequest.getMethod().getRequestContentType());
        apiRequest.addHeader("accept", apiRequest.getMethod().getAcceptContentType());
        RequestBody body = null;
        if (!TextUtils.isEmpty(null)) {
            apiRequest.addHeader("X-Ca-Signature-Method", null);
        }
        byte[] bodyBytes = apiRequest.getBody();
        // MD5 is computed only over raw body bytes; form parameters are encoded into the body
        // later and are not hashed here.
        if (bodyBytes != null && bodyBytes.length > 0) {
            String contentMd5;
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.reset();
                digest.update(bodyBytes);
                // Flag 0 is Base64.DEFAULT, which appends a line break. A 16-byte MD5 gives 24
                // characters ending in "==" plus "\n", 25 bytes in all, so copying 24 keeps
                // exactly the digest text.
                byte[] encoded = Base64.encode(digest.digest(), 0);
                // Keep the 24 Base64 characters, dropping the trailing line break
                byte[] trimmed = new byte[24];
                for (int i = 0; i < 24; i++) {
                    trimmed[i] = encoded[i];
                }
                contentMd5 = new String(trimmed, SdkConstant.CLOUDAPI_ENCODING);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException("unknown algorithm MD5");
            }
            apiRequest.addHeader("content-md5", contentMd5);
        }
        String signature;
        try {
            // The string to sign is built from the headers added so far, so any header meant to be
            // signed must be added before this line; x-ca-signature itself is added after.
            String stringToSign = SignUtil.buildStringToSign(apiRequest);
            ISignerFactory signerFactory = SignerFactoryManager.findSignerFactory(null);
            if (signerFactory == null) {
                throw new SdkException("unsupported signature method:null");
            }
            ISinger signer = signerFactory.getSigner();
            if (signer == null) {
                throw new SdkException("Oops!");
            }
            try {
                signature = signer.sign(stringToSign, appSecret);
            } catch (Exception e) {
                throw new SdkException(e);
            }
        } catch (Exception e) {
            // Every signing failure, SdkException included, leaves imgUrlOcr as a RuntimeException
            // rather than going to callback.
            throw new RuntimeException(e);
        }
        apiRequest.addHeader("x-ca-signature", signature);
        // Each value is converted to CLOUDAPI_ENCODING bytes and read back as
        // CLOUDAPI_HEADER_ENCODING. This runs after signing, so the signature covers the values as
        // they were before the conversion.
        for (String name : apiRequest.getHeaders().keySet()) {
            List<String> values = apiRequest.getHeaders().get(name);
            if (values != null && values.size() > 0) {
                for (int i = 0; i < values.size(); i++) {
                    byte[] bytes = values.get(i).getBytes(SdkConstant.CLOUDAPI_ENCODING);
                    values.set(i, new String(bytes, SdkConstant.CLOUDAPI_HEADER_ENCODING));
                }
            }
            apiRequest.getHeaders().put(name, values);
        }
        Map<String, String> formParams = apiRequest.getFormParams();
        // Form parameters take precedence over a raw body. Here "image" is always set, so the body
        // is the form-encoded string; body stays null only when both are empty.
        if (formParams != null && formParams.size() > 0) {
            body = RequestBody.create(MediaType.parse(apiRequest.getMethod().getRequestContentType()), HttpCommonUtil.buildParamString(apiRequest.getFormParams()));
        } else {
            byte[] rawBody = apiRequest.getBody();
            if (rawBody != null && rawBody.length > 0) {
                body = RequestBody.create(MediaType.parse(apiRequest.getMethod().getRequestContentType()), apiRequest.getBody());
            }
        }
        Request.Builder requestBuilder = new Request.Builder().method(apiRequest.getMethod().getValue(), body).url(apiRequest.getUrl());
        Map<String, List<String>> headers = apiRequest.getHeaders();
        // Flattened into alternating name and value pairs for Headers.of; {"accept":["a","b"]}
        // becomes ["accept","a","accept","b"], repeating the name.
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            for (String value : entry.getValue()) {
                list.add(entry.getKey());
                list.add(value);
            }
        }
        Request httpRequest = requestBuilder.headers(Headers.of(list.toArray(new String[list.size()]))).build();
        // enqueue returns immediately, and OkHttp invokes HttpCallback on one of its worker
        // threads.
        this.client.newCall(httpRequest).enqueue(new HttpCallback(responseCallback, apiRequest));
    }

    /**
     * Moves both outcomes onto the main looper so OcrCallback always runs on the UI thread; the
     * notifiers read callback from this holder, and it may be null.
     */
    static class OcrResponseCallback implements ApiCallback {
        final OcrCallback callback;

        OcrResponseCallback(OcrCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(ApiRequest request, Exception e) {
            new Handler(Looper.getMainLooper()).post(new ErrorNotifier(this, e));
        }

        @Override
        public void onResponse(ApiRequest request, ApiResponse response) {
            new Handler(Looper.getMainLooper()).post(new ResponseNotifier(this, response));
        }
    }

    /**
     * Turns the OkHttp outcome into an ApiResponse (code, headers, body) for the ApiCallback.
     */
    static class HttpCallback implements Callback {
        final ApiCallback apiCallback;
        final ApiRequest apiRequest;

        HttpCallback(ApiCallback apiCallback, ApiRequest apiRequest) {
            this.apiCallback = apiCallback;
            this.apiRequest = apiRequest;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            apiCallback.onFailure(apiRequest, e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            ApiResponse apiResponse = new ApiResponse(response.code(), response.message(), null);
            apiResponse.setHeaders(response.headers().toMultimap());
            apiResponse.setBody(response.body().bytes());
            apiCallback.onResponse(apiRequest, apiResponse);
        }
    }
}
