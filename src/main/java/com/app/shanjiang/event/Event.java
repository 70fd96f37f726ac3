package com.app.shanjiang.event;

/**
 * An EventBus message: an event code and optional data.
 * Codes posted and received in the app: 65537 message centre refresh, 65538 collocation goods chosen,
 * 65539 trade message tab, 65540 paid, 65541 liked brands changed, 65542 switch main tab, 65543 logged out,
 * 65544 member info changed, 65545 logged in, 65552 user changed, 65559 web page story, 65560 pay result,
 * 65568 shop created, 65569 withdrawn, 65571 login finished.
 */
public class Event<T> {

    private int eventCode;
    private T data;

    public Event(int eventCode) {
        this.eventCode = eventCode;
    }

    public Event(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
