package app.welnelia

import app.rib.actionable.getIfActive

// 주어진 interactor 에 바인딩된 getIfActive 함수 참조.
internal fun getIfActiveReference(receiver: WelneLiaInteractor): () -> WelneLiaInteractor? =
    receiver::getIfActive
