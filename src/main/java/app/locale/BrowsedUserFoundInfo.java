/*
 * Immutable record of a lookup hit: the list position, the new like count, and the user before and
 * after the update, with field-wise equality, hash and text.
 */
package app.locale;

import de.brivoza.app.model.api.browsed.BrowsedUser;

public final class BrowsedUserFoundInfo {
    /**
     * Index of the matched entry in the searched list.
     */
    public final int position;
    public final int newLikeCount;
    public final BrowsedUser oldUser;
    public final BrowsedUser newUser;

    public BrowsedUserFoundInfo(final int position, final int newLikeCount, final BrowsedUser oldUser, final BrowsedUser newUser) {
        this.position = position;
        this.newLikeCount = newLikeCount;
        this.oldUser = oldUser;
        this.newUser = newUser;
    }

    /**
     * The int fields are compared first; the users go through Intrinsics.areEqual, which accepts
     * null on either side.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BrowsedUserFoundInfo)) {
            return false;
        } else {
            BrowsedUserFoundInfo other = (BrowsedUserFoundInfo) o;
            if (this.position != other.position) {
                return false;
            } else if (this.newLikeCount != other.newLikeCount) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oldUser, other.oldUser)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.newUser, other.newUser);
            }
        }
    }

    public int hashCode() {
        int positionHash = Integer.hashCode(this.position);
        // Uses a 31-multiplier fold: position 2 and count 5 give 2*31+5 = 67, then 67*31 plus
        // oldUser's hash. Both users must be non-null here, or hashCode throws.
        int partialHash = (positionHash * 31 + Integer.hashCode(this.newLikeCount)) * 31 + this.oldUser.hashCode();
        return partialHash * 31 + this.newUser.hashCode();
    }

    public String toString() {
        return "BrowsedUserFoundInfo(position=" + this.position + ", newLikeCount=" + this.newLikeCount + ", oldUser=" + this.oldUser + ", newUser=" + this.newUser + ")";
    }
}
