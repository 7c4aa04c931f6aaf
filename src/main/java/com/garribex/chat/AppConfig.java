/*
 * create appends a fixed path to the API base address for every endpoint, so each address is the
 * plain concatenation of the two. The int and Agora fields come from fastjson parsing the server's
 * config JSON. The address fields are set after parsing, so any values for them in that JSON are
 * replaced.
 */
package com.garribex.chat;

import com.alibaba.fastjson.JSON;

/**
 * The server's addresses, all built from the one API base address (the "api_url" setting), and the flags of
 * the server's config answer.
 */
public class AppConfig {
    public String CONFIG;
    public String USER_LOGIN;
    public String USER_LOGOUT;
    public String USER_REGISTER;
    public String USER_GET_URL;
    public String VERIFY_TELEPHONE;
    public String AVATAR_URL;
    public String UPLOAD_URL;
    public String MALL_BANNER;
    public String MALL_TYPES;
    public String MALL_GOODS;
    public String MALL_USER_ADDRESS_LIST;
    public String MALL_USER_ADDRESS_EDIT;
    public String PAYPAL_CREATE_ORDER;
    public String MALL_PAYPAL_ORDER;
    public String MY_ORDER_PAGE;
    public String NOTE_LIST;
    public String NOTE_DETAIL;
    public String NOTE_ADD;
    public String NOTE_EDIT;
    public String NOTE_DELETE;
    public String GET_VIP_CONFIG;
    public String GET_VIP_EXCHANGE;
    public String GET_INVITE_LIST;
    public String RECHARGE_GET;
    public String GET_TRANSFERRECORD_ADD;
    public String YSX_PAYRECHARGE;
    public String CONSUMERECORD_GET;
    public String UPDATE_PAY_PASSWORD;
    public String IM_SEND;
    public String IM_RECEIVE;

    // 0: no invite code, 1: required, 2: optional
    public int registerInviteCode;
    /**
     * This flag and the ones below are filled only from the parsed JSON; create sets none of them.
     */
    public int exchangeVipScore;
    public int wechatPayStatus;
    public int aliPayStatus;
    public int bankPayStatus;
    public int bankPayStatus2;
    public int wechatWithdrawStatus;
    public int aliWithdrawStatus;
    public int isWithdrawToAdmin;
    public int cannotCreateGroup;
    public int cannotSearchFriend;
    // the video calls' RTC project, and its token (none when the project takes none)
    public String agoraAppId = "";
    public String agoraToken = "";

    /**
     * @param flagsJson the server's last config answer, or null before the first one
     */
    public static AppConfig create(String apiUrl, String flagsJson) {
        // With no saved answer, every int flag starts at 0 and both Agora fields start as empty
        // strings.
        AppConfig config = flagsJson == null ? new AppConfig() : JSON.parseObject(flagsJson, AppConfig.class);
        // No separator is added. A base ending in "/" gives its address plus "config", while a
        // base without one would run "config" into its last segment.
        config.CONFIG = apiUrl + "config";
        config.USER_LOGIN = apiUrl + "user/login";
        config.USER_LOGOUT = apiUrl + "user/logout";
        config.USER_REGISTER = apiUrl + "user/register";
        config.USER_GET_URL = apiUrl + "user/get";
        config.VERIFY_TELEPHONE = apiUrl + "verify/telephone";
        // Unlike the others, this address ends in "/", so anything appended to it becomes a
        // further path segment.
        config.AVATAR_URL = apiUrl + "avatar/";
        config.UPLOAD_URL = apiUrl + "upload";
        config.MALL_BANNER = apiUrl + "mall/banner";
        config.MALL_TYPES = apiUrl + "mall/types";
        config.MALL_GOODS = apiUrl + "mall/goods";
        config.MALL_USER_ADDRESS_LIST = apiUrl + "mall/address/list";
        config.MALL_USER_ADDRESS_EDIT = apiUrl + "mall/address/edit";
        config.PAYPAL_CREATE_ORDER = apiUrl + "mall/order/create";
        config.MALL_PAYPAL_ORDER = apiUrl + "mall/order/paypal";
        config.MY_ORDER_PAGE = apiUrl + "mall/order/page";
        config.NOTE_LIST = apiUrl + "note/list";
        config.NOTE_DETAIL = apiUrl + "note/detail";
        config.NOTE_ADD = apiUrl + "note/add";
        config.NOTE_EDIT = apiUrl + "note/edit";
        config.NOTE_DELETE = apiUrl + "note/delete";
        config.GET_VIP_CONFIG = apiUrl + "vip/config";
        config.GET_VIP_EXCHANGE = apiUrl + "vip/exchange";
        config.GET_INVITE_LIST = apiUrl + "invite/list";
        config.RECHARGE_GET = apiUrl + "user/balance";
        config.GET_TRANSFERRECORD_ADD = apiUrl + "transfer/record/add";
        config.YSX_PAYRECHARGE = apiUrl + "pay/recharge";
        config.CONSUMERECORD_GET = apiUrl + "user/consume/record";
        config.UPDATE_PAY_PASSWORD = apiUrl + "user/pay/password";
        config.IM_SEND = apiUrl + "im/send";
        config.IM_RECEIVE = apiUrl + "im/receive";
        // The same object carries both the parsed flags and the addresses built from apiUrl.
        return config;
    }
}
