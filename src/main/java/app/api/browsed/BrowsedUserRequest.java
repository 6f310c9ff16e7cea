/*
 * Builds a TokenRefreshRequest for one browsed user by handing it UserLookup, a one-argument
 * function that, given an ApiService, returns that service's getUser call for the captured user
 * id.
 */
package app.api.browsed;

import app.api.ApiService;
import app.api.TokenRefreshRequest;

import de.brivoza.app.model.api.browsed.BrowsedUser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BrowsedUserRequest extends TokenRefreshRequest<BrowsedUser> {

  public static final class UserLookup extends Lambda implements Function1 {
    public final String userId;

    public UserLookup(String userId) {
      super(1);
      this.userId = userId;
    }

    @Override
    public Object invoke(Object o) {
      ApiService it = (ApiService) o;
      return it.getUser(this.userId);
    }
  }


  public BrowsedUserRequest(String userId) {
    super(new UserLookup(userId));
  }
}
