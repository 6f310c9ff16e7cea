/*
 * Feeds a ViewPager with one page per BrowsedUser, each page a BrowsedUserBinding filled with the
 * user, a formatted rating and click callbacks. The city name is loaded asynchronously and written
 * into that page's binding by CityNameCallback. The adapter keeps its own list, which setUsers
 * replaces as a whole before notifying the pager. Each page's root view is both the child added to
 * the container and the key returned to the pager.
 */
package app.ui.browsed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.cities.CityDatabase;
import app.databinding.BrowsedUserBinding;
import app.locale.LanguageSettings;

import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.model.common.cities.CityBasicInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

public final class BrowsedUserAdapter extends PagerAdapter {
  public final Context context;
  public final boolean showActions;
  public final Function1<BrowsedUser, Unit> giftClickListener;
  public final Function1<BrowsedUser, Unit> textClickListener;
  public final Function0<Unit> rateClickListener;
  /**
   * The adapter's own list; setUsers clears and refills it, so a caller's list is copied and never
   * held.
   */
  public final ArrayList<BrowsedUser> users;
  /**
   * Singleton CityDatabase, used here only to resolve city names.
   */
  public final CityDatabase imageLoader;

  /**
   * Instantiate item
   */
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    LayoutInflater inflater = LayoutInflater.from(this.context);
    BrowsedUserBinding binding = BrowsedUserBinding.inflate(inflater);
    BrowsedUser user = this.users.get(position);
    // The lookup is keyed by the user's city id and the current app language. The callback holds
    // this page's binding, so the answer lands on the page that asked for it.
    this.imageLoader.loadCityInfoAsync(user.getCityId(), LanguageSettings.INSTANCE.getLanguage(), new CityNameCallback(binding));
    binding.setUser(user);
    binding.setIsMale(this.showActions);
    float rating = user.getRating();
    // At most two decimal places and no trailing zeros: a rating of 4.25 shows as 4.25, and 3.0
    // shows as 3.
    binding.setSubtitle((new DecimalFormat("##.##")).format(Float.valueOf(rating)).toString());
    binding.setOnRetryClick(this.rateClickListener);
    binding.setOnRetryClick(this.rateClickListener);
    binding.setOnMessageClick(this.giftClickListener);
    binding.setOnProfileClick(this.textClickListener);
    // The root is added to the container before pending bindings run, and that same root is
    // returned as the page key.
    container.addView(binding.getRoot());
    binding.executePendingBindings();
    View root = binding.getRoot();
    return root;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // object is the root view returned by instantiateItem, so it can be removed directly.
    container.removeViewInLayout((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Pages are keyed by their root view, so a view matches only the object that is that view.
    return Objects.equals(view, object);
  }

  @Override
  public int getCount() {
    return this.users.size();
  }

  public final void setUsers(ArrayList<BrowsedUser> list) {
    this.users.clear();
    this.users.addAll(list);
    notifyDataSetChanged();
  }

  public BrowsedUserAdapter(Context context, boolean showActions, Function1<? super BrowsedUser, Unit> giftClickListener, Function1<? super BrowsedUser, Unit> textClickListener, Function0<Unit> rateClickListener) {
    super();

    this.context = context;
    this.showActions = showActions;
    this.giftClickListener = (Function1<BrowsedUser, Unit>) giftClickListener;
    this.textClickListener = (Function1<BrowsedUser, Unit>) textClickListener;
    this.rateClickListener = rateClickListener;
    this.users = new ArrayList<>();
    this.imageLoader = CityDatabase.getInstance();
  }

  // Shows the loaded city name in the item's binding.
  public static final class CityNameCallback extends Lambda implements Function1 {
    public final BrowsedUserBinding binding;

    public CityNameCallback(BrowsedUserBinding binding) {
      super(1);
      this.binding = binding;
    }

    /**
     * Writes the city name into the binding created for the page when its lookup started.
     */
    @Override
    public Object invoke(Object o) {
      CityBasicInfo info = (CityBasicInfo) o;
      binding.setDescriptionFormat(info.getCityName());
      return Unit.INSTANCE;
    }
  }
}
