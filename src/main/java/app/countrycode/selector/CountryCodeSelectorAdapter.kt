/*
 * Builds the country code selector list as a flat sequence of letter headers and country rows. The
 * sequence is built once, at construction, from the region list of libphonenumber. Rows are sorted
 * by display name, and a header is inserted wherever the leading letter changes. While the list is
 * built, the header letters and their adapter positions are recorded so that an index can jump to
 * them. Row types map to view holders by enum ordinal. Taps on country rows come out of
 * itemTapObservable.
 */
package app.countrycode.selector

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaTextView
import java.util.HashMap
import java.util.Locale

class CountryCodeSelectorAdapter(
        context: Context
) : LifecycleViewAdapter<LifecycleViewHolder>() {
    /**
     * Each resource string must be exactly one character, or single() throws. getSearchingLetter
     * indexes this list.
     */
    private val consonants: List<Char> = context.resources.getStringArray(R.array.koreanConsonants).map { it.single() }
    val letterHeaders = ArrayList<Char>()
    val letterPositions = HashMap<Char, Int>()
    /**
     * Declaration order matters here. createItems reads consonants and fills letterHeaders and
     * letterPositions, so those properties must be initialised above this line.
     */
    private var items = createItems()
    internal val itemTapSubject = PublishSubject.create<Item.CountryItem>()
    val itemTapObservable: Observable<Item.CountryItem> = itemTapSubject.hide()
    /**
     * The array is indexed by ordinal, matching getItemViewType, so enum order decides which view
     * type number means which row.
     */
    private val viewTypes = ViewType::class.java.enumConstants as Array<ViewType>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        super.bind(holder, position)

        when (holder) {
            is CountryViewHolder -> {
                // If the item does not match the holder type, the row is left unbound rather than
                // throwing.
                val item = items[position] as? Item.CountryItem ?: return
                // This is the numeric calling code of the region, which the string resource then
                // formats.
                val regionMetadata = PhoneNumberUtil.getInstance().getCountryCodeForRegion(item.regionCode)

                with(holder) {
                    nameText.text = item.name
                    codeText.text = context.getString(R.string.country_code_format, regionMetadata)
                    // A new listener is set on every bind, so a recycled row always reports the
                    // item it currently shows.
                    itemView.setOnClickListener(CountryClickListener(this@CountryCodeSelectorAdapter, item))
                }
            }

            is LetterViewHolder -> {
                val item = items[position] as? Item.LetterItem ?: return
                holder.letterText.text = item.letter
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        return when(viewTypes[viewType]) {
            ViewType.LETTER -> LetterViewHolder(parent.inflateView(R.layout.country_code_selector_letter_item))
            ViewType.COUNTRY -> CountryViewHolder(parent.inflateView(R.layout.country_code_selector_country_item))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.ordinal
    }

    /**
     * Each header's position is its country index plus the number of headers already added. For
     * example, if the first group holds three countries, the second header lands at 3 + 1 = 4.
     */
    private fun createItems(): ArrayList<Item> {
        var lastLetter: Char? = null
        val countries = ArrayList<Item>()
        val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
        // When the device's display language equals Korean's, the Locale.KOREA display-language
        // name is chosen. Otherwise the Locale.US name is used. The same value drives both sorting
        // and row names.
        val currentLanguage = Locale.getDefault().displayLanguage
        val languageCode =
            if (currentLanguage == Locale.KOREAN.displayLanguage) Locale.KOREA.displayLanguage
            else Locale.US.displayLanguage
        val regionCodes = phoneNumberUtil.supportedRegions.sortedWith(LocaleCountryComparator(languageCode))

        for ((index, regionCode) in regionCodes.withIndex()) {
            val countryLocale = Locale(languageCode, regionCode)
            val displayCountry = countryLocale.displayCountry
            // The letter comes from the first character of the display name. In Korean it is
            // mapped through getSearchingLetter.
            val currentLetter = getSearchingLetter(consonants, countryLocale.displayCountry[0])

            if (currentLetter != lastLetter) {
                lastLetter = currentLetter
                countries.add(Item.LetterItem(currentLetter.toString()))
                letterHeaders.add(currentLetter)

                letterPositions[currentLetter] = index + letterPositions.size
            }

            countries.add(Item.CountryItem(displayCountry, regionCode))
        }

        return countries
    }

    // In Korean, a Hangul syllable is reduced to its initial consonant
    private fun getSearchingLetter(consonants: List<Char>, c: Char): Char {
        return if (Locale.getDefault().displayLanguage == Locale.KOREAN.displayLanguage) {
            // Hangul syllables are laid out as 19 initials × 21 medials × 28 finals from 0xAC00.
            // Dividing by 28, then by 21, gives the initial index. For example, 0xAC00 + 588 gives
            // 588 / 28 = 21, then 21 / 21 = 1.
            consonants[((((c.toInt() - 0xac00) / 28) / 21) % 19)]
        } else {
            c
        }
    }

    /**
     * Each subclass fixes its view type, which getItemViewType reads.
     */
    sealed class Item(val viewType: ViewType) {
        data class CountryItem(val name: String, val regionCode: String): Item(ViewType.COUNTRY)
        data class LetterItem(val letter: String): Item(ViewType.LETTER)
    }

    enum class ViewType {
        LETTER,
        COUNTRY;

        companion object
    }

    inner class LetterViewHolder(view: View): LifecycleViewHolder(view) {
        /**
         * The !! throws if the inflated layout lacks this id.
         */
        val letterText: TadaTextView = itemView.findViewById<TadaTextView>(R.id.letter)!!

        init {
            ListenerRegistry.notifyListeners(this)
        }
    }

    inner class CountryViewHolder(view: View): LifecycleViewHolder(view) {
        val context: Context = view.context
        val nameText: TadaTextView = itemView.findViewById<TadaTextView>(R.id.name)!!
        val codeText: TadaTextView = itemView.findViewById<TadaTextView>(R.id.code)!!

        init {
            ListenerRegistry.notifyListeners(this)
        }
    }
}
