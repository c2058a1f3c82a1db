/*
 * Holds one user's account data: identity fields (id, key, name, real_name, telephone), credit
 * score, serial, balance, certification, deposit, deposit refund state and user_sequence. Every
 * member is a getter or setter with no checks or logic. Nothing here checks that the values agree
 * with each other. Balance and deposit are floats here, while Wallet holds the same kinds of
 * values as doubles, so code copying between the two has to convert them.
 */
package com.galvalix.app.model.dto;

public class Session {
    private int id;
    private String key;
    /**
     * A string code with no checks. What its values mean is not decided in this class.
     */
    private String flag;
    private String name;
    private String real_name;
    private String telephone;
    // 信用分
    private int credit_score;
    private String serial;
    private float balance;
    private boolean certified;
    private float deposit;
    /**
     * Kept as a string, separate from the int id.
     */
    private String user_sequence;
    // 退押金状态
    private int deposit_refund;

    public int getDeposit_refund() {
        return deposit_refund;
    }

    public void setDeposit_refund(int deposit_refund) {
        this.deposit_refund = deposit_refund;
    }

    public int getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(int credit_score) {
        this.credit_score = credit_score;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUser_sequence() {
        return user_sequence;
    }

    public void setUser_sequence(String user_sequence) {
        this.user_sequence = user_sequence;
    }
}
