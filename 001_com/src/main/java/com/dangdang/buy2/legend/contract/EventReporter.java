package com.dangdang.buy2.legend.contract;

/**
 * Reports an event by id together with the number and qid strings.
 */
public interface EventReporter {

    /**
     * id运营事件上报
     *
     * @param id id
     */
    void reportEvent(String id, String number, String qid);
}
