package app.ocr;

import android.text.TextUtils;
import android.util.Base64;

import c.r.j_2;
import c.v.d0;

import com.stark.imgocr.api.bean.OcrRetBean;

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

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds, signs and enqueues the Aliyun image OCR request; the result arrives asynchronously
 * through OcrResponseCallback.
 */
public class AliyunOcrClient extends e.a.a.a.a.c_2 implements OcrService {
    @Override
    public void imgUrlOcr(j_2 context, String imgUrl, OcrCallback<List<OcrRetBean.Word>> callback) {
        e.a.a.a.e.c_2 apiRequest = new e.a.a.a.e.c_2(e.a.a.a.c.b.POST_FORM, "/urlimages");
        // A null URL throws here instead of being reported through the callback.
        if (imgUrl == null) {
            throw new e.a.a.a.d.a(String.format("param %s is not nullable, please check your codes", "image"));
        }
        apiRequest.k.put("image", imgUrl);
        e.a.a.a.e.a responseCallback = new OcrResponseCallback(callback);
        // OcrManager sets this flag after keys, host, HTTP client and signers are in place.
        if (!e_4) {
            throw new e.a.a.a.d.a("MUST initial client before using");
        }
        // Only for SINGER_CONNECTION are the client's d and c_4 copied over the request's own
        // values.
        if (apiRequest.h == e.a.a.a.c.a.SINGER_CONNECTION) {
            apiRequest.e_4 = d;
            apiRequest.c = c_4;
        }
        String appKey = this.a_4;
        String appSecret = this.b_3;
        // Substitute "[name]" placeholders in the path
        String path = apiRequest.f;
        Map<String, String> pathParams = apiRequest.i;
        if (pathParams != null) {
            for (String name : pathParams.keySet()) {
                path = path.replace("[" + name + "]", pathParams.get(name));
            }
        }
        apiRequest.f = path;
        StringBuilder urlBuilder = new StringBuilder();
        // The URL is joined from these three fields in this order, then the query string if there
        // is one.
        urlBuilder.append(apiRequest.c.a);
        urlBuilder.append(apiRequest.e_4);
        urlBuilder.append(apiRequest.f);
        Map<String, String> queryParams = apiRequest.j;
        if (queryParams != null && queryParams.size() > 0) {
            urlBuilder.append("?");
            urlBuilder.append(d0.d(apiRequest.j));
        }
        apiRequest.g = urlBuilder.toString();
        Date date = new Date();
        // Locale.US keeps day and month names in English whatever the device locale, and the zone
        // is forced to GMT.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        apiRequest.a("date", format.format(date));
        // Milliseconds since the epoch, taken from the same instant as the date header.
        apiRequest.a("x-ca-timestamp", String.valueOf(date.getTime()));
        // A new random nonce for every request.
        apiRequest.a("x-ca-nonce", UUID.randomUUID().toString());
        apiRequest.a("user-agent", "ALIYUN-ANDROID-DEMO");
        apiRequest.a("host", apiRequest.e_4);
        apiRequest.a("x-ca-key", appKey);
        apiRequest.a("CA_VERSION", "1");
        apiRequest.a("content-type", apiRequest.d.b);
        apiRequest.a("accept", apiRequest.d.c);
        RequestBody body = null;
        if (!TextUtils.isEmpty(null)) {
            apiRequest.a("X-Ca-Signature-Method", null);
        }
        byte[] bodyBytes = apiRequest.a_4;
        if (bodyBytes != null && bodyBytes.length > 0) {
            String contentMd5;
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.reset();
                digest.update(bodyBytes);
                // A 16-byte MD5 digest encodes to 24 Base64 characters, including two "=" of
                // padding; flag 0 adds a line break after them.
                byte[] encoded = Base64.encode(digest.digest(), 0);
                // Keep the 24 Base64 characters, dropping the trailing line break
                byte[] trimmed = new byte[24];
                for (int i = 0; i < 24; i++) {
                    trimmed[i] = encoded[i];
                }
                contentMd5 = new String(trimmed, e.a.a.a.b.a.a);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException("unknown algorithm MD5");
            }
            apiRequest.a("content-md5", contentMd5);
        }
        String signature;
        try {
            // The string to sign is built from apiRequest here, so any header it should cover must
            // already be set above.
            String stringToSign = d0.e(apiRequest);
            e.a.a.a.f.c_2 signerFactory = e.a.a.a.f.e_2.a(null);
            if (signerFactory == null) {
                throw new e.a.a.a.d.a("unsupported signature method:null");
            }
            e.a.a.a.f.d_2 signer = signerFactory.a();
            if (signer == null) {
                throw new e.a.a.a.d.a("Oops!");
            }
            try {
                signature = signer.a(stringToSign, appSecret);
            } catch (Exception e) {
                throw new e.a.a.a.d.a(e);
            }
        } catch (Exception e) {
            // Any signing failure leaves imgUrlOcr as a RuntimeException and never reaches the
            // callback.
            throw new RuntimeException(e);
        }
        apiRequest.a("x-ca-signature", signature);
        // This runs after signing, so the signature covers the header values as they were before
        // this charset conversion.
        for (String name : apiRequest.b.keySet()) {
            List<String> values = apiRequest.b.get(name);
            if (values != null && values.size() > 0) {
                for (int i = 0; i < values.size(); i++) {
                    byte[] bytes = values.get(i).getBytes(e.a.a.a.b.a.a);
                    values.set(i, new String(bytes, e.a.a.a.b.a.b));
                }
            }
            apiRequest.b.put(name, values);
        }
        Map<String, String> formParams = apiRequest.k;
        // Form parameters take precedence; the raw body is sent only when there are none.
        if (formParams != null && formParams.size() > 0) {
            body = RequestBody.create(MediaType.parse(apiRequest.d.b), d0.d(apiRequest.k));
        } else {
            byte[] rawBody = apiRequest.a_4;
            if (rawBody != null && rawBody.length > 0) {
                body = RequestBody.create(MediaType.parse(apiRequest.d.b), apiRequest.a_4);
            }
        }
        Request.Builder requestBuilder = new Request.Builder().method(apiRequest.d.a, body).url(apiRequest.g);
        Map<String, List<String>> headers = apiRequest.b;
        // Headers are flattened into name, value pairs; a header with several values repeats its
        // name once per value.
        ArrayList list = new ArrayList<>();
        for (Map.Entry entry : headers.entrySet()) {
            for (String value : (List<String>) entry.getValue()) {
                list.add(entry.getKey());
                list.add(value);
            }
        }
        Request httpRequest = requestBuilder.headers(Headers.of((String[]) list.toArray(new String[list.size()]))).build();
        // The call is asynchronous, and the outcome is delivered through responseCallback.
        this.f.newCall(httpRequest).enqueue(new e.a.a.a.a.b(this, responseCallback, apiRequest));
    }

    /**
     * Holds only the caller's callback; the notifiers skip reporting when it is null.
     */
    static class OcrResponseCallback implements e.a.a.a.e.a {
        final OcrCallback callback;

        OcrResponseCallback(OcrCallback callback) {
            this.callback = callback;
        }
    }
}
