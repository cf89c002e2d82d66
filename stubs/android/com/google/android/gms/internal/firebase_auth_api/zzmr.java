// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a reply body read from the sign-in service.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzmr {
}
