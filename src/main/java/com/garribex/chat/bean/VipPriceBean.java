/*
 * Price entry with level, id, level name, decimal price and number.
 */
package com.garribex.chat.bean;

import java.math.BigDecimal;

public class VipPriceBean {
    public int level;
    public String id;
    public String levelName;
    public BigDecimal price;
    public int number;
}
