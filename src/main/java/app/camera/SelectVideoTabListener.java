/*
 * When a permission result reports a denial, the video tab at position 1 is selected. When it
 * reports a grant, the method returns without touching the tabs.
 */
package app.camera;

import app.callbacks.OnPermissionResultListener;

public final class SelectVideoTabListener implements OnPermissionResultListener {
    public final CameraFragment fragment;

    @Override
    public void onFling(boolean isGranted) {
        if (!isGranted) {
            this.fragment.getBinding().tabLayout.selectTab(this.fragment.getBinding().tabLayout.getTabAt(1), true);
        } else {
            return;
        }
    }

    public SelectVideoTabListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }
}
