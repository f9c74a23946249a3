/*
 * Groups string keys for passing values with events, nested by screen area; Main defines none.
 */
package com.cydatro.lib_common.event;

/**
 * 描述: 用于事件传递key值
 */
public interface KeyCode {

    interface Main {

    }

    interface Store {
        String SEARCH = "search";
    }

    interface Home {
        String TEI_EXCEPTION = "tei_exception";
        String DEAL_EXCEPTION_CONTENT = "deal_exception_content";
    }

    interface WEB {
        String WEB_TITLE = "web_title";
        String PATH = "path";
    }
}
