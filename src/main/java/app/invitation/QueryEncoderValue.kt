package app.invitation

/** Encodes one POST parameter as `key=value`, the value URL-encoded (the web browser's QueryEncoder). */
val QueryEncoder: (Map.Entry<String, String>) -> CharSequence = app.webbrowser.di.QueryEncoder
