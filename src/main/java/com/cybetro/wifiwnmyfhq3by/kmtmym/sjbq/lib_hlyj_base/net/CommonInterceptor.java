/*
 * Adds a Cookie header and a User-Agent header to each request passing through this OkHttp
 * interceptor, then hands the rebuilt request on down the chain. The cookie values come from fixed
 * constants, from DeviceModeUtil and from keys in the BaseModuleSpUtils store. They are joined as
 * KEY=VALUE pairs separated by semicolons. Nothing is cached between calls, so every request reads
 * the stored values again.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net;

import android.os.Build;
import android.util.Log;

import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.BaseApplication;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.DeviceModeUtil;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Runs for every request and logs the URL at error level under the tag "qin".
        Log.e("qin","启动和更新接口请求地址："+request.url());
        // getString returns "" for a missing key, so before an OAID has been stored the value is
        // empty rather than null.
        String oaid = BaseModuleSpUtils.getInstance().getString("oaid");
        //要添加的自定义Header
        String[] parmesArr = new String[]{
                "User-Agent", DeviceModeUtil.getInstance().getUserAgent(),
        };
        Request.Builder builder;
        //cookie形式的head
        String[] cookieparmesArr = new String[]{
                "PRODUCTID", "1012",
                "PKG", DeviceModeUtil.getCurrentPackageName(BaseApplication.instance),
                "CHANNEL", "baidu",
                "VER", DeviceModeUtil.getInstance().getAppVersionName(BaseApplication.instance),
                "OAID", oaid,
                "APPCODE", "hj_hzhjns",
                "BRAND", DeviceModeUtil.getInstance().getBuildBrand(),
                "MODEL", DeviceModeUtil.getInstance().getDeviceModel(),
                "HARDWAREINFO", BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                "OSVERSION", Build.VERSION.RELEASE,
                "SESSIONID", String.valueOf(BaseModuleSpUtils.getInstance().getInt("SESSIONID"))
        };
        // 拼接后的cookieStr最后格式是 KEY1=VALUE1;KEY2=VALUE2
        StringBuilder cookieStr = new StringBuilder();
        // Walks the flat array two entries at a time, treating each pair as a key and its value.
        // The i + 1 < length test skips a trailing key that has no value. Here there are 11 pairs,
        // or 22 entries, so i runs 0, 2, … 20 and ten semicolons are written.
        for (int i = 0; i + 1 < cookieparmesArr.length; i += 2) {
            //添加分号
            if (i > 0) cookieStr.append(";");
            //获取cookie的键
            String cookieName = cookieparmesArr[i];
            //获取cookie的值
            String cookieValue = cookieparmesArr[i + 1];
            //如果值含有乱码则需要用UrlEncoder编码一下
            if (cookieValue != null) {
                // Encoding stops a ';' or '=' inside a value from splitting the pair format. For
                // example, "a;b" becomes "a%3Bb", and a space becomes '+'.
                cookieValue = URLEncoder.encode(cookieValue, "UTF-8");
            } else {
                // A null value still emits its key, as "KEY=" with an empty value.
                cookieValue = "";
            }
            cookieStr.append(cookieName).append("=").append(cookieValue);
        }
        // header() replaces any Cookie header already on the request instead of adding a second
        // one.
        builder = request.newBuilder().header("Cookie", cookieStr.toString());

        //添加head在请求上
        for (int i = 0; i + 1 < parmesArr.length; i += 2) {
            // Set after the cookie, so this replaces any User-Agent the caller supplied.
            builder.header(parmesArr[i], parmesArr[i + 1]);
        }
        Log.d("qin", "cookie: " + cookieStr.toString());
        // The response from the rest of the chain is returned unchanged.
        return chain.proceed(builder.build());
    }
}
