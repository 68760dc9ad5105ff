/*
 * Callbacks for a comment input: one to send the comment and one to cancel it.
 */
package com.galtavia.yingpu.activity.community.event;

public interface CommentEvent {
    void onSend();
    void onCancel();
}
