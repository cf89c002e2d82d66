package app.singleinput.di

/**
 * The form's init params under the names the favorite place editor gives them: description is
 * the subtitle and hint the placeholder.
 */
@Suppress("FunctionName")
fun SingleInputFormParams(
    title: String?,
    description: String?,
    hint: String?,
    prefilledText: String?,
    buttonText: String?
): SingleInputFormInitParams = SingleInputFormInitParams(title, description, hint, prefilledText, buttonText)
