/*
 * Builds the open-source notice router from the component, view and interactor providers, creating
 * a new router on every get(). OssNoticeComponent wraps this factory in DoubleCheck, so a single
 * router is reused.
 */
package app.settings.oss.notice;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kr.co.talvatix.tada.rider.root.main.menu.settings.oss.OssNoticeRouter;
import kr.co.talvatix.tada.rider.root.main.menu.settings.oss.OssNoticeView;
import dagger.internal.Preconditions;


public final class OssNoticeRouterProvider implements Factory {
    public final Provider<OssNoticeBuilder.OssNoticeDependency> componentProvider;
    public final Provider<OssNoticeInteractor> interactorProvider;
    public final Provider<OssNoticeView> viewProvider;

    public OssNoticeRouterProvider(Provider<OssNoticeBuilder.OssNoticeDependency> componentProvider, Provider<OssNoticeView> viewProvider, Provider<OssNoticeInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three values are fetched before any null check runs.
        OssNoticeBuilder.OssNoticeDependency ossNoticeDependency = this.componentProvider.get();
        OssNoticeView ossNoticeView = this.viewProvider.get();
        OssNoticeInteractor ossNoticeInteractor = this.interactorProvider.get();
        // Null checks run in the order component, view, interactor. The first null decides which
        // parameter name the exception reports.
        if (ossNoticeDependency == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        }
        if (ossNoticeView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (ossNoticeInteractor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // Arguments go in as view, interactor, component, not in the order the providers were
        // received.
        OssNoticeRouter ossNoticeRouter = new OssNoticeRouter(ossNoticeView, ossNoticeInteractor, ossNoticeDependency);
        Preconditions.checkNotNull(ossNoticeRouter, "Cannot return null from a non-@Nullable @Provides method");
        return ossNoticeRouter;
    }
}
