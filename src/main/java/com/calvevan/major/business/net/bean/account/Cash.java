package com.calvevan.major.business.net.bean.account;

/** The account's cash balance as the server sends it. */
public class Cash {
    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
