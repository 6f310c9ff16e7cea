package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.profile2.ProfileViewModel;

import de.brivoza.app.util.view.ProgressFrameLayout;

/**
 * Base for the progress layout binding. Subclasses push the model into the views when
 * setProgressModel is called.
 */
public abstract class ProgressBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;
  public final View contentView;
  public final ProgressFrameLayout progressLayout;

  public ProfileViewModel progressModel;

  public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressFrameLayout progressLayout, View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLayout = progressLayout;
    this.contentView = contentView;
  }

  public abstract void setProgressModel(ProfileViewModel progressModel);
}
