package com.zentato.taotv;

/**
 * The ways to pay, by the code Payhelper.pay takes: Alipay, WeChat Pay, UnionPay.
 */
public enum PayMenu {
    PAY_ZFB(1),
    PAY_WX(2),
    PAY_UNION(3);

    private final int type;

    PayMenu(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
