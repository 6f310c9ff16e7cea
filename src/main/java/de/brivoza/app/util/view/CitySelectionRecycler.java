/*
 * A PagingRecyclerView that creates a CitySelectionRecyclerScrollListener bound to itself,
 * registers it in the constructor, and returns the same instance from getOnScroll.
 */
package de.brivoza.app.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CitySelectionRecyclerScrollListener;
import app.ui.list.PagingRecyclerView;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A modified version of {@link PagingRecyclerView} that uses its own scroll listener, for use
 * in city selection lists.
 */
public final class CitySelectionRecycler extends PagingRecyclerView {
  @NotNull
  public final RecyclerView.OnScrollListener onScrollListener = new CitySelectionRecyclerScrollListener(this);

  @NotNull
  public final RecyclerView.OnScrollListener getOnScroll() {
    return this.onScrollListener;
  }

  public CitySelectionRecycler(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    Intrinsics.checkNotNullParameter(context, "context");
    new LinkedHashMap();
    // Removing first means the add leaves a single registration of this listener, never two.
    this.removeOnScrollListener(this.onScrollListener);

    this.addOnScrollListener(this.onScrollListener);
  }
}
