/*
 * Serializable pair of config and price lists, each defaulting to an immutable empty list rather
 * than null.
 */
package com.garribex.chat.bean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class VipConfigResp implements Serializable {
    public List<VipConfigBean> vipConfig = Collections.emptyList();
    public List<VipPriceBean> priceList = Collections.emptyList();
}
