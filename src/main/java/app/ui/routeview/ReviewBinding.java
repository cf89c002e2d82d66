/*
 * Holds the review screen rooted at a ReviewView: a header, a rating view, an improvements view,
 * an image, and the scroll and content containers around them.
 */
package app.ui.routeview;

import kr.co.talvatix.tada.rider.root.main.review.RatingView;
import kr.co.talvatix.tada.rider.root.main.review.ReviewImprovementsView;
import kr.co.talvatix.tada.rider.root.main.review.ReviewPerfectView;
import kr.co.talvatix.tada.rider.root.main.review.ReviewView;
import kr.co.talvatix.tada.rider.root.main.review.RideReviewHeaderView;
import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaScrollView;
import kr.co.talvatix.tada.widget.TadaTextView;

public final class ReviewBinding {
  public final RideReviewHeaderView headerView;

  public final RatingView ratingView;

  public final TadaImageView imageView;

  public final ReviewImprovementsView improvementsView;

  public final TadaConstraintLayout rootLayout;

  public final TadaLinearLayout contentLayout;

  public final TadaScrollView scrollView;

  /**
   * titleText, perfectView and the root are accepted but not stored, so code that needs the
   * perfect-rating view has to get it elsewhere. rootLayout is a constraint layout and
   * contentLayout a linear layout, so mixing the two up fails to compile.
   */
  public ReviewBinding(ReviewView rootView, TadaTextView titleText,
      TadaImageView imageView, TadaConstraintLayout rootLayout, RideReviewHeaderView headerView,
      RatingView ratingView, ReviewImprovementsView improvementsView,
      ReviewPerfectView perfectView, TadaScrollView scrollView,
      TadaLinearLayout contentLayout) {
    this.headerView = headerView;
    this.ratingView = ratingView;
    this.imageView = imageView;
    this.improvementsView = improvementsView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }
}
