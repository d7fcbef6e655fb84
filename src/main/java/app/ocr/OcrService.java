package app.ocr;

import c.r.j_2;

import com.stark.imgocr.api.bean.OcrRetBean;

import java.util.List;

/**
 * OcrManager assigns either AliyunOcrClient or BdImgOcrReq behind this interface.
 */
public interface OcrService {
    void imgUrlOcr(j_2 context, String imgUrl, OcrCallback<List<OcrRetBean.Word>> callback);
}
