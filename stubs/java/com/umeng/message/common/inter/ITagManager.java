// Stand-in for UMeng push's ITagManager: the result a tag call answers with.
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
        public String status = "ok";
    }
}
