/*
 * Wraps one FeedbackCust so that Gson writes its fields as a nested object under the single key
 * feedbackCust. The constructor stores the given object as is.
 */
package vn.com.cyretro.amiscrmmisajsc.model.setting;

import com.google.gson.annotations.SerializedName;

public class FeedBackItem {
    @SerializedName("feedbackCust")
    private FeedbackCust feedbackCust;

    public FeedBackItem(FeedbackCust feedbackCust) {
        this.feedbackCust = feedbackCust;
    }

    public FeedbackCust getFeedbackCust() {
        return this.feedbackCust;
    }

    public void setFeedbackCust(FeedbackCust feedbackCust) {
        this.feedbackCust = feedbackCust;
    }
}
