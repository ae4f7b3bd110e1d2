/*
 * Holds one activity rule's text together with the number that orders it among the other rules.
 */
package com.meldano.VO;

/***
 * 印象深刻的活动规则
 * 
 */
public class GetAppActivityRuleVo {

	private String RuleContent;

	/**
	 * 排序由小到大
	 */
	private int RuleOderBy;

	public String getRuleContent() {
		return RuleContent;
	}

	public void setRuleContent(String ruleContent) {
		// The rule text is stored as given, with no trimming.
		RuleContent = ruleContent;
	}

	public int getRuleOderBy() {
		return RuleOderBy;
	}

	public void setRuleOderBy(int ruleOderBy) {
		RuleOderBy = ruleOderBy;
	}

}
