/*
 * Logs the message of an exception that stopped the SMS retriever client from starting.
 */
package auth.internal.requests;

import com.google.android.gms.tasks.OnFailureListener;

public final class SmsClientFailureListener implements OnFailureListener {
	@Override
	public final void onFailure(Exception exception) {
		// String.valueOf means a null exception message is logged as the text "null".
		SmsCodeRetriever.logger.e("SmsRetrieverClient failed to start: ".concat(String.valueOf(exception.getMessage())));
	}
}
