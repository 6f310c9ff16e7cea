/*
 * Builds a TokenRefreshRequest for a filtered list of users. FilteredUsersLookup captures eleven
 * filter values and, when invoked with an ApiService, returns that service's getFilteredUsers call
 * built from them. The request class itself only forwards its constructor arguments into the
 * lookup.
 */
package app.api.browsed;

import app.api.ApiService;
import app.api.TokenRefreshRequest;

import de.brivoza.app.model.api.filter.GetFilteredUsersResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilteredUsersRequest extends TokenRefreshRequest<GetFilteredUsersResponse> {

  public static final class FilteredUsersLookup extends Lambda implements Function1 {
    public final Boolean isMale;

    public final Integer minAge;

    public final Integer maxAge;

    public final String cityId;

    public final Boolean verified;

    public final Double rating;

    public final Integer minLikes;

    public final Integer maxLikes;

    public final String sortBy;

    public final String language;

    public final String country;



    /**
     * Every value is boxed and may be null; each one is passed unchanged. Two same-typed
     * neighbours such as minAge and maxAge, or minLikes and maxLikes, would still compile if
     * swapped, but would query the wrong range.
     */
    public FilteredUsersLookup(Boolean isMale, Integer minAge, Integer maxAge, String cityId, Boolean verified, Double rating, Integer minLikes, Integer maxLikes, String sortBy, String language, String country) {
      super(1);

      this.isMale = isMale;
      this.minAge = minAge;
      this.maxAge = maxAge;
      this.cityId = cityId;
      this.verified = verified;
      this.rating = rating;
      this.minLikes = minLikes;
      this.maxLikes = maxLikes;
      this.sortBy = sortBy;
      this.language = language;
      this.country = country;
    }

    @Override
    public Object invoke(Object o) {
      // The argument must be an ApiService; anything else fails here with ClassCastException.
      ApiService s = (ApiService) o;
      return s.getFilteredUsers(this.isMale, this.minAge, this.maxAge, this.cityId, this.verified, this.rating, this.minLikes, this.maxLikes, this.sortBy, this.language, this.country);
    }
  }


  /**
   * The filter values are fixed at construction; the service is only called when the lookup is
   * invoked.
   */
  public FilteredUsersRequest(Boolean isMale, Integer minAge, Integer maxAge, String cityId, Boolean verified, Double rating, Integer minLikes, Integer maxLikes, String sortBy, String language, String country) {
    super(new FilteredUsersLookup(isMale, minAge, maxAge, cityId, verified, rating, minLikes, maxLikes, sortBy, language, country));
  }
}
