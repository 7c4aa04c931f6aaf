/*
 * Stand-in for the xuanhttplibrary HTTP client: a callback whose "data" is one object of the given class
 * (none for Void, the text itself for String).
 */
package com.xuan.xuanhttplibrary.okhttp.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

public abstract class BaseCallback<T> extends AbstractCallback<ObjectResult<T>> {
    private final Class<T> clazz;

    public BaseCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObjectResult<T> parse(JSONObject body, String data) {
        ObjectResult<T> result = new ObjectResult<>();
        if (data != null && clazz != Void.class) {
            result.setData(clazz == String.class ? (T) data : JSON.parseObject(data, clazz));
        }
        return result;
    }
}
