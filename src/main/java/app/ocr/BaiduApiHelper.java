/*
 * Empty subclass of BaseBdAiApiHelper; ResultCallback accepts one but does not keep it.
 */
package app.ocr;

import stark.common.apis.baidu.BaseBdAiApiHelper;

public class BaiduApiHelper extends BaseBdAiApiHelper {
}
