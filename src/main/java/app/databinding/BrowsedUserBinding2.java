/*
 * Binds one browsed user's data to a row of views: name, trimmed description, formatted location,
 * subtitle, avatar and a message button. Each setter stores its value, sets one bit in dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and only
 * touches views whose mask matches. Three PositionClickListener instances route clicks back to
 * onItemClick by id, which reads the current callback field at click time. invalidateAll sets bit
 * 0x80, which every mask contains, so the first pass fills every view and attaches the click
 * listeners.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiTextView;

import app.animation.ImageBindingsKt;
import app.ui.listeners.PositionClickListener;
import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class BrowsedUserBinding2 extends BrowsedUserBinding implements
	PositionClickListener.ClickCallback {
	
	/**
	 * Maps main_container to slot 9 of the ten-slot bindings array, which the constructor hands to
	 * the parent as its last view.
	 */
	public static final SparseIntArray viewsWithIds;
	// views
	public final ImageView avatarView;
	public final LinearLayout textContainer;
	public final EmojiTextView locationView;
	public final View.OnClickListener onNameClick;
	/**
	 * Bits: 0x1 descriptionFormat, 0x2 isMale, 0x4 subtitle, 0x8 user, 0x10 onProfileClick, 0x20
	 * onRetryClick, 0x40 onMessageClick, 0x80 full rebind. Starts at -1, so bindings count as
	 * pending until the constructor's invalidateAll replaces it with 0x80.
	 */
	public long dirtyFlags = -1;
	public final EmojiTextView nameView;
	public final View.OnClickListener onMoreClick;
	public final TextView statusText;
	public final View.OnClickListener onMainClick;
	public final EmojiTextView descriptionView;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.main_container, 9);
	}
	
	public BrowsedUserBinding2(DataBindingComponent bindingComponent,
	                           View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
			null, viewsWithIds));
	}
	
	private BrowsedUserBinding2(DataBindingComponent bindingComponent, View root,
	                            Object[] bindings) {
		super(bindingComponent, root, 0,
			(Button) bindings[8], (Button) bindings[7],
			(FrameLayout) bindings[0], (View) bindings[9]);
		// Each bound view's tag is cleared once it is taken from the array, and the root then gets
		// this binding under R.id.dataBinding so it can be looked up from the view.
		this.messageButton.setTag(null);
		this.profileButton.setTag(null);
		this.container.setTag(null);
		this.avatarView = (ImageView) bindings[1];
		this.avatarView.setTag(null);
		this.textContainer = (LinearLayout) bindings[2];
		this.textContainer.setTag(null);
		this.statusText = (TextView) bindings[3];
		this.statusText.setTag(null);
		this.nameView = (EmojiTextView) bindings[4];
		this.nameView.setTag(null);
		this.locationView = (EmojiTextView) bindings[5];
		this.locationView.setTag(null);
		this.descriptionView = (EmojiTextView) bindings[6];
		this.descriptionView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// listeners
		this.onNameClick = new PositionClickListener(this, 2);
		this.onMainClick = new PositionClickListener(this, 1);
		this.onMoreClick = new PositionClickListener(this, 3);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		// True while any bit is set, including the callback-only bits 0x10 to 0x40 that change no
		// view.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
	
	@Override
	public final void onItemClick(int id, View view) {
		switch (id) {
			case 2: {
				// localize variables for thread safety
				// onProfileClick
				Function1<BrowsedUser, Unit> onProfileClick = this.onProfileClick;
				// user
				BrowsedUser user = this.user;
				// onProfileClick != null
				boolean onProfileClickJavaLangObjectNull = (onProfileClick) != (null);
				
				
				// Only the callback is checked; a null user is passed on to it as is.
				if (onProfileClickJavaLangObjectNull) {
					
					
					onProfileClick.invoke(user);
				}
				break;
			}
			case 1: {
				// localize variables for thread safety
				// onRetryClick
				Function0<Unit> onRetryClick = this.onRetryClick;
				// onRetryClick != null
				boolean onRetryClickJavaLangObjectNull = (onRetryClick) != (null);
				
				
				if (onRetryClickJavaLangObjectNull) {
					
					
					onRetryClick.invoke();
				}
				break;
			}
			case 3: {
				// localize variables for thread safety
				// user
				BrowsedUser user = this.user;
				// onMessageClick
				Function1<BrowsedUser, Unit> onMessageClick = this.onMessageClick;
				// onMessageClick != null
				boolean onMessageClickJavaLangObjectNull = (onMessageClick) != (null);
				
				
				if (onMessageClickJavaLangObjectNull) {
					
					
					onMessageClick.invoke(user);
				}
				break;
			}
		}
	}
	
	@Override
	public void setDescriptionFormat(
			String DescriptionFormat) {
		this.descriptionFormat = DescriptionFormat;
		synchronized (this) {
			// Bit 0x1 is only in mask 0x89, so a new format recomputes just the location text.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(8);
		requestRebind();
	}
	
	@Override
	public void setOnMessageClick(
			Function1<BrowsedUser, Unit> OnMessageClick) {
		this.onMessageClick = OnMessageClick;
		synchronized (this) {
			// No mask in executeBindings includes 0x10, 0x20 or 0x40; a new callback takes effect
			// because onItemClick reads the field on each click.
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(25);
		requestRebind();
	}
	
	@Override
	public void executeBindings() {
		// Takes the pending bits into a local and clears the field under the lock, so a setter
		// running during this pass marks a bit for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String descriptionFormat = this.descriptionFormat;
		Boolean isMale = this.isMale;
		String subtitle = this.subtitle;
		BrowsedUser user = this.user;
		boolean userDescTrimIsEmpty = false;
		int messageButtonVisibility = 0;
		Drawable avatarPlaceholder = null;
		String userDescTrim = null;
		String userAvatar = null;
		String userName = null;
		String userFormattedDescription = null;
		
		// 0x8a covers isMale, user and full rebind. Example: after only setUser the flags are 0x8;
		// 0x8 & 0x8a is nonzero, so the placeholder is recomputed, but 0x8 & 0x82 is zero, so the
		// message button's visibility is left untouched.
		if ((dirtyFlags & 0x8aL) != 0) {
			
				// read ViewDataBinding.safeUnbox(isMale)
				boolean isMaleUnboxed = ViewDataBinding.safeUnbox(isMale);
				
				
				// safeUnbox turns a null isMale into false, so a null value yields the woman
				// background and a visible message button.
				if ((dirtyFlags & 0x82L) != 0) {
					
					if(isMaleUnboxed) { dirtyFlags |= 0x200L; } else { dirtyFlags |= 0x100L; }
				}
				if ((dirtyFlags & 0x8aL) != 0) {
					
					if(isMaleUnboxed) { dirtyFlags |= 0x800L; } else { dirtyFlags |= 0x400L; }
				}
			
			// read isMale ? View.GONE : View.VISIBLE
			messageButtonVisibility = ((dirtyFlags & 0x82L) != 0 && isMaleUnboxed) ? View.GONE : View.VISIBLE;
			
				// read isMale ? @drawable/rect_man_background : @drawable/rect_woman_background
				avatarPlaceholder = isMaleUnboxed ? AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.rect_man_background) : AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.rect_woman_background);
		}
		// 0x8b adds descriptionFormat to the user-driven masks; each inner check then reads only
		// the user fields its views need.
		if (((dirtyFlags & 0x8bL) != 0)) {
			
			
			if (((dirtyFlags & 0x88L) != 0)) {
				
					String userDesc = null;
					// With a null user, name, description, avatar and location all stay null and
					// are set as null text or image.
					if (user != null) {
						// read user.name
						userName = user.getName();
						// read user.desc
						userDesc = user.getDesc();
					}
					
					// read user.desc.trim()
					userDescTrim = userDesc != null ? userDesc.trim() : null;
					
					// A null description leaves userDescTrimIsEmpty false, so the description text
					// ends up null rather than the fallback string.
					if (userDescTrim != null) {
						// read user.desc.trim().isEmpty()
						userDescTrimIsEmpty = userDescTrim.isEmpty();
					}
					
					if (((dirtyFlags & 0x88L) != 0)) {
						if(userDescTrimIsEmpty) { dirtyFlags |= 0x2000L; } else { dirtyFlags |= 0x1000L; }
					}
			}
			if (((dirtyFlags & 0x8aL) != 0)) {
				
					// read user.avatar
					userAvatar = ((user != null) ? user.getAvatar() : null);
			}
			if (((dirtyFlags & 0x89L) != 0)) {
				
					// read user.formattedDescription(descriptionFormat)
					userFormattedDescription = ((user != null) ? user.formattedDescription(descriptionFormat) : null);
			}
		}
		// read user.desc.trim().isEmpty() ? @string/browsing_user_description : user.desc.trim()
		String userDescription = ((dirtyFlags & 0x88L) != 0) ? (userDescTrimIsEmpty ? this.descriptionView.getResources().getString(R.string.browsing_user_description) : userDescTrim) : null;
		// batch finished
		if ((dirtyFlags & 0x82L) != 0) {
			
			// GONE when isMale is true, VISIBLE otherwise; applied only when isMale changed or on
			// a full rebind.
			this.messageButton.setVisibility(messageButtonVisibility);
		}
		if ((dirtyFlags & 0x8aL) != 0) {
			
			// Gets the avatar URL (null for a null user) and the gender-based placeholder; runs
			// when either isMale or user changed.
			ImageBindingsKt.loadImage(this.avatarView, userAvatar, avatarPlaceholder);
		}
		if ((dirtyFlags & 0x80L) != 0) {
			
			// Attached only on a full rebind, since the listener objects are final and never
			// change.
			this.messageButton.setOnClickListener(onMoreClick);
			this.profileButton.setOnClickListener(onNameClick);
			this.textContainer.setOnClickListener(onMainClick);
		}
		if ((dirtyFlags & 0x84L) != 0) {
			
			TextViewBindingAdapter.setText(this.statusText, subtitle);
		}
		if ((dirtyFlags & 0x88L) != 0) {
			
			TextViewBindingAdapter.setText(this.nameView, userName);
			// An empty trimmed description shows the browsing_user_description string instead:
			// desc "  " trims to "" and shows the fallback, " Hi " shows "Hi", and a null desc
			// shows nothing.
			TextViewBindingAdapter.setText(this.descriptionView, userDescription);
		}
		if ((dirtyFlags & 0x89L) != 0) {
			
			// The text depends on both user and descriptionFormat, so a change to either refreshes
			// it.
			TextViewBindingAdapter.setText(this.locationView, userFormattedDescription);
		}
	}
	
	@Override
	public void setIsMale(
			Boolean IsMale) {
		this.isMale = IsMale;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(30);
		requestRebind();
	}
	
	@Override
	public void setOnRetryClick(
			Function0<Unit> OnRetryClick) {
		this.onRetryClick = OnRetryClick;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(52);
		requestRebind();
	}
	
	@Override
	public void setSubtitle(
			String Subtitle) {
		this.subtitle = Subtitle;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(53);
		requestRebind();
	}
	
	@Override
	public void setOnProfileClick(
			Function1<BrowsedUser, Unit> OnProfileClick) {
		this.onProfileClick = OnProfileClick;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(62);
		requestRebind();
	}
	
	@Override
	public void setUser(
			BrowsedUser User) {
		this.user = User;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(68);
		requestRebind();
	}
}
