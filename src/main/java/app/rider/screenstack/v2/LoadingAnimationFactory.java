/*
 * Builds a LoadingController from the ScreenStackView's loading view and loading dim view,
 * together with two raw animation resources.
 */
package app.rider.screenstack.v2;

import app.codeform.input.LoadingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.screen_stack.ScreenStackView;

public final class LoadingAnimationFactory implements Factory<LoadingController> {
  public final Provider<ScreenStackView> viewProvider;

  public LoadingAnimationFactory(Provider<ScreenStackView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoadingController get() {
    // The view is read only when get runs, so the provider must already hold it; the component
    // supplies a fixed-instance provider over the constructor's view.
    ScreenStackView view = viewProvider.get();
    // Each call builds a new controller; sharing comes from the component's caching wrapper.
    return Preconditions.checkNotNull(
        new LoadingController(view.getLoadingView(), view.getLoadingDim(), R.raw.ani_loading_circle,
            R.raw.ani_loading_circle_complete), "Cannot return null from a non-@Nullable @Provides method");
  }

}
