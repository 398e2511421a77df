package com.torroria.ylgj.model;

/**
 * Query of the loan products list; state 1 asks for the products open to applications.
 */
public class FinancialCreditListBody {
    public String userId;
    public int pageNum;
    public int pageSize;
    public int state;
    public String orgId;
}
