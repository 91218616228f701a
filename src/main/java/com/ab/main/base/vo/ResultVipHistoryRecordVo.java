/*
 * One entry in a VIP change history: the final result, the time, the changed content, the source
 * and the order number. All are strings and stay null until set, so callers must handle null
 * before displaying them.
 */
package com.ab.main.base.vo;

public class ResultVipHistoryRecordVo {

    private String finalResult;// 最终结果
    /**
     * Kept as a string, so no date parsing or ordering happens here.
     */
    private String time;// 变化时间
    private String changeContent;// 变化内容
    private String sourceDesc;// 导致变化的来源
    private String orderNumber;// 订单号

    public String getFinalResult() {
        return finalResult;
    }

    public void setFinalResult(String finalResult) {
        this.finalResult = finalResult;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getChangeContent() {
        return changeContent;
    }

    public void setChangeContent(String changeContent) {
        this.changeContent = changeContent;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * The parameter name order_number differs from the field name, but it still fills orderNumber.
     */
    public void setOrderNumber(String order_number) {
        this.orderNumber = order_number;
    }
}
