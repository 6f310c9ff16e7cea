/*
 * Abstract binding base for the profile fragment layout, holding a progress frame, a content view
 * and the ProfileViewModel that subclasses bind through setProgressModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.profile2.ProfileViewModel;

import de.brivoza.app.R;
import de.brivoza.app.util.view.ProgressFrameLayout;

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

  // 37 is the id the subclasses notify when the model changes
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false to report the variable as not handled; a value of the wrong type
    // fails with ClassCastException in the cast.
    if (variableId != 37) {
      return false;
    }
    setProgressModel((ProfileViewModel) variable);
    return true;
  }

  public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_profile through DataBindingUtil, whose result is cast to this type, so the
    // layout must produce a ProgressBinding subclass.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot);
  }
}
