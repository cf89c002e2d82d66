package app.cab.confirm.di

/** What the business reason dialog shows under its title: the business profile's name. */
data class BizReasonEditState(val subtitle: String)
