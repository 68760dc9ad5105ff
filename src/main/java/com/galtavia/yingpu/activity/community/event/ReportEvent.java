/*
 * Report screen callbacks for choosing the content, sending the report and closing.
 */
package com.galtavia.yingpu.activity.community.event;

public interface ReportEvent {
    void onContent();
    void onReport();
    void onFinish();
}
