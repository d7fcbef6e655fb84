/*
 * Runs AliyunOcrClient against a local OcrStandInServer. setUp starts the server, builds an
 * OcrManager for the ALI provider with key1 and secret1, points the client at the server's port
 * over HTTP and adds an interceptor that keeps the last request and its body. The tests check
 * recognised words, main-thread delivery and the request signature, then the failure cases, then
 * when BitmapEncodeCallback adds the JPEG data URI prefix.
 */
package app.ocr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;

import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.exception.SdkException;
import com.stark.imgocr.api.bean.OcrRetBean;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import ocrserver.OcrStandInServer;
import okhttp3.Request;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.utils.RxUtil;

/** ALI: signed request to the gateway stand-in, result on the main thread; error paths. */
@RunWith(RobolectricTestRunner.class)
public class AliyunOcrTest {
    OcrStandInServer server = new OcrStandInServer();
    OcrManager manager;
    AliyunOcrClient client;
    Request sent;
    String body;
    List<String> result = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        int port = server.start();
        manager = new OcrManager(new OcrConfig(OcrProvider.ALI, "key1", "secret1"));
        client = (AliyunOcrClient) manager.service;
        client.host = "127.0.0.1:" + port;
        client.scheme = Scheme.HTTP;
        // The interceptor copies the body into a Buffer to read it as UTF-8, then forwards the
        // request unchanged; it assumes every call carries a body.
        client.client = client.client.newBuilder().addInterceptor(chain -> {
            sent = chain.request();
            Buffer b = new Buffer();
            sent.body().writeTo(b);
            body = b.readUtf8();
            return chain.proceed(sent);
        }).build();
    }

    @After
    public void tearDown() {
        server.stop(); // a second stop() from errorPaths is harmless
    }

    OcrCallback<List<OcrRetBean.Word>> callback() {
        return (code, msg, words) -> {
            // Recording a marker instead of the code makes any test fail if the result is
            // delivered off the main looper.
            result.add(Looper.myLooper() == Looper.getMainLooper() ? code : "off main thread");
            result.add(msg);
            if (words != null) for (OcrRetBean.Word w : words) result.add(w.getWords());
        };
    }

    void await() throws InterruptedException {
        // Polls at most 1500 times with 20 ms sleeps, about 30 seconds, idling the main looper
        // each round so posted callbacks run. If nothing arrives, result stays empty and the next
        // assert fails.
        for (int i = 0; i < 1500 && result.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void recognisesBitmapThroughSignedGatewayCall() throws Exception {
        BufferedImage img = new BufferedImage(420, 110, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.fillRect(0, 0, 420, 110);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 56));
        g.drawString("HELLO 42", 20, 75);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        // The PNG bytes are decoded into an Android Bitmap and given to BitmapEncodeCallback with
        // a null owner; the outcome reaches callback() asynchronously, hence await().
        RxUtil.create(null, new BitmapEncodeCallback(manager,
                BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()), null, callback()));
        await();
        assertEquals(Arrays.asList("200", "success", "HELLO 42"), result);

        // The image went as a JPEG data URI, and the signature is HMAC-SHA256 of the SDK's string to sign.
        String image = URLDecoder.decode(body.substring("image=".length()), "UTF-8");
        assertTrue(image.startsWith("data:image/jpeg;base64,/9j/"));
        assertEquals("key1", sent.header("x-ca-key"));
        assertNotNull(sent.header("x-ca-nonce"));
        // Rebuilds the string to sign. It starts with the method, then the accept, content-md5,
        // content-type and date values each on its own line, empty when absent. Next come the
        // headers named in x-ca-signature-headers, sorted by the TreeMap, as key:value lines, and
        // the path with the decoded image query ends it.
        StringBuilder s = new StringBuilder("POST\n");
        for (String h : new String[]{"accept", "content-md5", "content-type", "date"}) {
            s.append(sent.header(h) == null ? "" : sent.header(h)).append('\n');
        }
        TreeMap<String, String> signed = new TreeMap<>();
        for (String h : sent.header("x-ca-signature-headers").split(",")) signed.put(h, sent.header(h));
        assertEquals("[x-ca-key, x-ca-nonce, x-ca-timestamp]", signed.keySet().toString());
        signed.forEach((k, v) -> s.append(k).append(':').append(v).append('\n'));
        s.append("/urlimages?image=").append(image);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("secret1".getBytes("UTF-8"), "HmacSHA256"));
        // Keyed with secret1, the HMAC-SHA256 of that string, Base64 encoded, must equal the
        // x-ca-signature header.
        assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(s.toString().getBytes("UTF-8"))),
                sent.header("x-ca-signature"));
    }

    @Test
    public void errorPaths() throws Exception {
        // The gateway refuses a request without its signature: the status is the code.
        client.client = client.client.newBuilder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().removeHeader("x-ca-signature").build())).build();
        // Interceptors run in the order added, so sent still captures the signed request while the
        // server receives it stripped. The expected result is status 400 as the code, a null
        // message and no words.
        client.imgUrlOcr(null, "http://127.0.0.1:1/none.png", callback());
        await();
        assertEquals(Arrays.asList("400", null), result);

        result.clear();
        // With the server stopped the connection fails, and the client reports code -9 with a
        // non-null message.
        server.stop();
        client.imgUrlOcr(null, "http://127.0.0.1:1/none.png", callback());
        await();
        assertEquals("-9", result.get(0));
        assertNotNull(result.get(1));

        // An empty app key or app secret is rejected when the manager is built; a null provider
        // still yields an AliyunOcrClient.
        assertEquals("app key or app secret must be initialed", assertThrows(SdkException.class,
                () -> new OcrManager(new OcrConfig(OcrProvider.ALI, "", "secret1"))).getMessage());
        assertThrows(SdkException.class, () -> new OcrManager(new OcrConfig(OcrProvider.ALI, "key1", "")));
        assertTrue(new OcrManager(new OcrConfig(null, "k", "s")).service instanceof AliyunOcrClient);
        // A client made with the no-argument constructor and never initialised throws on its first
        // call.
        SdkException e = assertThrows(SdkException.class,
                () -> new AliyunOcrClient().imgUrlOcr(null, "http://x/y.png", callback()));
        assertEquals("MUST initial client before using", e.getMessage());
    }

    @Test
    public void dataUriPrefixOnlyForAli() {
        List<String> images = new ArrayList<>();
        // The service is replaced by a lambda that only records the image string, so no request is
        // made.
        manager.service = (owner, image, cb) -> images.add(image);
        new BitmapEncodeCallback(manager, null, null, null).accept("QUJD");
        new BitmapEncodeCallback(manager, null, null, null).accept("http://h/p.png");
        OcrManager baidu = new OcrManager(new OcrConfig(OcrProvider.BAIDU, null, null));
        baidu.service = manager.service;
        new BitmapEncodeCallback(baidu, null, null, null).accept("QUJD");
        // Only the ALI manager prefixes plain Base64 with the JPEG data URI; an http address
        // passes through unchanged, and the BAIDU manager gets the Base64 as is.
        assertEquals(Arrays.asList("data:image/jpeg;base64,QUJD", "http://h/p.png", "QUJD"), images);
    }
}
