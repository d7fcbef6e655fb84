// Stand-in for the maker's SDK class stark.common.basic.utils.SPUtil: objects kept as JSON in SharedPreferences.
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One JSON value per Type, keyed by the Type's name.
 */
public class SPUtil {

    private static final String SP_NAME = "stk_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The object last stored for the type, or null.
     */
    public static Object getObject(Context context, Type type) {
        String json = sp(context).getString(type.toString(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static void putObject(Context context, Object obj, Type type) {
        sp(context).edit().putString(type.toString(), new Gson().toJson(obj, type)).apply();
    }
}
