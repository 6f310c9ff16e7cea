/*
 * Decides when to show a rating dialog for the first pending user review. On construction it
 * switches to the shared UserReviews list, observes that list and ChatRepository's connection
 * state, and tries once; any list change tries again. A try only proceeds when the device is
 * online and ChatRepository reports a connection; it then runs through withContext on the fragment
 * to keep, replace or open the RateDialogFragment. release must be called to detach both
 * observers, which RateReviewFragment does in onStop.
 */
package app.review;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.adapter.ListObserverBase;

import app.base.ContextViewModel;
import app.base.ValueConsumer;

import de.brivoza.app.model.firebase.review.UserReview;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import session.BrowsingSession;

import events.Callback;

import app.review2.RateDialogFragment;

import app.chat2.ChatRepository;

import app.sync2.UserReviews;

import app.util.ResourceUtils;

public final class RateReviewPresenter extends ContextViewModel<RateReviewFragment> {
    /**
     * Holds the shared UserReviews list while the presenter is live and a fresh empty
     * BrowsingSession after release, so a late call then finds no review.
     */
    public BrowsingSession<UserReview> reviews;
    /**
     * Built by ValueConsumer with this presenter; it is registered on
     * ChatRepository.connectedState in the constructor and removed in release.
     */
    public final Callback<Boolean> connectionObserver;
    /**
     * Re-runs showReviewDialog on every list change, whatever the change was.
     */
    public final ListObserverBase<UserReview> reviewListener;

    public RateReviewPresenter(RateReviewFragment rateReviewFragment) {
        super(rateReviewFragment);
        this.reviews = new BrowsingSession<>();
        this.reviewListener = new ListObserverBase<UserReview>() {
            @Override
            public void onChanged(ObservableList<UserReview> sender) {
                Intrinsics.checkNotNullParameter(sender, "sender");
                showReviewDialog();
            }
        };
        this.connectionObserver = new ValueConsumer(this, 1);
        UserReviews userReviews = UserReviews.instance;
        this.reviews = UserReviews.reviews;
        this.reviews.addObserver(reviewListener);
        ChatRepository chatRepository = ChatRepository.instance;
        ChatRepository.connectedState.addObserver(connectionObserver);
        // Initial try, so a review already pending at start is shown without waiting for a list
        // change.
        showReviewDialog();
    }

    @Override
    public void release() {
        this.reviews.removeObserver(this.reviewListener);
        // The observer is removed before the field is swapped; removing after the swap would
        // target the empty list and leave the shared one observed.
        this.reviews = new BrowsingSession<>();
        ChatRepository chatRepository = ChatRepository.instance;
        Callback<Boolean> observer = this.connectionObserver;
        Intrinsics.checkNotNullParameter(observer, "observer");
        ChatRepository.connectedState.removeObserver(observer);
        super.release();
    }

    public final void showReviewDialog() {
        // When either check fails nothing is scheduled, so the dialog waits for a later call.
        if (ResourceUtils.isOnline()) {
            ChatRepository chatRepository = ChatRepository.instance;
            if (ChatRepository.connected) {
                final class ShowDialogAction extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object obj) {
                        FragmentActivity fragmentHost = (RateReviewFragment) obj;
                        Intrinsics.checkNotNullParameter(fragmentHost, "$this$onUI");
                        // The next review is the list's first element, or null for an empty list,
                        // read when the action runs rather than when it was scheduled.
                        UserReview nextReview = RateReviewPresenter.this.reviews.isEmpty() ? null : RateReviewPresenter.this.reviews.get(0);
                        List reviewList = RateReviewPresenter.this.reviews;
                        Intrinsics.checkNotNullParameter(reviewList, "list");
                        FragmentManager supportFragmentManager = fragmentHost.getSupportFragmentManager();
                        String tag = "RateDialogFragment";
                        // The tag is the only link to an earlier dialog, so the lookup and show
                        // must use the same string.
                        RateDialogFragment rateDialogFragment = (RateDialogFragment) supportFragmentManager.findFragmentByTag(tag);
                        Dialog dialog = null;
                        if (rateDialogFragment != null) {
                            dialog = rateDialogFragment.getDialog();
                        }
                        // A visible dialog is kept while its review is still pending, otherwise it is replaced.
                        if (!(rateDialogFragment == null) && dialog != null && dialog.isShowing()) {
                            Log.d("__RATE", "already showing");
                            // Example: the list holds reviews A and B and the visible dialog shows
                            // A, so it is kept. Once A leaves the list, that dialog is dismissed
                            // and a new one opens for B, or none if the list is empty.
                            if (reviewList.contains(rateDialogFragment.getReviewArgument())) {
                                return Unit.INSTANCE;
                            }
                            rateDialogFragment.dismiss();
                        }
                        if (nextReview != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("EXTRA_REVIEW", nextReview);
                            RateDialogFragment newDialog = new RateDialogFragment();
                            newDialog.setArguments(bundle);
                            FragmentManager fragmentManager = fragmentHost.getSupportFragmentManager();
                            newDialog.show(fragmentManager, tag);
                        }
                        return Unit.INSTANCE;
                    }

                    public ShowDialogAction() {
                        super(1);
                    }
                }
                withContext(new ShowDialogAction());
            }
        }
    }
}
