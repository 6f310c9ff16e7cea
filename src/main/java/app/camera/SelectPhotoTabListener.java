/*
 * When a permission result reports a denial, the tab selection is moved back to the photo tab at
 * position 0; a grant leaves the tabs unchanged.
 */
package app.camera;

import app.callbacks.OnPermissionResultListener;

public final class SelectPhotoTabListener implements OnPermissionResultListener {
    public final CameraFragment fragment;

    @Override
    public void onFling(boolean isGranted) {
        if (!isGranted) {
            this.fragment.getBinding().tabLayout.selectTab(this.fragment.getBinding().tabLayout.getTabAt(0), true);
        }
    }

    public SelectPhotoTabListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }
}
