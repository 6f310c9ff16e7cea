/*
 * Screen host for review prompts. It creates a RateReviewPresenter each time it starts and
 * releases and drops it when it stops, so the presenter's observers exist only while the screen is
 * started.
 */
package app.review;

import android.os.Bundle;

import java.util.LinkedHashMap;

public class RateReviewFragment extends BaseActivity {
    public RateReviewPresenter reviewPresenter;

    public RateReviewFragment() {
        super();
        new LinkedHashMap();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.reviewPresenter = new RateReviewPresenter(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        RateReviewPresenter rateReviewPresenter = this.reviewPresenter;
        if (rateReviewPresenter != null) {
            rateReviewPresenter.release();
        }
        this.reviewPresenter = null;
    }
}
