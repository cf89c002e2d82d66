/*
 * Builds one Moshi instance on first access, with the EnumJsonAdapter factory registered, and
 * reuses it afterwards.
 */
package app.di.module

import app.json.adapters.EnumJsonAdapter
import com.squareup.moshi.Moshi

class MoshiProvider {

    val moshi by lazy {
        Moshi.Builder().add(EnumJsonAdapter.FACTORY).build()
    }

}
