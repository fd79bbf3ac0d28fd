package com.cynemex.ai38_1.net.common.vo;

/**
 * The account found from an order, with its new password.
 */
public class FindUserPasswordByOrderVO {
    public String userName;
    public String password;
}
