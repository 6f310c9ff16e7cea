/*
 * Click handler bound to one photo row. When animate is set, it scales the row's container between
 * full size and the holder's scale over 350 ms and flips the holder's selection flag. In both
 * modes it then reports the holder's adapter position and bound label to onClick, if one is set.
 */
package gallery.selection;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.databinding.ObservableBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PhotoSelectAnimation extends Lambda implements Function0 {
    public final boolean animate;
    public final PhotoViewHolder holder;
    public final Function2<Integer, String, Unit> onClick;

    public PhotoSelectAnimation(boolean animate, PhotoViewHolder holder, Function2<? super Integer, ? super String, Unit> onClick) {
        super(0);
        this.animate = animate;
        this.holder = holder;
        this.onClick = (Function2<Integer, String, Unit>) onClick;
    }

    @Override
    public Object invoke() {
        if (this.animate) {
            PhotoViewHolder holder = this.holder;
            float from;
            // The start size follows the current selection flag, matching what onBindViewHolder
            // set: a selected row starts at 0.85 and animates to 1.0.
            if (holder.selection.get()) {
                from = holder.scale;
            } else {
                from = 1.0F;
            }

            // Scale toward the other state: shrink when unselected, restore when selected
            float to;
            if (from == 1.0F) {
                to = holder.scale;
            } else {
                to = 1.0F;
            }

            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(this.holder.binding.container, "scaleX", new float[]{from, to}),
                    ObjectAnimator.ofFloat(this.holder.binding.container, "scaleY", new float[]{from, to}));
            set.setDuration(350L);
            set.start();
            ObservableBoolean selection = this.holder.selection;
            // The flag is flipped after the animation starts, so the next tap animates back the
            // other way; selectedUrls in the adapter is not touched here.
            selection.set(!selection.get());
        }

        Function2<Integer, String, Unit> onClick = this.onClick;
        if (onClick != null) {
            // This can be RecyclerView.NO_POSITION (-1) for a row being removed, and it is passed
            // on unchanged.
            Integer position = this.holder.getAdapterPosition();
            String label = this.holder.binding.mLabel;
            // A missing label is reported as an empty string instead of null.
            onClick.invoke(position, label == null ? "" : label);
        }

        return Unit.INSTANCE;
    }
}
