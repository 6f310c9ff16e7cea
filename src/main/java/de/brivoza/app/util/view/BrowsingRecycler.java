/*
 * A PagingRecyclerView that creates a BrowsingRecyclerScrollListener bound to itself, registers it
 * in the constructor, and exposes the same instance through getOnScroll.
 */
package de.brivoza.app.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.BrowsingRecyclerScrollListener;
import app.ui.list.PagingRecyclerView;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A paging recycler view that registers its own scroll listener.
 */
public final class BrowsingRecycler extends PagingRecyclerView {

  @NotNull
  public final RecyclerView.OnScrollListener onScrollListener = new BrowsingRecyclerScrollListener(this);

  @NotNull
  public final RecyclerView.OnScrollListener getOnScroll() {
    return this.onScrollListener;
  }

  public BrowsingRecycler(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    Intrinsics.checkNotNullParameter(context, "context");
    new LinkedHashMap();
    // Removing before adding keeps exactly one registration of this listener, even if it was
    // already attached.
    this.removeOnScrollListener(this.onScrollListener);
    this.addOnScrollListener(this.onScrollListener);
  }
}
