package com.zentato.pelbelia.entity;

/**
 * The device's answer of /api/user/createOrder: the order to pay.
 */
public class CreateOrderEntity {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
