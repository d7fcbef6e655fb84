// Stand-in for the maker's SDK class com.stark.imgocr.api.bean.OcrRetBean: an OCR answer
// {"code":..,"msg":..,"result":[{"words":..}]}, read with Gson.
package com.stark.imgocr.api.bean;

import java.util.List;

public class OcrRetBean {
    private String code;
    private String msg;
    private List<Word> result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Word> getResult() {
        return result;
    }

    /**
     * One recognised line.
     */
    public static class Word {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
