package com.welmebex.wepay.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The chat server's answer to a wallet call: resultCode (1 = success), resultMsg, and its data, whose types
 * are nested here.
 */
public class ResponseBean<T> {
    public int resultCode;
    public String resultMsg;
    public T data;

    /** walletCreateCHAT. */
    public static class WalletCreate {
        public String walletId;
    }

    /** walletQueryCHAT: the user's wallet, or no data when it is not opened. */
    public static class Wallet {
        public String walletId;
        public String name;
        public String idCardNo;
        public String mobile;
        public String balance;
        public String withdrawRate;
        public boolean idCardRzStatus;
        public boolean operatorRzStatus;
    }

    /**
     * An order the chat server opened for the wallet SDK (a payment, or a business of the SDK's own): the
     * merchant, wallet and token to evoke it with; and the result of accepting, rejecting or opening one.
     */
    public static class Order {
        public String requestId;
        public String amount;
        public String fee;
        public String merchantId;
        public String walletId;
        public String token;
    }

    /** tradeRecordQueryCHAT: one page of records, newest first. */
    public static class Records {
        public List<Transaction> records;
    }

    /** One record of the wallet's bill. */
    public static class Transaction implements Serializable {
        public String requestId;
        public String paymentType;
        public String direction;
        public String amount;
        public String status;
        public String otherWalletId;
        public String completeDateTime;

        public String getRequestId() {
            return requestId;
        }

        public String getCompleteDateTime() {
            return completeDateTime;
        }

        public String getOtherWalletId() {
            return otherWalletId;
        }

        /** The amount with its sign: + coming in, - going out. */
        public String getAmountText() {
            return ("IN".equals(direction) ? "+" : "-") + amount;
        }

        public String getDirectionName() {
            return "IN".equals(direction) ? "收入" : "支出";
        }

        public String getTypeName() {
            switch (String.valueOf(paymentType)) {
                case "RECHARGE":
                    return "充值";
                case "WITHHOLDING":
                    return "提现";
                case "TRANSFER":
                    return "转账";
                case "REDPACKET":
                    return "红包";
                default:
                    return paymentType;
            }
        }

        public String getStatusName() {
            switch (String.valueOf(status)) {
                case "SUCCESS":
                    return "已完成";
                case "WAIT":
                    return "待收取";
                case "REFUND":
                    return "已退回";
                default:
                    return status;
            }
        }
    }
}
