/*
 * OkHttp interceptor that copies each outgoing request and adds accept, workspace, location,
 * authorization and device headers before passing it down the chain. Space, location and token are
 * read from the application and session on every request, so changes apply to the next call. The
 * device id is captured once, when the interceptor is built.
 */
package io.talvilia.client.util;

import android.content.Context;
import android.text.TextUtils;

import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.main.MainUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 配置请求头拦截器
 */


public class HeaderInterceptor implements Interceptor {

    private Context context;
    private String deviceId;

    public HeaderInterceptor() {
        context = CustomerApplication.getContext();
        deviceId = MainUtil.getDeviceId();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .addHeader("Accept", "application/json");

        // spaceId starts empty, so the current space is looked up on each request; no space or an
        // empty id means no X-space-id header.
        String spaceId = "";
        if (TextUtils.isEmpty(spaceId)) {
            SpacesModel spacesModel = CustomerApplication.getCurrentSpace();
            spaceId = spacesModel != null ? spacesModel.id : "";
        }

        if (!TextUtils.isEmpty(spaceId)) {
            builder.addHeader("X-space-id", spaceId);
        }

        SpacesModel.LocationModel currentLocation = CustomerApplication.getCurrentLocation();
        if (currentLocation != null) {
            final String locationId = currentLocation.id;
            builder.addHeader("X-location-id", locationId);
        }

        // The Authorization header is added only when a token exists, so requests sent before a
        // token is stored go out without it.
        String token = UserSession.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Authorization", " Bearer " + token);
        }

        // These six headers go on every request; the device values come from DeviceInfo's caches.
        builder.addHeader("X-device-id", deviceId);
        builder.addHeader("X-os-type", "android");
        builder.addHeader("X-os-version", DeviceInfo.getOsVersion());
        builder.addHeader("X-client-version", DeviceInfo.getVersionName(CustomerApplication.getContext()));
        builder.addHeader("X-model", DeviceInfo.getDeviceModel());
        builder.addHeader("X-make", DeviceInfo.getDeviceBrand());

        return chain.proceed(builder.build());
    }
}
