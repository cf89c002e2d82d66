/*
 * A bottom-sheet dialog that offers share channels in a horizontal RecyclerView. At construction
 * it drops each channel whose app package is not installed, then sets the dialog layout as the
 * content view. onCreate binds the title, description, adapter and item spacing from that layout,
 * so the layout must be in place first. Tapping an item calls the abstract onChannelSelected and
 * then dismisses the dialog. shareTo launches the intent for a chosen channel with a message.
 */
package app.rider.api

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import app.core.LoggerHolder
import app.ui.decoration.FixedOffsetProvider
import app.core.ui.decoration.SpacingDecoration
import app.util.dialogProperty
import app.util.dpToIntPx
import app.util.viewHolderProperty
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaImageView
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlin.math.roundToInt
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 공유하기 다이얼로그.
 */
internal abstract class ShareDialog(context: Context, private val title: String, private val description: String, list: List<ShareDialog.ShareChannel>) : BottomSheetDialog(context) {

    private val titleTextView: TextView by dialogProperty(R.id.title)

    private val descriptionTextView: TextView by dialogProperty(R.id.description)

    private val recyclerView: RecyclerView by dialogProperty(R.id.recycler_view)

    private val cancelButton: View by dialogProperty(R.id.cancel)

    /**
     * Runs once, before the init block, so an app installed later does not appear while this
     * dialog exists. Channels with a null package are always kept. The others are kept only if
     * getApplicationInfo succeeds. For example, [COPY, LINE, SMS] without LINE installed becomes
     * [COPY, SMS].
     */
    private val shareChannels: List<ShareDialog.ShareChannel> = list.filter {
        val packageName = it.getPackageName() ?: return@filter true
        try {
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The views read through dialogProperty come from this layout, so it is set before onCreate
     * uses them.
     */
    init {
        // 여기서 뷰 생성
        setContentView(View.inflate(context, R.layout.rider_share_dialog, null))
    }

    /**
     * onCreate reaches the list through this accessor.
     */
    fun getRecyclerView2() = recyclerView
    /**
     * 공유 채널을 누를 때 호출된다.
     *
     * @param channel 선택되는 채널
     */
    abstract fun onChannelSelected(channel: ShareDialog.ShareChannel)

    /**
     * Each channel builds its own intent and starts it from the dialog's context. KAKAO_TALK is
     * the one channel that does nothing here.
     */
    fun shareTo(channel: ShareDialog.ShareChannel, message: String) {
        when (channel) {
            ShareDialog.ShareChannel.ETC -> {
                // Plain-text ACTION_SEND with no target package, so the system decides which app
                // receives the text.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, message)
                context.startActivity(intent)
            }
            ShareDialog.ShareChannel.EMAIL -> {
                // ACTION_SENDTO with a mailto: URI limits handlers to mail apps; the recipient and
                // subject are both empty, so only the body is filled.
                val intent = Intent()
                intent.type = "text/plain"
                intent.action = Intent.ACTION_SENDTO
                val toaddress = ""
                val uri = String.format("mailto:%s", toaddress)
                intent.data = Uri.parse(uri)
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                intent.putExtra(Intent.EXTRA_TEXT, message)
                context.startActivity(intent)
            }
            ShareDialog.ShareChannel.SMS -> {
                // The sms: URI with no number opens a messaging app, and the text goes in the
                // sms_body extra rather than EXTRA_TEXT.
                with (Intent()) {
                    type = "text/plain"
                    action = Intent.ACTION_SENDTO
                    data = Uri.parse("sms:")
                    putExtra("sms_body", message)
                    context.startActivity(this)
                }
            }
            // KAKAO_TALK starts no intent in this method.
            ShareDialog.ShareChannel.KAKAO_TALK -> Unit
            ShareDialog.ShareChannel.BETWEEN -> {
                val uri = Uri.Builder().scheme("between").authority("chat").path("/send").appendQueryParameter("msg", message).build()

                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                context.startActivity(intent)
            }
            ShareDialog.ShareChannel.FB_MSG -> {
                val it = Intent(Intent.ACTION_SEND)
                it.type = "text/plain"
                it.putExtra(Intent.EXTRA_TEXT, message)
                // Pinning the package sends the text only to this app. getPackageName returns the
                // same package, so the constructor's filter has already checked that it is
                // installed.
                it.setPackage("com.facebook.orca")
                context.startActivity(it)
            }
            ShareDialog.ShareChannel.LINE -> {
                try {
                    val encodedMessage = URLEncoder.encode(message, "utf-8")
                    val it = Intent()
                    it.action = Intent.ACTION_VIEW
                    it.data = Uri.parse("line://msg/text/$encodedMessage")
                    context.startActivity(it)
                } catch (e: UnsupportedEncodingException) {
                    LoggerHolder.logger.error("ShareUtils", "shareLine failed : ${e.message}")
                }
            }
            ShareDialog.ShareChannel.COPY -> {
                // The clip's label comes from the application info's name. The toast confirms the
                // copy, because copying opens no other screen.
                val clip = ClipData.newPlainText(context.applicationContext.applicationInfo.name, message)
                with (context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager) {
                    setPrimaryClip(clip)
                }
                Toast.makeText(context, R.string.share_dialog_toast_copied, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The adapter and a horizontal layout manager are attached first; the spacing decoration is
     * computed and added last.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ListenerRegistry.notifyListeners(this)
        getRecyclerView2().adapter = ShareAdapter()
        getRecyclerView2().layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        titleTextView.text = title
        descriptionTextView.text = description

        // Cancel only dismisses; onChannelSelected is not called.
        cancelButton.setOnClickListener {
            dismiss()
        }

        // The spacing is measured in pixels against the display's real width. The 30dp subtracted
        // below is the horizontal room left out of the list.
        val itemSize = context.resources.getDimension(R.dimen.share_dialog_item_size)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d = wm.defaultDisplay
        val realSize = Point()
        d.getRealSize(realSize)

        val width = realSize.x
        val available = width - context.dpToIntPx(30)
        with (SpacingDecoration.Builder(context)) {
            // n counts how many items fit when half an item is reserved at the end and each item
            // takes at least 5dp of gap. For example, with available 1020px, itemSize 120px and
            // 5dp equal to 10px, (1020 - 60) / 130 = 7.38, which truncates to 7.
            val n = ((available.toDouble() - itemSize / 2) / (context.dpToIntPx(5) + itemSize)).toInt()
            // The room left after the half item is shared evenly among the n items. Continuing the
            // example, 960 / 7 - 120 = 17.14, which rounds to 17px below.
            val offset = (available - (itemSize / 2)).toFloat() / n - itemSize
            orientation = SpacingDecoration.Orientation.VERTICAL
            offsetProvider = FixedOffsetProvider(offset.roundToInt())
            getRecyclerView2().addItemDecoration(SpacingDecoration(this))
        }
    }

    /**
     *
     *
     * 공유할 채널
     *
     */
    enum class ShareChannel {
        /**
         * 클립보드에 복사
         */
        COPY,

        /**
         * 카카오 톡으로 공유
         */
        KAKAO_TALK,

        /**
         * 라인을 통해서 공유
         */
        LINE,

        /**
         * 페이스북 메신저
         */
        FB_MSG,

        /**
         * Between 에 전송
         */
        BETWEEN,

        /**
         * SMS 로 전송
         */
        SMS,

        /**
         * email로 전송
         */
        EMAIL,

        /**
         * 그 외 공유하기를 이용해서 전송
         */
        ETC;

        /**
         * The icon drawable shown for the channel in each list item.
         */
        @DrawableRes
        fun getImage() = when (this) {
            ShareDialog.ShareChannel.COPY -> R.drawable.rider_share_dialog_copy
            ShareDialog.ShareChannel.KAKAO_TALK -> R.drawable.rider_share_dialog_kakaotalk
            ShareDialog.ShareChannel.LINE -> R.drawable.rider_share_dialog_line
            ShareDialog.ShareChannel.FB_MSG -> R.drawable.rider_share_dialog_facebook
            ShareDialog.ShareChannel.BETWEEN -> R.drawable.rider_share_dialog_between
            ShareDialog.ShareChannel.SMS -> R.drawable.rider_share_dialog_sms
            ShareDialog.ShareChannel.EMAIL -> R.drawable.rider_share_dialog_email
            ShareDialog.ShareChannel.ETC -> R.drawable.rider_share_dialog_etc
        }

        /**
         * The fallback label, used when the channel has no package or its app label cannot be
         * read.
         */
        @StringRes
        fun getTitle() = when (this) {
            ShareDialog.ShareChannel.COPY -> R.string.share_dialog_copy
            ShareDialog.ShareChannel.KAKAO_TALK -> R.string.share_dialog_kakaotalk
            ShareDialog.ShareChannel.LINE -> R.string.share_dialog_line
            ShareDialog.ShareChannel.FB_MSG -> R.string.share_dialog_fbmsg
            ShareDialog.ShareChannel.BETWEEN -> R.string.share_dialog_between
            ShareDialog.ShareChannel.SMS -> R.string.share_dialog_sms
            ShareDialog.ShareChannel.EMAIL -> R.string.share_dialog_email
            ShareDialog.ShareChannel.ETC -> R.string.share_dialog_etc
        }

        /**
         * Maps each value one-to-one onto the app.ride.model.ShareChannel value of the same name.
         */
        fun getToShareChannel() = when (this) {
            ShareDialog.ShareChannel.COPY -> app.ride.model.ShareChannel.COPY
            ShareDialog.ShareChannel.KAKAO_TALK -> app.ride.model.ShareChannel.KAKAO_TALK
            ShareDialog.ShareChannel.LINE -> app.ride.model.ShareChannel.LINE
            ShareDialog.ShareChannel.FB_MSG ->app.ride.model.ShareChannel.FB_MSG
            ShareDialog.ShareChannel.BETWEEN -> app.ride.model.ShareChannel.BETWEEN
            ShareDialog.ShareChannel.SMS -> app.ride.model.ShareChannel.SMS
            ShareDialog.ShareChannel.EMAIL -> app.ride.model.ShareChannel.EMAIL
            ShareDialog.ShareChannel.ETC -> app.ride.model.ShareChannel.ETC
        }

        /**
         * A non-null package means the channel needs that app installed. A null package means the
         * channel is always offered and is labelled from getTitle.
         */
        fun getPackageName()= when (this) {
            ShareDialog.ShareChannel.COPY -> null
            ShareDialog.ShareChannel.KAKAO_TALK -> "com.kakao.talk"
            ShareDialog.ShareChannel.LINE -> "jp.naver.line.android"
            ShareDialog.ShareChannel.FB_MSG -> "com.facebook.orca"
            ShareDialog.ShareChannel.BETWEEN -> "kr.co.talvatix.android.couple"
            ShareDialog.ShareChannel.SMS -> null
            ShareDialog.ShareChannel.EMAIL -> null
            ShareDialog.ShareChannel.ETC -> null
        }
    }


    /**
     * There is one item per channel that survived the install filter, all of a single view type.
     */
    inner class ShareAdapter : LifecycleViewAdapter<LifecycleViewHolder>() {
        override fun getItemCount(): Int = shareChannels.size

        override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val channel = shareChannels[position]
            // onCreateViewHolder only creates ChannelViewHolder, so this cast holds for every
            // position.
            val channelViewHolder = holder as ShareAdapter.ChannelViewHolder
            try {
                // A channel without a package throws so that it falls into the catch and uses its
                // string resource. Installed apps show their own label. A failed lookup, for
                // example after the app has been uninstalled, also falls back to the string
                // resource.
                val packageName = channel.getPackageName() ?: throw RuntimeException()
                val packageManager = context.packageManager
                channelViewHolder.titleTextView.text = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA))
            } catch (t: Throwable) {
                channelViewHolder.titleTextView.setText(channel.getTitle())
            }
            channelViewHolder.iconImageView.setImageResource(channel.getImage())
            // The subclass is told about the selection before the dialog closes.
            channelViewHolder.itemView.setOnClickListener {
                onChannelSelected(channel)
                dismiss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder
            = ChannelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rider_share_dialog_item, parent, false))

        /**
         * Binds the title and icon views of one share item, and passes the holder to
         * ListenerRegistry.notifyListeners once it is created.
         */
        inner class ChannelViewHolder(itemView: android.view.View) : LifecycleViewHolder(itemView) {

            val titleTextView by viewHolderProperty<TextView>(R.id.title)

            val iconImageView: TadaImageView by viewHolderProperty(R.id.icon)

            init {
                ListenerRegistry.notifyListeners(this)
            }
        }
    }
}
