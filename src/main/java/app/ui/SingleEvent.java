package app.ui;

/** Holds content that can be consumed only once. */
public class SingleEvent<T> {

    public final T content;
    public boolean handled = false;

    public SingleEvent(T content) {
        this.content = content;
    }

    /**
     * Returns content on the first call and null on every later call, so null also results when
     * content itself was null.
     */
    public final T consumeContent() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

}
