/*
 * Builds typed preference items for named domains on top of a PreferenceDelegate, and keeps every
 * item it builds in a multimap keyed by domain. Each factory method constructs an item, calls the
 * onRegistered hook, and then registers it. runDomainCallbacks and runAllCallbacks later reset the
 * items of one domain or of all domains. Register and both reset loops synchronize on the multimap
 * itself, so they never interleave.
 */
package app.prefs.storage

import app.multimap.LinkedSetMultiMap
import app.multimap.MultiMap
import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

abstract class ReactiveStore<D : ReactiveStore.Domain>(
  val storage: PreferenceDelegate
) {
  /**
   * Filled only by register; read by the reset methods and by clearAllDomains to find the domains
   * to clear.
   */
  val subscriptions: MultiMap<D, PreferenceItem<D>> = LinkedSetMultiMap()

  fun register(domain: D, item: PreferenceItem<D>) {
    synchronized(subscriptions) {
      subscriptions.put(domain, item)
    }
  }

  fun runDomainCallbacks(domain: D) {
    synchronized(subscriptions) {
      subscriptions.get(domain).forEach { it.reset() }
    }
  }

  fun runAllCallbacks() {
    synchronized(subscriptions) {
      subscriptions.values().forEach { it.reset() }
    }
  }

  /**
   * The primitive boolean class is passed so that SharedPreferenceStore's exact type match picks
   * getBoolean and putBoolean instead of the serializer.
   */
  fun booleanItem(domain: D, itemName: String, initialValue: Boolean): ValuePreference<D, Boolean> = ValuePreference<D, Boolean>(storage, domain, itemName, initialValue, Boolean::class.javaPrimitiveType!!).also {
    onRegistered(domain, it)
    register(domain, it)
  }

  /**
   * The stored type is a parameterized List, so listItem(d, "tags", String::class) describes
   * List<String>; an item with nothing stored starts as an empty list.
   */
  fun <T : Any> listItem(domain: D, itemName: String, type: KClass<T>): ValuePreference<D, List<T>> = ValuePreference<D, List<T>>(storage, domain, itemName, emptyList(), Types.newParameterizedType(List::class.java, type.java)).also {
    onRegistered(domain, it)
    register(domain, it)
  }

  /**
   * A list item holding at most capacity elements of the given type; it starts empty.
   */
  fun <T : Any> mapListItem(domain: D, itemName: String, capacity: Int, type: KClass<T>): ListPreference<D, T> = ListPreference<D, T>(storage, domain, itemName, capacity, type.java).also {
    onRegistered(domain, it)
    register(domain, it)
  }

  fun longItem(domain: D, itemName: String, initialValue: Long): ValuePreference<D, Long> = ValuePreference<D, Long>(storage, domain, itemName, initialValue, Long::class.javaPrimitiveType!!).also {
    onRegistered(domain, it)
    register(domain, it)
  }

  fun <T : Any> objectItem(domain: D, itemName: String, itemClazz: KClass<T>): NullablePreference<D, T> = NullablePreference<D, T>(storage, domain, itemName, itemClazz.java).also {
    onRegistered(domain, it)
    register(domain, it)
  }

  fun stringItem(domain: D, itemName: String): NullablePreference<D, String> = NullablePreference<D, String>(storage, domain, itemName, String::class.java).also {
    onRegistered(domain, it)
    register(domain, it)
  }

  // Called for every new item right before it is registered; does nothing.
  fun onRegistered(domain: D, item: PreferenceItem<D>) {
  }

  fun clearAllDomains() {
    // Runs on the io scheduler without the caller waiting, and any error is dropped by
    // onErrorComplete; unlike remove, it resets no items.
    Completable.fromCallable {
      subscriptions.keySet().forEach { domain ->
        storage.clear(domain.domainName)
      }
    }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
  }

  /**
   * Clears the stored values of one domain and resets its registered items (used on logout).
   */
  fun remove(domain: D) {
    // Runs synchronously on the caller's thread, then resets only the items registered under this
    // domain.
    storage.clear(domain.domainName)
    runDomainCallbacks(domain)
  }

  /**
   * domainName names the storage area handed to storage.clear; SharedPreferenceStore uses it as
   * the preferences file name.
   */
  interface Domain {
    val domainName: String
  }
}
