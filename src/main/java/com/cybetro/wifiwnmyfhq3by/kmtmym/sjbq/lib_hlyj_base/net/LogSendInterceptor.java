/*
 * Decorates log-report requests with a Cookie header and a User-Agent header, in the same
 * KEY=VALUE;KEY=VALUE form as the other interceptor but with a different key set. That set
 * includes ANDROIDID and a HARDWAREINFO value taken from a switch-result object cached through
 * MMKVUtils. When no OAID is stored, the calling thread blocks until a worker thread returns one
 * from DeviceModeUtil, and that value is then used for the cookie. All values are read again on
 * every request.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.BaseApplication;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.GetadswitchResultBean;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.DeviceModeUtil;
import com.taltalio.hchjnshde.utils.MMKVUtils;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogSendInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.e("qin","日志上报请求地址："+request.url());
        String oaid = BaseModuleSpUtils.getInstance().getString("oaid");
        // Null when no switch result has been cached. The HARDWAREINFO entry below therefore
        // checks both the bean and its field, falling back to "".
        GetadswitchResultBean getadswitchResultBean  = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean.class);
        // Runs only when the stored OAID is null or empty. The fetched value is not written back
        // here, so each such request fetches it again.
        if (TextUtils.isEmpty(oaid)) {
            final Object lock = new Object();
            // The lambda can only capture effectively final variables, so single-element arrays
            // carry the result and the finished flag out of the worker thread.
            final String[] oaidResult = new String[1];
            // 标记子线程是否已取得结果，避免先通知后等待时永远阻塞
            final boolean[] done = new boolean[1];
            new Thread(() -> {
                // The worker holds the lock for the whole fetch. The waiting thread either has not
                // yet taken the lock or is inside wait(), which releases it.
                synchronized (lock) {
                    oaidResult[0] = DeviceModeUtil.getInstance().getOaid();
                    done[0] = true;
                    lock.notify();
                }
            }).start();

            synchronized (lock) {
                try {
                    // Looping on done covers two cases: a worker that finishes before this thread
                    // takes the lock, in which case wait() is skipped entirely, and a spurious
                    // wakeup.
                    while (!done[0]) {
                        lock.wait();
                    }
                    oaid = oaidResult[0];
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    oaid = "";
                }
            }
        }
        //要添加的自定义Header
        String[] parmesArr = new String[]{
                "User-Agent", DeviceModeUtil.getInstance().getUserAgent(),
        };
        Request.Builder builder;
        //cookie形式的head
        String[] cookieparmesArr = new String[]{
                "PKG", DeviceModeUtil.getCurrentPackageName(BaseApplication.instance),
                "VER", DeviceModeUtil.getInstance().getAppVersionName(BaseApplication.instance),
                "CHANNEL", "baidu",
                "BRAND", DeviceModeUtil.getInstance().getBuildBrand(),
                "OSVERSION", Build.VERSION.RELEASE,
                "MODEL", DeviceModeUtil.getInstance().getDeviceModel(),
                "OAID", oaid,
                "ANDROIDID", DeviceModeUtil.getInstance().getAndroidId(BaseApplication.instance),
                "PRODUCTID", "1012",
                "HARDWAREINFO", getadswitchResultBean!=null&&getadswitchResultBean.getHardwareInfo()!=null ? getadswitchResultBean.getHardwareInfo():"",
                "SESSIONID", String.valueOf(BaseModuleSpUtils.getInstance().getInt("SESSIONID")),
                "APPCODE", "hj_hzhjns"
        };
        // 拼接后的cookieStr最后格式是 KEY1=VALUE1;KEY2=VALUE2
        StringBuilder cookieStr = new StringBuilder();
        // Same pairing walk as before. There are 12 pairs, or 24 entries, so i runs 0 to 22 and
        // eleven semicolons are written.
        for (int i = 0; i + 1 < cookieparmesArr.length; i += 2) {
            //添加分号
            if (i > 0) cookieStr.append(";");
            //获取cookie的键
            String cookieName = cookieparmesArr[i];
            //获取cookie的值
            String cookieValue = cookieparmesArr[i + 1];
            //如果值含有乱码则需要用UrlEncoder编码一下
            if (cookieValue != null) {
                // URL-encoding as UTF-8 keeps separators inside values, such as a ';' in the
                // hardware info, from breaking the pair format.
                cookieValue = URLEncoder.encode(cookieValue, "UTF-8");
            } else {
                cookieValue = "";
            }
            cookieStr.append(cookieName).append("=").append(cookieValue);
        }
        // Replaces any existing Cookie header instead of appending a second one.
        builder = request.newBuilder().header("Cookie", cookieStr.toString());

        //添加head在请求上
        for (int i = 0; i + 1 < parmesArr.length; i += 2) {
            builder.header(parmesArr[i], parmesArr[i + 1]);
        }
        Log.d("qin", "日志cookie: " + cookieStr.toString());
        // Proceeds with the rebuilt request and returns the response untouched.
        return chain.proceed(builder.build());
    }
}
