/*
 * Income summary. The balance is a BigDecimal for exact decimal amounts, while total income and
 * the rate description are plain strings. All three start null.
 */
package com.ab.main.base.vo;

import java.math.BigDecimal;

public class WSResultIncomeInfoVo {

    /**
     * 总余额
     */
    private BigDecimal enableIncome;
    /**
     * 结算比率描述
     */
    private String rateDesc;
    /**
     * 总收入
     */
    private String allIncome;

    /**
     * Returns null until set, so arithmetic on it needs a null check first.
     */
    public BigDecimal getEnableIncome() {
        return enableIncome;
    }

    public void setEnableIncome(BigDecimal enableIncome) {
        this.enableIncome = enableIncome;
    }

    public String getRateDesc() {
        return rateDesc;
    }

    public void setRateDesc(String rateDesc) {
        this.rateDesc = rateDesc;
    }

    public String getAllIncome() {
        return allIncome;
    }

    public void setAllIncome(String allIncome) {
        this.allIncome = allIncome;
    }
}
