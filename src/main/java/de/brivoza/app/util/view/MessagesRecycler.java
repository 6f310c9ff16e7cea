/*
 * A PagingRecyclerView for chat lists that registers its own MessagesRecyclerScrollListener and
 * exposes it through getOnScroll. It also watches flings and calls ResourceUtils.handleFastFling
 * for a fast upward one, rate-limited by a stored timestamp.
 */
package de.brivoza.app.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.MessagesRecyclerScrollListener;
import app.ui.list.PagingRecyclerView;
import app.util.ResourceUtils;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A modified version of {@link PagingRecyclerView} that uses its own scroll listener, for use in
 * chat lists.
 */
public final class MessagesRecycler extends PagingRecyclerView {

  @NotNull
  public final RecyclerView.OnScrollListener onScrollListener = new MessagesRecyclerScrollListener(this);

  /**
   * Starts at 0, so the first qualifying fling always passes the two-second check.
   */
  public long lastRefreshTime;

  @NotNull
  public final RecyclerView.OnScrollListener getOnScroll() {
    return this.onScrollListener;
  }

  @Override
  public boolean fling(int velocityX, int velocityY) {
    final long currentTimeMillis = System.currentTimeMillis();

    // A fast upward fling, handled at most once every two seconds.
    if (currentTimeMillis - lastRefreshTime > 2000L && velocityY <= -6000) {
      ResourceUtils.handleFastFling(this.getContext());
      lastRefreshTime = currentTimeMillis;
    }

    // The fling is always passed on, whether or not the handler ran.
    return super.fling(velocityX, velocityY);
  }

  public MessagesRecycler(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    Intrinsics.checkNotNullParameter(context, "context");
    new LinkedHashMap();
    // Removing first means the add leaves a single registration of this listener.
    removeOnScrollListener(this.onScrollListener);
    addOnScrollListener(this.onScrollListener);
  }
}
