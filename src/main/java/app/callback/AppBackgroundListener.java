/*
 * Single-method callback interface; implementers receive moveToBackground with no arguments.
 */
package app.callback;

public interface AppBackgroundListener {
    void moveToBackground();
}
