/*
 * Single-method callback interface with a no-argument onClose hook.
 */
package app.dialog;

public interface CloseCallback {
    void onClose();
}
