/*
 * Carries the arrears result for one payment account: the account holder's name, the balance, the
 * account number and a contract number. All four are kept as strings, so no amount or number is
 * parsed or checked here.
 */
package com.meldano.VO;

/**
 * 缴费账户欠费
 */
public class PayUnitPriceVO {
	private String AccountName;
	private String Balance;
	private String Account;
	private String ContractNo;
	public String getAccountName() {
		return AccountName;
	}
	public void setAccountName(String accountName) {
		AccountName = accountName;
	}
	public String getBalance() {
		return Balance;
	}
	public void setBalance(String balance) {
		Balance = balance;
	}
	public void setAccount(String account) {
		Account = account;
	}
	public void setContractNo(String contractNo) {
		ContractNo = contractNo;
	}
}
