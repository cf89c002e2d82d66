/*
 * Keeps the context and API options used to create an auth client and starts that creation as soon
 * as the object is built. It also builds AuthUser objects from account responses, which the
 * sign-in tasks use in deliverResult.
 */
package auth.internal.requests;

import android.content.Context;

import app.AppInstance;
import auth.model.AuthUser;
import auth.model.ProviderUserInfo;
import auth.model.UserMetadata;
import shared.util.Utils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzf;
import com.google.android.gms.internal.firebase_auth_api.zzk;
import com.google.android.gms.internal.firebase_auth_api.zzmz;
import com.google.android.gms.internal.firebase_auth_api.zzno;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public final class UserFactory extends RideContext<ApiKeyOptions> {
	public final Context context;
	public final ApiKeyOptions apiOptions;
	public final Future<ClientHolder<ApiKeyOptions>> pendingFuture;

	public UserFactory(Context context, ApiKeyOptions options) {
		this.context = context;
		this.apiOptions = options;
		// Runs after context and apiOptions are set, because createFuture reads both. At this
		// point pendingFuture is still null, so the call takes the branch that submits a new
		// FutureCallable.
		pendingFuture = this.createFuture();
	}

	@VisibleForTesting
	public static AuthUser buildUser(AppInstance app, zzmz response) {
		Preconditions.checkNotNull(app);
		Preconditions.checkNotNull(response);
		// The list always starts with one entry built from the response itself under the
		// "firebase" label, then one entry per provider item; for example, two provider items give
		// three entries.
		ArrayList userInfos = new ArrayList<>();
		userInfos.add(new ProviderUserInfo(response, "firebase"));
		List<zzno> providerDataList = response.zzj();
		// A null or empty provider list leaves only the first entry.
		if (providerDataList != null && !providerDataList.isEmpty()) {
			for(int i = 0; i < providerDataList.size(); ++i) {
				userInfos.add(new ProviderUserInfo(providerDataList.get(i)));
			}
		}
		AuthUser result = new AuthUser(app, userInfos);
		// Metadata is built from zzh() and zzg(), and the flag, extra value and factor list are
		// copied onto the user after construction.
		result.metadata = new UserMetadata(response.zzh(), response.zzg());
		result.accountFlag = response.zzi();
		result.accountExtra = response.zzl();
		result.setFactors(Utils.toFactorList(response.zzm()));
		return result;
	}

	@Override
	public final Future<ClientHolder<ApiKeyOptions>> createFuture() {
		// reuse the future started in the constructor
		if (pendingFuture != null) {
			return pendingFuture;
		}
		else {
			// The callable is submitted to the executor returned by zzf.zza().zza(zzk.zzb), so
			// client creation runs off the calling thread and its result is read through the
			// returned Future.
			FutureCallable callable = new FutureCallable(apiOptions, context);
			return zzf.zza().zza(zzk.zzb).submit(callable);
		}
	}
}
