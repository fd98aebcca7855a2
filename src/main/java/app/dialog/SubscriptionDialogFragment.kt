/*
 * Builds a purchase dialog for one or more product ids, using product details from the
 * application's BillingManager. onCreate restores the ids and three flags from saved state or
 * arguments. onCreateDialog inflates the layout and, once the dialog is shown, calls
 * updateLifetimeButton and then updateProductButtons, which set which views are visible. With one
 * id, a SubscriptionAdapter lists that product's entries; with several ids, a PackageAdapter takes
 * one entry per product. Either adapter feeds a three-column grid, or a single button when it has
 * exactly one item. Every tap ends in BillingManager.launchPurchaseFlow, and cancelling the dialog
 * notifies an activity that implements Listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingManager
import app.billing.DimenIds
import app.billing.DrawableIds
import app.billing.LayoutIds
import app.billing.StringIds
import app.billing.StyleIds
import app.billing.ViewIds
import app.debug.AnalyticsLogger
import app.debug.Logger2
import fr.brirorio.ephemeris.EphemerisApplication
import java.util.Locale
import org.joda.time.Period
import org.joda.time.format.PeriodFormat
import v3.i_2

class SubscriptionDialogFragment : DialogFragment() {

    /**
     * Turns ISO-8601 period strings parsed by Joda's Period.parse into words in the default
     * locale, so in English "P1M" becomes "1 month".
     */
    private val periodFormatter = PeriodFormat.wordBased(Locale.getDefault())

    private lateinit var billingManager: BillingManager
    private lateinit var dialog: AlertDialog

    /**
     * Set only when the grid is shown. The show listener refreshes it, and ProductViewHolder casts
     * it to ProductListAdapter to handle clicks.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    private fun updateLifetimeButton() {
        val lifetime = billingManager.getSkuDetails("lifetime")
        // The lifetime views appear only when the isLifetime flag is set and BillingManager
        // returns details for "lifetime".
        val enableLifetime = isLifetime && lifetime != null
        dialog.findViewById<View?>(ViewIds.lifetimeHeader)?.isVisible = enableLifetime
        dialog.findViewById<View?>(ViewIds.lifetimeDetails)?.isVisible = enableLifetime
        dialog.findViewById<Button?>(ViewIds.lifetimeButton)?.apply {
            if (enableLifetime) {
                // The generic label is set first and replaced by the price label only when
                // lifetime.a() is non-null.
                text = getString(StringIds.lifetimeButtonLabel)
                lifetime?.a()?.let {
                    setText(getString(StringIds.lifetimePriceLabel, it.a()))
                }
                setOnClickListener(::onProductClicked)
            }
            isVisible = enableLifetime
        }
    }

    private fun updateProductButtons() {
        // Declared outside the apply block because the later grid, single-button, description and
        // "see below" decisions all depend on whether a trial was found.
        var trial: i_2.d_2? = null
        // trial
        if (isTrial) {
            dialog.findViewById<Button?>(ViewIds.trialButton)?.apply {
                val skuDetails = billingManager.getSkuDetails(productIds.first())
                // A trial is searched for only when c() equals "subs". It is the first d() entry
                // whose a() contains "trial".
                if (skuDetails != null && skuDetails.c() == "subs") {
                    trial = skuDetails.d()?.find { it.a().contains("trial") }
                }
                if (trial != null) {
                    isVisible = true
                    // trial is a captured var, so the lambda has to re-read it with !!.
                    setOnClickListener { onTrialClicked(trial!!, it) }
                    text = getString(StringIds.trialButtonLabel,
                            periodFormatter.print(Period.parse(trial?.c()?.a()!!.first()?.a())))
                } else {
                    isVisible = false
                }
            }
        }
        // other
        val adapterCreator: ProductListAdapter = if (productIds.size == 1) {
            SubscriptionAdapter(productIds.first())
        } else {
            PackageAdapter()
        }
        // More than one item shows the grid; for example, five items fill two rows of three.
        if (adapterCreator.itemCount > 1) {
            adapter = adapterCreator
            dialog.findViewById<RecyclerView?>(ViewIds.productList)?.apply {
                isVisible = true
                setHasFixedSize(true)
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = adapterCreator
                // add some horizontal spacing between items
                val horizontalSpace = this@SubscriptionDialogFragment.resources.getDimensionPixelSize(DimenIds.productSpacing)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Column index within the row. Adapter position 4 gives column 1, which
                        // gets spacing on both sides; column 0 gets only right spacing and column
                        // 2 only left spacing.
                        val position = parent.getChildAdapterPosition(view) % 3
                        // add spacing on right side except for the last column
                        if (position < 2) {
                            outRect.right = horizontalSpace
                        }
                        // add spacing on left side except for the first column
                        if (position > 0) {
                            outRect.left = horizontalSpace
                        }
                    }
                })
            }
        } else if (adapterCreator.itemCount == 1 && trial == null) {
            dialog.findViewById<Button?>(ViewIds.singleProductButton)?.apply {
                isVisible = true
                // first throws if the a() of every item contains "custom".
                val singleOption = adapterCreator.items.first { !it.a().contains("custom") }
                singleOption.c().a().first().run {
                    // removePrefix turns "1 month" into "month", while "3 months" stays unchanged.
                    text = getString(StringIds.singleProductLabel, b(),
                            periodFormatter.print(Period.parse(a()))
                                    .removePrefix("1 "))
                }
                // Always buys the adapter's item at position 0.
                setOnClickListener { adapterCreator.purchaseItem(0) }
            }
        }
        // addition description
        dialog.findViewById<TextView?>(ViewIds.productDescription)?.apply {
            // && binds tighter than ||, so the description shows when a trial exists, or when a
            // single product's grid has more than one item.
            isVisible = trial != null || adapterCreator.itemCount > 1 && productIds.size == 1
            if (isVisible) {
                val option = adapterCreator.items.first { !it.a().contains("custom") }
                option.c().a().first().run {
                    text = getString(StringIds.productDescriptionLabel, b(),
                            periodFormatter.print(Period.parse(a()))
                                    .removePrefix("1 "))
                }
            }
        }
        // see below text
        dialog.findViewById<View?>(ViewIds.seeBelowText)?.apply {
            // Shown only when the trial button and the grid are both visible.
            isVisible = trial != null && adapterCreator.itemCount > 1
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fetched in onAttach so that it is set before onCreate and every dialog callback that
        // uses it.
        billingManager = (requireActivity().application as EphemerisApplication).billingManager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over arguments, and the !! throws if the id array is
        // missing.
        productIds = (savedInstanceState ?: requireArguments()).getStringArray(ARG_PRODUCT_IDS)!!
        (savedInstanceState ?: arguments).apply {
            isLifetime = this?.getBoolean(ARG_IS_LIFETIME) == true
            // The trial and package flags can only be true with exactly one id; with two ids both
            // become false whatever the arguments say.
            val singleItem = productIds.size == 1
            isTrial = singleItem && this?.getBoolean(ARG_TRIAL) == true
            showPackages = singleItem && this?.getBoolean(ARG_PACKAGES) == true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), StyleIds.dialogTheme)
        dialog = builder
                .setView(LayoutInflater.from(builder.context).inflate(LayoutIds.subscriptionDialog, null))
                .create()
        dialog.apply {
            // The views are looked up here because they only exist in the dialog's window once it
            // is shown.
            setOnShowListener {
                Logger2.getInstance().log("Subscription dialog shown")
                if (isAdded && this@SubscriptionDialogFragment.context != null) {
                    // update UI based on product details
                    updateLifetimeButton()
                    updateProductButtons()
                    builder.setCancelable(true)
                    // notify the activity when the dialog is cancelled
                    setOnCancelListener {
                        AnalyticsLogger.getInstance(requireContext()).logEvent("upgrade_dialog_cancelled")
                        val activity = activity
                        if (activity is Listener) {
                            activity.onDismissed()
                        }
                    }
                    // refresh the product list
                    adapter?.notifyDataSetChanged()
                }
            }
            show()
        }
        return dialog
    }

    private fun onTrialClicked(trial: i_2.d_2, view: View) {
        // Unlike the other purchase paths, this leaves the dialog open.
        billingManager.launchPurchaseFlow(requireActivity(), productIds.first(), trial.b())
    }

    private fun onProductClicked(dd: View) {
        AnalyticsLogger.getInstance(requireContext()).logEvent("upgrade_product_clicked")
        // The dialog is dismissed before the purchase flow starts. The flow always uses the first
        // in-app product id.
        dismiss()
        billingManager.launchPurchaseFlow(requireActivity(), billingManager.inAppProductIds.first())
    }

    /**
     * All four values are stored under the same keys as the arguments, so onCreate rebuilds the
     * same configuration after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArray(ARG_PRODUCT_IDS, productIds)
        outState.putBoolean(ARG_IS_LIFETIME, isLifetime)
        outState.putBoolean(ARG_TRIAL, isTrial)
        outState.putBoolean(ARG_PACKAGES, showPackages)
    }

    private lateinit var productIds: Array<String>
    /**
     * These defaults are overwritten in onCreate before any dialog code reads them.
     */
    private var isLifetime = true
    private var isTrial = true
    private var showPackages = true

    companion object {

        private const val ARG_PRODUCT_IDS = "id"
        private const val ARG_IS_LIFETIME = "lifetime"
        private const val ARG_TRIAL = "trial"
        private const val ARG_PACKAGES = "packages"

        /**
         * Wraps the single productId in an array, so dialogs created here take the one-product
         * path.
         */
        fun newInstance(productId: String, isLifetime: Boolean, isTrial: Boolean, showPackages: Boolean): DialogFragment {
            val args = Bundle().apply {
                putStringArray(ARG_PRODUCT_IDS, arrayOf(productId))
                putBoolean(ARG_IS_LIFETIME, isLifetime)
                putBoolean(ARG_TRIAL, isTrial)
                putBoolean(ARG_PACKAGES, showPackages)
            }
            val f = SubscriptionDialogFragment()
            f.arguments = args
            return f
        }
    }

    /**
     * Holds view-holder creation and item count in one place. Subclasses supply the item list and
     * how a position is purchased.
     */
    private abstract inner class ProductListAdapter : RecyclerView.Adapter<ProductViewHolder>() {

        abstract val items: List<i_2.d_2>

        abstract fun purchaseItem(position: Int)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            return ProductViewHolder(
                    LayoutInflater
                            .from(requireContext())
                            .inflate(LayoutIds.productItem, parent, false))
        }

        override fun getItemCount() = items.size

    }

    private inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(android.R.id.title)
        val subtitleView: TextView = view.findViewById(android.R.id.message)
        val iconView: ImageView = view.findViewById(android.R.id.icon)

        init {
            view.setOnClickListener {
                (adapter as ProductListAdapter).purchaseItem(this@ProductViewHolder.adapterPosition)
                dismiss()
            }
        }
    }

    private inner class SubscriptionAdapter(val productId: String) : ProductListAdapter() {

        /**
         * Computed lazily on first access and then cached. It drops entries whose a() contains
         * "trial", and drops "custom" entries unless showPackages is set. Missing details give an
         * empty list.
         */
        override val items: List<i_2.d_2> by lazy {
            billingManager.getSkuDetails(productId)?.d()
                    ?.filter { !it.a().contains("trial") && (showPackages || !it.a().contains("custom")) }
                    ?: listOf()
        }

        override fun purchaseItem(position: Int) {
            billingManager.launchPurchaseFlow(requireActivity(), productId, items[position].b())
        }

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val item = items[position]
            // From the first entry of c().a(), b() becomes the subtitle and a() is parsed as the
            // period shown in the title.
            item.c().a().first().run {
                holder.subtitleView.setText(b())
                holder.iconView.setImageResource(DrawableIds.subscriptionIcon)
                holder.titleView.text = periodFormatter.print(Period.parse(a()))
            }
        }
    }

    private inner class PackageAdapter : ProductListAdapter() {

        override val items: List<i_2.d_2> by lazy {
            // Yields one item per product id in the same order, so purchaseItem can pair
            // productIds[position] with items[position]. first throws when a product has no entry
            // without "custom".
            productIds.map { pid ->
                val subs = billingManager.getSkuDetails(pid)?.d() ?: listOf()
                subs.first { i -> !i.a().contains("custom") }
            }
        }

        override fun purchaseItem(position: Int) {
            billingManager.launchPurchaseFlow(requireActivity(), productIds[position], items[position].b())
        }

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val item = items[position]
            item.c().a().first().run {
                holder.subtitleView.setText(b())
                holder.iconView.setImageResource(DrawableIds.packageIcon)
                holder.titleView.text = periodFormatter.print(Period.parse(a()))
            }
        }
    }

    interface Listener {
        fun onDismissed()
    }
}
