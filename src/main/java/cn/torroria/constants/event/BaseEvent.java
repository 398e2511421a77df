package cn.torroria.constants.event;

/**
 * An event posted through EventBusUtil to the screens that take events (useEventBus() true); its
 * type says what happened, and subclasses carry more.
 */
public class BaseEvent {
    private String type;

    public BaseEvent() {
    }

    public BaseEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
