/*
 * Package-private single-method callback that receives one value of type T.
 */
package com.garribex.chat.view;

interface OnItemClickListener<T> {
    void onItemClick(T t);
}
