/*
 * JSON serialisation service registered with ARouter under /service/json, which ARouter uses to
 * convert objects passed as route parameters. Each conversion delegates to JsonUtils, and init
 * needs no setup.
 */
package com.elvivan.scale.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import java.lang.reflect.Type;

import pers.like.framework.main.util.JsonUtils;

@Route(path = "/service/json")
public class LineJsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return JsonUtils.fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JsonUtils.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JsonUtils.fromJson(input, clazz);
    }
}
