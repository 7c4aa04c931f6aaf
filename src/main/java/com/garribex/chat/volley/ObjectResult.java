package com.garribex.chat.volley;

/**
 * An answer whose data is one object, as the older calls name it: the same as the HTTP library's.
 */
public class ObjectResult<T> extends com.xuan.xuanhttplibrary.okhttp.result.ObjectResult<T> {
}
