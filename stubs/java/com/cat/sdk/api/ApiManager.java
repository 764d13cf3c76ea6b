// Stand-in for the cat mediation SDK: the place-config request; with no vendor backend a place gets the facades' default waterfall, the "ub" channel alone.
package com.cat.sdk.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cat.sdk.model.CatAdParam;
import com.cat.sdk.model.PlaceAdData;

import java.util.ArrayList;

public class ApiManager {
    public interface ApiRequestListenner {
        void success(String response, CatAdParam param);

        void fails(int code, String msg);
    }

    /** Answers on the calling thread with {"code":0,"data":[{"sc":"ub","pp":place,"type":adtype}]}. */
    public static void requestPlaceidAd(Activity activity, int adtype, CatAdParam param, ApiRequestListenner listener) {
        JSONObject item = new JSONObject();
        item.put("sc", "ub");
        item.put("pp", param.getAdPlaceID());
        item.put("type", adtype);
        JSONArray data = new JSONArray();
        data.add(item);
        JSONObject response = new JSONObject();
        response.put("code", 0);
        response.put("data", data);
        listener.success(response.toJSONString(), param);
    }

    /** The waterfall rule of the response; null when it has none. */
    public static String parseRuler(String response) {
        JSONObject obj = JSON.parseObject(response);
        return obj == null ? null : obj.getString("ruler");
    }

    /** The place's channel entries; null when the response is not a success. */
    public static ArrayList<PlaceAdData> parsePlaceAdList(String response, CatAdParam param) {
        JSONObject obj = JSON.parseObject(response);
        if (obj == null || obj.getIntValue("code") != 0 || obj.getJSONArray("data") == null) {
            return null;
        }
        ArrayList<PlaceAdData> list = new ArrayList<>();
        JSONArray data = obj.getJSONArray("data");
        for (int i = 0; i < data.size(); i++) {
            JSONObject item = data.getJSONObject(i);
            list.add(new PlaceAdData(param.getAdPlaceID(), item.getString("sc"), item.getString("pp")));
        }
        return list;
    }
}
