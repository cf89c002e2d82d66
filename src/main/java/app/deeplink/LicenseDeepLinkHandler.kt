/*
 * Chooses a licence screen from the activity query parameter: parseModel maps the value to LEGAL
 * or OSS, and createWorkflow turns that type into an activity class and attaches it through the
 * root interactor.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rider.root.RootInteractorContract
import com.naver.maps.map.app.LegalNoticeActivity
import com.naver.maps.map.app.OpenSourceLicenseActivity

class LicenseDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {
  override fun parseModel(intent: Intent): DeepLinkModel {
    // A link without data throws here before any query parameter is read.
    val data = intent.data ?: throw IllegalArgumentException("data must not be null.")
    // A missing or unrecognised value falls back to the legal notice
    val type = data.getQueryParameter("activity").let {
      when (it) {
        "oss" -> Model.ActivityType.OSS
        "legal" -> Model.ActivityType.LEGAL
        else -> Model.ActivityType.LEGAL
      }
    }
    return Model(type)
  }

  override fun createWorkflow(
    rootInteractor: RootInteractorContract,
    deepLinkModel: DeepLinkModel
  ): ActionableValueHolder<*, *> {
    deepLinkModel as Model
    // This when covers every enum value with no else branch, so adding a type stops compiling
    // until a branch is added here.
    val targetActivity = when (deepLinkModel.activityType) {
      Model.ActivityType.LEGAL -> LegalNoticeActivity::class.java
      Model.ActivityType.OSS -> OpenSourceLicenseActivity::class.java
    }
    return rootInteractor.attachChild(targetActivity)
  }

  data class Model(val activityType: ActivityType) : DeepLinkModel {
    enum class ActivityType {
      LEGAL, OSS
    }
  }
}
