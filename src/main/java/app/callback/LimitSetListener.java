/*
 * Single-method callback that receives an int limit from its caller.
 */
package app.callback;

public interface LimitSetListener {
    void setThisLimit(int limit);
}
