/*
 * Stand-in for the xuanhttplibrary HTTP client: a callback whose "data" is a list of the given class.
 */
package com.xuan.xuanhttplibrary.okhttp.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;

public abstract class ListCallback<T> extends AbstractCallback<ArrayResult<T>> {
    private final Class<T> clazz;

    public ListCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    protected ArrayResult<T> parse(JSONObject body, String data) {
        ArrayResult<T> result = new ArrayResult<>();
        if (data != null) {
            result.setData(JSON.parseArray(data, clazz));
        }
        return result;
    }
}
