// Stand-in for the maker's SDK class stark.common.apis.baidu.BaseBdAiApiHelper: gets the Baidu AI
// access token, which the maker's sign-in service hands out; here a plain token from a setting.
package stark.common.apis.baidu;

import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.retrofit.IReqRetCallback;

public class BaseBdAiApiHelper {
    /**
     * The token handed out; empty means the sign-in fails.
     */
    public static String accessToken = "stand-in-token";

    public void getAccessToken(LifecycleOwner owner, IReqRetCallback<String> callback) {
        if (accessToken == null || accessToken.isEmpty()) {
            callback.onResult(false, "获取百度token失败", null);
        } else {
            callback.onResult(true, "success", accessToken);
        }
    }
}
