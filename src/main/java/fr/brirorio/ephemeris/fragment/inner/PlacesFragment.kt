/*
 * Lists saved places as cards in a RecyclerView, reading rows from a database cursor, and lets the
 * user select, bookmark, edit or delete each place. The DAO is fetched at attach and the list and
 * adapter are built when the view is created. On resume the fragment reads the coordinate format,
 * queries a fresh cursor off the main thread and swaps it in on the main thread, then subscribes
 * to place selection so that every emitted selection reloads the cursor. The adapter and the view
 * holders share that one cursor, moving it to the row they need before reading. The subscription
 * ends on pause and the cursor is closed on destroy.
 */
package fr.brirorio.ephemeris.fragment.inner

import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.schedulers.Schedulers as BackgroundSchedulers
import app.billing.DrawableIds
import app.billing.LayoutIds
import com.google.android.material.card.MaterialCardView
import app.coordinate.CoordinateFormat
import app.coordinate.MenuIds
import places.PlaceDao
import ui.dialog.DeleteItemDialogFragment
import ui.dialog.EditItemDialogFragment
import fr.brirorio.ephemeris.EphemerisActivity
import fr.brirorio.ephemeris.EphemerisApplication
import fr.brirorio.ephemeris.EphemerisSettings
import fr.brirorio.ephemeris.room.EphemerisDB
import io.reactivex.functions.Consumer as CursorConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import io.reactivex.Completable as ReactiveChain
import app.resource.ids.DimenIds
import io.reactivex.disposables.Disposable as Subscription

class PlacesFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: PlacesAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var placeDao: PlaceDao
    /**
     * Shared by the adapter and every holder. It is null before the first load and after
     * onDestroy, and while it is null the list shows no rows.
     */
    private var cursor: Cursor? = null
    /**
     * Created in onResume and disposed in onPause, so selection changes reload the list only while
     * the fragment is resumed.
     */
    private var subscription: Subscription? = null

    /**
     * The setter refreshes every row, so it needs the adapter from onViewCreated. Assigning it
     * before that point throws because the lateinit property is not yet initialized.
     */
    var filter = CoordinateFormat.dd
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    /**
     * The emitted id is ignored. Any emission triggers a full reload.
     */
    private val cursorObserver = CursorConsumer<Long> {
        // load new cursor
        onPlaceChanged(it)
    }

    private fun onPlaceChanged(it: Long?) {
        loadCursor()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fetched here so it is ready before onResume calls loadCursor.
        placeDao = EphemerisDB.getInstance(context).dao()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragmentPlaces, container, false)
    }

    override fun onPause() {
        super.onPause()
        subscription?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        cursor?.close()
        cursor = null
    }

    override fun onResume() {
        super.onResume()
        // Assigning the filter redraws the rows with the current cursor at once, before the new
        // query started next has finished.
        filter = EphemerisSettings.getCoordinateSystem(requireContext())
        loadCursor()
        subscription = EphemerisApplication.placeSelection().subscribe(cursorObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(android.R.id.list)
        recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // For example, with a spacing of 16 px the first card gets 16 px above and below it.
            // Each later card gets 0 above and 16 below, so the gap between cards is 16 px rather
            // than 32.
            val spacing = resources.getDimensionPixelSize(DimenIds.itemSpacing)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = spacing
                outRect.right = spacing
                outRect.bottom = spacing
                // Top spacing is applied only when getChildAdapterPosition returns 0. Otherwise it is set to 0, while
                // left, right and bottom always get the spacing.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing
                } else {
                    outRect.top = 0
                }
            }
        })
        adapter = PlacesAdapter()
        recyclerView.adapter = adapter
    }

    /**
     * Each call starts a new coroutine scope that is not tied to the fragment's lifecycle.
     */
    private fun loadCursor() {
        // The old cursor is captured when the swap happens, so the one the adapter is reading
        // stays open until the new one has been swapped in.
        CoroutineScope(Dispatchers.IO).launch {
            val newCursor = placeDao.findAllCursor()
            // swap cursors on the main thread, then release the previous one
            CoroutineScope(Dispatchers.Main).launch {
                val oldCursor = cursor
                cursor = newCursor
                adapter.notifyDataSetChanged()
                oldCursor?.close()
            }
        }
    }

    inner class PlacesAdapter : RecyclerView.Adapter<PlaceViewHolder>() {

        init {
            // Ids come from the "_id" column, so RecyclerView can match rows across
            // notifyDataSetChanged.
            setHasStableIds(true)
        }

        /**
         * Moves the shared cursor to the row and reads the name, lat, lng, bk and _id columns. If
         * formatCoordinates returns null, the subtitle falls back to the coordinatesUnavailable
         * string.
         */
        private fun bindPlace(holder: PlaceViewHolder, position: Int) {
            cursor?.apply {
                moveToPosition(position)
                holder.titleView.text = getString(getColumnIndex("name"))
                holder.subtitleView.text = filter.formatCoordinates(
                    getDouble(getColumnIndex("lat")),
                    getDouble(getColumnIndex("lng")),
                    requireContext()
                ) ?: this@PlacesFragment.getString(MenuIds.coordinatesUnavailable)
                holder.iconView.setImageResource(if (getInt(getColumnIndex("bk")) == 1) DrawableIds.bookmarked else DrawableIds.notBookmarked)
                (holder.itemView as MaterialCardView).apply {
                    val cursorId = getLong(getColumnIndex("_id"))
                    val selectedId = EphemerisApplication.placeSelection().value
                    // A card is checked only when a selection exists and equals this row's _id.
                    // The checked card is made unclickable, and onClick uses that flag to ignore
                    // taps on the place that is already selected.
                    isChecked = selectedId != null && cursorId == selectedId
                    isClickable = !isChecked
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
            return PlaceViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.itemPlace, parent, false)
            )
        }

        /**
         * Reports 0 rows when no cursor is loaded.
         */
        override fun getItemCount() = cursor?.count ?: 0

        /**
         * This also moves the shared cursor, to the same position that callers in onClick have
         * already chosen. Without a cursor it returns 0L.
         */
        override fun getItemId(position: Int) = cursor?.run {
            this.moveToPosition(position)
            this.getLong(this.getColumnIndex("_id"))
        } ?: 0L

        override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
            bindPlace(holder, position)
        }

    }

    inner class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        /**
         * onClick tells these views apart by id: button1 is the bookmark icon, button2 is edit,
         * button3 is delete, and any other id is the card itself.
         */
        val titleView = view.findViewById<TextView>(android.R.id.title)
        val subtitleView = view.findViewById<TextView>(android.R.id.content)
        val iconView = view.findViewById<ImageView>(android.R.id.button1)
        private val editButton = view.findViewById<ImageView>(android.R.id.button2)
        private val deleteButton = view.findViewById<ImageView>(android.R.id.button3)

        init {
            view.setOnClickListener(this@PlaceViewHolder)
            deleteButton.setOnClickListener(this@PlaceViewHolder)
            editButton.setOnClickListener(this@PlaceViewHolder)
            iconView.setOnClickListener(this@PlaceViewHolder)
        }

        override fun onClick(view: View) {
            cursor?.apply {
                moveToPosition(adapterPosition)
                when(view.id) {
                    android.R.id.button1 -> {
                        val itemId = adapter.getItemId(adapterPosition)
                        // This is the new value: a stored bk of 1 becomes false, and any other
                        // value becomes true.
                        val bookmarked = getInt(getColumnIndex("bk")) != 1
                        // The id and the new flag are read from the cursor before the chain
                        // starts, because the background callable must not touch the shared
                        // cursor.
                        ReactiveChain.fromCallable {
                            // Flips the bookmark off the main thread, then reloads the list on the
                            // main thread.
                            EphemerisDB.getInstance(requireContext()).dao().updateBookmarked(itemId, bookmarked)
                        }
                            .subscribeOn(BackgroundSchedulers.io())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .doOnComplete {
                                loadCursor()
                            }.subscribe()
                    }
                    android.R.id.button2 -> {
                        // The dialog is given the row's id and name. Nothing in this class reloads
                        // the list after it closes.
                        EditItemDialogFragment.newInstance(
                            adapter.getItemId(adapterPosition),
                            getString(getColumnIndex("name"))
                        ).show(parentFragmentManager, EditItemDialogFragment::class.java.simpleName)
                    }
                    android.R.id.button3 -> {
                        DeleteItemDialogFragment.newInstance(
                            adapter.getItemId(adapterPosition),
                            getString(getColumnIndex("name"))
                        ).show(parentFragmentManager, DeleteItemDialogFragment::class.java.simpleName)
                    }
                    else -> {
                        if (view.isClickable) {
                            // The row's coordinates are pushed to the location recorder as a
                            // Location with the provider name "savePlace". The id is then emitted
                            // as the selection, and through cursorObserver that emission reloads
                            // the cursor while the fragment is subscribed.
                            EphemerisApplication.locationRecorder().accept(Location("savePlace").also { location ->
                               location.latitude = getDouble(getColumnIndex("lat"))
                               location.longitude = getDouble(getColumnIndex("lng"))
                            })
                            EphemerisApplication.placeSelection().onNext(adapter.getItemId(adapterPosition))
                            (activity as EphemerisActivity).closeDrawer()
                            // Rebinding now updates the checked and clickable state of the cards
                            // straight away, using the selection value just set, before the
                            // reloaded cursor arrives.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

    }

    companion object

}
