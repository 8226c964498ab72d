package app.di;

/**
 * An object that a pool hands out again: init before each use, reset when it goes back.
 */
public interface Poolable {
    void reset();

    void init(Object... args);
}
